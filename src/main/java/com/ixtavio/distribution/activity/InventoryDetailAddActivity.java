/*
 * Lets the user choose an inventory date and a department before a new inventory sheet is opened.
 * Each chosen value is stored as the tag of the view that displays it, and those tags are the
 * screen's only state. The next action reads both tags and will not continue until both are set.
 * It then passes them to InventoryDetailActivity.startNew and closes this screen.
 */
package com.ixtavio.distribution.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.Department;

import app.baseui.BaseActivity;
import app.ui.dialog2.DateChoiceDialog;

import org.joda.time.DateTime;

public class InventoryDetailAddActivity extends BaseActivity {

    public TextView dateView;

    public TextView sectionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("新增盘存单");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_inventory_detail_add);

        dateView = findViewById(R.id.date_view);
        sectionView = findViewById(R.id.section_view);

        dateView.setOnClickListener(v -> {
            // The dialog opens on the DateTime chosen earlier. On the first click the tag is still
            // null, and that null is passed as it is.
            DateChoiceDialog dialog = DateChoiceDialog.newInstanceFromDateTime((DateTime) dateView.getTag());
            dialog.show(getSupportFragmentManager(), null);
            dialog.setListener(date -> {
                // The tag keeps the full DateTime for the next step, while the text shows only its
                // local date part.
                dateView.setTag(date);
                dateView.setText(date.toLocalDate().toString());
            });
        });

        // The picked Department object is kept as the tag, and its name is what the user sees.
        sectionView.setOnClickListener(v -> DepartmentListActivity.startForSingleSelection(this, department -> {
            sectionView.setTag(department);
            sectionView.setText(department.getName());
        }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.next, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true after a toast keeps this screen open so the missing value can be filled
        // in. finish runs only once both tags are non-null, so going back from the detail screen
        // skips this one.
        if (item.getItemId() == R.id.action_next) {
            DateTime date = (DateTime) dateView.getTag();
            Department section = (Department) sectionView.getTag();
            if (date == null) {
                Toast.makeText(this, "请选择盘存日期", Toast.LENGTH_SHORT).show();
                return true;
            }
            if (section == null) {
                Toast.makeText(this, "请选择盘存部门", Toast.LENGTH_SHORT).show();
                return true;
            }
            InventoryDetailActivity.startNew(this, date, section);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
