/*
 * Static helpers that rebuild a GridLayout as a single column, inflating one row per list item.
 * The Jgsz and Department variants show "number-name" text with a delete icon. Clicking the icon
 * removes the item from the caller's own list and its row from the grid, which keeps the list and
 * the grid matched. The Kz variant shows a check box bound to each item's checked flag.
 */
package app.action;

import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.Department;
import com.ixtavio.distribution.bean.Kz;
import com.ixtavio.distribution.db.entity.Jgsz;

import java.util.List;
import java.util.Locale;

public class ChipGridRenderer {

    /**
     * 显示配送机构
     */
    public static void showDepartmentChips(GridLayout gridLayout, List<Jgsz> list) {
        // Clearing first makes a repeated call replace the rows instead of appending to them. A
        // null or empty list leaves the grid empty.
        gridLayout.removeAllViews();
        if (list == null || list.size() <= 0) {
            return;
        }
        gridLayout.setColumnCount(1);
        gridLayout.setUseDefaultMargins(true);

        for (Jgsz d : list) {
            // Inflated with attachToRoot false, so the grid's layout params apply but the row
            // joins the grid only through addView below.
            View item = LayoutInflater.from(gridLayout.getContext()).inflate(R.layout.list_item_distribution_jgsz_or_department, gridLayout, false);
            TextView textview = item.findViewById(R.id.textView);
            // For example, bmbh "A01" and bmmc "North" give "A01-North".
            textview.setText(String.format(Locale.CHINA, "%s-%s", d.getBmbh(), d.getBmmc()));
            ImageView imageview = item.findViewById(R.id.imageView);
            imageview.setOnClickListener(v -> {
                // List.remove(Object) drops the first element equal to d, which changes the list
                // the caller passed in.
                list.remove(d);
                gridLayout.removeView(item);
            });
            gridLayout.addView(item);
        }
    }

    /**
     * 配送门店Department
     */
    public static void showCheckedDepartments(GridLayout gridLayout, List<Department> departmentList) {
        gridLayout.removeAllViews();
        if (departmentList == null || departmentList.size() <= 0) {
            return;
        }
        gridLayout.setColumnCount(1);
        gridLayout.setUseDefaultMargins(true);

        for (Department d : departmentList) {
            // Unchecked entries get no row. Clicking a row's icon deletes the entry from
            // departmentList itself, not just its checked flag.
            if (!d.isChecked()) {
                continue;
            }

            View item = LayoutInflater.from(gridLayout.getContext()).inflate(R.layout.list_item_distribution_jgsz_or_department, gridLayout, false);
            TextView textview = item.findViewById(R.id.textView);
            textview.setText(String.format(Locale.CHINA, "%s-%s", d.getNumber(), d.getName()));
            ImageView imageview = item.findViewById(R.id.imageView);
            imageview.setOnClickListener(v -> {
                departmentList.remove(d);
                gridLayout.removeView(item);
            });
            gridLayout.addView(item);
        }
    }

    /**
     * 显示库位
     */
    public static void showStorageLocations(GridLayout gridLayout, List<Kz> list) {
        gridLayout.removeAllViews();
        if (list == null || list.size() <= 0) {
            return;
        }
        gridLayout.setColumnCount(1);
        gridLayout.setUseDefaultMargins(true);

        for (Kz d : list) {
            View item = LayoutInflater.from(gridLayout.getContext()).inflate(R.layout.list_item_distribution_kz, gridLayout, false);
            CheckBox checkBox = item.findViewById(R.id.checkBox);
            // TextUtils.isEmpty treats null and "" alike, so either one shows the fallback label.
            checkBox.setText(TextUtils.isEmpty(d.getGg()) ? "无设置库位" : d.getGg());
            gridLayout.addView(item);

            // The box's starting state is read from d, and ticking writes back into d.
            checkBox.setChecked(d.isChecked());
            // The listener is attached after the initial setChecked, so that first call does not
            // write back into d.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> d.setChecked(isChecked));
        }
    }

}
