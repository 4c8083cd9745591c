/*
 * Holds what a detail-screen presenter shares: the screen, a HeaderListAdapter typed by M and S,
 * and the app database, all set in the constructor and exposed through public fields and getters.
 * Subclasses implement the FAB action and the persistence steps. onDestroy does nothing unless it
 * is overridden.
 */
package app.distribution.order;

import com.ixtavio.distribution.db.AppDatabase;

import app.adapter.HeaderListAdapter;
import app.baseui.DetailActivity;

/**
 * The database is fetched once at construction. Subclasses supply adding materials, delete,
 * local and online save, check and audit.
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

    public void onDestroy() {}
    public abstract void onFabClick();

    public abstract void delete();

    public DetailActivity getView() {
        return view;
    }

    public HeaderListAdapter<M, S> getConverter() {
        return converter;
    }

    public AppDatabase getDatabase() {
        return database;
    }

    public abstract void saveLocal();

    public abstract void saveOnline();

    public abstract void check();

    public abstract void audit();

    public interface Callback2 {
        void onComplete();
    }
}
