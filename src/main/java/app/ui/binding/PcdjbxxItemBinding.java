/*
 * Shows one Pcdjbxx record in a card: a name text, a status view, a formatted date and a second
 * text. setPcdjbxx registers the record as an observable, so its property notifications arrive
 * through onFieldChange and set separate bits. executeBindings uses masks over those bits to
 * reread only the getters each view needs. Each view is written only when its own mask matches.
 * The date is passed through DateFormatter.formatDate, and the status view is set from two values
 * at once by StatusBinder.setStatus.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.action.DateFormatter;
import app.action.StatusBinder;

import com.ixtavio.distribution.db.entity.Pcdjbxx;
import com.ixtavio.distribution.view.Status2TextView;

public class PcdjbxxItemBinding extends PcdjbxxBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;
  public final CardView cardView;
  public final TextView nameText;
  public final Status2TextView statusView;
  public final TextView pcrqText;
  public final TextView pcbmmcText;

  public PcdjbxxItemBinding(DataBindingComponent bindingComponent, View root) {
    // Five tagged views are mapped in order: card, nameText, statusView, pcrqText and pcbmmcText.
    // The single local field slot is for the record's registration.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public PcdjbxxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    this.statusView = (Status2TextView) bindings[2];
    this.statusView.setTag(null);
    this.pcrqText = (TextView) bindings[3];
    this.pcrqText.setTag(null);
    this.pcbmmcText = (TextView) bindings[4];
    this.pcbmmcText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is in every mask used by executeBindings (0x1f, 0x11, 0x13, 0x1d), so an invalidate
        // redraws all four views.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (48 == variableId) {
      setPcdjbxx((Pcdjbxx) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * fieldId 0 sets 0x1, which refreshes every view. fieldId 20 sets 0x2, fieldId 30 sets 0x4 and
   * fieldId 12 sets 0x8. Any other fieldId returns false and sets no bit.
   */
  public final boolean onChangePcdjbxx(Pcdjbxx Pcdjbxx, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    if (fieldId == 20) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    if (fieldId == 30) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    if (fieldId == 12) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onChangePcdjbxx((Pcdjbxx) object, fieldId);
  }

  public void setPcdjbxx(Pcdjbxx Pcdjbxx) {
    // The new record replaces the previous one in local field 0, so notifications from an old
    // record no longer arrive once it has been replaced.
    updateRegistration(0, Pcdjbxx);
    this.pcdjbxx = Pcdjbxx;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Pcdjbxx cPcdjbxx = pcdjbxx;
    java.lang.String cPcdjbxxDjzjm = null;
    java.lang.String cPcdjbxxClzt = null;
    java.lang.String cPcdjbxxJbby3 = null;
    org.joda.time.DateTime cPcdjbxxPcrq = null;
    java.lang.String cPcdjbxxPcbmmc = null;

    // 0x1f is the union of all five bits, so this outer test only skips the reads when no flag is
    // set.
    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x11 has neither 0x2, 0x4 nor 0x8, so a property notification with fieldId 20, 30 or 12
        // leaves pcrqText and pcbmmcText unchanged. Only a whole-record change or an invalidate
        // rereads them.
        if ((dirtyFlags & 0x11L) != 0) {

                if (cPcdjbxx != null) {
                    // read pcdjbxx.pcrq
                    cPcdjbxxPcrq = cPcdjbxx.getPcrq();
                    // read pcdjbxx.pcbmmc
                    cPcdjbxxPcbmmc = cPcdjbxx.getPcbmmc();
                }
        }
        // For example, fieldId 20 gives 0x2, and 0x2 & 0x13 is nonzero, so only getDjzjm is read
        // and only nameText is set.
        if ((dirtyFlags & 0x13L) != 0) {

                if (cPcdjbxx != null) {
                    // read pcdjbxx.djzjm
                    cPcdjbxxDjzjm = cPcdjbxx.getDjzjm();
                }
        }
        // 0x1d includes both 0x4 and 0x8, so a notification with fieldId 30 or with fieldId 12
        // rereads both clzt and jbby3, because StatusBinder.setStatus needs the two values
        // together.
        if ((dirtyFlags & 0x1dL) != 0) {

                if (cPcdjbxx != null) {
                    // read pcdjbxx.clzt
                    cPcdjbxxClzt = cPcdjbxx.getClzt();
                    // read pcdjbxx.jbby3
                    cPcdjbxxJbby3 = cPcdjbxx.getJbby3();
                }
        }
    }
    if ((dirtyFlags & 0x13L) != 0) {

      TextViewBindingAdapter.setText(this.nameText, cPcdjbxxDjzjm);
    }
    if ((dirtyFlags & 0x1dL) != 0) {

      StatusBinder.setStatus(this.statusView, cPcdjbxxJbby3, cPcdjbxxClzt);
    }
    if ((dirtyFlags & 0x11L) != 0) {

      TextViewBindingAdapter.setText(this.pcrqText, DateFormatter.formatDate(cPcdjbxxPcrq));
      TextViewBindingAdapter.setText(this.pcbmmcText, cPcdjbxxPcbmmc);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): pcdjbxx
      flag 1 (0x2L): pcdjbxx.djzjm
      flag 2 (0x4L), flag 3 (0x8L): pcdjbxx.clzt / pcdjbxx.jbby3
      flag 4 (0x10L): invalidate all
    flag mapping end*/
}
