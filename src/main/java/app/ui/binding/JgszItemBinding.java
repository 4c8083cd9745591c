/*
 * Binds a Jgsz entry and a list position to a card with a check box and two text views. Each
 * setter, and each property change of the registered Jgsz, sets its own bit in mDirtyFlags and
 * schedules a rebind. executeBindings tests masks over those bits so that it touches only the
 * views whose inputs changed. The check box shows the entry's checked state and is visible only at
 * position 2.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtavio.distribution.db.entity.Jgsz;

public class JgszItemBinding extends JgszBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;
  public final CardView cardView;
  public final CheckBox checkBox;
  public final TextView bmmcText;
  public final TextView bmbhText;

  public JgszItemBinding(DataBindingComponent bindingComponent, View root) {
    // Four tagged views are mapped in a fixed order: card, check box, bmmcText and bmbhText. The
    // one local field slot is used by setJgsz to register the Jgsz.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public JgszItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.checkBox = (CheckBox) bindings[1];
    this.checkBox.setTag(null);
    this.bmmcText = (TextView) bindings[2];
    this.bmmcText.setTag(null);
    this.bmbhText = (TextView) bindings[3];
    this.bmbhText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x8 is set, and it lies within each mask in executeBindings, so the next pass
        // refreshes every view.
        mDirtyFlags = 0x8L;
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
    if (34 == variableId) {
      setJgsz((Jgsz) variable);
    }
    else if (91 == variableId) {
      // The Integer cast unboxes into an int, so a null value for id 91 throws a
      // NullPointerException.
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * fieldId 0 marks the whole entry (0x1), so the checked state and both texts are refreshed.
   * fieldId 10 marks 0x4, which only the 0xd mask includes, so only the check box state changes.
   * Other ids return false and set nothing.
   */
  public final boolean onChangeJgsz(Jgsz Jgsz, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    if (fieldId == 10) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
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
    return onChangeJgsz((Jgsz) object, fieldId);
  }

  @Override
  public void setJgsz(Jgsz Jgsz) {
    // Registration comes first so that the previous Jgsz stops sending changes to onFieldChange
    // and the new one starts, always under local field id 0.
    updateRegistration(0, Jgsz);
    this.jgsz = Jgsz;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  @Override
  public void setPosition(int Position) {
    this.position = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Jgsz cJgsz = jgsz;
    boolean cJgszIsChecked = false;
    java.lang.String cJgszBmbh = null;
    java.lang.String cJgszBmmc = null;
    int cPosition = position;
    boolean cPositionEqualsChecked2 = false;
    int cPositionEqualsChecked2ViewVISIBLEViewGONE = 0;


    // 0xd is jgsz (0x1), property 10 (0x4) and invalidate all (0x8); for a fieldId 10 change (0x4)
    // this block runs but the 0x9 block below does not.
    if ((dirtyFlags & 0xdL) != 0) {



        if (cJgsz != null) {
          // read jgsz.isChecked()
          cJgszIsChecked = cJgsz.isChecked();
        }
    }
    // A null jgsz leaves bmbh and bmmc null, and both text views are still set with null.
    if ((dirtyFlags & 0x9L) != 0) {

        if (cJgsz != null) {
          // read jgsz.bmbh
          cJgszBmbh = cJgsz.getBmbh();
          // read jgsz.bmmc
          cJgszBmmc = cJgsz.getBmmc();
        }
    }
    // Only position (0x2) or invalidate all (0x8) reaches this block. A position of 2 gives
    // VISIBLE, and any other value, for example 0, gives GONE.
    if ((dirtyFlags & 0xaL) != 0) {


        // read position == 2
        cPositionEqualsChecked2 = (cPosition) == (2);
        if((dirtyFlags & 0xaL) != 0) {
            if(cPositionEqualsChecked2) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // read position == 2 ? View.VISIBLE : View.GONE
        cPositionEqualsChecked2ViewVISIBLEViewGONE = ((cPositionEqualsChecked2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0xaL) != 0) {

      this.checkBox.setVisibility(cPositionEqualsChecked2ViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      CompoundButtonBindingAdapter.setChecked(this.checkBox, cJgszIsChecked);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      TextViewBindingAdapter.setText(this.bmmcText, cJgszBmmc);
      TextViewBindingAdapter.setText(this.bmbhText, cJgszBmbh);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): jgsz
      flag 1 (0x2L): position
      flag 2 (0x4L): jgsz property 10
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
