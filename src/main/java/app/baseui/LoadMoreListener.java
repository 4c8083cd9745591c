/*
 * Handles the reply to one load-more request started by reload. On the activity's handler it
 * removes the placeholder row, then either marks the list complete or appends the page and
 * advances the offset.
 */
package app.baseui;

import com.ixtavio.distribution.bean.BookingOrder2;

import app.util.ListCallback;

import java.util.List;

public class LoadMoreListener implements ListCallback {
    public final BaseListActivity activity;

    public LoadMoreListener(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e) {
        // Both paths post to the main-thread handler, because the network callback may arrive on
        // another thread.
        BaseListActivity.getHandler(activity).postDelayed(() -> {
            BaseListActivity.getAdapter(activity).removeEmptyItem();
            BaseListActivity.getAdapter(activity).finishLoading();
        }, 0);
    }

    @Override
    public void onSuccess(final List l) {
        BaseListActivity.getHandler(activity).postDelayed(() -> {
            BaseListActivity.getAdapter(activity).removeEmptyItem();

            // An empty page ends paging with setNoMore; finishLoading is not called on this path.
            if (l.size() == 0) {
                activity.showToast("已全部加载");
                BaseListActivity.getAdapter(activity).setNoMore(true);
            } else {
                if (BaseListActivity.getAdapter(activity).getItemClass().equals(BookingOrder2.class)) {
                    activity.filterDuplicates(l);
                }

                BaseListActivity.getAdapter(activity).addItems(l);

                // page always advances by 10, however many rows arrived or were dropped as
                // duplicates; for example, 20 becomes 30.
                BaseListActivity.setPage(activity, BaseListActivity.getPage(activity) + 10);

                BaseListActivity.getAdapter(activity).finishLoading();
            }
        }, 500);
    }
}
