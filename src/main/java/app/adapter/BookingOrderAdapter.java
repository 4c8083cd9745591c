/*
 * Shows BookingOrder objects in the paged list of BaseListAdapter, inflating
 * list_item_booking_order and setting each object on binding variable id 4.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.BookingOrder;

public class BookingOrderAdapter extends BaseListAdapter<BookingOrder> {

    public BookingOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public Class<BookingOrder> getItemClass() {
        return BookingOrder.class;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_booking_order;
    }

    @Override
    public int getHeader() {
        return 4;
    }

}
