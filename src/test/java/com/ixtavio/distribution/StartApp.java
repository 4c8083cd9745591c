/*
 * Walks the app from its launcher activity through each screen the previous screen starts. For
 * every screen it prints the class, title and visible texts, then the texts of each fragment that
 * has a view. Each intent is built into a real activity with Robolectric, and the loop ends when a
 * screen starts nothing.
 */
package com.ixtavio.distribution;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app (README: mvn test -Dtest=StartApp): the server stand-in, the settings pointing at
 * it, then the manifest's launcher activity under Robolectric; prints each screen it reaches and its texts.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppFlow.startServer();
        System.out.println("server stand-in on http://127.0.0.1:" + AppFlow.server.port());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher is found by resolving the MAIN/LAUNCHER intent within the app's own
        // package; get(0) takes the first match and throws if there is none.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Intent intent = new Intent(launcher).setClassName(info.activityInfo.packageName, info.activityInfo.name);
        while (intent != null) {
            Activity activity = launch(intent);
            // The condition is always true, so this idles the main looper once, running what the
            // new screen posted, before its views are printed.
            AppFlow.waitFor("the screen", () -> true);
            // A screen that finished during setup is still printed, with a mark saying so.
            System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : "")
                    + ": " + activity.getTitle());
            print(activity.getWindow().getDecorView());
            if (activity instanceof FragmentActivity)
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
                    if (fragment.getView() != null) {
                        System.out.println("-- " + fragment.getClass().getSimpleName());
                        print(fragment.getView());
                    }
            // Removes and returns the next started intent, or null, which ends the loop.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        AppFlow.stopServer();
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) {
        try {
            // The class name comes from the intent's component, so every intent followed here must
            // name its target activity explicitly.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(View view) {
        // A view that isn't VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("   " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
