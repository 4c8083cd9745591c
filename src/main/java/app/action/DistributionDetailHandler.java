/*
 * Per-row actions on the Psdmxxx rows of a distribution detail list: popup deletion, text dialogs
 * for price, subtotal and remark, AddMaterialDialog for pack counts, and a gift flag toggle.
 * Actions that touch money fields update the row, call presenter.recalcTotal(), then call
 * activity.setDataSaved(false). The remark edit only marks the data unsaved.
 */
package app.action;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.activity.DistributionDetailActivity;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Psdmxxx;
import com.ixtavio.distribution.db.entity.Ycljbxx;

import app.adapter.DistributionDetailAdapter;
import app.distribution.order.DistributionHandler;
import app.ui.dialog2.AddMaterialDialog;
import app.ui.dialog2.TextAreaDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DistributionDetailHandler {

    public DistributionDetailActivity activity;
    public DistributionDetailAdapter adapter;
    public DistributionHandler presenter;

    public DistributionDetailHandler(DistributionDetailActivity activity, DistributionDetailAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        // The cast throws ClassCastException if getDetailAdapter() returns anything other than a
        // DistributionHandler.
        this.presenter = (DistributionHandler) activity.getDetailAdapter();
    }

    /**
     * 长按删除
     */
    public void showItemMenu(View v, Psdmxxx data) {
        PopupMenu popupMenu = new PopupMenu(activity, v);
        popupMenu.inflate(R.menu.delete);
        popupMenu.show();
        // Any item in the delete menu removes the row, and returning true marks the click as
        // handled.
        popupMenu.setOnMenuItemClickListener(item -> {
            adapter.removeItem(data);
            presenter.recalcTotal();
            activity.setDataSaved(false);
            return true;
        });
    }

    /**
     * 编辑单价
     */
    public void editPrice(Psdmxxx data) {
        TextAreaDialog dialog = TextAreaDialog.newInstance("请输入单价", String.valueOf(data.getPsjg()), true);
        dialog.show(activity.getSupportFragmentManager(), null);
        dialog.setListener(text -> {
            // The value is rounded half-up to 4 places before the float conversion, so "3.14159"
            // becomes 3.1416. Text that is not a number makes the BigDecimal constructor throw
            // NumberFormatException.
            float temp = new BigDecimal(text).setScale(4, RoundingMode.HALF_UP).floatValue();
            data.setPsjg(temp);
            // computeXj runs after setPsjg, so it works from the new price.
            data.computeXj();

            // 设置赠送0
            if (temp > 0 && "1".equals(data.getSfzs())) {
                data.setSfzs("0");
            }

            presenter.recalcTotal();
            activity.setDataSaved(false);
        });
    }

    /**
     * 点击子项，弹出编辑对话框
     */
    public void loadRawMaterialQuantities(Psdmxxx data) {
        // The Ycljbxx lookup runs on a new thread. The dialog or the not-found toast is then
        // posted back with runOnUiThread, because views may only be touched on the main thread.
        new Thread(() -> {
            Ycljbxx ycljbxx = AppDatabase.getDatabase().getYcljbxxDao().findByCode(data.getXmbh());
            activity.runOnUiThread(() -> {
                if (ycljbxx != null) {
                    AddMaterialDialog dialog = AddMaterialDialog.newInstance(ycljbxx, false);
                    dialog.show(activity.getSupportFragmentManager(), null);
                    dialog.setListener((rawMaterial, 大包数量, 小包数量, 剩余数量, 申领数量) -> {
                        // Both pack counts are rounded half-up to 4 places, then computePssl and
                        // computeXj run in that order before the total is recalculated. The last
                        // two dialog values are not used.
                        data.setDbzsl(BigDecimal.valueOf(大包数量).setScale(4, RoundingMode.HALF_UP).floatValue());
                        data.setXbzsl(BigDecimal.valueOf(小包数量).setScale(4, RoundingMode.HALF_UP).floatValue());
                        data.computePssl();
                        data.computeXj();

                        presenter.recalcTotal();
                        activity.setDataSaved(false);
                    });
                } else {
                    Toast.makeText(activity, "没有查找到当前原料", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    /**
     * 设置赠送
     */
    public void toggleGift(Psdmxxx data) {
        // Switching off changes only Sfzs, so price and subtotal keep their current values. Any
        // value other than "1", null included, is switched on, and both money fields are zeroed.
        if ("1".equals(data.getSfzs())) {
            data.setSfzs("0");
        } else {
            data.setSfzs("1");
            data.setPsjg(0);
            data.setXj(0);
            activity.showToast("勾选赠送,单价自动设为¥0");
        }
        presenter.recalcTotal();
        activity.setDataSaved(false);
    }

    /**
     * 编辑小计
     */
    public void editSubtotal(Psdmxxx data) {
        TextAreaDialog dialog = TextAreaDialog.newInstance("请输入小计", String.valueOf(data.getXj()), true);
        dialog.show(activity.getSupportFragmentManager(), null);
        dialog.setListener(text -> {
            // Subtotals are rounded half-up to 2 places, so "12.345" gives 12.35. computePsjg then
            // runs from the new subtotal.
            float xj = new BigDecimal(text).setScale(2, RoundingMode.HALF_UP).floatValue();
            data.setXj(xj);
            data.computePsjg();

            // 设置赠送0
            if (xj > 0 && "1".equals(data.getSfzs())) {
                data.setSfzs("0");
            }

            presenter.recalcTotal();
            activity.setDataSaved(false);
        });
    }

    /**
     * 修改备注
     */
    public void editRemark(Psdmxxx data) {
        TextAreaDialog dialog2 = TextAreaDialog.newInstance("请输入备注", data.getZsyy(), false);
        dialog2.show(activity.getSupportFragmentManager(), null);
        dialog2.setListener(content -> {
            data.setZsyy(content);
            activity.setDataSaved(false);
        });
    }

}
