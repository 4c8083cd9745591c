/*
 * Serves as a base screen for detail pages with a list, a floating action button and an overflow
 * menu, and asks before leaving when there are unsaved changes. Subclasses supply the title and
 * adapter, and may override getMenuItems, showMenuItem and onFabClick. onCreate sets up the
 * layout, sends the user back to the launcher if no login exists, and only then asks the subclass
 * for its adapter. The overflow button rebuilds a popup from getMenuItems each time it opens, and
 * a tap on a popup item goes to showMenuItem.
 */
package app.baseui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.activity.GotoActivity;
import com.ixtavio.distribution.bean.DetailMenu;

import app.config.ServerConfig;
import app.distribution.order.BasePresenter;
import app.ui.dialog2.PromptDialogFragment;
import app.ui.menu.DetailMenuPopup;

import java.util.ArrayList;

public abstract class DetailActivity extends BaseActivity {
    /**
     * Starts as true, so back leaves at once until a subclass calls setDataSaved(false).
     */
    public boolean dataSaved = true;
    public FloatingActionButton fab;
    public View rightTopView;
    public DetailMenuPopup popupWindow;

    /**
     * Stays null when onCreate leaves early because there is no logged-in user.
     */
    public BasePresenter detailAdapter;
    public RecyclerView recyclerView;

    /**
     * 获取标题名称
     *
     * @return 标题名称
     */
    public abstract String getTitleText();

    /**
     * 刷新菜单
     */
    public void refreshMenu() {
        // The value from getMenuItems is not used here, so any refresh comes from what a subclass
        // does inside that method.
        runOnUiThread(this::getMenuItems);
    }

    /**
     * 由子类成员处理菜单响应
     *
     * @param menuItem 点击菜单项
     */
    public void showMenuItem(DetailMenu menuItem) {
        // Default reply is only a toast with the item name; subclasses override this to act on the
        // item.
        Toast.makeText(this, menuItem.getName(), Toast.LENGTH_SHORT).show();
    }

    /**
     * 菜单项列表
     *
     * @return 菜单项列表
     */
    public ArrayList<DetailMenu> getMenuItems() {
        // The popup at the overflow button is built from this value, so subclasses override it to
        // show entries.
        return null;
    }

    public void setDataSaved(boolean dataSaved) {
        this.dataSaved = dataSaved;
    }

    @Override
    public void onBackPressed() {
        if (!dataSaved) {
            PromptDialogFragment dialog = PromptDialogFragment.newInstance("提示", "数据未保存,确定退出?", "否", "是");
            dialog.show(getSupportFragmentManager(), null);

            // The back action is only passed to the dialog, so the screen stays open until the
            // dialog calls it.
            dialog.setCancelCallback(super::onBackPressed);
        } else {
            super.onBackPressed();
        }
    }

    public FloatingActionButton getFab() {
        return fab;
    }

    public abstract BasePresenter createAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getTitleText());
        setContentView(R.layout.activity_base_detail);

        // Views are looked up after setContentView, because they belong to that layout.
        rightTopView  = findViewById(R.id.rightTopView);

        recyclerView = findViewById(R.id.recyclerView);

        fab = findViewById(R.id.fab);
        // Goes to onFabClick, which does nothing unless a subclass overrides it.
        fab.setOnClickListener(view -> onFabClick());

        if (ServerConfig.loginUser == null) {
            // Restored after the process died: the login and the open record are gone, so start again from the launcher.
            startActivity(new Intent(this, GotoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            return;
        }
        // Called only after the login check, so createAdapter can count on ServerConfig.loginUser
        // being set.
        detailAdapter = createAdapter();

        // Android 系统组件之Layout Animation：
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom);
        recyclerView.setLayoutAnimation(controller);

    }

    public boolean isDataSaved() {
        return dataSaved;
    }

    public void onFabClick() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.more, menu);

        // Runs each time the options menu is built.
        refreshMenu();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            // Works as a toggle: if no popup is showing, a new one is built with the current menu
            // items; otherwise the open one is closed.
            if (popupWindow == null || !popupWindow.isShowing()) {
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }

                    popupWindow = null;
                }

                popupWindow = new DetailMenuPopup(this, getMenuItems());
                popupWindow.showAsDropDown(rightTopView);
                popupWindow.setOnItemSelectedListener(this::showMenuItem);
            } else {
                popupWindow.dismiss();
            }

            return true;
        }

        // Other menu items, such as the home-as-up arrow, go to the base class.
        return super.onOptionsItemSelected(item);
    }

    public BasePresenter getDetailAdapter() {
        return detailAdapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
