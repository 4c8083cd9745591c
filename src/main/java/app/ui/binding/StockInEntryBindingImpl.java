/*
 * Binds one stock-in entry to a card of 16 views and sends row clicks to a PurchaseEditor handler.
 * setEntry, setHandler and observed entry property changes set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits, re-reads only the entry fields whose
 * masks match, and updates only the matching views. The five click listeners are built in the
 * constructor and attached on the first full rebind. When clicked, they call back into
 * onPositionClick, which reaches the handler only when an editable entry and a handler have both
 * been set.
 */
package app.ui.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.db.entity.Shrkdjbxx;
import com.ixtavio.distribution.view.Status2TextView;

import app.action.DateFormatter;
import app.action.PurchaseEditor;
import app.action.StatusBinder;
import app.ui.listener.PositionClickListener;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements PositionClickCallback so the five listeners below can call back into this binding
 * with their own id.
 */
public class StockInEntryBindingImpl extends StockInEntryBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Null because the layout has no included layouts; it is passed unchanged to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view is looked up by id alone; the constructor takes all sixteen from the
     * bindings array.
     */
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // dirty flag; 0x1000 requests a full rebind
    public long mDirtyFlags = -1L;

    public final CardView cardView;

    public final android.widget.TextView djzjmText;

    public final android.widget.TextView kfyyText;

    public final android.widget.TableRow editRow;

    public final android.widget.TextView sfzfText;

    /**
     * Checked only when sfzf is exactly "0", the same test that picks the sfzfText label.
     */
    public final android.support.v7.widget.SwitchCompat sfzfSwitch;

    /**
     * Shown only when ysdh is non-empty; otherwise it is GONE.
     */
    public final android.widget.TableRow ysdhRow;

    public final android.widget.TextView ysdhText;

    /**
     * Filled through StatusBinder.setStatus from two entry fields together, jbby1 and clzt.
     */
    public final Status2TextView statusText;

    public final android.widget.TableRow row3;

    public final android.widget.TextView sjgjrqText;

    public final android.widget.TableRow row5;

    public final android.widget.TextView rkbmmcText;

    public final android.widget.TableRow row7;

    public final android.widget.TextView gysmcText;

    public final android.widget.TableRow row9;

    /**
     * The five listeners get ids 1 to 5, each matching a case in onPositionClick; executeBindings
     * attaches id 1 to row3, 2 to row5, 3 to row7, 4 to row9 and 5 to editRow.
     */
    public final View.OnClickListener mCallback37;

    public final View.OnClickListener mCallback35;

    public final View.OnClickListener mCallback38;

    public final View.OnClickListener mCallback36;

    public final View.OnClickListener mCallback34;

    /**
     * mapBindings collects the 16 views of the inflated root into an array, in the index order the
     * next constructor reads.
     */
    public StockInEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public StockInEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: slot 0, which holds the entry registered in setEntry.
        super(bindingComponent, root, 1
        );
        // Each view is taken from its mapBindings index and its tag cleared, since the tag only
        // served to find the view during mapping.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.djzjmText = (android.widget.TextView) bindings[1];
        this.djzjmText.setTag(null);
        this.kfyyText = (android.widget.TextView) bindings[10];
        this.kfyyText.setTag(null);
        this.editRow = (android.widget.TableRow) bindings[11];
        this.editRow.setTag(null);
        this.sfzfText = (android.widget.TextView) bindings[12];
        this.sfzfText.setTag(null);
        this.sfzfSwitch = (android.support.v7.widget.SwitchCompat) bindings[13];
        this.sfzfSwitch.setTag(null);
        this.ysdhRow = (android.widget.TableRow) bindings[14];
        this.ysdhRow.setTag(null);
        this.ysdhText = (android.widget.TextView) bindings[15];
        this.ysdhText.setTag(null);
        this.statusText = (Status2TextView) bindings[2];
        this.statusText.setTag(null);
        this.row3 = (android.widget.TableRow) bindings[3];
        this.row3.setTag(null);
        this.sjgjrqText = (android.widget.TextView) bindings[4];
        this.sjgjrqText.setTag(null);
        this.row5 = (android.widget.TableRow) bindings[5];
        this.row5.setTag(null);
        this.rkbmmcText = (android.widget.TextView) bindings[6];
        this.rkbmmcText.setTag(null);
        this.row7 = (android.widget.TableRow) bindings[7];
        this.row7.setTag(null);
        this.gysmcText = (android.widget.TextView) bindings[8];
        this.gysmcText.setTag(null);
        this.row9 = (android.widget.TableRow) bindings[9];
        this.row9.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback37 = new PositionClickListener(this, 4);
        mCallback35 = new PositionClickListener(this, 2);
        mCallback38 = new PositionClickListener(this, 5);
        mCallback36 = new PositionClickListener(this, 3);
        mCallback34 = new PositionClickListener(this, 1);
        // Sets only the 0x1000 bit and requests a rebind, so the first pass fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String clzt = null;
        java.lang.String ysdh = null;
        org.joda.time.DateTime sjgjrq = null;
        int ysdhVisibilityInt3 = 0;
        java.lang.String gysmc = null;
        java.lang.String jbby1 = null;
        java.lang.String djzjm = null;
        java.lang.String sfzfRoot = null;
        java.lang.String rkbmmc = null;
        java.lang.String kfyy = null;
        Shrkdjbxx entry = mEntry;
        boolean keyValueSfzf = false;
        boolean booleanIsEditable = false;
        java.lang.String stringJavaLangStringYsdh = null;
        android.graphics.drawable.Drawable ruleDrawableFallbackSmallEditRealAndroidUtilAttributeSetNull = null;
        android.graphics.drawable.Drawable ruleDrawableFallbackSmallArrowRightRealAndroidUtilAttributeSetNull = null;
        android.graphics.drawable.Drawable ruleDrawableFallbackSmallCalendarRealAndroidUtilAttributeSetNull = null;
        android.graphics.drawable.Drawable ruleDrawableFallbackSmallArrowRightRealAndroidUtilAttributeSetNull2 = null;

        // 0x1ffd covers every bit from 0x1 to 0x1000 except 0x2. A handler-only change therefore
        // reads nothing: setHandler sets 0x2, 0x2 & 0x1ffd is 0, and no later mask includes 0x2,
        // because clicks read mHandler only when they happen.
        if ((dirtyFlags & 0x1ffdL) != 0) {


            // Each mask is 0x1000 (full rebind) plus 0x1 (new entry) plus the bit onEntryChanged
            // sets for that property. For example, 0x1019 covers both 0x8 and 0x10, so a change to
            // either status field re-reads both.
            if (((dirtyFlags & 0x1019L) != 0)) {

                    // With a null entry every local stays null, so the views below receive null
                    // values.
                    if (entry != null) {
                        // read entry.clzt
                        clzt = entry.getClzt();
                        // read entry.jbby1
                        jbby1 = entry.getJbby1();
                    }
            }
            if (((dirtyFlags & 0x1021L) != 0)) {

                    if (entry != null) {
                        // read entry.sjgjrq
                        sjgjrq = entry.getSjgjrq();
                    }
            }
            if (((dirtyFlags & 0x1101L) != 0)) {

                    if (entry != null) {
                        // read entry.gysmc
                        gysmc = entry.getGysmc();
                    }
            }
            if (((dirtyFlags & 0x1201L) != 0)) {

                    if (entry != null) {
                        // read entry.kfyy
                        kfyy = entry.getKfyy();
                    }
            }
            // A null or empty ysdh gives false and the row becomes GONE; for example, ysdh ""
            // hides ysdhRow, though ysdhText is still set to "".
            if (((dirtyFlags & 0x1801L) != 0)) {

                    if (entry != null) {
                        // read entry.ysdh
                        stringJavaLangStringYsdh = entry.getYsdh();
                    }
                    // read !TextUtils.isEmpty(entry.ysdh)
                    booleanIsEditable = !android.text.TextUtils.isEmpty(stringJavaLangStringYsdh);
                if((dirtyFlags & 0x1801L) != 0) {
                    if(booleanIsEditable) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read !TextUtils.isEmpty(entry.ysdh) ? View.VISIBLE : View.GONE
                    ysdhVisibilityInt3 = ((booleanIsEditable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // booleanIsEditable is reused here for isEditable(). The ysdh visibility above was
            // computed first, so overwriting the variable does not affect the row. When the entry
            // is not editable or is null, all four right-hand drawables are null and the icons are
            // removed.
            if (((dirtyFlags & 0x1041L) != 0)) {

                    if (entry != null) {
                        // read entry.isEditable()
                        booleanIsEditable = entry.isEditable();
                    }
                if((dirtyFlags & 0x1041L) != 0) {
                    if(booleanIsEditable) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read entry.isEditable() ? @drawable/ic_small_arrow_right : null
                    ruleDrawableFallbackSmallArrowRightRealAndroidUtilAttributeSetNull = ((booleanIsEditable) ? (ViewDataBinding.getDrawableFromResource(rkbmmcText, R.drawable.ic_small_arrow_right)) : (null));
                    // read entry.isEditable() ? @drawable/ic_small_edit : null
                    ruleDrawableFallbackSmallEditRealAndroidUtilAttributeSetNull = ((booleanIsEditable) ? (ViewDataBinding.getDrawableFromResource(kfyyText, R.drawable.ic_small_edit)) : (null));
                    // read entry.isEditable() ? @drawable/ic_small_calendar : null
                    ruleDrawableFallbackSmallCalendarRealAndroidUtilAttributeSetNull = ((booleanIsEditable) ? (ViewDataBinding.getDrawableFromResource(sjgjrqText, R.drawable.ic_small_calendar)) : (null));
                    // read entry.isEditable() ? @drawable/ic_small_arrow_right : null
                    ruleDrawableFallbackSmallArrowRightRealAndroidUtilAttributeSetNull2 = ((booleanIsEditable) ? (ViewDataBinding.getDrawableFromResource(gysmcText, R.drawable.ic_small_arrow_right)) : (null));
            }
            if (((dirtyFlags & 0x1081L) != 0)) {

                    if (entry != null) {
                        // read entry.rkbmmc
                        rkbmmc = entry.getRkbmmc();
                    }
            }
            if (((dirtyFlags & 0x1005L) != 0)) {

                    if (entry != null) {
                        // read entry.djzjm
                        djzjm = entry.getDjzjm();
                    }
            }
            // sfzfRoot first holds the raw sfzf value and is then replaced by the label string.
            // Only the exact string "0" counts: "0" gives label_hkyzf and a checked switch, while
            // null, "1" or any other value gives label_hkwzf and an unchecked switch.
            if (((dirtyFlags & 0x1401L) != 0)) {

                    if (entry != null) {
                        // read entry.sfzf
                        sfzfRoot = entry.getSfzf();
                    }


                    // read "0".equals(entry.sfzf)
                    keyValueSfzf = "0".equals(sfzfRoot);
                if((dirtyFlags & 0x1401L) != 0) {
                    if(keyValueSfzf) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read "0".equals(entry.sfzf) ? @string/label_hkyzf : @string/label_hkwzf
                    sfzfRoot = ((keyValueSfzf) ? (sfzfText.getResources().getString(R.string.label_hkyzf)) : (sfzfText.getResources().getString(R.string.label_hkwzf)));
            }
        }
        // View updates run after all reads and test the same masks, so each view is set only when
        // its source value was re-read in this pass.
        if ((dirtyFlags & 0x1005L) != 0) {
            TextViewBindingAdapter.setText(this.djzjmText, djzjm);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            TextViewBindingAdapter.setText(this.kfyyText, kfyy);
        }
        // All four drawables are applied together because they all come from the one isEditable()
        // read.
        if ((dirtyFlags & 0x1041L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.kfyyText, ruleDrawableFallbackSmallEditRealAndroidUtilAttributeSetNull);
            TextViewBindingAdapter.setDrawableRight(this.sjgjrqText, ruleDrawableFallbackSmallCalendarRealAndroidUtilAttributeSetNull);
            TextViewBindingAdapter.setDrawableRight(this.rkbmmcText, ruleDrawableFallbackSmallArrowRightRealAndroidUtilAttributeSetNull);
            TextViewBindingAdapter.setDrawableRight(this.gysmcText, ruleDrawableFallbackSmallArrowRightRealAndroidUtilAttributeSetNull2);
        }
        // Listeners are attached only on a full rebind. They are final and read mEntry and
        // mHandler at click time, so later entry or handler changes need no reattachment.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.editRow.setOnClickListener(mCallback38);
            this.row3.setOnClickListener(mCallback34);
            this.row5.setOnClickListener(mCallback35);
            this.row7.setOnClickListener(mCallback36);
            this.row9.setOnClickListener(mCallback37);
        }
        // The label and the switch are both set from keyValueSfzf in the same step, so they agree.
        if ((dirtyFlags & 0x1401L) != 0) {
            TextViewBindingAdapter.setText(this.sfzfText, sfzfRoot);
            CompoundButtonBindingAdapter.setChecked(this.sfzfSwitch, keyValueSfzf);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.ysdhRow.setVisibility(ysdhVisibilityInt3);
            TextViewBindingAdapter.setText(this.ysdhText, stringJavaLangStringYsdh);
        }
        // Status needs both fields at once, which is why the 0x8 and 0x10 bits share one mask.
        if ((dirtyFlags & 0x1019L) != 0) {
            StatusBinder.setStatus(this.statusText, jbby1, clzt);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            // The raw DateTime, null when the entry is null, goes to DateFormatter.formatDate for
            // display.
            TextViewBindingAdapter.setText(this.sjgjrqText, DateFormatter.formatDate(sjgjrq));
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            TextViewBindingAdapter.setText(this.rkbmmcText, rkbmmc);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            TextViewBindingAdapter.setText(this.gysmcText, gysmc);
        }
    }

    /**
     * Every case reads mEntry and mHandler at click time. It calls the handler only when the entry
     * is non-null, entry.isEditable() is true and the handler is non-null; otherwise the click
     * does nothing. Ids that match no case are ignored.
     */
    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Id 2, from the listener on row5.
            case 2: {
                Shrkdjbxx entry = this.mEntry;
                // handler.chooseDepartment(entry)
                PurchaseEditor handler = this.mHandler;


                // True when the entry is non-null, which guards the isEditable() call below
                // against a null entry.
                boolean handlerIsNull = (entry) != (null);
                boolean entryEditableHandlerIsNull = false;
                if (handlerIsNull) {


                    entryEditableHandlerIsNull = (entry.isEditable()) && ((handler) != (null));
                }
                if (entryEditableHandlerIsNull) {
                    handler.chooseDepartment(entry);
                }
                break;
            }
            // Id 3, from the listener on row7.
            case 3: {
                Shrkdjbxx entry = this.mEntry;
                // handler.chooseSupplier(entry)
                PurchaseEditor handler = this.mHandler;


                boolean handlerIsNull = (entry) != (null);
                boolean entryEditableHandlerIsNull = false;
                if (handlerIsNull) {


                    entryEditableHandlerIsNull = (entry.isEditable()) && ((handler) != (null));
                }
                if (entryEditableHandlerIsNull) {
                    handler.chooseSupplier(entry);
                }
                break;
            }
            // Id 4, from the listener on row9.
            case 4: {
                Shrkdjbxx entry = this.mEntry;
                // handler.editRemark(entry)
                PurchaseEditor handler = this.mHandler;


                boolean handlerIsNull = (entry) != (null);
                boolean entryEditableHandlerIsNull = false;
                if (handlerIsNull) {


                    entryEditableHandlerIsNull = (entry.isEditable()) && ((handler) != (null));
                }
                if (entryEditableHandlerIsNull) {
                    handler.editRemark(entry);
                }
                break;
            }
            // Id 5, from the listener on editRow.
            case 5: {
                Shrkdjbxx entry = this.mEntry;
                // handler.toggleVoided(entry)
                PurchaseEditor handler = this.mHandler;


                boolean handlerIsNull = (entry) != (null);
                boolean entryEditableHandlerIsNull = false;
                if (handlerIsNull) {


                    entryEditableHandlerIsNull = (entry.isEditable()) && ((handler) != (null));
                }
                if (entryEditableHandlerIsNull) {
                    handler.toggleVoided(entry);
                }
                break;
            }
            // Id 1, from the listener on row3.
            case 1: {
                Shrkdjbxx entry = this.mEntry;
                // handler.chooseDate(entry)
                PurchaseEditor handler = this.mHandler;


                boolean handlerIsNull = (entry) != (null);
                boolean entryEditableHandlerIsNull = false;
                if (handlerIsNull) {


                    entryEditableHandlerIsNull = (entry.isEditable()) && ((handler) != (null));
                }
                if (entryEditableHandlerIsNull) {
                    handler.chooseDate(entry);
                }
                break;
            }
        }
    }

    /**
     * Registers the entry as observed local field 0, replacing any earlier registration, so its
     * property changes reach onFieldChange. The 0x1 bit is in every mask, so the next pass
     * re-reads every field. Passing null drops the observation and leaves every view with null
     * values.
     */
    public void setEntry(Shrkdjbxx Entry) {
        updateRegistration(0, Entry);
        this.mEntry = Entry;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // 82 is the variable id for the entry, the same id setVariable(int, Object) accepts.
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * The handler is not observed. Its 0x2 bit is skipped by executeBindings, and only
     * onPositionClick uses the handler.
     */
    public void setHandler(PurchaseEditor handler) {
        this.mHandler = handler;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        // 62 is the handler's variable id, the one setVariable routes to setHandler.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setHandler((PurchaseEditor) variable);
        }
        else if (82 == variableId) {
            setEntry((Shrkdjbxx) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEntryChanged((Shrkdjbxx) object, fieldId);
        }
        return false;
    }

    // maps the id of a changed entry property to its dirty bit
    public final boolean onEntryChanged(Shrkdjbxx Entry, int fieldId) {
        // Field id 0 reports that the whole entry changed. It sets 0x1 like setEntry, so every
        // field is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Unknown property ids return false and leave the flags unchanged.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigning instead of ORing loses no pending work, because 0x1000 is in every mask
     * executeBindings tests.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

}
