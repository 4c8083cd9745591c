/*
 * Collects a quantity, and optionally a unit price, for one Ycljbxx passed in the arguments, then
 * reports them through MaterialAddListener on confirm. onCreate reads the arguments and picks
 * unitMode. onViewCreated uses unitMode to hide or show the second-quantity and total rows, then
 * fills the labels from the material. While unitMode is 3, one shared TextWatcher recomputes the
 * total on every edit of any input. onConfirm validates the fields, parses each one, passes all
 * values to the listener and then dismisses.
 */
package app.ui.dialog2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.entity.Ycljbxx;

import java.math.BigDecimal;
import java.util.Locale;

public class AddMaterialDialog extends BaseDialog {

    /**
     * Read from the arguments in onCreate; the labels, the unit texts and the divisor for the
     * second quantity all come from it.
     */
    private Ycljbxx material;
    private boolean showPriceInput;

    private EditText numInput;
    private TableRow secondNumRow;
    private EditText secondNumInput;
    private EditText priceInput;
    private TextView totalView;

    private MaterialAddListener listener;

    /**
     * Overwritten in onCreate before any view exists: 3 when the material is null or its getDwzhl
     * is not 1, otherwise 2. Mode 2 hides the second-quantity and total rows and stops the watcher
     * from updating the total.
     */
    private int unitMode = 2;

    /**
     * The values go into arguments rather than fields, so they survive the fragment being
     * recreated; onCreate reads back the same two keys.
     */
    public static AddMaterialDialog newInstance(Ycljbxx material, boolean showPriceInput) {
        Bundle args = new Bundle();
        args.putSerializable("Ycljbxx", material);
        args.putBoolean("showPriceInput", showPriceInput);
        AddMaterialDialog pickerDialog = new AddMaterialDialog();
        pickerDialog.setArguments(args);
        return pickerDialog;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvFoodName = view.findViewById(R.id.tv_food_name);
        TextView tvFoodDw = view.findViewById(R.id.tv_food_dw);
        TextView tvFoodGg = view.findViewById(R.id.tv_food_gg);

        numInput = view.findViewById(R.id.et_num_1);
        TextView tvNum1Unit = view.findViewById(R.id.tv_num_1_unit);

        secondNumRow = view.findViewById(R.id.tw_num_2);
        secondNumInput = view.findViewById(R.id.et_num_2);
        TextView tvNum2Unit = view.findViewById(R.id.tv_num_2_unit);

        TableRow priceRow = view.findViewById(R.id.tr_price);
        priceInput = view.findViewById(R.id.et_price);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        if (showPriceInput) {
            priceRow.setVisibility(View.VISIBLE);
        } else {
            priceRow.setVisibility(View.GONE);
        }

        TableRow totalRow = view.findViewById(R.id.tr_total);
        totalView = view.findViewById(R.id.tv_total);
        TextView tvTotalUnit = view.findViewById(R.id.tv_total_unit);

        // In mode 2 secondNumInput is hidden and stays empty, so getTotalQuantity equals the first
        // quantity.
        if(unitMode == 2){
            secondNumRow.setVisibility(View.GONE);
            totalRow.setVisibility(View.GONE);
        }

        tvFoodName.setText(material.getYclmc());
        // Shows the conversion line only when the rate differs from 1. With getDwzhl 12 it reads
        // "1" + getDw + "=12.0" + getSyzjldw, because the float is concatenated as text.
        if (material.getDwzhl() != 1F) {
            tvFoodDw.setVisibility(View.VISIBLE);
            tvFoodDw.setText("1" + material.getDw() + "=" + material.getDwzhl() + material.getSyzjldw());
        } else {
            tvFoodDw.setVisibility(View.GONE);
            tvFoodDw.setText(null);
        }

        if (!TextUtils.isEmpty(material.getGg())) {
            tvFoodGg.setVisibility(View.VISIBLE);
            tvFoodGg.setText(material.getGg());
        } else {
            tvFoodGg.setVisibility(View.GONE);
            tvFoodGg.setText(null);
        }
        tvNum1Unit.setText(material.getDw());
        tvNum2Unit.setText(material.getSyzjldw());
        tvTotalUnit.setText(material.getDw());
        tvPrice.setText(String.format(Locale.CHINA, "每/%s", material.getDw()));

        // One watcher serves all three inputs, so editing the price also recomputes the total,
        // even though the price takes no part in it.
        numInput.addTextChangedListener(textWatcher);
        secondNumInput.addTextChangedListener(textWatcher);
        priceInput.addTextChangedListener(textWatcher);

        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }

    public void setListener(MaterialAddListener listener) {
        this.listener = listener;
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The total is kept up to date only in mode 3, where its row is visible. Partial text
            // such as "." makes BigDecimal throw, and the catch leaves the previous total on
            // screen.
            if (unitMode == 3) {
                try {
                    totalView.setText(String.valueOf(getTotalQuantity()));
                } catch (NumberFormatException e) {
                    // incomplete number while typing; keep the last total
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        material = (Ycljbxx) getArguments().getSerializable("Ycljbxx");
        showPriceInput = getArguments().getBoolean("showPriceInput");
        // Must run before onViewCreated, which reads unitMode to decide which rows to hide.
        unitMode = material == null || material.getDwzhl() != 1F ? 3 : 2;
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_add_material_dialog;
    }

    @Override
    protected void onCancel() {
        dismiss();
    }

    @Override
    protected void onConfirm() {
        // Input counts as valid when either quantity field has text, plus the price when the price
        // row is shown. Both modes show the same message: a request for the quantity, or for
        // quantity and price when the price row is visible.
        if (!isInputValid()) {
            switch (unitMode) {
                case 2:
                    if (!showPriceInput) {
                        Toast.makeText(context, "请输入数量", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "请输入数量和单价", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case 3:
                    if (!showPriceInput) {
                        Toast.makeText(context, "请输入数量", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "请输入数量和单价", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return;
        }
        // Empty fields default to 0. num3 is recomputed here rather than read from totalView, so
        // it is correct even in mode 2, where the total is never displayed.
        float num1 = 0F, num2 = 0F, num3;
        if (!TextUtils.isEmpty(numInput.getText())) {
            num1 = Float.valueOf(numInput.getText().toString());
        }
        if (!TextUtils.isEmpty(secondNumInput.getText())) {
            num2 = Float.valueOf(secondNumInput.getText().toString());
        }
        num3 = getTotalQuantity();
        float price = 0F;
        if (!TextUtils.isEmpty(priceInput.getText())) {
            price = Float.valueOf(priceInput.getText().toString());
        }
        // Without a listener the values are dropped, but the dialog still closes.
        if (listener != null) {
            listener.onMaterialAdded(material, num1, num2, num3, price);
        }
        dismiss();
    }

    private boolean isInputValid() {
        boolean b = false;
        if (showPriceInput) {
            if ((!TextUtils.isEmpty(numInput.getText()) || !TextUtils.isEmpty(secondNumInput.getText()))
                    && !TextUtils.isEmpty(priceInput.getText())) {
                b = true;
            }
        } else {
            if (!TextUtils.isEmpty(numInput.getText()) || !TextUtils.isEmpty(secondNumInput.getText())) {
                b = true;
            }
        }
        return b;
    }

    /**
     * Adds the first quantity to the second quantity divided by getDwzhl, rounded half up to 4
     * decimals. Example: first 2, second 5 and getDwzhl 10 give 5 / 10 = 0.5000 and a total of
     * 2.5. Empty fields count as 0. BigDecimal keeps the sum exact until the final float
     * conversion, and malformed text raises NumberFormatException to the caller.
     */
    private float getTotalQuantity() {
        BigDecimal acc1BigDecimal;
        if (TextUtils.isEmpty(numInput.getText().toString())) {
            acc1BigDecimal = new BigDecimal("0");
        } else {
            acc1BigDecimal = new BigDecimal(numInput.getText().toString());
        }

        // the second-unit quantity is converted to the first unit by the conversion rate
        BigDecimal acc2BigDecimal;
        if (TextUtils.isEmpty(secondNumInput.getText().toString())) {
            acc2BigDecimal = new BigDecimal("0");
        } else {
            acc2BigDecimal = new BigDecimal(secondNumInput.getText().toString())
                    .divide(BigDecimal.valueOf(material.getDwzhl()), 4, BigDecimal.ROUND_HALF_UP);
        }

        acc1BigDecimal = acc1BigDecimal.add(acc2BigDecimal);

        return acc1BigDecimal.floatValue();
    }

    /**
     * Receives the material, the raw first and second quantities, the combined total from
     * getTotalQuantity, and the price. The price is 0 when its field was empty or hidden.
     */
    public interface MaterialAddListener {
        void onMaterialAdded(Ycljbxx selectedMaterial, float firstUnitQuantity, float secondUnitQuantity, float totalQuantity, float unitPrice);
    }
}
