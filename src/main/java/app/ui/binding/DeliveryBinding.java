/*
 * Abstract binding base for a delivery card. It holds the delivery record (Psdjbxx) and the
 * handler that serves the card's remark and flag clicks.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.db.entity.Psdjbxx;

import app.action.DistributionRemarkHandler;

public abstract class DeliveryBinding extends ViewDataBinding {
  public Psdjbxx mDelivery;

  public DistributionRemarkHandler mActions;

  public DeliveryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
