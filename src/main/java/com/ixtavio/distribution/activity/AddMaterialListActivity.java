/*
 * Lets the user pick raw materials from the local database and hand the picks back to whoever
 * opened the page. loadAdapter reads every Ycljbxx row on a background thread, wraps the rows in a
 * filterable adapter on the UI thread and gives it to the search-list base class. Tapping a row
 * opens a quantity dialog unless an entry with the same code is already in existingMaterials or
 * selectedMaterials; each confirmed entry is cloned into selectedMaterials. The barcode icon
 * starts BarcodeActivity with request code 1, and the scanned text becomes the search query. Open
 * the page through start, which sets the static callback, existing list and editable flag first;
 * back press delivers the picks and onDestroy resets two of the statics.
 */
package com.ixtavio.distribution.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import android.databinding.DataBindingUtil;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Ycljbxx;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import app.adapter.FilterableListAdapter;
import app.baseui.BaseSearchListActivity;
import app.callback.CodeProvider;
import app.callback.ValueCallback;
import app.ui.binding.RawMaterialBinding;
import app.ui.dialog2.AddMaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 原材料添加页面; 搜索, 可扫描条形码等
 */
public class AddMaterialListActivity extends BaseSearchListActivity {

    /**
     * Search adapter for material rows; matching is done per item by filterMatch, and taps go to
     * the listener set in loadAdapter.
     */
    public static class MaterialSearchAdapter extends FilterableListAdapter<Ycljbxx> {
        public MaterialSearchAdapter(Context context, List<Ycljbxx> list) {
            super(context, list);
        }

        @Override
        public boolean filterMatch(Ycljbxx item, String filterText) {
            try {
                // The name and barcode checks are case-sensitive substring tests, while the stored
                // py field is compared in lower case, so "ABC" matches a py of "abc".
                boolean isContainName = !TextUtils.isEmpty(item.getYclmc()) && item.getYclmc().contains(filterText);
                boolean isContainPy = !TextUtils.isEmpty(item.getPy()) && item.getPy().toLowerCase().contains(filterText.toLowerCase());
                boolean isContainTm = !TextUtils.isEmpty(item.getTm()) && item.getTm().contains(filterText);
                // The initials-pinyin of the name is checked last and case-sensitively, and only
                // when the three cheaper checks have all failed.
                return isContainName || isContainTm || isContainPy || PinyinHelper.getShortPinyin(item.getYclmc()).contains(filterText);
            }
            catch(PinyinException e) {
                // If pinyin conversion throws, the message is logged and the same three field
                // checks are repeated without the initials test, so the row can still match.
                Log.e(AddMaterialListActivity.class.getSimpleName(), e.getMessage());
                boolean isContainName = !TextUtils.isEmpty(item.getYclmc()) && item.getYclmc().contains(filterText);
                boolean isContainPy = !TextUtils.isEmpty(item.getPy()) && item.getPy().toLowerCase().contains(filterText.toLowerCase());
                boolean isContainTm = !TextUtils.isEmpty(item.getTm()) && item.getTm().contains(filterText);
                return isContainName || isContainTm || isContainPy;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A binding already attached to a recycled row view is reused; otherwise the row
            // layout is inflated.
            RawMaterialBinding binding = (RawMaterialBinding) DataBindingUtil.getBinding(convertView);
            if(binding == null) {
                binding = DataBindingUtil.inflate(getInflater(), R.layout.list_item_add_material, parent, false);
            }
            Ycljbxx current = getItem(position);
            binding.setRawMaterial(current);
            // The click listener is rebound on every call so that it captures the item now shown
            // at this position, not the item a recycled view held before.
            binding.getRoot().setOnClickListener(v -> {
                onItemSelected(current);
            });
            // Applies the new item to the views at once rather than on the next frame, so a
            // recycled row never briefly shows the previous material.
            binding.executePendingBindings();
            return binding.getRoot();
        }
    }

    /**
     * 返回前一页面时回调已添加的条目
     */
    public interface MaterialSelectionListener {
        void onMaterialsSelected(List<Ycljbxx> materials);

    }

    public MaterialSearchAdapter materialAdapter;
    /**
     * Entries already on the calling document. The select listener calls addAll on this list, so
     * it must be non-null by the time a row is tapped.
     */
    public static List<? extends CodeProvider> existingMaterials;
    public static MaterialSelectionListener selectionCallback;
    /**
     * Passed to AddMaterialDialog.newInstance for every row the user opens.
     */
    public static boolean editable = false;

    /**
     * 启动此页面的辅助方法
     */
    public static void start(Context context, MaterialSelectionListener callback, List<? extends CodeProvider> alreadyAdded, boolean editable) {
        // These are statics shared by every instance, so a second call to start replaces the
        // callback and lists used by a page that is already open.
        selectionCallback = callback;
        AddMaterialListActivity.existingMaterials = alreadyAdded;
        AddMaterialListActivity.editable = editable;
        Intent intent = new Intent(context, AddMaterialListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View createRightView() {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.ic_barcode);
        imageView.setOnClickListener(v -> {
            Intent intent = new Intent(this, BarcodeActivity.class);
            // Request code 1 is the only case that onActivityResult handles.
            startActivityForResult(intent, 1);
        });
        return imageView;
    }

    @Override
    public String getQueryHint() {
        return "原料搜索...";
    }

    @Override
    public void loadAdapter(final ValueCallback<FilterableListAdapter> callback) {
        showProgress("加载中...");
        // The database read runs off the main thread; building the adapter, calling back and
        // hiding the progress dialog happen back on the UI thread.
        new Thread(() -> {
            List<Ycljbxx> localList = AppDatabase.getDatabase().getYcljbxxDao().findAll();
            runOnUiThread(() -> {
                materialAdapter = new MaterialSearchAdapter(this, localList);
                materialAdapter.setItemSelectListener(current -> {
                    // 判断是否已经存在
                    List<CodeProvider> localAll = new ArrayList<>();
                    localAll.addAll(existingMaterials);
                    localAll.addAll(selectedMaterials);
                    boolean isGoodsExist = false;
                    // The duplicate check compares each getBh to the tapped yclbh. If
                    // existingMaterials holds code "A01" and the user taps "A01", the toast below
                    // is shown and no dialog opens.
                    for(CodeProvider item : localAll) {
                        if(item.getBh().equals(current.getYclbh())) { // 编号一致
                            isGoodsExist = true;
                            break;
                        }
                    }
                    if (!isGoodsExist) { // 如果不存在. 输入数量
                        // The search view loses focus before the dialog is shown.
                        getSearchView().clearFocus();
                        AddMaterialDialog addMaterialDialog = AddMaterialDialog.newInstance(current, editable);
                        addMaterialDialog.show(getSupportFragmentManager(), null);
                        addMaterialDialog.setListener((raw, qty, qty2, amount, price) -> {
                            // The quantities and price are written to a clone, not to the object
                            // the adapter shows, and only the clone goes into selectedMaterials.
                            Ycljbxx cloned = raw.clone();
                            cloned.setNum1(qty);
                            cloned.setNum2(qty2);
                            cloned.setPrice(price);
                            selectedMaterials.add(cloned);
                        });
                    }
                    else { // 如果已经存在
                        Toast.makeText(this, "当前项已经添加", Toast.LENGTH_SHORT).show();
                    }
                });
                callback.accept(materialAdapter);
                hideProgress();
            });
        }).start();
    }

    // 用以保存当前已经选择的物料, 返回时通过selectionCallback回传
    public List<Ycljbxx> selectedMaterials = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // The callback is only called when at least one material was picked, and it receives the
        // live selectedMaterials list.
        if(selectedMaterials.size() > 0) {
            if(selectionCallback != null) {
                selectionCallback.onMaterialsSelected(selectedMaterials);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the callback and the editable flag; existingMaterials keeps its value until the
        // next start.
        selectionCallback = null;
        editable = false;
    }

    /**
     * 扫描结果回调, 将扫描结果填入搜索框
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The "data" key is the same key BarcodeActivity uses for the scanned text.
                    String result = data.getStringExtra("data");
                    if (materialAdapter != null) {
                        // The query is only set once the adapter has loaded, and is passed with
                        // submit set to false.
                        getSearchView().setQuery(result, false);
                    }
                    break;
            }
        }
    }
}
