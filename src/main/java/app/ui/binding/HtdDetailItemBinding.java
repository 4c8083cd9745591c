/*
 * Binds one HtddjbxxAndHtddmxxx row to a vertical item of eleven text views, writing each field as
 * text. setHtddOrder, or setVariable with id 26, stores the row, sets dirty bit 1 and asks for a
 * rebind, while invalidateAll sets bit 2. executeBindings then takes and clears the flags under
 * the lock and refreshes every view when either bit is set. The row is not observed, so edits made
 * inside it reach the views only after it is set again or the binding is invalidated.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavio.distribution.db.entity.HtddjbxxAndHtddmxxx;

import app.action.DateFormatter;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class HtdDetailItemBinding extends HtddOrderBaseBinding {
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final TextView bmmcText;
    public final TextView bzText;
    public final TextView dhrqDateText;
    public final TextView dhrqText;
    public final TextView ggText;
    public final TextView jsrText;
    public final TextView s1Text;
    public final TextView s2Text;
    public final TextView s3Text;
    public final TextView sText;
    public final TextView tmText;
    /**
     * Pending-update bits: 1 for a new row, 2 for a full rebind; invalidateAll in the constructor
     * replaces the initial -1 with 2.
     */
    public long mDirtyFlags = -1;

    public HtdDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the 12 views of the layout, indexed as the three-argument
        // constructor reads them; both include tables are null, so none are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public HtdDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Array order is not field order: index 1 is dhrqText, index 10 is bzText and index 2 is
        // tmText; each tag is cleared once its view is taken.
        this.dhrqText = (TextView) bindings[1];
        this.dhrqText.setTag(null);
        this.bzText = (TextView) bindings[10];
        this.bzText.setTag(null);
        this.jsrText = (TextView) bindings[11];
        this.jsrText.setTag(null);
        this.tmText = (TextView) bindings[2];
        this.tmText.setTag(null);
        this.ggText = (TextView) bindings[3];
        this.ggText.setTag(null);
        this.s3Text = (TextView) bindings[4];
        this.s3Text.setTag(null);
        this.dhrqDateText = (TextView) bindings[5];
        this.dhrqDateText.setTag(null);
        this.bmmcText = (TextView) bindings[6];
        this.bmmcText.setTag(null);
        this.s2Text = (TextView) bindings[7];
        this.s2Text.setTag(null);
        this.sText = (TextView) bindings[8];
        this.sText.setTag(null);
        this.s1Text = (TextView) bindings[9];
        this.s1Text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and reset under the lock, so bits a setter adds during this pass stay
        // in mDirtyFlags and start another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HtddjbxxAndHtddmxxx htddOrder = this.htddOrder;
        DateTime dhrq = null;
        String bmmc = null;
        String jsr = null;
        String gg = null;
        String tm = null;
        String dhslText = null;
        String mxby3Text = null;
        String dhjText = null;
        String yclmc = null;
        String sdrqText = null;
        String bz = null;
        // With a null row the floats stay 0 and the strings null; StringBuilder appends a null
        // String as the text null, so the quantity lines read 0.0null.
        if ((dirtyFlags & 3) != 0) {
            float dhsl = 0.0f;
            float mxby3 = 0.0f;
            float dhj = 0.0f;
            String dw = null;
            DateTime sdrq = null;
            if (htddOrder != null) {
                dhsl = htddOrder.getDhsl();
                tm = htddOrder.getTm();
                mxby3 = htddOrder.getMxby3();
                yclmc = htddOrder.getYclmc();
                gg = htddOrder.getGg();
                jsr = htddOrder.getJsr();
                bmmc = htddOrder.getBmmc();
                dhrq = htddOrder.getDhrq();
                dw = htddOrder.getDw();
                dhj = htddOrder.getDhj();
                bz = htddOrder.getBz();
                sdrq = htddOrder.getSdrq();
            }
            // Amount and unit are joined with no space: dhsl 2.5 and dw kg give 2.5kg; mxby3 uses
            // the same unit.
            StringBuilder sb = new StringBuilder();
            sb.append(dhsl);
            sb.append(dw);
            dhslText = String.valueOf(sb.toString());
            StringBuilder sb2 = new StringBuilder();
            sb2.append(mxby3);
            sb2.append(dw);
            mxby3Text = String.valueOf(sb2.toString());
            // The currency sign follows the amount: dhj 15.5 gives 15.5¥.
            StringBuilder sb3 = new StringBuilder();
            sb3.append(dhj);
            sb3.append("¥");
            dhjText = String.valueOf(sb3.toString());
            // Only the date part of sdrq is shown, in LocalDate's ISO year-month-day form; a null
            // sdrq clears s3Text.
            LocalDate sdrqLDate = null;
            if (sdrq != null) {
                sdrqLDate = sdrq.toLocalDate();
            }
            if (sdrqLDate != null) {
                sdrqText = sdrqLDate.toString();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // View names differ from the fields written into them: dhrqText receives yclmc, s3Text
            // the sdrq date and dhrqDateText the formatted dhrq.
            TextViewBindingAdapter.setText(this.dhrqText, yclmc);
            TextViewBindingAdapter.setText(this.bzText, bz);
            TextViewBindingAdapter.setText(this.jsrText, jsr);
            TextViewBindingAdapter.setText(this.tmText, tm);
            TextViewBindingAdapter.setText(this.ggText, gg);
            TextViewBindingAdapter.setText(this.s3Text, sdrqText);
            TextViewBindingAdapter.setText(this.dhrqDateText, DateFormatter.formatDate(dhrq));
            TextViewBindingAdapter.setText(this.bmmcText, bmmc);
            TextViewBindingAdapter.setText(this.s2Text, dhjText);
            TextViewBindingAdapter.setText(this.sText, dhslText);
            TextViewBindingAdapter.setText(this.s1Text, mxby3Text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 26 returns false, telling the caller the variable is not part of this
        // layout.
        if (26 != variableId) {
            return false;
        }
        setHtddOrder((HtddjbxxAndHtddmxxx) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, since the constructor passes a local field count of 0.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        // 2 requests a full rebind
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setHtddOrder(HtddjbxxAndHtddmxxx HtddOrder) {
        this.htddOrder = HtddOrder;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // notifyPropertyChanged reports property 26 to listeners; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
}
