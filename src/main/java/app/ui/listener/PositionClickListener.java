/*
 * Binds a fixed position to a click listener, so one callback can serve many views and still learn
 * the position and view of each click.
 */
package app.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final PositionClickCallback callback;
    public final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override public void onClick(View v) {
        callback.onPositionClick(position, v);
    }

    public interface PositionClickCallback {
        void onPositionClick(int position, View v);
    }
}
