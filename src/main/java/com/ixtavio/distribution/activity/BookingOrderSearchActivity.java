/*
 * Shows a search form bound to one BookingOrderSearchData, with the time range preset to seven
 * days on either side of now. Form actions are handled by BookingOrderSearchHandler. The search
 * menu action opens BookingOrderListActivity with the search data as a serializable extra, but
 * only when at least one Jgsz has been chosen; otherwise a toast asks for a store first.
 */
package com.ixtavio.distribution.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import android.databinding.DataBindingUtil;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.BookingOrderSearchData;

import app.action.BookingOrderSearchHandler;
import app.baseui.BaseActivity;
import app.ui.binding.BookingOrderSearchBinding;

import org.joda.time.DateTime;

public class BookingOrderSearchActivity extends BaseActivity {

    public BookingOrderSearchBinding binding;
    public BookingOrderSearchData searchData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("订货单搜索");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_order_search);

        searchData = new BookingOrderSearchData();
        // The default range runs from seven days before to seven days after the current moment,
        // keeping the time of day.
        searchData.setSdsj1(new DateTime().plusDays(-7));
        searchData.setSdsj2(new DateTime().plusDays(7));

        // The bound object is the same instance that onOptionsItemSelected reads, so the values
        // sent are the ones on the form.
        binding.setBookingOrder(searchData);
        binding.setActions(new BookingOrderSearchHandler(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // A null Jgsz list and an empty one are both treated as no store chosen.
            if(searchData.getJgszList() != null && searchData.getJgszList().size() != 0) {
                Intent intent = new Intent(this, BookingOrderListActivity.class);
                intent.putExtra("bookingOrderSearchData", searchData);
                startActivity(intent);
            } else {
                Toast.makeText(this, "请先选择订货门店", Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
