/*
 * Handlers that edit a DistributionQuerySearchData. Two list pickers fill the Pszx and Dhmd lists,
 * four date dialogs set the Jhrq and Sdrq bounds, and three toggles flip boolean flags. Each
 * picker opens preset with the current value and writes back only in its callback.
 */
package app.action;

import com.ixtavio.distribution.activity.DepartmentList2Activity;
import com.ixtavio.distribution.activity.DepartmentListActivity;
import com.ixtavio.distribution.activity.DistributionQueryActivity;
import com.ixtavio.distribution.bean.DistributionQuerySearchData;
import com.ixtavio.distribution.db.entity.Jgsz;

import app.ui.dialog2.DateChoiceDialog;

import java.util.ArrayList;
import java.util.List;

public class DistributionQueryHandler {

    public DistributionQueryActivity activity;

    public DistributionQueryHandler(DistributionQueryActivity activity) {
        this.activity = activity;
    }

    /**
     * 配送中心
     */
    public void chooseDistributionCenters(DistributionQuerySearchData searchData) {
        // The picker's result is stored as it arrives, with no filtering.
        DepartmentListActivity.startWithListener(activity, searchData::setPszxList);
    }

    /**
     * 已勾选的门店
     */
    public void chooseCheckedDepartments(DistributionQuerySearchData searchData) {
        // DepartmentList2Activity returns its list to this callback, and the list is filtered
        // before it is stored.
        DepartmentList2Activity.startWithListener(activity, jgszList -> {
            List<Jgsz> dhmdList = new ArrayList<>();
            // Only entries whose isChecked() is true go into a fresh list. If no entry is checked,
            // an empty list is stored rather than null.
            for (Jgsz d : jgszList) {
                if (d.isChecked()) {
                    dhmdList.add(d);
                }
            }
            searchData.setDhmdList(dhmdList);
        });
    }

    /**
     * 计划日期1
     */
    public void pickPlanStartDate(DistributionQuerySearchData searchData) {
        DateChoiceDialog dialog = DateChoiceDialog.newInstanceFromLocalDate(searchData.getJhrq1());
        dialog.show(activity.getSupportFragmentManager(), null);
        // The picked value passes through toLocalDate before it is stored.
        dialog.setListener(time -> searchData.setJhrq1(time.toLocalDate()));
    }

    /**
     * 计划日期2
     */
    public void pickPlanEndDate(DistributionQuerySearchData searchData) {
        DateChoiceDialog dialog = DateChoiceDialog.newInstanceFromLocalDate(searchData.getJhrq2());
        dialog.show(activity.getSupportFragmentManager(), null);
        dialog.setListener(time -> searchData.setJhrq2(time.toLocalDate()));
    }

    /**
     * 送达日期1
     */
    public void pickDeliveryStartDate(DistributionQuerySearchData searchData) {
        DateChoiceDialog dialog = DateChoiceDialog.newInstanceFromLocalDate(searchData.getSdrq1());
        dialog.show(activity.getSupportFragmentManager(), null);
        dialog.setListener(time -> searchData.setSdrq1(time.toLocalDate()));
    }

    /**
     * 送达日期2
     */
    public void pickDeliveryEndDate(DistributionQuerySearchData searchData) {
        DateChoiceDialog dialog = DateChoiceDialog.newInstanceFromLocalDate(searchData.getSdrq2());
        dialog.show(activity.getSupportFragmentManager(), null);
        dialog.setListener(time -> searchData.setSdrq2(time.toLocalDate()));
    }

    /**
     * 显示计划日期
     */
    public void toggleShowPlanDate(DistributionQuerySearchData searchData) {
        // Each toggle inverts the current flag, so two calls restore the original value.
        searchData.setShowJhrq(!searchData.isShowJhrq());
    }

    public void toggleShowDeliveryDate(DistributionQuerySearchData searchData) {
        searchData.setShowXdrq(!searchData.isShowXdrq());
    }

    public void toggleYbl(DistributionQuerySearchData searchData) {
        // Inverts Ybl in the same way as the two display toggles.
        searchData.setYbl(!searchData.isYbl());
    }

}
