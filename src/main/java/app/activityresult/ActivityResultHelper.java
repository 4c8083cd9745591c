/*
 * Attaches one headless ActivityResultFragment to an Activity and forwards result-activity
 * launches to it, so callers pass a listener instead of overriding onActivityResult. The fragment
 * is found by a fixed tag or, if absent, created on demand.
 */
package app.activityresult;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;

public class ActivityResultHelper {
    public ActivityResultFragment dispatcher;

    public ActivityResultHelper(Activity activity) {
        dispatcher = obtainDispatcher(activity);
    }

    public final ActivityResultFragment obtainDispatcher(Activity activity) {
        FragmentManager fm = activity.getFragmentManager();
        ActivityResultFragment resultFragment = findDispatcher(fm);

        if (resultFragment == null) {
            resultFragment = new ActivityResultFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(resultFragment, "on_act_result_event_dispatcher").commitAllowingStateLoss();
            // Running the transaction now makes the new fragment visible to the next
            // findFragmentByTag, so a second helper on the same activity reuses it rather than
            // adding another.
            fm.executePendingTransactions();
        }

        return resultFragment;
    }

    public final ActivityResultFragment findDispatcher(FragmentManager fragmentManager) {
        return (ActivityResultFragment) fragmentManager.findFragmentByTag("on_act_result_event_dispatcher");
    }

    public void startForResult(Intent intent, ActivityResultListener listener) {
        dispatcher.startResultActivity(intent, listener);
    }
}
