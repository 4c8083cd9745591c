/*
 * Two actions on a Psdjbxx header: a text dialog edits Bz, and a toggle flips Sfysk. Both end by
 * marking the activity's data unsaved.
 */
package app.action;

import com.ixtavio.distribution.activity.DistributionDetailActivity;
import com.ixtavio.distribution.db.entity.Psdjbxx;

import app.ui.dialog2.TextAreaDialog;

public class DistributionRemarkHandler {

    public DistributionDetailActivity activity;

    public DistributionRemarkHandler(DistributionDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 编辑备注
     */
    public void editRemark(Psdjbxx data) {
        TextAreaDialog dialog = TextAreaDialog.newInstance("请输入备注", data.getBz(), false);
        dialog.show(activity.getSupportFragmentManager(), null);
        // Bz is replaced with whatever the dialog returns, and only after that is the data marked
        // unsaved.
        dialog.setListener(content -> {
            data.setBz(content);
            activity.setDataSaved(false);
        });
    }

    /**
     * 设置收到钱
     */
    public void toggleReceivedFlag(Psdjbxx data) {
        // Only "1" counts as set. A null, "0" or any other value becomes "1".
        if ("1".equals(data.getSfysk())) {
            data.setSfysk("0");
        } else {
            data.setSfysk("1");
        }
        activity.setDataSaved(false);
    }

}
