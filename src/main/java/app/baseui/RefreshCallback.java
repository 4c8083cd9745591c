/*
 * Handles the network page that loadPage requested. It stops whichever indicator that load showed,
 * then appends the rows, advances the page offset and replays the layout animation.
 */
package app.baseui;

import com.ixtavio.distribution.bean.BookingOrder2;

import app.util.ListCallback;

import java.util.List;

public class RefreshCallback implements ListCallback {
    public final BaseListActivity activity;
    public final boolean refresh;

    public RefreshCallback(BaseListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onError(Exception e) {
        // refresh selects the swipe spinner; otherwise the HUD is hidden only while page is still
        // 0, the case in which loadPage showed it.
        if (refresh) {
            BaseListActivity.getRefreshLayout(activity).setRefreshing(false);
        } else if (BaseListActivity.getPage(activity) == 0) {
            activity.hideProgress();
        }

        BaseListActivity.getAdapter(activity).setLoading(false);
    }

    @Override
    public void onSuccess(final List list) {
        if (refresh) {
            BaseListActivity.getRefreshLayout(activity).setRefreshing(false);
        } else if (BaseListActivity.getPage(activity) == 0) {
            activity.hideProgress();
        }

        if (BaseListActivity.getAdapter(activity).getItemClass().equals(BookingOrder2.class)) {
            activity.filterDuplicates(list);
        }

        // addItems ignores a null or empty list, but page still advances below, e.g. from 0 to 10
        // even for an empty first page.
        activity.addItems(list);

        BaseListActivity.setPage(activity, BaseListActivity.getPage(activity) + 10);
        BaseListActivity.getAdapter(activity).setLoading(false);

        BaseListActivity.recyclerViewOf(activity).scheduleLayoutAnimation();
    }
}
