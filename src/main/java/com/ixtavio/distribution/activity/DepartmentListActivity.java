/*
 * Lists the departments the logged-in user may pick, either one (type 1) or several (type 2).
 * loadAdapter reads the mode from the intent, builds Department rows on a worker thread from
 * either the whole Jgsz table or the user's Yhbmqxsz rows, and creates the adapter on the UI
 * thread. In type 1 a tap sends the row to the static departmentCallback and finishes. In type 2 a
 * tap toggles a check, and the confirm item passes the checked rows to the static
 * selectionListener.
 */
package com.ixtavio.distribution.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.Department;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Jgsz;
import com.ixtavio.distribution.db.entity.Yhbmqxsz;

import app.adapter.FilterableListAdapter;
import app.baseui.BaseSearchListActivity;
import app.callback.ValueCallback;
import app.config.ServerConfig;
import app.ui.binding.DepartmentBinding;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DepartmentListActivity extends BaseSearchListActivity {

    /**
     * Static, so every instance shares it; neither start method clears the other one's receiver.
     */
    public static ResultCallback<Department> departmentCallback;

    public static DepartmentSelectionListener selectionListener;

    /**
     * Set in loadAdapter from the type extra; it stays 0 when there is no intent.
     */
    public int mode = 0;
    public DepartmentListAdapter adapter6;
    public MenuItem confirmMenuItem;

    public interface DepartmentSelectionListener {
        /**
         * 选项被点击并确定
         *
         * @param results 结果
         */
        void onSelected(List<Department> results);
    }

    /**
     * Type 2: the checked rows go to listener when confirm is pressed.
     */
    public static void startWithListener(Context context, DepartmentSelectionListener listener) {
        selectionListener = listener;
        Intent intent = new Intent(context, DepartmentListActivity.class);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }

    /**
     * Type 1: a tapped row goes to callback and the screen finishes.
     */
    public static void startForSingleSelection(Context context, ResultCallback<Department> callback) {
        departmentCallback = callback;
        Intent intent = new Intent(context, DepartmentListActivity.class);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    public static void refreshConfirmTitle(DepartmentListActivity activity) {
        activity.updateConfirmTitle();
    }

    @Override
    public void loadAdapter(ValueCallback<FilterableListAdapter> adapterCallback) {
        Intent intent = getIntent();
        if (intent != null) {
            mode = intent.getIntExtra("type", 0);
        }

        showProgress("加载中...");

        new Thread(() -> {
            AppDatabase database = AppDatabase.getDatabase();
            List<Department> departments = new ArrayList<>();
            // A login dlbh of "0000" lists every Jgsz row whose sfpszx is "1". Any other login
            // lists only the Yhbmqxsz rows for the user's own yhbh with sfpszx "1". Either way
            // each row becomes a Department of name and code.
            if ("0000".equals(ServerConfig.loginUser.getDlbh())) {
                List<Jgsz> jgszs = database.getJgszDao().getAll();
                for (Jgsz jgsz : jgszs) {
                    if ("1".equals(jgsz.getSfpszx())) {
                        departments.add(new Department(jgsz.getBmmc(), jgsz.getBmbh()));
                    }
                }
            } else {
                List<Yhbmqxsz> yhbmqxszs = database.getYhbmqxszDao().loadAll();
                for (Yhbmqxsz item : yhbmqxszs) {
                    // The call goes through the login user's yhbh, so that value must be non-null
                    // here.
                    if (ServerConfig.loginUser.getYhbh().equals(item.getYhbh())) {
                        if ("1".equals(item.getSfpszx())) {
                            departments.add(new Department(item.getBmmc(), item.getBmbh()));
                        }
                    }
                }
            }
            runOnUiThread(() -> {
                adapter6 = new DepartmentListAdapter(this, departments, mode);
                // Only the type 1 click reaches this; finish runs even when departmentCallback is
                // null.
                adapter6.setItemSelectListener(item -> {
                    if (departmentCallback != null) {
                        departmentCallback.accept(item);
                    }
                    finish();
                });
                adapterCallback.accept(adapter6);
                hideProgress();
            });
        }).start();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only type 2 shows the confirm item; elsewhere confirmMenuItem stays null and
        // updateConfirmTitle skips its work.
        if (mode == 2) {
            getMenuInflater().inflate(R.menu.confirm, menu);
            confirmMenuItem = menu.findItem(R.id.action_confirm);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // Needs at least one checked row; otherwise a toast asks for one and the screen stays
            // open. Only selectionListener is told, and departmentCallback is not used on this
            // path.
            if (adapter6 != null && adapter6.getSelectedItems().size() > 0) {
                if (selectionListener != null) {
                    selectionListener.onSelected(adapter6.getSelectedItems());
                }
                finish();
            } else {
                Toast.makeText(this, "请选择至少一项", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getQueryHint() {
        return "部门搜索...";
    }

    /**
     * Plain label when nothing is checked and the label plus the count otherwise, so two checked
     * rows give 确定(2); it is skipped until both the adapter and the menu item exist.
     */
    public final void updateConfirmTitle() {
        if (adapter6 != null && confirmMenuItem != null) {
            int count = adapter6.getSelectedItems().size();
            if (count == 0) {
                confirmMenuItem.setTitle("确定");
            } else {
                confirmMenuItem.setTitle(String.format(Locale.CHINA, "确定(%d)", count));
            }
        }
    }

    /**
     * Rows for this activity; mode picks what a tap does and is bound into the layout's position
     * variable.
     */
    public static class DepartmentListAdapter extends FilterableListAdapter<Department> {

        public int mode = 0;

        public DepartmentListAdapter(Context context, List<Department> data, int mode) {
            super(context, data);
            this.mode = mode;

        }

        /**
         * Substring match on name or number, plus PinyinHelper.getShortPinyin(name). If that throws PinyinException, it falls back
         * to name and number only.
         */
        @Override
        public boolean filterMatch(Department item, String query) {
            try {
                return !TextUtils.isEmpty(item.getName()) && item.getName().contains(query) ||
                        !TextUtils.isEmpty(item.getNumber()) && item.getNumber().contains(query) ||
                        PinyinHelper.getShortPinyin(item.getName()).contains(query);
            } catch (PinyinException e) {
                Log.e("DepartmentListActivity", e.getMessage());
                return !TextUtils.isEmpty(item.getName()) && item.getName().contains(query) ||
                        !TextUtils.isEmpty(item.getNumber()) && item.getNumber().contains(query);
            }
        }

        /**
         * Scans getVisibleData() for checked rows and returns an empty list when none are checked,
         * which confirm treats as no choice.
         */
        public List<Department> getSelectedItems() {
            List<Department> result = new ArrayList<>();
            for (Department rv : getVisibleData()) {
                if (rv.isChecked()) {
                    result.add(rv);
                }
            }
            return result;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a binding already attached to the recycled view and inflates a new row only
            // when there is none.
            DepartmentBinding binding = (DepartmentBinding) android.databinding.DataBindingUtil.getBinding(convertView);
            if (binding == null) {
                binding = (DepartmentBinding) android.databinding.DataBindingUtil.inflate(getInflater(), R.layout.list_item_department, parent, false);
            }

            final Department item = getItem(position);
            binding.setDepartment(item);
            binding.setPosition(mode);
            // Type 1 passes the row to the select listener; type 2 toggles its check and refreshes
            // the confirm count. The cast needs the context to be the DepartmentListActivity that
            // built the adapter.
            binding.getRoot().setOnClickListener(v -> {
                if (mode == 1){
                    onItemSelected(item);
                } else if (mode == 2) {
                    item.setChecked(!item.isChecked());
                    refreshConfirmTitle((DepartmentListActivity) getContext());
                }
            });
            binding.executePendingBindings();
            return binding.getRoot();
        }

    }

}
