/*
 * Binds a distribution query search form to a DistributionQuerySearchData object and a
 * DistributionQueryHandler. The setters and the property-change callback OR bits into mDirtyFlags
 * and request a rebind. executeBindings() then takes those bits, reads only the data fields whose
 * bits are set, and pushes them into date texts, check boxes, section visibility and three chip
 * grids. Clicks on rows, check boxes and buttons go through PositionClickListener instances to
 * onPositionClick, which passes the search data to a handler method chosen by the listener's id.
 * The data object is registered for change notifications in slot 0, so property changes it reports
 * come back through onFieldChange as dirty bits.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.GridLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.action.ChipGridRenderer;
import app.action.DistributionQueryHandler;
import app.ui.listener.PositionClickListener;

import com.ixtavio.distribution.bean.Department;
import com.ixtavio.distribution.bean.DistributionQuerySearchData;
import com.ixtavio.distribution.bean.Kz;
import com.ixtavio.distribution.db.entity.Jgsz;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * The querySearchData and presenter fields are inherited, not declared here. This class reads them
 * on every rebind and click, and writes them only through its two setters.
 */
public class DistributionQueryBinding extends QuerySearchBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Both are passed as null to mapBindings in the first constructor. The second constructor only
     * ever reads the bindings array at indices 0 to 20.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ScrollView mboundView0;
    public final CheckBox mboundView1;
    public final TextView mboundView10;
    public final TableRow mboundView11;
    public final TextView mboundView12;
    public final CheckBox mboundView13;
    public final CheckBox mboundView14;
    public final CheckBox mboundView15;
    public final GridLayout mboundView16;
    public final Button mboundView17;
    public final GridLayout mboundView18;
    public final Button mboundView19;
    /**
     * Bit mask of pending updates: 0x1 is the whole search data, 0x2 the presenter, 0x4 to 0x2000
     * one data property each, and 0x4000 a full rebind. It is read and written only inside
     * synchronized(this). The initial -1 is replaced by invalidateAll() at the end of the
     * constructor.
     */
    public long mDirtyFlags = -1L;
    public final CheckBox mboundView2;
    public final GridLayout mboundView20;
    public final TableLayout mboundView3;
    public final TableRow mboundView4;
    public final TextView mboundView5;
    public final TableRow mboundView6;
    public final TextView mboundView7;
    public final TableLayout mboundView8;
    public final TableRow mboundView9;
    /**
     * Nine click listeners, one for each clickable row, check box or button except mboundView14
     * and mboundView15. All of them report back to onPositionClick on this binding.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback4;

    public DistributionQueryBinding(DataBindingComponent bindingComponent, View root) {
        // The 21 is the number of bound views, and the second constructor casts indices 0 to 20 of
        // the resulting array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public DistributionQueryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The final 1 is the number of observable slots; slot 0 is the one used by
        // updateRegistration(0, ...) and onFieldChange.
        super(bindingComponent, root, 1);
        int i = 1;
        this.mboundView0 = (ScrollView) bindings[0];
        // Each view is cast to the type its index must hold, so a layout that puts a different
        // view at an index fails here with ClassCastException.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CheckBox) bindings[i];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TableRow) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CheckBox) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (CheckBox) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (CheckBox) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (GridLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (GridLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (Button) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (GridLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (TableLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TableRow) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TableRow) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TableLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TableRow) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // The second argument is the id passed to onPositionClick, not the number in the
        // field name. For example, mCallback1 carries id 3, is attached to mboundView4 and leads
        // to pickPlanStartDate.
        this.mCallback1 = new PositionClickListener(this, 3);
        this.mCallback6 = new PositionClickListener(this, 1);
        this.mCallback9 = new PositionClickListener(this, 9);
        this.mCallback10 = new PositionClickListener(this, 7);
        this.mCallback8 = new PositionClickListener(this, 6);
        this.mCallback2 = new PositionClickListener(this, 4);
        this.mCallback7 = new PositionClickListener(this, 2);
        this.mCallback4 = new PositionClickListener(this, 8);
        this.mCallback3 = new PositionClickListener(this, 5);
        // This runs last, so every view and listener exists before the first executeBindings()
        // attaches them.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock. Bits that another thread sets during
        // this pass stay in mDirtyFlags for the next pass instead of being wiped at the end.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // If data is null, every value keeps its default: null texts and lists, unchecked boxes,
        // and GONE sections.
        DistributionQuerySearchData data = this.querySearchData;
        String viewModelSdrq1 = null;
        String viewModelSdrq2 = null;
        List<Jgsz> viewModelDhmdList = null;
        boolean viewModelIsWbl = false;
        List<Department> viewModelPszxList = null;
        List<Kz> viewModelKzList = null;
        int viewModelIsShowJhrqViewGONEViewVISIBLE = 0;
        String viewModelJhrq1ToJavaLangString = null;
        String viewModelJhrq2ToJavaLangString = null;
        int viewModelIsShowXdrqViewGONEViewVISIBLE = 0;
        boolean viewModelIsYbl = false;
        boolean viewModelIsBfbl = false;
        // 0x7ffd covers 0x1 and 0x4 through 0x4000, which is every bit except the presenter bit
        // 0x2. A pass started only by setPresenter therefore reads no data.
        if ((dirtyFlags & 0x7ffdL) != 0L) {
            if ((dirtyFlags & 0x6001L) != 0L) {
                if (data != null) {
                    viewModelKzList = data.getKzList();
                }
            }
            if ((dirtyFlags & 0x4201L) != 0L) {
                if (data != null) {
                    viewModelIsWbl = data.isWbl();
                }
            }
            if ((dirtyFlags & 0x4401L) != 0L) {
                if (data != null) {
                    viewModelIsBfbl = data.isBfbl();
                }
            }
            // Drives the visibility of the plan-date table mboundView3. A false flag or null data
            // gives GONE, so the hidden section takes no space.
            if ((dirtyFlags & 0x4005L) != 0L) {
                boolean showJhrq = false;
                if (data != null) {
                    showJhrq = data.isShowJhrq();
                }
                if ((dirtyFlags & 0x4005L) != 0L) {
                    dirtyFlags |= showJhrq ? 0x40000L : 0x20000L;
                }
                if (showJhrq) {
                    viewModelIsShowJhrqViewGONEViewVISIBLE = View.VISIBLE;
                } else {
                    viewModelIsShowJhrqViewGONEViewVISIBLE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x5001L) != 0L) {
                if (data != null) {
                    viewModelPszxList = data.getPszxList();
                }
            }
            if ((dirtyFlags & 0x4041L) != 0L) {
                LocalDate sdrq1Date = null;
                if (data != null) {
                    sdrq1Date = data.getSdrq1();
                }
                // Joda's LocalDate.toString() gives ISO year-month-day text. A null date leaves
                // the string null, and that null is what is written to mboundView10.
                if (sdrq1Date != null) {
                    viewModelSdrq1 = sdrq1Date.toString();
                }
            }
            if ((dirtyFlags & 0x4081L) != 0L) {
                LocalDate sdrq2Date = null;
                if (data != null) {
                    sdrq2Date = data.getSdrq2();
                }
                if (sdrq2Date != null) {
                    viewModelSdrq2 = sdrq2Date.toString();
                }
            }
            // Plan start date for mboundView5; the same null rule as the other dates applies.
            if ((dirtyFlags & 0x4009L) != 0L) {
                LocalDate jhrq1Date = null;
                if (data != null) {
                    jhrq1Date = data.getJhrq1();
                }
                if (jhrq1Date != null) {
                    viewModelJhrq1ToJavaLangString = jhrq1Date.toString();
                }
            }
            if ((dirtyFlags & 0x4801L) != 0L) {
                if (data != null) {
                    viewModelDhmdList = data.getDhmdList();
                }
            }
            if ((dirtyFlags & 0x4011L) != 0L) {
                LocalDate jhrq2Date = null;
                if (data != null) {
                    jhrq2Date = data.getJhrq2();
                }
                if (jhrq2Date != null) {
                    viewModelJhrq2ToJavaLangString = jhrq2Date.toString();
                }
            }
            // Drives the visibility of the delivery-date table mboundView8 in the same way as the
            // plan-date flag above.
            if ((dirtyFlags & 0x4021L) != 0L) {
                boolean showXdrq = false;
                if (data != null) {
                    showXdrq = data.isShowXdrq();
                }
                if ((dirtyFlags & 0x4021L) != 0L) {
                    dirtyFlags |= showXdrq ? 0x10000L : 0x8000L;
                }
                if (showXdrq) {
                    viewModelIsShowXdrqViewGONEViewVISIBLE = View.VISIBLE;
                } else {
                    viewModelIsShowXdrqViewGONEViewVISIBLE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x4101L) != 0L) {
                if (data != null) {
                    viewModelIsYbl = data.isYbl();
                }
            }
        }
        // The listeners are final and never change, so they are attached only on a full rebind.
        // mboundView14 and mboundView15 hand their ticks straight to the search data.
        if ((dirtyFlags & 0x4000L) != 0L) {
            // isChecked() is read when the click arrives, after the box has already toggled, so
            // the search data receives the new state. These two boxes bypass the presenter
            // entirely.
            this.mboundView14.setOnClickListener(v -> this.querySearchData.setWbl(this.mboundView14.isChecked()));
            this.mboundView15.setOnClickListener(v -> this.querySearchData.setBfbl(this.mboundView15.isChecked()));
            // Wiring by id: mboundView1 gives 1, mboundView2 gives 2, mboundView6 gives 4,
            // mboundView9 gives 5, mboundView11 gives 6, mboundView13 gives 7, mboundView17 gives
            // 8 and mboundView19 gives 9.
            this.mboundView1.setOnClickListener(this.mCallback6);
            this.mboundView11.setOnClickListener(this.mCallback8);
            this.mboundView13.setOnClickListener(this.mCallback10);
            this.mboundView17.setOnClickListener(this.mCallback4);
            this.mboundView19.setOnClickListener(this.mCallback9);
            this.mboundView2.setOnClickListener(this.mCallback7);
            this.mboundView4.setOnClickListener(this.mCallback1);
            this.mboundView6.setOnClickListener(this.mCallback2);
            this.mboundView9.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x4041L) != 0L) {
            // The delivery start date goes to mboundView10 and the delivery end date to
            // mboundView12, each only under its own mask.
            TextViewBindingAdapter.setText(this.mboundView10, viewModelSdrq1);
        }
        if ((dirtyFlags & 0x4081L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, viewModelSdrq2);
        }
        if ((dirtyFlags & 0x4101L) != 0L) {
            // mboundView13 is set from the data here, but clicks on it go to the presenter's
            // toggleYbl rather than straight to the data.
            CompoundButtonBindingAdapter.setChecked(this.mboundView13, viewModelIsYbl);
        }
        if ((dirtyFlags & 0x4201L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView14, viewModelIsWbl);
        }
        if ((dirtyFlags & 0x4401L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView15, viewModelIsBfbl);
        }
        if ((dirtyFlags & 0x4801L) != 0L) {
            // Each ChipGridRenderer call receives whatever list the getter returned, which may be
            // null when data is null.
            ChipGridRenderer.showDepartmentChips(this.mboundView16, viewModelDhmdList);
        }
        if ((dirtyFlags & 0x5001L) != 0L) {
            ChipGridRenderer.showCheckedDepartments(this.mboundView18, viewModelPszxList);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            ChipGridRenderer.showStorageLocations(this.mboundView20, viewModelKzList);
        }
        if ((dirtyFlags & 0x4005L) != 0L) {
            // mboundView3 holds the plan-date rows mboundView4 and mboundView6, whose texts are
            // mboundView5 and mboundView7.
            this.mboundView3.setVisibility(viewModelIsShowJhrqViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4009L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelJhrq1ToJavaLangString);
        }
        if ((dirtyFlags & 0x4011L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelJhrq2ToJavaLangString);
        }
        if ((dirtyFlags & 0x4021L) != 0L) {
            this.mboundView8.setVisibility(viewModelIsShowXdrqViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Both fields are read when the click happens, so a presenter or data object set
                // after binding is used. With a null presenter the click is ignored, while a null
                // search data object is still passed on.
                DistributionQueryHandler presenter = this.presenter;
                DistributionQuerySearchData distributionQuerySearchData = this.querySearchData;
                boolean presenterJavaLangObjectNull = presenter != null;
                if (presenterJavaLangObjectNull) {
                    presenter.toggleShowPlanDate(distributionQuerySearchData);
                }
                break;
            }
            case 2: {
                DistributionQueryHandler presenter_1 = this.presenter;
                DistributionQuerySearchData distributionQuerySearchData_1 = this.querySearchData;
                boolean presenterJavaLangObjectNull_1 = presenter_1 != null;
                if (presenterJavaLangObjectNull_1) {
                    presenter_1.toggleShowDeliveryDate(distributionQuerySearchData_1);
                }
                break;
            }
            case 3: {
                DistributionQueryHandler presenter_2 = this.presenter;
                DistributionQuerySearchData distributionQuerySearchData_2 = this.querySearchData;
                boolean presenterJavaLangObjectNull_2 = presenter_2 != null;
                if (presenterJavaLangObjectNull_2) {
                    presenter_2.pickPlanStartDate(distributionQuerySearchData_2);
                }
                break;
            }
            case 4: {
                DistributionQueryHandler presenter_3 = this.presenter;
                DistributionQuerySearchData distributionQuerySearchData_3 = this.querySearchData;
                boolean presenterJavaLangObjectNull_3 = presenter_3 != null;
                if (presenterJavaLangObjectNull_3) {
                    presenter_3.pickPlanEndDate(distributionQuerySearchData_3);
                }
                break;
            }
            case 5: {
                DistributionQueryHandler presenter_4 = this.presenter;
                DistributionQuerySearchData distributionQuerySearchData_4 = this.querySearchData;
                boolean presenterJavaLangObjectNull_4 = presenter_4 != null;
                if (presenterJavaLangObjectNull_4) {
                    presenter_4.pickDeliveryStartDate(distributionQuerySearchData_4);
                }
                break;
            }
            case 6: {
                DistributionQueryHandler presenter_5 = this.presenter;
                DistributionQuerySearchData distributionQuerySearchData_5 = this.querySearchData;
                boolean presenterJavaLangObjectNull_5 = presenter_5 != null;
                if (presenterJavaLangObjectNull_5) {
                    presenter_5.pickDeliveryEndDate(distributionQuerySearchData_5);
                }
                break;
            }
            case 7: {
                DistributionQueryHandler presenter_6 = this.presenter;
                DistributionQuerySearchData distributionQuerySearchData_6 = this.querySearchData;
                boolean presenterJavaLangObjectNull_6 = presenter_6 != null;
                if (presenterJavaLangObjectNull_6) {
                    presenter_6.toggleYbl(distributionQuerySearchData_6);
                }
                break;
            }
            case 8: {
                DistributionQueryHandler presenter_7 = this.presenter;
                DistributionQuerySearchData distributionQuerySearchData_7 = this.querySearchData;
                boolean presenterJavaLangObjectNull_7 = presenter_7 != null;
                if (presenterJavaLangObjectNull_7) {
                    presenter_7.chooseCheckedDepartments(distributionQuerySearchData_7);
                }
                break;
            }
            case 9: {
                DistributionQueryHandler presenter_8 = this.presenter;
                DistributionQuerySearchData distributionQuerySearchData_8 = this.querySearchData;
                boolean presenterJavaLangObjectNull_8 = presenter_8 != null;
                if (presenterJavaLangObjectNull_8) {
                    presenter_8.chooseDistributionCenters(distributionQuerySearchData_8);
                }
                break;
            }
        }
    }

    @Override
    public void setQuerySearchData(DistributionQuerySearchData QuerySearchData) {
        // Bit 0x1 is in every data mask, so this refreshes every data-bound view. Property 13 is
        // the id accepted for this variable in setVariable(int, Object).
        updateRegistration(0, QuerySearchData);
        // The new object is registered before it is stored, so from this point its property
        // changes reach onFieldChange through slot 0.
        this.querySearchData = QuerySearchData;
        synchronized (this) {
            // The bit is ORed in rather than assigned, so updates already pending are kept.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        // This schedules a later executeBindings() rather than running it here, so several setter
        // calls in a row can share one pass.
        super.requestRebind();
    }

    @Override
    public void setPresenter(DistributionQueryHandler Presenter) {
        // Bit 0x2 drives no view update in executeBindings(); it only marks the binding as pending.
        // Variable id 52 matches setVariable(int, Object).
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 52 :
                setPresenter((DistributionQueryHandler) variable);
                return true;
            case 13 :
                setQuerySearchData((DistributionQuerySearchData) variable);
                return true;
        }
        return false;

    }

    // Maps a changed property id of the search data to its dirty flag bit.
    public final boolean onChangeQuerySearchData(DistributionQuerySearchData QuerySearchData, int fieldId) {
        // Property 0 marks the whole object with 0x1, which refreshes every data view. Each other
        // id sets a single bit; for example, 79 sets 0x4, which only re-evaluates the plan-date
        // section's visibility. An id not listed returns false and sets no bit, so that change
        // redraws nothing.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            case 79:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            case 36:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            case 37:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            case 81:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            case 68:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            case 69:
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
            case 97:
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
            case 92:
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                }
                return true;
            case 1:
                synchronized (this) {
                    this.mDirtyFlags |= 0x400L;
                }
                return true;
            case 16:
                synchronized (this) {
                    this.mDirtyFlags |= 0x800L;
                }
                return true;
            case 60:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1000L;
                }
                return true;
            case 44:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2000L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuerySearchData((DistributionQuerySearchData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is pending, even when only the presenter bit 0x2 is set,
        // which executeBindings() does not act on.
        synchronized (this) {
            // Any non-zero value counts, including bits from 0x8000 up that are ORed only into the
            // local copy inside executeBindings() and never stored back.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty so the next rebind sets all views.
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 0x4000 is in every mask in executeBindings(), so
            // dropping the other pending bits loses nothing.
            mDirtyFlags = 0x4000L;
        }
        // The rebind is requested outside the lock, so the scheduling call does not hold the
        // monitor that the setters and executeBindings() use.
        super.requestRebind();
    }

}
