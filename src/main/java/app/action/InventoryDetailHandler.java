/*
 * Row actions for an inventory detail list of Pcdmxxx items. A popup menu deletes a row. A tap
 * looks up the item's Ycljbxx by Yclbh and opens AddMaterialDialog to set two quantities. Every
 * change marks the activity's data unsaved, and no total is recalculated here.
 */
package app.action;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.activity.InventoryDetailActivity;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Pcdmxxx;
import com.ixtavio.distribution.db.entity.Ycljbxx;

import app.adapter.InventoryDetailAdapter;
import app.ui.dialog2.AddMaterialDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class InventoryDetailHandler {

    public InventoryDetailActivity activity;
    public InventoryDetailAdapter adapter;

    public InventoryDetailHandler(InventoryDetailActivity activity, InventoryDetailAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    /**
     * 长按删除
     */
    public void showItemMenu(View v, Pcdmxxx data) {
        PopupMenu popupMenu = new PopupMenu(activity, v);
        popupMenu.inflate(R.menu.delete);
        popupMenu.show();
        // Any item of the delete menu removes the row, and returning true consumes the click.
        popupMenu.setOnMenuItemClickListener(item -> {
            adapter.removeItem(data);
            activity.setDataSaved(false);
            return true;
        });
    }

    /**
     * 点击子项，弹出编辑对话框
     */
    public void loadRawMaterialQuantities(Pcdmxxx data) {
        // The database lookup runs on a new thread. The dialog or toast is posted back with
        // runOnUiThread, because UI work must happen on the main thread.
        new Thread(() -> {
            Ycljbxx ycljbxx = AppDatabase.getDatabase().getYcljbxxDao().findByCode(data.getYclbh());
            activity.runOnUiThread(() -> {
                if (ycljbxx != null) {
                    AddMaterialDialog dialog = AddMaterialDialog.newInstance(ycljbxx, false);
                    dialog.show(activity.getSupportFragmentManager(), null);
                    dialog.setListener((rawMaterial, 大包数量, 小包数量, 剩余数量, 申领数量) -> {
                        // The two pack counts are rounded half-up to 4 places into Zxsl and
                        // Lspcsl, so 1.23456 becomes 1.2346. The other two dialog values are not
                        // used.
                        data.setZxsl(BigDecimal.valueOf(大包数量).setScale(4, RoundingMode.HALF_UP).floatValue());
                        data.setLspcsl(BigDecimal.valueOf(小包数量).setScale(4, RoundingMode.HALF_UP).floatValue());
                        // computePcxj runs before computeCesl, and both run after the two counts
                        // are set.
                        data.computePcxj();
                        data.computeCesl();
                        activity.setDataSaved(false);
                    });
                } else {
                    Toast.makeText(activity, "没有查找到当前原料", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

}
