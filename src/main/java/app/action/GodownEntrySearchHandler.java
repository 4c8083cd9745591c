/*
 * Fills a GodownEntrySearchData from the activity's pickers: a single-choice department list, a
 * text dialog for Djzjm, a supplier list, and date dialogs for Rksj1 and Rksj2. Each picker
 * receives the matching setter as its callback, so a field changes only when a choice is returned.
 */
package app.action;

import com.ixtavio.distribution.activity.DepartmentListActivity;
import com.ixtavio.distribution.activity.GodownEntrySearchActivity;
import com.ixtavio.distribution.activity.SupplierListActivity;
import com.ixtavio.distribution.bean.GodownEntrySearchData;

import app.ui.dialog2.DateChoiceDialog;
import app.ui.dialog2.TextAreaDialog;

public class GodownEntrySearchHandler {

    public GodownEntrySearchActivity activity;

    public GodownEntrySearchHandler(GodownEntrySearchActivity activity) {
        this.activity = activity;
    }

    /**
     * 选择部门
     */
    public void chooseDepartment(GodownEntrySearchData searchData) {
        // The single-selection picker feeds setDepartment directly.
        DepartmentListActivity.startForSingleSelection(activity, searchData::setDepartment);
    }

    /**
     * 输入单据助记符
     */
    public void editOrderCode(GodownEntrySearchData searchData) {
        TextAreaDialog dialog = TextAreaDialog.newInstance("请输入单据助记符", searchData.getDjzjm(), false);
        dialog.show(activity.getSupportFragmentManager(), null);
        dialog.setListener(searchData::setDjzjm);
    }

    /**
     * 选择供应商
     */
    public void chooseSupplier(GodownEntrySearchData searchData) {
        // start4 hands the chosen supplier to setGysjbxx.
        SupplierListActivity.start4(activity, searchData::setGysjbxx);
    }

    /**
     * 起始入库时间
     */
    public void pickStockInStartDate(GodownEntrySearchData searchData) {
        // The dialog opens at the stored Rksj1, and its result goes straight to setRksj1 with no
        // toLocalDate conversion. Rksj2 follows the same pattern.
        DateChoiceDialog dialog = DateChoiceDialog.newInstanceFromDateTime(searchData.getRksj1());
        dialog.show(activity.getSupportFragmentManager(), null);
        dialog.setListener(searchData::setRksj1);
    }

    /**
     * 结束入库时间
     */
    public void pickStockInEndDate(GodownEntrySearchData searchData) {
        DateChoiceDialog dialog = DateChoiceDialog.newInstanceFromDateTime(searchData.getRksj2());
        dialog.show(activity.getSupportFragmentManager(), null);
        dialog.setListener(searchData::setRksj2);
    }

}
