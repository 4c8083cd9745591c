/*
 * Home screen that shows five fixed menu entries, each opening a list screen. The static menuItems
 * list feeds MenuAdapter, which binds icons and names and routes clicks by entry name. onCreate
 * loads the Jgsz organisation rows into orgList on a worker thread. The booking entry uses that
 * list both for its badge count query and as search data. Returning from the booking list with
 * result 200 for request 100 rebinds the menu so the count is refreshed, and back must be pressed
 * twice within two seconds to leave.
 */
package com.ixtavio.distribution.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.BookingOrder2;
import com.ixtavio.distribution.bean.BookingOrderSearchData;
import com.ixtavio.distribution.bean.other.BookCount;
import com.ixtavio.distribution.bean.other.MenuItem;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Jgsz;

import app.baseui.BaseActivity;
import app.util.NetUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class MainActivity extends BaseActivity {
    /**
     * Filled once when the class loads. Entries are matched by name in onBindViewHolder, so these
     * names must match the strings checked there.
     */
    public static List<MenuItem> menuItems = new ArrayList<>();

    static {
        menuItems.add(new MenuItem(R.drawable.ic_main_purchasing_bg, R.drawable.ic_main_purchasing_logo, "采购入库"));
        menuItems.add(new MenuItem(R.drawable.ic_main_sell_bg, R.drawable.ic_main_sell_logo, "门店叫货单办理"));
        menuItems.add(new MenuItem(R.drawable.ic_main_distribution_bg, R.drawable.ic_main_distribution_logo, "配送出库"));
        menuItems.add(new MenuItem(R.drawable.ic_main_sell_bg, R.drawable.ic_main_sell_logo, "销售出库"));
        menuItems.add(new MenuItem(R.drawable.ic_main_inventory_bg, R.drawable.ic_main_inventory_logo, "盘点"));
    }

    /**
     * Zero means back has not been pressed yet. Otherwise it holds the time of the last press that
     * showed the toast.
     */
    public long lastBackPressTime;
    public List<Jgsz> orgList;

    public MenuAdapter adapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 is the booking list started from the menu. Rebinding runs the badge count
        // query again.
        if (requestCode == 100 && resultCode == 200) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        long nowTime = System.currentTimeMillis();
        // Example: a press at 5000 ms stores the time and shows the toast. A press at 6500 ms is
        // 1500 ms later and leaves. A press at 8000 ms instead would be more than 2000 ms later,
        // so it shows the toast again and resets the time.
        if (lastBackPressTime == 0 || (nowTime - lastBackPressTime) > 2000) {
            lastBackPressTime = nowTime;
            Toast.makeText(this, "再按一次退出！", Toast.LENGTH_SHORT).show();
        } else {
            if (nowTime - lastBackPressTime <= 2000) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView menuView = findViewById(R.id.recyclerView);
        LayoutAnimationController animationController = AnimationUtils.
                loadLayoutAnimation(this, R.anim.layout_animation_from_bottom);
        menuView.setLayoutAnimation(animationController);
        adapter = new MenuAdapter(menuItems);
        menuView.setAdapter(adapter);

        // Loaded off the main thread. Until the thread finishes, orgList stays null, and clicking
        // the booking entry does nothing while the list is null or empty.
        if (orgList == null) {
            new Thread(() -> {
                orgList = AppDatabase.getDatabase().getJgszDao().loadAll();
            }).start();
        }
    }

    public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
        public List<MenuItem> items;
        public Context context;
        /**
         * Holds the result of the most recent count query from any bind, and is read back when
         * setting the badge text.
         */
        public List<BookCount> bookCounts;

        public class MenuViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout bgLayout;
            public ImageView logoView;
            public TextView nameView;
            public TextView numView;

            public MenuViewHolder(View itemView) {
                super(itemView);
                bgLayout = itemView.findViewById(R.id.ll_bg);
                logoView = itemView.findViewById(R.id.iv_logo);
                nameView = itemView.findViewById(R.id.tv_name);
                numView = itemView.findViewById(R.id.tv_num);
            }
        }

        public MenuAdapter(List<MenuItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(MenuViewHolder holder, int position) {
            MenuItem item = items.get(position);
            holder.nameView.setText(item.getName());
            holder.logoView.setImageResource(item.getLogoResId());

            // Only the booking entry runs a network count query, and it does so on every bind. The
            // badge shows how many BookCount rows came back, not a sum of their values; for
            // example, 3 rows shows "3", and 0 rows or null hides the badge.
            if (item.getName().equals("门店叫货单办理")) {
                new Thread(() -> {
                    try {
                        List<BookCount> bookCounts = NetUtils.fetchList(BookingOrder2.getCountSql(getOrgList(MainActivity.this)), BookCount.class);
                        this.bookCounts = bookCounts;
                        runOnUiThread(() -> {
                            if (null != bookCounts && bookCounts.size() > 0) {
                                holder.numView.setVisibility(View.VISIBLE);
                                holder.numView.setText(this.bookCounts.size() + "");
                            } else {
                                holder.numView.setVisibility(View.GONE);
                            }
                        });
                    } catch (IOException e) {
                        // On a network error the badge is left as it was.
                        e.printStackTrace();
                    }
                }).start();
            }
            holder.bgLayout.setBackgroundResource(item.getBgResId());
            // The entry name picks the target screen. The booking entry is launched for a result
            // and returns early, so only the other entries reach the shared startActivity below.
            holder.bgLayout.setOnClickListener(v -> {
                String name = item.getName();
                Intent intent = null;
                if (name.equals("采购入库")) {
                    intent = new Intent(context, PurchasingListActivity.class);
                } else if (name.equals("门店叫货单办理")) {
                    if (getOrgList(MainActivity.this) != null && getOrgList(MainActivity.this).size() > 0) {
                        BookingOrderSearchData bookingOrderSearchData = new BookingOrderSearchData();
                        // The search window runs from now to 15 days ahead, and the loaded
                        // organisations are used as the organisation filter.
                        bookingOrderSearchData.setSdsj1(new DateTime().plusDays(0));
                        bookingOrderSearchData.setSdsj2(new DateTime().plusDays(15));
                        bookingOrderSearchData.setJgszList2(getOrgList(MainActivity.this));
                        intent = new Intent(context, BookingOrderListActivity2.class);
                        intent.putExtra("bookingOrderSearchData", bookingOrderSearchData);
                        startActivityForResult(intent, 100);
                    }
                    return;
                } else if (name.equals("配送出库")) {
                    intent = new Intent(context, DistributionListActivity.class);
                } else if (name.equals("销售出库")) {
                    intent = new Intent(context, SellListActivity.class);
                } else if (name.equals("盘点")) {
                    intent = new Intent(context, InventoryListActivity.class);
                }
                if (intent != null) {
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The context is captured when view holders are created, and the click handler uses it
            // to start activities.
            context = parent.getContext();
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_item_main_menu, parent, false);
            return new MenuViewHolder(view);
        }
    }

    /**
     * Static accessor used by the adapter to reach orgList; it returns null until the loading
     * thread in onCreate has finished.
     */
    public static List<Jgsz> getOrgList(MainActivity activity) {
        return activity.orgList;
    }
}
