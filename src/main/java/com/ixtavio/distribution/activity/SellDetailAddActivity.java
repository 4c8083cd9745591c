/*
 * Collects the three inputs a new sale needs, a department, a customer and a date, then hands them
 * to SellDetailActivity. Each picker writes its chosen object into the tag of its TextView and a
 * readable label into its text. The Next menu action later reads the values back from those tags,
 * so the tags are the only state kept.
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
import com.ixtavio.distribution.db.entity.Khjbxx;

import app.baseui.BaseActivity;
import app.baseui.BaseSearchListActivity;
import app.ui.dialog2.DateChoiceDialog;

import org.joda.time.DateTime;

public class SellDetailAddActivity extends BaseActivity {

    public TextView selectionView;
    public TextView customerView;
    public TextView dateView;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择开单信息");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_sell_detail_add);
        selectionView = findViewById(R.id.selection_view);
        customerView = findViewById(R.id.customer_view);
        dateView = findViewById(R.id.date_view);
        // Department selection runs through a static-callback list screen. The result is kept as
        // the view's tag and shown as number-name.
        selectionView.setOnClickListener(v ->
                DepartmentListActivity.startForSingleSelection(this,
                        (BaseSearchListActivity.ResultCallback<Department>) department -> {
                    selectionView.setTag(department);
                    selectionView.setText(department.getNumber() + "-"
                            + department.getName());
                })
        );
        customerView.setOnClickListener(v -> {
            CustomerListActivity.start3(this, khjbxx -> {
                customerView.setTag(khjbxx);
                customerView.setText(khjbxx.getKhbh() + "-" + khjbxx.getKhmc());
            });
        });
        dateView.setOnClickListener(v -> {
            // The dialog opens on the previously chosen date, or with a null start value on the
            // first pick. The listener stores the DateTime in the tag and shows only its
            // local-date part.
            DateChoiceDialog dateChoiceDialog = DateChoiceDialog.newInstanceFromDateTime((DateTime) dateView.getTag());
            dateChoiceDialog.show(getSupportFragmentManager(), null);
            dateChoiceDialog.setListener(dateTime -> {
                dateView.setTag(dateTime);
                dateView.setText(dateTime.toLocalDate().toString());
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
        if (item.getItemId() == R.id.action_next) {
            // Validation checks department, then customer, then date. It stops at the first
            // missing one with a toast and keeps the screen open, because returning true consumes
            // the menu event.
            Department department = (Department) selectionView.getTag();
            Khjbxx khjbxx = (Khjbxx) customerView.getTag();
            DateTime dateTime = (DateTime) dateView.getTag();
            if (department == null) {
                Toast.makeText(this, "请选择销售部门", Toast.LENGTH_SHORT).show();
                return true;
            }
            if (khjbxx == null) {
                Toast.makeText(this, "请选择客户名称", Toast.LENGTH_SHORT).show();
                return true;
            }
            if (dateTime == null) {
                Toast.makeText(this, "请选择开单日期", Toast.LENGTH_SHORT).show();
                return true;
            }
            SellDetailActivity.startWithDepartment(this, department, khjbxx, dateTime);
            // The add screen is closed so that going back from the new sale skips it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
