package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixtavio.distribution.db.entity.Shrkdjbxx;
import com.ixtavio.distribution.db.entity.Shrkdmxxx;

import app.action.PurchasingDetailHandler;

/**
 * Holds one detail row together with its header, so the layout can show fields from both; actions
 * is the handler for this layout.
 */
public abstract class StockInBinding extends ViewDataBinding {
  public Shrkdmxxx detail;

  public Shrkdjbxx header;

  public PurchasingDetailHandler actions;

  public StockInBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
