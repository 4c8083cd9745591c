/*
 * Shows a DatePicker preset to a given date and returns the chosen day as a Joda DateTime at
 * midnight through an ItemCallback. The factories store a 1-based year, month and day in the
 * arguments. onCreate reads them back or falls back to today, and onViewCreated converts the month
 * to the picker's zero-based scale.
 */
package app.ui.dialog2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.DatePicker;

import app.callback.ItemCallback;

import com.ixtavio.distribution.R;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class DateChoiceDialog extends BaseDialog {

    private DatePicker datePicker;

    private int year;
    private int month;
    private int day;

    private ItemCallback<DateTime> listener;

    public static DateChoiceDialog newInstance(int year, int month, int day) {
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        DateChoiceDialog pickerDialog = new DateChoiceDialog();
        pickerDialog.setArguments(args);
        return pickerDialog;
    }

    /**
     * A null date creates the dialog without arguments, which makes onCreate use the current date.
     */
    public static DateChoiceDialog newInstanceFromDateTime(DateTime dateTime) {
        if (dateTime != null) {
            return DateChoiceDialog.newInstance(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
        } else {
            return new DateChoiceDialog();
        }
    }

    /**
     * Same null fallback as newInstanceFromDateTime, taking the fields from a LocalDate instead.
     */
    public static DateChoiceDialog newInstanceFromLocalDate(LocalDate localDate) {
        if (localDate != null) {
            return DateChoiceDialog.newInstance(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
        } else {
            return new DateChoiceDialog();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("日期选择");
        datePicker = view.findViewById(R.id.datePicker);
        // DatePicker months are zero-based
        datePicker.init(year, month - 1, day, null);
    }

    public void setListener(ItemCallback<DateTime> listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            year = getArguments().getInt("year");
            month = getArguments().getInt("month");
            day = getArguments().getInt("day");
        } else {
            DateTime now = DateTime.now();
            year = now.getYear();
            month = now.getMonthOfYear();
            day = now.getDayOfMonth();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_date_choice_dialog;
    }

    @Override
    protected void onCancel() {
        dismiss();
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            // Adds 1 back to the picker's month: picking March gives getMonth 2 and a DateTime in
            // month 3, at 00:00 in the default time zone.
            DateTime selectedDate = new DateTime(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(), 0, 0);
            listener.accept(selectedDate);
        }
        dismiss();
    }
}
