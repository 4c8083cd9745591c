package app.distribution.order;

import com.ixtavio.distribution.db.AppDatabase;

import app.adapter.HeaderListAdapter;
import app.baseui.DetailActivity;

/**
 * The database is fetched once at construction. Subclasses supply loading, refresh, listener
 * binding and the loading indicator.
 */
public abstract class BasePresenter<M, S> {

    public DetailActivity view;
    public HeaderListAdapter<M, S> converter;
    public AppDatabase database;

    public BasePresenter(DetailActivity view, HeaderListAdapter<M, S> converter) {
        this.view = view;
        this.converter = converter;
        this.database = AppDatabase.getDatabase();
    }

    /**
     * Empty by default, so subclasses override it only when they hold resources.
     */
    public void onDestroy() {}
    public abstract void loadData();

    public abstract void refreshData();

    public DetailActivity getView() {
        return view;
    }

    public HeaderListAdapter<M, S> getConverter() {
        return converter;
    }

    public AppDatabase getDatabase() {
        return database;
    }

    public abstract void bindListeners();

    public abstract void unbindListeners();

    public abstract void showLoading();

    public abstract void hideLoading();

    public interface Callback2 {
        void onComplete();
    }
}
