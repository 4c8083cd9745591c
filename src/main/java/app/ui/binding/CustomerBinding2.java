/*
 * Shows one customer record in a card by copying eight string properties of the assigned Khjbxx
 * into eight text views. setCustomer or invalidateAll sets a bit in mDirtyFlags and schedules a
 * rebind. executeBindings then takes those bits, reads all eight getters once, and writes every
 * text view. The customer is not registered as an observable, so changes inside the object are not
 * shown until setCustomer or invalidateAll is called again.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ixtavio.distribution.db.entity.Khjbxx;

public class CustomerBinding2 extends CustomerBinding {

  /**
   * Both values are null, so mapBindings gets no included layouts and no views that are found only
   * by id; every view must carry a binding tag.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;
  public final CardView cardView;
  public final TextView khbhText;
  public final TextView khmcText;
  public final TextView frText;
  public final TextView ssqyText;
  public final TextView djText;
  public final TextView lxdhText;
  public final TextView lxrText;
  public final TextView dzText;

  public CustomerBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 9 tagged views from the layout. The second constructor casts index 0 to
    // CardView and indexes 1 to 8 to TextView, so the layout must supply exactly that set in that
    // order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public CustomerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is registered, which is why onFieldChange has
    // nothing to handle.
    super(bindingComponent, root, 0
        );
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.khbhText = (TextView) bindings[1];
    this.khbhText.setTag(null);
    this.khmcText = (TextView) bindings[2];
    this.khmcText.setTag(null);
    this.frText = (TextView) bindings[3];
    this.frText.setTag(null);
    this.ssqyText = (TextView) bindings[4];
    this.ssqyText.setTag(null);
    this.djText = (TextView) bindings[5];
    this.djText.setTag(null);
    this.lxdhText = (TextView) bindings[6];
    this.lxdhText.setTag(null);
    this.lxrText = (TextView) bindings[7];
    this.lxrText.setTag(null);
    this.dzText = (TextView) bindings[8];
    this.dzText.setTag(null);
    // invalidateAll runs last, after every view field is assigned, so that the first rebind can
    // write all eight views.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the all-ones value from the field initializer with only the invalidate-all
        // bit, which the 0x3 mask in executeBindings still matches.
        mDirtyFlags = 0x2L;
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
    // 42 is the only variable id this binding accepts; any other id leaves the binding unchanged
    // and returns false.
    if (42 == variableId) {
      setCustomer((Khjbxx) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCustomer(Khjbxx Customer) {
    this.customer = Customer;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The customer is never passed to updateRegistration, so no field notifications arrive here;
    // edits made to the Khjbxx after it is set show only after another setCustomer or
    // invalidateAll.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock that the setters also use, so a bit set by a
    // setter while views are being written is kept for the next pass and not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Khjbxx cCustomer = customer;
    java.lang.String cCustomerGetFr = null;
    java.lang.String cCustomerGetLxdh = null;
    java.lang.String cCustomerGetKhmc = null;
    java.lang.String cCustomerGetDj = null;
    java.lang.String cCustomerGetLxr = null;
    java.lang.String cCustomerGetDz = null;
    java.lang.String cCustomerGetKhbh = null;
    java.lang.String cCustomerGetSsqy = null;

    // 0x3 combines the customer bit 0x1 and the invalidate-all bit 0x2; for example, after
    // setCustomer the flags are 0x1 and 0x1 & 0x3 is nonzero, so all eight getters are read.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null customer all eight strings stay null, and every text view is still written,
        // now with null.
        if (cCustomer != null) {


          // read customer.fr
          cCustomerGetFr = cCustomer.getFr();
          // read customer.lxdh
          cCustomerGetLxdh = cCustomer.getLxdh();
          // read customer.khmc
          cCustomerGetKhmc = cCustomer.getKhmc();
          // read customer.dj
          cCustomerGetDj = cCustomer.getDj();
          // read customer.lxr
          cCustomerGetLxr = cCustomer.getLxr();
          // read customer.dz
          cCustomerGetDz = cCustomer.getDz();
          // read customer.khbh
          cCustomerGetKhbh = cCustomer.getKhbh();
          // read customer.ssqy
          cCustomerGetSsqy = cCustomer.getSsqy();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.frText, cCustomerGetFr);
      TextViewBindingAdapter.setText(this.khmcText, cCustomerGetKhmc);
      this.khbhText.setText(cCustomerGetKhbh);
      TextViewBindingAdapter.setText(this.djText, cCustomerGetDj);
      TextViewBindingAdapter.setText(this.ssqyText, cCustomerGetSsqy);
      TextViewBindingAdapter.setText(this.lxrText, cCustomerGetLxr);
      TextViewBindingAdapter.setText(this.dzText, cCustomerGetDz);
      TextViewBindingAdapter.setText(this.lxdhText, cCustomerGetLxdh);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): customer
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
