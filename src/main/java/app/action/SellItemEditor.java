/*
 * Edit actions for one sale line item (Spxsdmxxx) in SellDetailActivity. They cover removing the
 * line, typing its unit price or its Xj value, toggling the gift flag, editing the gift reason,
 * and re-entering package quantities after looking up the line's material in the database. Price,
 * Xj and the gift flag are kept in step: entering a positive price or Xj clears the gift flag, and
 * marking a gift zeroes both. After a price or quantity change, computeXj or computeDj refreshes
 * the other figure. Every change marks the activity's data as unsaved.
 */
package app.action;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.activity.SellDetailActivity;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Spxsdmxxx;
import com.ixtavio.distribution.db.entity.Ycljbxx;

import app.adapter.SellDetailAdapter;
import app.ui.dialog2.AddMaterialDialog;
import app.ui.dialog2.TextAreaDialog;

import java.math.BigDecimal;

public class SellItemEditor {
    public SellDetailActivity activity;
    /**
     * The adapter holding the sale lines; removal goes through it.
     */
    public SellDetailAdapter sellService;

    public SellItemEditor(final SellDetailActivity activity, SellDetailAdapter sellService) {
        this.activity = activity;
        this.sellService = sellService;
    }

    public void showItemMenu(View anchor, final Spxsdmxxx detail) {
        // The menu comes from R.menu.delete, and a click on any item removes the line; the item
        // clicked is not checked.
        PopupMenu menu = new PopupMenu(activity, anchor);
        menu.inflate(R.menu.delete);
        menu.show();
        menu.setOnMenuItemClickListener(item -> {
            sellService.removeItem(detail);
            activity.setDataSaved(false);
            return true;
        });
    }

    public void editUnitPrice(final Spxsdmxxx detail) {
        TextAreaDialog dlg = TextAreaDialog.newInstance("请输入单价", String.valueOf(detail.getDj()), true);
        dlg.show(activity.getSupportFragmentManager(), null);
        dlg.setListener(message -> {
            // The text must parse as a decimal, otherwise the BigDecimal constructor throws
            // NumberFormatException.
            BigDecimal decimal = new BigDecimal(message);
            // The price is rounded half-up to 4 places before it becomes a float, e.g. "1.23456"
            // gives 1.2346, which the float then stores as its nearest binary value.
            float dj = decimal.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
            detail.setDj(dj);
            // computeXj runs after setDj, so it sees the new price.
            detail.computeXj();
            // A positive price means the line is no longer a gift; a price of 0 leaves the flag as
            // it was.
            if (dj > 0 && "1".equals(detail.getSfzs())) {
                detail.setSfzs("0");
            }
            activity.setDataSaved(false);
        });
    }

    public void toggleGift(final Spxsdmxxx detail) {
        // toggle gift
        if ("1".equals(detail.getSfzs())) {
            // Unmarking a gift leaves Dj and Xj unchanged, so the user has to re-enter a price.
            detail.setSfzs("0");
        } else {
            detail.setSfzs("1");
            // Marking a gift sets both values to 0 directly, without computeXj, and a toast tells
            // the user.
            detail.setDj(0);
            detail.setXj(0);
            activity.showToast("勾选赠送,单价自动设为¥0");
        }
        activity.setDataSaved(false);
    }

    public void lookupMaterial(final Spxsdmxxx detail) {
        // The lookup runs on a new background thread, and the dialog work is posted back with
        // runOnUiThread, because views and dialogs may only be touched on the UI thread.
        new Thread() {
            public void run() {
                AppDatabase db = AppDatabase.getDatabase();
                // The material is found by the line's Yclbh code; null means no match.
                final Ycljbxx material = db.getYcljbxxDao().findByCode(detail.getYclbh());
                activity.runOnUiThread(() -> {
                    if (material != null) {
                        AddMaterialDialog dialog = AddMaterialDialog.newInstance(material, false);
                        dialog.show(activity.getSupportFragmentManager(), null);
                        AddMaterialDialog.MaterialAddListener listener = (selectedMaterial, dbzsl, xbzsl, dbzbs, xbzbs) -> {
                            // Each quantity is rounded half-up to 4 places before it is stored as
                            // a float, the same rounding as for the unit price.
                            BigDecimal decimal = BigDecimal.valueOf(dbzsl);
                            detail.setDbzsl(decimal.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue());
                            decimal = BigDecimal.valueOf(xbzsl);
                            detail.setXbzsl(decimal.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue());
                            // Sl is recomputed before Xj, so Xj is computed after both quantities
                            // and Sl are updated.
                            detail.computeSl();
                            detail.computeXj();
                            activity.setDataSaved(false);
                        };
                        dialog.setListener(listener);

                    } else {
                        // When no material matches, only a short toast is shown and the line stays
                        // unchanged.
                        Toast.makeText(activity, "没有查找到当前原料", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }.start();
    }

    public void editSubtotal(final Spxsdmxxx detail) {
        TextAreaDialog dlg = TextAreaDialog.newInstance("请输入小计", String.valueOf(detail.getXj()), true);
        dlg.show(activity.getSupportFragmentManager(), null);
        dlg.setListener(message -> {
            BigDecimal decimal = new BigDecimal(message);
            // Xj is rounded half-up to 2 places, e.g. "10.005" gives 10.01. computeDj then
            // recomputes the price from it.
            float xj = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            detail.setXj(xj);
            detail.computeDj();
            // As with the price, a positive Xj clears the gift flag.
            if (xj > 0 && "1".equals(detail.getSfzs())) {
                detail.setSfzs("0");
            }
            activity.setDataSaved(false);
        });
    }

    public void editGiftReason(final Spxsdmxxx detail) {
        // Free text, pre-filled with the current reason in Zsyy.
        TextAreaDialog dlg = TextAreaDialog.newInstance("请输入赠送原因", detail.getZsyy(), false);
        dlg.show(activity.getSupportFragmentManager(), null);
        dlg.setListener(message -> {
            detail.setZsyy(message);
            activity.setDataSaved(false);
        });
    }
}
