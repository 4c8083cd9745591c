/*
 * Holds the views of a panel with three labelled layouts and a confirm button, plus a nullable
 * Boolean selection state. The constructor only stores the given views; how selected reaches them
 * is left to each setSelected implementation.
 */
package app.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    public final TextView thirdText;
    public final LinearLayout firstLayout;
    public final TextView firstText;
    public final Button confirmButton;
    public final LinearLayout secondLayout;
    public final TextView secondText;
    public final LinearLayout thirdLayout;
    /**
     * The constructor does not assign this, so it starts out null.
     */
    public Boolean selected;

    public ButtonPanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                              LinearLayout firstLayout, TextView firstText, Button confirmButton,
                              LinearLayout secondLayout, TextView secondText, LinearLayout thirdLayout,
                              TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.confirmButton = confirmButton;
        this.secondLayout = secondLayout;
        this.secondText = secondText;
        this.thirdLayout = thirdLayout;
        this.thirdText = thirdText;
    }

    public abstract void setSelected(Boolean selected);


}
