/*
 * Binds a Department and a list position to a card with a check box, a name text and a title text.
 * The setters and the department's property notifications each set a separate bit in mDirtyFlags
 * and schedule a rebind. executeBindings uses masks over those bits so that it refreshes only the
 * views whose inputs changed. The check box shows the department's checked state, and it is
 * visible only when position equals 2.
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

import com.ixtavio.distribution.bean.Department;

public class DepartmentItemBinding extends DepartmentBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;
  public final CardView cardView;
  public final CheckBox checkBox;
  public final TextView nameText;

  public DepartmentItemBinding(DataBindingComponent bindingComponent, View root) {
    // Four tagged views are collected: index 0 is the card, 1 the check box, 2 the name text and 3
    // the title text. Index 3 goes to the superclass, and the single local field slot holds the
    // department registration.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public DepartmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[3]);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.checkBox = (CheckBox) bindings[1];
    this.checkBox.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 falls inside all three masks used in executeBindings (0xd, 0x9, 0xa), so an
        // invalidate rewrites the visibility, the checked state and both texts.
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
    if (15 == variableId) {
      setDepartment((Department) variable);
    }
    else if (91 == variableId) {
      // The value is unboxed from Integer, so passing null for id 91 throws a
      // NullPointerException.
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * fieldId 0 sets 0x1, the same bit setDepartment uses, so the check box and both texts are
   * refreshed. fieldId 10 sets only 0x4, which falls only inside the 0xd mask, so only the checked
   * state is refreshed. Any other fieldId is ignored and returns false.
   */
  public final boolean onChangeDepartment(Department Department, int fieldId) {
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
    // Only local field 0 is registered (by setDepartment), so any other id cannot belong to this
    // binding.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeDepartment((Department) object, fieldId);
  }

  @Override
  public void setDepartment(Department Department) {
    // Registering before the field is assigned moves the listener from the previous department to
    // the new one, so property changes from a replaced department stop reaching onFieldChange.
    updateRegistration(0, Department);
    this.department = Department;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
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
    Department cDepartment = department;
    boolean cDepartmentIsChecked = false;
    java.lang.String cDepartmentGetNumber = null;
    java.lang.String cDepartmentGetName = null;
    int cPosition = position;
    boolean cPositionEqualsChecked2 = false;
    int cPositionEqualsChecked2ViewVISIBLEViewGONE = 0;


    // 0xd covers department (0x1), property 10 (0x4) and invalidate all (0x8). For example, a
    // fieldId 10 change gives 0x4, and 0x4 & 0xd is nonzero, so only isChecked is read again.
    if ((dirtyFlags & 0xdL) != 0) {



        if (cDepartment != null) {
          // read department.isChecked()
          cDepartmentIsChecked = cDepartment.isChecked();
        }
    }
    // 0x9 leaves out 0x4, so a property 10 change does not reread the name or the number.
    if ((dirtyFlags & 0x9L) != 0) {

        if (cDepartment != null) {
          // read department.getNumber()
          cDepartmentGetNumber = cDepartment.getNumber();
          // read department.getName()
          cDepartmentGetName = cDepartment.getName();
        }
    }
    // 0xa covers position (0x2) and invalidate all (0x8). setPosition(2) makes the check box
    // VISIBLE, and any other position such as 1 makes it GONE.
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

      CompoundButtonBindingAdapter.setChecked(this.checkBox, cDepartmentIsChecked);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      TextViewBindingAdapter.setText(this.nameText, cDepartmentGetName);
      TextViewBindingAdapter.setText(this.titleText, cDepartmentGetNumber);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): department
      flag 1 (0x2L): position
      flag 2 (0x4L): department property 10
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
