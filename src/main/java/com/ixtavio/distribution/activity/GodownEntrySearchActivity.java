/*
 * Holds a GodownEntrySearchData edited through the bound layout and a GodownEntrySearchHandler
 * presenter. On the search menu item it passes that data, as a Serializable extra, to
 * GodownEntryListActivity. The Rksj range starts seven days before now and ends seven days ahead.
 */
package com.ixtavio.distribution.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import android.databinding.DataBindingUtil;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.GodownEntrySearchData;

import app.baseui.BaseActivity;
import app.action.GodownEntrySearchHandler;
import app.ui.binding.GodownEntryBindingBase;

import org.joda.time.DateTime;

public class GodownEntrySearchActivity extends BaseActivity {

    public GodownEntryBindingBase binding;
    public GodownEntrySearchData searchData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("采购单搜索");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_godown_entry_search);

        searchData = new GodownEntrySearchData();
        searchData.setRksj1(new DateTime().plusDays(-7));
        searchData.setRksj2(new DateTime().plusDays(7));

        binding.setSearchData(searchData);

        GodownEntrySearchHandler presenter = new GodownEntrySearchHandler(this);
        binding.setPresenter(presenter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            Intent intent = new Intent(this, GodownEntryListActivity.class);
            intent.putExtra("GodownEntrySearchData", searchData);
            // This screen is not finished, so going back from the list returns here with the
            // conditions kept. The extra carries the values as they are now, so later edits need a
            // new search.
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
