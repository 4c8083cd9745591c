/*
 * Routes activity results back to per-call listeners. Each launch stores its listener in callbacks
 * under the listener's hashCode, and that hashCode is also the request code. onActivityResult
 * looks the code up, removes the entry and calls the listener once.
 */
package app.activityresult;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

public class ActivityResultFragment extends Fragment {
    public SparseArray<ActivityResultListener> callbacks = new SparseArray<>();

    public void startResultActivity(Intent intent, ActivityResultListener listener) {
        // Listeners with equal hashCode share one key, so the later put replaces the earlier
        // listener.
        callbacks.put(listener.hashCode(), listener);
        startActivityForResult(intent, listener.hashCode());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ActivityResultListener l = callbacks.get(requestCode);
        callbacks.remove(requestCode);
        if (l != null) {
            l.onResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, callbacks survives configuration changes and pending
        // listeners are still found after a rotation.
        setRetainInstance(true);
    }
}
