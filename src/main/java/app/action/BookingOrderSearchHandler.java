/*
 * Click handlers that fill a BookingOrderSearchData from the activity's pickers. A text dialog
 * sets Djzjm, DepartmentList2Activity sets the Jgsz list, and two date dialogs set Sdsj1 and
 * Sdsj2. Each method opens its picker preset with the field's current value and passes the
 * matching setter as the callback, so the search data changes only when a choice comes back.
 */
package app.action;

import com.ixtavio.distribution.activity.BookingOrderSearchActivity;
import com.ixtavio.distribution.activity.DepartmentList2Activity;
import com.ixtavio.distribution.bean.BookingOrderSearchData;

import app.ui.dialog2.DateChoiceDialog;
import app.ui.dialog2.TextAreaDialog;

public class BookingOrderSearchHandler {

    public BookingOrderSearchActivity activity;

    public BookingOrderSearchHandler(BookingOrderSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * 编辑编号
     */
    public void editOrderCode(BookingOrderSearchData searchData) {
        TextAreaDialog dialog = TextAreaDialog.newInstance("请输入编号", searchData.getDjzjm(), false);
        dialog.show(activity.getSupportFragmentManager(), null);
        // The setter itself is the callback, so searchData is written only when the dialog reports
        // a result. The listener is attached after show().
        dialog.setListener(searchData::setDjzjm);
    }

    /**
     * 选择配送机构
     */
    public void chooseDepartments(BookingOrderSearchData searchData) {
        DepartmentList2Activity.startWithListener(activity, searchData::setJgszList);
    }

    /**
     * 起始送货时间
     */
    public void pickSdsj1(BookingOrderSearchData searchData) {
        DateChoiceDialog dialog = DateChoiceDialog.newInstanceFromDateTime(searchData.getSdsj1());
        dialog.show(activity.getSupportFragmentManager(), null);
        dialog.setListener(searchData::setSdsj1);
    }

    /**
     * 结束送货时间
     */
    public void pickSdsj2(BookingOrderSearchData searchData) {
        DateChoiceDialog dialog = DateChoiceDialog.newInstanceFromDateTime(searchData.getSdsj2());
        dialog.show(activity.getSupportFragmentManager(), null);
        dialog.setListener(searchData::setSdsj2);
    }

}
