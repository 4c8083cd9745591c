/*
 * Shows BookingOrder2 objects in the paged list of BaseListAdapter, inflating
 * list_item_booking_order2 and setting each object on binding variable id 4.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.BookingOrder2;

public class BookingOrder2Adapter extends BaseListAdapter<BookingOrder2> {

    public BookingOrder2Adapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public Class<BookingOrder2> getItemClass() {
        return BookingOrder2.class;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_booking_order2;
    }

    @Override
    public int getHeader() {
        return 4;
    }

}
