/*
 * Builds a white, elevated popup that lists DetailMenu entries, one inflated row per entry inside
 * menuLayout, in list order. Each row shows the entry's icon and name. Enabled rows get a click
 * handler that reports the entry to itemSelectedListener and then dismisses the popup, while
 * disabled rows get no handler at all. The listener field is read only when a row is clicked, so
 * it can be set after construction, before or after the popup is shown.
 */
package app.ui.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.DetailMenu;

import java.util.List;

/**
 * Overflow menu of a detail screen. Disabled items are greyed out and ignore clicks; a click on an
 * enabled item reports it to the listener and closes the popup. A null list shows an empty menu.
 */
public class DetailMenuPopup extends PopupWindow {

    /**
     * Null means a click on an enabled row only closes the popup.
     */
    public OnItemSelectedListener itemSelectedListener;

    public DetailMenuPopup(Context context, List<DetailMenu> menuItems) {
        // The last argument makes the popup focusable, so it takes key events such as back while
        // it is shown; width and height follow the inflated content.
        super(LayoutInflater.from(context).inflate(R.layout.popup_detail_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Converts 8 dp to pixels: with a density of 2.0 the elevation is 16 px. Older
            // platforms skip this and get no elevation.
            setElevation(8 * context.getResources().getDisplayMetrics().density);
        }

        LinearLayout menuLayout = (LinearLayout) getContentView().findViewById(R.id.menuLayout);
        if (menuItems != null) {
            for (final DetailMenu menuItem : menuItems) {
                // Inflated against menuLayout without attaching, so the row gets layout params
                // from that parent; addView below attaches it.
                View itemView = LayoutInflater.from(context).inflate(R.layout.popup_detail_menu_item, menuLayout, false);
                ImageView iconView = itemView.findViewById(R.id.menuIcon);
                TextView nameView = itemView.findViewById(R.id.menuName);
                iconView.setImageResource(menuItem.getImageId());
                nameView.setText(menuItem.getName());
                if (menuItem.isEnable()) {
                    itemView.setOnClickListener(v -> {
                        if (itemSelectedListener != null) {
                            itemSelectedListener.onItemSelected(menuItem);
                        }
                        // Dismisses only after notifying, so the listener runs while the popup is
                        // still showing.
                        dismiss();
                    });
                } else {
                    // A disabled row has no click listener, so performClick on it does nothing;
                    // the 0.4 alpha is the visible cue.
                    itemView.setEnabled(false);
                    itemView.setAlpha(0.4f);
                }
                menuLayout.addView(itemView);
            }
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(DetailMenu menuItem);
    }
}
