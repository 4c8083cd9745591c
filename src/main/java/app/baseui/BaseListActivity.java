/*
 * Base for paged list screens: a SwipeRefreshLayout around a RecyclerView whose adapter the
 * subclass supplies. Loading runs in two stages. fetchData fills the adapter first, then loadPage
 * asks buildUrl for the URL of the current page offset and fetches it; RefreshCallback appends
 * those rows and advances page by 10. The load-more path goes through reload and LoadMoreListener
 * instead. The static dataChanged flag makes a resumed screen clear and reload from offset 0.
 */
package app.baseui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import app.adapter.BaseListAdapter;
import app.callback.Reloadable;
import app.callback.ValueCallback;
import app.util.NetUtils;
import app.util.ToastUtils;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.BookingOrder2;

import java.io.IOException;
import java.util.List;

public abstract class BaseListActivity<T> extends BaseActivity implements
        Reloadable, BaseListAdapter.OnItemClickListener<T>,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Shared by every list screen; cleared in onCreate and consumed by the first onResume that
     * finds it set.
     */
    public static boolean dataChanged;

    /**
     * 分页偏移量,每次加载成功后加10
     */
    public int page = 0;

    /**
     * Created with the activity on the main thread, so runnables that LoadMoreListener posts to it
     * touch the adapter there.
     */
    public Handler handler = new Handler();
    /**
     * 下拉刷新控件
     */
    public SwipeRefreshLayout refreshLayout;
    /**
     * 列表控件
     */
    public RecyclerView recyclerView;
    /**
     * 列表适配器
     */
    public BaseListAdapter<T> adapter;

    /**
     * loadMoreEnabled only decides whether the add menu is inflated; refreshEnabled is what gates
     * reload, the load-more path.
     */
    public boolean loadMoreEnabled = true;
    public boolean refreshEnabled = true;

    public static int setPage(BaseListActivity activity, int page) {
        activity.page = page;
        return page;
    }

    public static Handler getHandler(BaseListActivity activity) {
        return activity.handler;
    }

    public static BaseListAdapter getAdapter(BaseListActivity activity) {
        return activity.adapter;
    }

    public static int getPage(BaseListActivity activity) {
        return activity.page;
    }

    public static SwipeRefreshLayout getRefreshLayout(BaseListActivity activity) {
        return activity.refreshLayout;
    }

    public static RecyclerView recyclerViewOf(BaseListActivity activity) {
        return activity.recyclerView;
    }

    /**
     * Call after changing data elsewhere so list screens reload from page 0 on their next
     * onResume.
     */
    public static synchronized void markDataChanged() {
        dataChanged = true;
    }

    public abstract void fetchData(ValueCallback<List<T>> callback);

    public abstract BaseListAdapter<T> createAdapter();

    public abstract String getTitleText();

    /**
     * Implementations call back with the URL for the given offset; an empty URL makes loadPage
     * skip the request.
     */
    public abstract void buildUrl(int page, ValueCallback<String> callback);

    @Override
    public void onItemClick(int position, T item) {
        ToastUtils.show(this, "列表项点击: " + item.toString());
    }

    public void addItems(List<T> items) {
        if (items != null && items.size() > 0) {
            adapter.addItems(items);
        }
    }

    public final void loadPage(final boolean refresh) {
        // The blocking HUD is shown only for the first non-pull load; a pull refresh relies on the
        // swipe spinner instead.
        if (!refresh && page == 0) {
            showProgress("加载中...");
        }

        adapter.setLoading(true);

        buildUrl(page, (url) -> {
            if (!TextUtils.isEmpty(url)) {
                NetUtils.fetchListAsync(url, adapter.getItemClass(),
                        new RefreshCallback(BaseListActivity.this, refresh));
            }
        });
    }

    /**
     * Walks from the end and keeps the last row for each getPssqdbh value, removing earlier ones.
     * Seen codes are kept in a dash-delimited string: after A and B it reads -A-B-, and a row is
     * dropped when -code- already occurs. The list is changed in place and returned at once, while
     * a thread queries each order's state. Items must be BookingOrder2, or the cast fails.
     */
    public List<T> filterDuplicates(List<T> bookingOrders) {
        StringBuffer sb = new StringBuffer("-");
        for (int i = bookingOrders.size() - 1; i >= 0; i--) {
            BookingOrder2 bookingOrder2 = (BookingOrder2) bookingOrders.get(i);
            if (sb.toString().contains("-" + bookingOrder2.getPssqdbh() + "-")) {
                bookingOrders.remove(i);
            } else {
                sb.append(bookingOrder2.getPssqdbh() + "-");
            }
        }

        new Thread(() -> {
            for (BookingOrder2 s : (List<BookingOrder2>) (List) bookingOrders) {
                // 单引号转义,避免拼接进SQL时破坏语句
                String code = s.getPssqdbh().replace("'", "''");
                String sql = "";
                // getDdfs picks which detail table is queried; any other mode leaves sql empty,
                // and the empty string is still posted.
                if ("按销售量预估订货模式".equals(s.getDdfs())) {
                    sql = "select top 1 xh from pssqdmxxx where pssqdbh='" +
                            code + "' and mxby1>0 AND ISNULL(MXBY5,'')<>'Del'|";
                } else if ("独立订货模式".equals(s.getDdfs())) {
                    sql = "select top 1 xh from psdmxxx where psdbh='" +
                            code + "' and mxby7>0 AND ISNULL(MXBY6,'')<>'Del'|";
                }

                try {
                    // A reply body of exactly "]" sets the first state label and any other reply
                    // sets the second; an IOException leaves that order's state as it was.
                    s.setState(NetUtils.postSql("6", sql).body().string().equals("]") ? "尚未出库" : "部分出库");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The adapter is notified once, on the UI thread, after every order has been queried.
            runOnUiThread(() -> adapter.notifyDataSetChanged());
        }).start();

        return bookingOrders;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getTitleText());
        setContentView(R.layout.activity_base_list);

        refreshLayout = findViewById(R.id.swipeRefreshLayout);

        refreshLayout.setColorSchemeColors(
                Color.parseColor("#40BA7D"),
                Color.parseColor("#C4D048"),
                Color.parseColor("#D6AA4A")
        );

        refreshLayout.setOnRefreshListener(this);

        recyclerView = findViewById(R.id.recyclerView);


        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_right);
        recyclerView.setLayoutAnimation(controller);

        // This activity is registered as the adapter's load-more listener through Reloadable,
        // whose reload is implemented below, and as its item-click listener.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setLoadMoreListener(this);
        adapter.setItemClickListener(this);

        // This first load already brings fresh rows: a pending onResume reload would add them twice.
        dataChanged = false;
        // Rows from fetchData show first; the network page follows only when NetUtils reports a
        // connection, so offline the screen holds just those rows.
        fetchData((resultList) -> {
            adapter.addItems(resultList);

            if (NetUtils.isNetworkAvailable()) {
                BaseListActivity.this.loadPage(false);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (loadMoreEnabled) {
            getMenuInflater().inflate(R.menu.add, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            onAddClicked();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the list, resets page to 0 and holds the no-more flag true until fetchData
        // returns. It then runs the same two-stage load as onCreate.
        if (dataChanged) {
            dataChanged = false;
            this.page = 0;
            adapter.clear();
            adapter.setNoMore(true);
            fetchData((resultList1) -> {
                adapter.addItems(resultList1);
                adapter.setNoMore(false);

                if (NetUtils.isNetworkAvailable()) {
                    BaseListActivity.this.loadPage(false);
                }
            });
        }

        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onRefresh() {
        // Runs 500 ms after the pull. page returns to 0 and the adapter is cleared, so
        // loadPage(true) starts again from the first offset.
        new Handler().postDelayed(() -> {
            page = 0;
            adapter.setLoading(true);
            adapter.clear();
            fetchData((resultList) -> {

                adapter.setLoading(false);
                adapter.setNoMore(false);
                Log.d("BaseListActivity", "onRefresh: 1");
                adapter.addItems(resultList);
                Log.d("BaseListActivity", "onRefresh: 2");
                if (NetUtils.isNetworkAvailable()) {
                    BaseListActivity.this.loadPage(true);
                } else {
                    // Offline, no RefreshCallback will run to stop the spinner, so it is stopped
                    // here.
                    refreshLayout.setRefreshing(false);
                }
            });

        }, 500);
    }

    @Override
    public void reload() {
        Log.d("BaseListActivity", "onLoadMore: ");
        if (!refreshEnabled) {
            return;
        }

        if (!NetUtils.isNetworkAvailable()) {
            return;
        }

        // addEmpty appends a placeholder row that LoadMoreListener removes on both success and
        // error; unlike loadPage, this path does not check the URL for emptiness.
        adapter.addEmpty();
        buildUrl(page, (url) -> NetUtils.fetchListAsync(url, adapter.getItemClass(),
                new LoadMoreListener(BaseListActivity.this)));
    }

    public void onAddClicked() {
        ToastUtils.show(this, "增加按钮点击");
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
