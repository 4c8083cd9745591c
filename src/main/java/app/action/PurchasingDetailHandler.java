/*
 * Row actions for a purchase detail list of Shrkdmxxx items: deletion through a popup menu, and
 * text dialogs to edit Cgjg, Cgsl or Xj. Price and quantity edits recompute through computeXj,
 * while a subtotal edit calls computCgjg instead. Every change marks the activity's data unsaved.
 */
package app.action;

import android.view.View;
import android.widget.PopupMenu;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.activity.PurchasingDetailActivity;
import com.ixtavio.distribution.db.entity.Shrkdmxxx;

import app.adapter.PurchasingDetailAdapter;
import app.ui.dialog2.TextAreaDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PurchasingDetailHandler {

    public PurchasingDetailActivity activity;
    public PurchasingDetailAdapter adapter;

    public PurchasingDetailHandler(PurchasingDetailActivity activity, PurchasingDetailAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    /**
     * 长按删除
     */
    public void showItemMenu(View v, Shrkdmxxx data) {
        PopupMenu popupMenu = new PopupMenu(activity, v);
        popupMenu.inflate(R.menu.delete);
        popupMenu.show();
        // Every menu item deletes the row, and returning true marks the click as handled.
        popupMenu.setOnMenuItemClickListener(item -> {
            adapter.removeItem(data);
            activity.setDataSaved(false);
            return true;
        });
    }

    /**
     * 编辑采购价格
     */
    public void editPurchasePrice(Shrkdmxxx data) {
        TextAreaDialog dialog = TextAreaDialog.newInstance("请输入采购价", String.valueOf(data.getCgjg()), true);
        dialog.show(activity.getSupportFragmentManager(), null);
        dialog.setListener(content -> {
            // The price is rounded half-up to 4 places, so "2.71828" gives 2.7183, before
            // computeXj runs. Non-numeric text makes the BigDecimal constructor throw
            // NumberFormatException.
            data.setCgjg(new BigDecimal(content).setScale(4, RoundingMode.HALF_UP).floatValue());
            data.computeXj();
            activity.setDataSaved(false);
        });
    }

    /**
     * 编辑数量
     */
    public void editQuantity(Shrkdmxxx data) {
        TextAreaDialog dialog = TextAreaDialog.newInstance("请输入数量", String.valueOf(data.getCgsl()), true);
        dialog.show(activity.getSupportFragmentManager(), null);
        dialog.setListener(text -> {
            data.setCgsl(new BigDecimal(text).setScale(4, RoundingMode.HALF_UP).floatValue());
            // Dbzsl is set from the rounded Cgsl, so both hold the same value before computeXj
            // runs.
            data.setDbzsl(data.getCgsl());
            data.computeXj();
            activity.setDataSaved(false);
        });
    }

    /**
     * 编辑小计
     */
    public void editSubtotal(Shrkdmxxx data) {
        TextAreaDialog dialog = TextAreaDialog.newInstance("请输入小计", String.valueOf(data.getXj()), true);
        dialog.show(activity.getSupportFragmentManager(), null);
        dialog.setListener(content -> {
            // The subtotal is rounded half-up to 2 places, so "9.995" gives 10.00. computCgjg runs
            // after the new Xj is stored.
            data.setXj(new BigDecimal(content).setScale(2, RoundingMode.HALF_UP).floatValue());
            data.computCgjg();
            activity.setDataSaved(false);
        });
    }

}
