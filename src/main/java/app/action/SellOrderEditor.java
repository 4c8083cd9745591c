/*
 * Edit actions for a sale order header (Spxsdjbxx): the remark is entered through a text dialog
 * and the void flag is flipped in place. Both changes mark the SellDetailActivity data as unsaved.
 */
package app.action;

import com.ixtavio.distribution.activity.SellDetailActivity;
import com.ixtavio.distribution.db.entity.Spxsdjbxx;

import app.ui.dialog2.TextAreaDialog;

public class SellOrderEditor {
    public SellDetailActivity activity;

    public SellOrderEditor(final SellDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Edit/set sell order remark
     */
    public void editRemark(final Spxsdjbxx header) {
        TextAreaDialog dlg = TextAreaDialog.newInstance("请输入备注", header.getBz(), false);
        dlg.show(activity.getSupportFragmentManager(), null);
        dlg.setListener(message -> {
            header.setBz(message);
            activity.setDataSaved(false);
        });
    }

    /**
     * Toggle void flag
     */
    public void toggleVoided(final Spxsdjbxx header) {
        // Null or any value other than "1" counts as not voided and becomes "1".
        if ("1".equals(header.getSfzf())) {
            header.setSfzf("0");
        } else {
            header.setSfzf("1");
        }
        activity.setDataSaved(false);
    }
}
