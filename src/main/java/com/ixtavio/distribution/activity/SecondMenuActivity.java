/*
 * Shows a second-level menu whose entries depend on the title passed in the launching intent.
 * setupMenu reads that title and fills menuItems with two or three fixed entries for each of four
 * known titles. It then shows them in a vertical RecyclerView with dividers through MenuAdapter,
 * which binds each entry's icon and name into recycler_item_second_menu rows.
 */
package com.ixtavio.distribution.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.widget.DividerItemDecoration;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.other.MenuItem;

import app.baseui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:包含二级菜单的类
 */
public class SecondMenuActivity extends BaseActivity {
    public String title;
    public List<MenuItem> menuItems = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The layout must be set before setupMenu, because setupMenu looks up R.id.recyclerView.
        setContentView(R.layout.activity_second_menu);
        setupMenu();
    }

    public final void setupMenu() {
        // The title extra is compared with equals below, so it must be present.
        title = getIntent().getStringExtra("title");
        // 设置标题
        setTitle(title);
        // 准备菜单条目
        if (title.equals("采购与退货")) {
            menuItems.add(new MenuItem(0, R.drawable.ic_test, "原料采购"));
            menuItems.add(new MenuItem(0, R.drawable.ic_test, "原料退货"));
        } else if (title.equals("门店配送")) {
            menuItems.add(new MenuItem(0, R.drawable.ic_test, "门店配送"));
            menuItems.add(new MenuItem(0, R.drawable.ic_test, "配送退货"));
        } else if (title.equals("客户销售")) {
            menuItems.add(new MenuItem(0, R.drawable.ic_test, "大客户销售"));
            menuItems.add(new MenuItem(0, R.drawable.ic_test, "销售退货"));
        } else if (title.equals("部门调拨")) {
            menuItems.add(new MenuItem(0, R.drawable.ic_test, "内部调拨"));
            menuItems.add(new MenuItem(0, R.drawable.ic_test, "外部调拨-调出"));
            menuItems.add(new MenuItem(0, R.drawable.ic_test, "外部调拨-调入"));
        }
        // 获取列表视图
        recyclerView = findViewById(R.id.recyclerView);
        // 设置线性布局管理者,纵向排列
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // 设置适配器
        recyclerView.setAdapter(new MenuAdapter(menuItems));
        // Draws a divider between the vertically stacked rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    /**
     * Static, so it holds no reference to the activity.
     */
    public static class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
        public List<MenuItem> items;

        public MenuAdapter(List<MenuItem> items) {
            this.items = items;
        }

        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself. The parent is
            // still passed so the row's layout params are resolved against it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_second_menu, parent, false);
            return new MenuViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MenuViewHolder holder, int position) {
            // position runs from 0 to getItemCount minus one, and getItemCount reads the size of
            // this same list.
            MenuItem item = items.get(position);
            holder.logoView.setImageResource(item.getLogoResId());
            holder.nameView.setText(item.getName());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class MenuViewHolder extends RecyclerView.ViewHolder {
            public ImageView logoView;
            public TextView nameView;

            /**
             * Looks up the icon and name views once per row, so onBindViewHolder can reuse them on
             * every rebind.
             */
            public MenuViewHolder(View itemView) {
                super(itemView);
                LinearLayout layoutItem = itemView.findViewById(R.id.ll_main_menu_item);
                logoView = itemView.findViewById(R.id.iv_main_menu_item);
                nameView = itemView.findViewById(R.id.tv_main_menu_item);
            }
        }
    }
}
