/*
 * Collects the edit actions for a stock-in header (Shrkdjbxx) shown in PurchasingDetailActivity.
 * Supplier, department, remark and date are chosen in a picker activity or dialog, and the header
 * is written only inside that callback. The void flag is flipped directly. Every change ends by
 * marking the activity's data as unsaved, so the header object passed in must still be the one on
 * screen when a callback fires.
 */
package app.action;

import com.ixtavio.distribution.activity.DepartmentListActivity;
import com.ixtavio.distribution.activity.PurchasingDetailActivity;
import com.ixtavio.distribution.activity.SupplierListActivity;
import com.ixtavio.distribution.bean.Department;
import com.ixtavio.distribution.db.entity.Shrkdjbxx;

import app.adapter.PurchasingDetailAdapter;
import app.baseui.BaseSearchListActivity;
import app.ui.dialog2.DateChoiceDialog;
import app.ui.dialog2.TextAreaDialog;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public class PurchaseEditor {
    public PurchasingDetailActivity activity;

    public PurchaseEditor(final PurchasingDetailActivity activity, PurchasingDetailAdapter service) {
        this.activity = activity;
    }

    public void chooseSupplier(final Shrkdjbxx header) {
        // Name and number come from the same picked supplier, so the two header fields always
        // change together.
        SupplierListActivity.start4(activity, result -> {
            header.setGysmc(result.getGysmc());
            header.setGysbh(result.getGysbh());
            activity.setDataSaved(false);
        });
    }

    public void editRemark(final Shrkdjbxx header) {
        // The dialog opens pre-filled with the remark stored in Kfyy. The third argument is false
        // here, as in every free-text prompt in this code; the numeric prompts pass true.
        TextAreaDialog dlg = TextAreaDialog.newInstance("请输入备注", header.getKfyy(), false);
        dlg.show(activity.getSupportFragmentManager(), null);
        dlg.setListener(message -> {
            header.setKfyy(message);
            activity.setDataSaved(false);
        });
    }

    /**
     * Department name and number are copied as a pair from the single selected item, the same way
     * as for the supplier.
     */
    public void chooseDepartment(final Shrkdjbxx header) {
        DepartmentListActivity.startForSingleSelection(activity, new BaseSearchListActivity.ResultCallback<Department>() {
            public void accept(Department item) {
                header.setRkbmmc(item.getName());
                header.setRkbmbh(item.getNumber());
                activity.setDataSaved(false);
            }
        });
    }

    public void toggleVoided(final Shrkdjbxx header) {
        // Only "1" counts as voided, so null or any other value flips to "1".
        if ("1".equals(header.getSfzf())) {
            header.setSfzf("0");
        } else {
            header.setSfzf("1");
        }
        activity.setDataSaved(false);
    }

    public void chooseDate(final Shrkdjbxx header) {
        // choose date
        AbstractDateTime d = header.getSjgjrq();
        // With no date stored yet, the dialog starts on the current day.
        if (d == null) {
            d = new DateTime();
        }
        // Joda months are 1 to 12 and are passed unchanged, along with the year and the day of the
        // month.
        DateChoiceDialog dlg = DateChoiceDialog.newInstance(d.getYear(), d.getMonthOfYear(), d.getDayOfMonth());
        dlg.show(activity.getSupportFragmentManager(), null);
        dlg.setListener((dateTime -> {
            header.setSjgjrq(dateTime);
            activity.setDataSaved(false);
        }));
    }
}
