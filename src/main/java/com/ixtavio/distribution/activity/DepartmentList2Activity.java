/*
 * Lets the user pick departments from the local Jgsz table, either one (type 1, where a tap
 * returns the row) or several (type 2, where checked rows are returned by the confirm menu item).
 * The static start methods store receivers in static fields and put the mode, plus an optional
 * code to leave out, in the intent. The table is read on a worker thread and the adapter is built
 * on the UI thread. In multi-select, each tap toggles a check and updates the confirm title with
 * the count.
 */
package com.ixtavio.distribution.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Jgsz;

import app.adapter.FilterableListAdapter;
import app.baseui.BaseSearchListActivity;
import app.callback.ValueCallback;
import app.ui.binding.JgszBinding;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class DepartmentList2Activity extends BaseSearchListActivity {

    /**
     * Receivers live in static fields, so every instance shares them, and each stays set until a
     * start method replaces or clears it.
     */
    public static ResultCallback<Jgsz> singleCallback;
    public static ResultCallback<List<Jgsz>> departmentsCallback;

    public static SelectionListener selectionListener;

    /**
     * 1 means tap to pick one row and 2 means check several and confirm; 0, when there is no type
     * extra, gives rows with neither click action.
     */
    public int mode = 0;
    /**
     * Holds the full list from the last load; the adapter gets a copy, so removing the excluded
     * code never changes this list.
     */
    public List<Jgsz> departments;
    public MenuItem confirmMenuItem;

    public DepartmentJgszAdapter adapter5;

    public String departmentCode;


    /**
     * Sets only selectionListener and starts multi-select (type 2) with no code to exclude, so
     * every department is listed. An earlier caller's departmentsCallback is dropped.
     */
    public static void startWithListener(Context context, SelectionListener listener) {
        selectionListener = listener;
        departmentsCallback = null;
        Intent intent = new Intent(context, DepartmentList2Activity.class);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }

    /**
     * Type 1: a row tap passes that Jgsz to callback and finishes, and the multi-select receivers
     * are left as they were.
     */
    public static void startForSingleSelection(Context context, ResultCallback<Jgsz> callback) {
        singleCallback = callback;
        Intent intent = new Intent(context, DepartmentList2Activity.class);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * Type 2, with bmbh as the one department code left out of the list; selectionListener is
     * cleared so that confirm reaches only callback.
     */
    public static void startForSelectionByCode(Context context, String bmbh, ResultCallback<List<Jgsz>> callback) {
        departmentsCallback = callback;
        selectionListener = null;
        Intent intent = new Intent(context, DepartmentList2Activity.class);
        intent.putExtra("type", 2);
        intent.putExtra("bmbh", bmbh);
        context.startActivity(intent);
    }

    public static void refreshConfirmTitle(DepartmentList2Activity activity){
        activity.updateConfirmTitle();
    }

    @Override
    public void loadAdapter(ValueCallback<FilterableListAdapter> adapterCallback) {

        showProgress("加载中...");

        new Thread(() -> {
            departments = AppDatabase.getDatabase().getJgszDao().loadAll();
            List<Jgsz> list = new ArrayList<>(departments);
            // Removes only the first row whose code equals departmentCode and then stops, so code
            // A01 drops the A01 entry and keeps every other row; a null or empty code keeps all
            // rows.
            if (mode == 2 && !TextUtils.isEmpty(departmentCode)) {
                Iterator<Jgsz> it = list.iterator();
                while (it.hasNext()){
                    Jgsz department = it.next();
                    if (departmentCode.equals(department.getBmbh())){
                        it.remove();
                        break;
                    }
                }
            }
            runOnUiThread(() -> {
                adapter5 = new DepartmentJgszAdapter(this, list, mode);
                // Only the type 1 click reaches this through onItemSelected; the activity finishes
                // even when no singleCallback is set.
                adapter5.setItemSelectListener(item -> {
                    if (singleCallback != null) {
                        singleCallback.accept(item);
                    }
                    finish();
                });
                adapterCallback.accept(adapter5);
                hideProgress();
            });
        }).start();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so mode and departmentCode already hold their
        // values for anything the base class calls from its onCreate.
        mode = getIntent().getIntExtra("type", 0);
        if (mode == 2){
            departmentCode = getIntent().getStringExtra("bmbh");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only multi-select gets the confirm item; elsewhere confirmMenuItem stays null, which
        // updateConfirmTitle checks.
        if (mode == 2){
            getMenuInflater().inflate(R.menu.confirm, menu);
            confirmMenuItem = menu.findItem(R.id.action_confirm);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // Needs at least one checked row, counting rows hidden by the search; otherwise a
            // toast asks for at least one and the screen stays open. When both receivers are set,
            // both are called.
            if (adapter5 != null && adapter5.getSelectedItems().size() > 0) {
                if (departmentsCallback != null){
                    departmentsCallback.accept(adapter5.getSelectedItems());
                }
                if (selectionListener != null) {
                    selectionListener.onSelected(adapter5.getSelectedItems());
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


    @SuppressLint("SetTextI18n")
    public final void updateConfirmTitle() {
        if (adapter5 != null && confirmMenuItem != null) {
            int count = adapter5.getSelectedItems().size();
            if (count == 0) {
                confirmMenuItem.setTitle("确定");
            } else {
                confirmMenuItem.setTitle(String.format(Locale.CHINA, "确定(%d)", count));
            }
        }
    }

    public interface SelectionListener {
        /**
         * 选项被点击并确定
         *
         * @param results 结果
         */
        void onSelected(List<Jgsz> results);
    }

    /**
     * Rows for this activity; mode decides what a tap does and is also bound into the layout's
     * position variable in place of the row index.
     */
    public static class DepartmentJgszAdapter extends FilterableListAdapter<Jgsz> {

        public int mode = 0;

        public DepartmentJgszAdapter(Context context, List<Jgsz> data, int mode) {
            super(context, data);
            this.mode = mode;
        }

        /**
         * Matches on name or code as substrings. The third arm tests the query against
         * PinyinHelper.getShortPinyin(bmmc); if that throws PinyinException, only name and code are used.
         */
        @Override
        public boolean filterMatch(Jgsz item, String query) {
            try {
                return !TextUtils.isEmpty(item.getBmmc()) && item.getBmmc().contains(query) ||
                        !TextUtils.isEmpty(item.getBmbh()) && item.getBmbh().contains(query) ||
                        PinyinHelper.getShortPinyin(item.getBmmc()).contains(query);
            } catch (PinyinException e) {
                Log.e("DepartmentList2Activity", e.getMessage());
                return !TextUtils.isEmpty(item.getBmmc()) && item.getBmmc().contains(query) ||
                        !TextUtils.isEmpty(item.getBmbh()) && item.getBmbh().contains(query);
            }
        }

        /**
         * Reads getVisibleData(), the whole list even while a search hides part of it, so a checked
         * item the search hides is returned too. Returns an empty list when nothing is checked.
         */
        public List<Jgsz> getSelectedItems() {
            List<Jgsz> result = new ArrayList<>();
            for (Jgsz rv : getVisibleData()) {
                if (rv.isChecked()) {
                    result.add(rv);
                }
            }
            return result;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the binding already attached to a recycled row view and inflates a new row
            // only when there is none.
            JgszBinding binding = (JgszBinding) android.databinding.DataBindingUtil.getBinding(convertView);
            if (binding == null) {
                binding = (JgszBinding) android.databinding.DataBindingUtil.inflate(getInflater(), R.layout.list_item_department_2, parent, false);
            }

            final Jgsz item = getItem(position);
            binding.setPosition(mode);
            binding.setJgsz(item);

            // Type 1 hands the row to the select listener; type 2 flips its check and refreshes
            // the confirm count. The cast needs the adapter's context to be this activity, which
            // is what loadAdapter passes.
            binding.getRoot().setOnClickListener(v -> {
                if (mode == 1){
                    onItemSelected(item);
                } else if (mode == 2) {
                    item.setChecked(!item.isChecked());
                    refreshConfirmTitle((DepartmentList2Activity) getContext());
                }
            });

            binding.executePendingBindings();
            return binding.getRoot();
        }

    }

}
