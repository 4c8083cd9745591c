/*
 * Base for searchable list screens. A toolbar SearchView drives the adapter's filter, subclasses
 * may add right and bottom views, and a ListView is filled when loadAdapter calls back. While
 * started, the activity is registered with the default EventBus, and each TextValue event it
 * receives replaces the search query. Focus is cleared from the search box the first time the
 * window gains focus.
 */
package app.baseui;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixtavio.distribution.R;

import app.adapter.FilterableListAdapter;
import app.callback.ValueCallback;
import app.model.TextValue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseSearchListActivity extends BaseActivity implements SearchView.OnQueryTextListener {
    public SearchView searchView;
    public boolean firstFocus = true;

    /**
     * Set only by loadAdapter's callback, so it must be assigned before onQueryTextChange runs.
     */
    public FilterableListAdapter adapter;

    public abstract String getQueryHint();

    public abstract void loadAdapter(ValueCallback<FilterableListAdapter> callback);

    /**
     * Each factory is called twice in onCreate, once for the null test and once for the view that
     * is added, so its result should be consistently null or non-null.
     */
    public View createRightView() {
        return null;
    }

    public View createBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        this.adapter.getFilter().filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // ran on every text change.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_search_list);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getQueryHint());
        final LinearLayout rightContainer = findViewById(R.id.rightLayout);
        if (createRightView() != null) {
            rightContainer.addView(createRightView());
        }
        final LinearLayout bottomContainer = findViewById(R.id.bottomLayout);
        if (createBottomView(bottomContainer) != null) {
            bottomContainer.setVisibility(View.VISIBLE);
            bottomContainer.addView(createBottomView(bottomContainer));
        }
        final ListView listView = findViewById(R.id.listView);

        // The adapter may arrive later; until then the ListView stays empty.
        loadAdapter(adapter -> {
            this.adapter = adapter;
            listView.setAdapter(adapter);
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering in onStart and unregistering in onStop keeps the pair balanced, since
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (firstFocus) {
                // The flag makes this happen once, so later focus changes leave the search box's
                // focus alone.
                firstFocus = false;
                searchView.clearFocus();
            }
        }
    }

    public SearchView getSearchView() {
        return searchView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveScanCode(TextValue tv) {
        // Delivered on the main thread; passing false sets the text without submitting, and the
        // text change still reaches onQueryTextChange and refilters.
        searchView.setQuery(tv.value, false);
    }

    public interface ResultCallback<T> {
        void accept(T item);
    }
}
