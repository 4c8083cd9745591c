/*
 * Base for bindings that show a Department at a list position: it holds the titleText view, which
 * it takes in its constructor, and the position and department values, which subclasses set
 * through the two abstract setters.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.ixtavio.distribution.bean.Department;

public abstract class DepartmentBinding extends ViewDataBinding {
  public final TextView titleText;
  public int position;
  public Department department;

  public DepartmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText) {
    super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
  }

  public abstract void setPosition(int position);

  public abstract void setDepartment(Department department);

}
