/*
 * Edits the Bz remark of a Psdjbxx through a text dialog preset with the current value. The result
 * is written back, and then DistributionDetailActivity2's data is marked unsaved.
 */
package app.action;

import com.ixtavio.distribution.activity.DistributionDetailActivity2;
import com.ixtavio.distribution.db.entity.Psdjbxx;

import app.ui.dialog2.TextAreaDialog;

public class DistributionRemarkHandler2 {

    public DistributionDetailActivity2 activity;

    public DistributionRemarkHandler2(DistributionDetailActivity2 activity) {
        this.activity = activity;
    }

    /**
     * 编辑备注
     */
    public void editRemark(Psdjbxx data) {
        TextAreaDialog dialog = TextAreaDialog.newInstance("请输入备注", data.getBz(), false);
        dialog.show(activity.getSupportFragmentManager(), null);
        // Nothing changes unless the dialog calls back.
        dialog.setListener(content -> {
            data.setBz(content);
            activity.setDataSaved(false);
        });
    }

}
