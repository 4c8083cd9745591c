/*
 * Lets the user tick any number of location names from a list passed in the arguments, and returns
 * the ticked names through an ItemCallback. onCreate sorts the names and wraps each one in an
 * unchecked BookingItem. onViewCreated hands that same list to a BookingAdapter, whose row clicks
 * flip the flags in place. onConfirm collects the flagged names and refuses to go on when none are
 * ticked, and cancelling closes both the dialog and the host activity.
 */
package app.ui.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.callback.ItemCallback;

import com.ixtavio.distribution.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BookingChoiceDialog extends BaseDialog {

    private ItemCallback<List<String>> listener;

    /**
     * Shared by reference with the adapter, so the checks made in the rows are exactly what
     * getCheckedItems reads later.
     */
    private List<BookingItem> items = new ArrayList<>();
    private BookingAdapter adapter;

    public static BookingChoiceDialog newInstance(ArrayList<String> bookingList) {
        Bundle args = new Bundle();
        args.putStringArrayList("list", bookingList);
        BookingChoiceDialog pickerDialog = new BookingChoiceDialog();
        pickerDialog.setArguments(args);
        return pickerDialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("选择库位");
        ListView listView = view.findViewById(R.id.listView);
        listView.setAdapter(adapter = new BookingAdapter(getContext(), items));
    }

    public void setListener(ItemCallback<List<String>> listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> list = getArguments().getStringArrayList("list");
        if (list != null) {
            // Sorts the bundle's list in place into natural string order, and both the rows and
            // the returned selection follow that order: ["B2", "A1"] is shown and returned as A1,
            // then B2.
            Collections.sort(list);
            for (String s : list) {
                items.add(new BookingItem(false, s));
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_booking_order_choice_dialog;
    }

    @Override
    protected void onCancel() {
        dismiss();
        // Also finishes the host activity, so backing out of the choice leaves the screen that
        // opened it.
        getActivity().finish();
    }

    @Override
    protected void onConfirm() {
        // The empty-selection check runs only when a listener is set; without one the dialog
        // simply closes.
        if (listener != null) {
            List<String> checkedItems = adapter.getCheckedItems();
            if (checkedItems.size() == 0) {
                Toast.makeText(context, "请选择要导入的库位", Toast.LENGTH_SHORT).show();
                return;
            }
            listener.accept(checkedItems);
        }
        dismiss();
    }

    private static class BookingItem {
        boolean checked;
        String name;

        BookingItem(boolean checked, String name) {
            this.checked = checked;
            this.name = name;
        }
    }

    public static class BookingAdapter extends BaseAdapter {
        List<BookingItem> items;
        Context context;

        BookingAdapter(Context context, List<BookingItem> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * Walks the items in list order and returns the names whose flag is set. A null list
         * yields an empty list rather than null.
         */
        List<String> getCheckedItems() {
            if (items != null) {
                List<String> itemNames = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).checked) {
                        itemNames.add(items.get(i).name);
                    }
                }
                return itemNames;
            } else {
                return Collections.emptyList();
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public BookingItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_booking_order_choice, parent, false);
            }
            BookingItem item = getItem(position);
            CheckBox checkBox = convertView.findViewById(R.id.checkBox);
            TextView textView = convertView.findViewById(R.id.textView);
            checkBox.setChecked(item.checked);
            // Empty or null names are shown with a placeholder label, but are still returned
            // unchanged when checked.
            textView.setText(TextUtils.isEmpty(item.name) ? "无设置库位" : item.name);
            // Rebound on every call, so a recycled row toggles the item it currently shows. The
            // checkbox and the item flag change together, which keeps the row and getCheckedItems
            // in agreement.
            convertView.setOnClickListener(v -> {
                checkBox.setChecked(!item.checked);
                item.checked = !item.checked;
            });
            return convertView;
        }
    }
}
