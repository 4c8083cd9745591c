/*
 * Form that collects a sales department, a store and an order date before a new distribution
 * document is opened. Each picker stores its result object in its TextView's tag and shows a
 * readable label. The next action reads the three tags back, checks them in order, then hands them
 * to DistributionDetailActivity.startNewRecord. Nothing is kept outside the views, so the tags are
 * the only record of what was chosen.
 */
package com.ixtavio.distribution.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.Department;
import com.ixtavio.distribution.db.entity.Jgsz;

import app.baseui.BaseActivity;
import app.ui.dialog2.DateChoiceDialog;

import org.joda.time.DateTime;

public class DistributionDetailAddActivity extends BaseActivity {

    public TextView selectionView;
    public TextView storeInfoView;
    public TextView dateView;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择开配送单信息");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_distribution_detail_add);
        selectionView = findViewById(R.id.selection_view);
        storeInfoView = findViewById(R.id.store_info_view);
        dateView = findViewById(R.id.date_view);


        // The tag holds the Department object that the next action casts back; the text shows
        // number and name joined by a hyphen.
        selectionView.setOnClickListener(v -> DepartmentListActivity.startForSingleSelection(this, department -> {
            selectionView.setTag(department);
            selectionView.setText(department.getNumber() + "-" + department.getName());
        }));
        // The store picker returns a Jgsz record, and its Bmbh and Bmmc form the label.
        storeInfoView.setOnClickListener(v -> DepartmentList2Activity.startForSingleSelection(this, jgsz -> {
            storeInfoView.setTag(jgsz);
            storeInfoView.setText(jgsz.getBmbh() + "-" + jgsz.getBmmc());
        }));
        dateView.setOnClickListener(v -> {
            // The dialog starts from the DateTime already in the tag, so reopening it begins at
            // the last pick rather than at a fresh value.
            DateChoiceDialog dialog = DateChoiceDialog.newInstanceFromDateTime((DateTime) dateView.getTag());
            dialog.show(getSupportFragmentManager(), null);
            dialog.setListener(time -> {
                dateView.setTag(time);
                // Only the local date part is shown, in ISO year-month-day form, while the tag
                // keeps the full DateTime for the next step.
                dateView.setText(time.toLocalDate().toString());
            });
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.next, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Department, store and date are checked in that order; the first missing one shows its
        // toast and returns true without leaving. Finishing after the start means this form does
        // not stay on the back stack behind the new document.
        if (id == R.id.action_next) {
            Department department = (Department) selectionView.getTag();
            Jgsz jgsz = (Jgsz) storeInfoView.getTag();
            DateTime dateTime = (DateTime) dateView.getTag();
            if (department == null) {
                Toast.makeText(this, "请选择销售部门", Toast.LENGTH_SHORT).show();
                return true;
            }
            if (jgsz == null) {
                Toast.makeText(this, "请选择门店信息", Toast.LENGTH_SHORT).show();
                return true;
            }

            if (dateTime == null) {
                Toast.makeText(this, "请选择开单日期", Toast.LENGTH_SHORT).show();
                return true;
            }
            DistributionDetailActivity.startNewRecord(this, department, jgsz, dateTime);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
