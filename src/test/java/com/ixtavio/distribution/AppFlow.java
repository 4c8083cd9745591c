/*
 * Shared test harness. startServer resets the app's static state and points its settings at a new
 * stub server, and stopServer closes the database and the server; tests call them in @Before and
 * @After. waitFor and settle drive the Robolectric main looper while real threads run, and
 * onWorker moves Room calls off that looper. The other helpers find activities, fragments, rows
 * and menu items the way a user would, and tap them. Screens the app starts are taken in order
 * from Robolectric's started-activity queue with next() or start().
 */
package com.ixtavio.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtavio.distribution.activity.AddMaterialListActivity;
import com.ixtavio.distribution.activity.GotoActivity;
import com.ixtavio.distribution.activity.LoginActivity;
import com.ixtavio.distribution.activity.MainActivity;

import com.ixtavio.distribution.app.App;
import com.ixtavio.distribution.db.AppDatabase;

import app.adapter.HeaderListAdapter;
import app.baseui.BaseSearchListActivity;
import app.baseui.DetailActivity;
import app.config.ServerConfig;
import app.ui.dialog2.AddMaterialDialog;
import app.ui.dialog2.PromptDialogFragment;
import app.ui.dialog2.TextAreaDialog;
import app.util.AppPrefs;
import app.util.NetUtils;
import app.util.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stub.server.StubServer;

/**
 * The app's start state for a test, the server stand-in, waiting for the app's threads, and the helpers the
 * test classes share for driving and reading the screens.
 */
public final class AppFlow {

    /**
     * Set by startServer and cleared by stopServer; q and value read through it, so they need a
     * running server.
     */
    public static StubServer server;

    /** Resets the statics the app keeps across screens and starts a fresh server stand-in. */
    public static StubServer startServer() {
        // Nulled so the next getInstance builds fresh objects for this test, instead of keeping an
        // earlier test's settings or database.
        Settings.instance = null;
        AppDatabase.instance = null;
        AppPrefs.context = App.getAppContext();
        ServerConfig.loginUser = null;
        NetUtils.mainHandler = new Handler(Looper.getMainLooper());
        // Port 0 lets the stub take any free port; the real port is read back with port() for
        // every setting below.
        server = StubServer.start(0);
        String base = "http://127.0.0.1:" + server.port();
        Settings settings = Settings.getInstance();
        settings.setString("ServerIp", "127.0.0.1");
        settings.setString("ServerPort", String.valueOf(server.port()));
        settings.setString("AppConfigUrl", base + "/getAppConfig?appid=YOUR_APP_ID");
        settings.setString("VersionUrl", base + "/androidauth/app/distribution.txt");
        // Runs only after the settings are stored, so whatever it reads from Settings already has
        // the stub's address.
        ServerConfig.initServerUrl();
        return server;
    }

    public static void stopServer() {
        // Closing and nulling the database makes the next startServer get a new instance. Both
        // null checks let this run even when startServer was never called.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds (the app's worker threads and OkHttp calls post back). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The 15 s budget covers all rounds together, not each round.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Before each check, this runs everything posted to the main looper, where worker
            // threads and HTTP callbacks deliver their results.
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked before the deadline, so a condition that first holds in the
            // last round still passes.
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            try {
                // The pause gives the real threads time to post their next result.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Room refuses the main thread: runs the call on a worker thread and returns its result. */
    public static <T> T onWorker(Callable<T> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                // An exception is stored in the same slot as a result. The instanceof check below
                // tells them apart and rethrows the exception on the test thread as an
                // AssertionError.
                result.set(call.call());
            } catch (Exception e) {
                result.set(e);
            }
        });
        thread.start();
        try {
            thread.join(15000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (result.get() instanceof Exception)
            throw new AssertionError((Exception) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }

    /**
     * The program's own start path: launcher, login (agreement already read, storage permission
     * granted) with the given user, sync from the server stand-in, main menu.
     */
    public static MainActivity login(String user, String password) {
        AppPrefs.put("read", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        typeAndLogin(launchLogin(), user, password);
        // peek leaves the intent in the queue, so next() below can still take it and check its
        // type.
        waitFor("the main menu", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = next(MainActivity.class);
        // orgList is set after the activity is created, so returning earlier would hand back a
        // main menu whose list is not loaded yet.
        waitFor("the main menu's store list", () -> main.orgList != null);
        return main;
    }

    /** Clicks a main-menu area by its name; the screen it starts is then taken with next(). */
    public static void openArea(MainActivity main, String name) {
        RecyclerView menu = main.findViewById(R.id.recyclerView);
        // Only tiles the RecyclerView currently holds as children are searched, so an area
        // scrolled out of view is reported as missing.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View tile = menu.getChildAt(i);
            if (name.equals(((TextView) tile.findViewById(R.id.tv_name)).getText().toString())) {
                // The click goes to the tile's ll_bg view, not to the tile's root.
                tile.findViewById(R.id.ll_bg).performClick();
                return;
            }
        }
        fail("no main-menu area " + name);
    }

    /** The launcher's way to the login screen: GotoActivity, then the LoginActivity it starts. */
    public static LoginActivity launchLogin() {
        // setup() runs create, start and resume, and during these GotoActivity starts the login
        // screen.
        Robolectric.buildActivity(GotoActivity.class).setup();
        return next(LoginActivity.class);
    }

    /** Types user and password into the login screen and taps its login button. */
    public static void typeAndLogin(LoginActivity login, String user, String password) {
        login.binding.usernameEditText.setText(user);
        login.binding.passwordEditText.setText(password);
        login.binding.loginInButton.performClick();
    }

    /** The intent of the next activity the app started, which must be of the given type. */
    public static Intent nextIntent(Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // screen is taken once and in start order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next activity the app started, created and resumed, as its controller (for newIntent, pause, resume). */
    public static <T extends Activity> ActivityController<T> start(Class<T> type) {
        // The activity is built with the intent the app started it with, so the intent's extras
        // reach onCreate.
        return Robolectric.buildActivity(type, nextIntent(type)).setup();
    }

    /** The next activity the app started, created and resumed. */
    public static <T extends Activity> T next(Class<T> type) {
        return start(type).get();
    }

    /** Like waitFor, with the main looper's clock moving on 100 ms a round, so layouts and delayed posts happen. */
    public static void settle(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            // Each round moves the main looper's clock on by 100 ms, so a post delayed by one
            // second runs after ten rounds.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** The texts of a view and its children, each TextView's text followed by "|", empty ones too: "a|b|". */
    public static String texts(View view) {
        // A TextView, which includes EditText and Button, ends the descent. An empty one still
        // adds "|", so children "a", "" and "b" give "a||b|".
        if (view instanceof TextView)
            return ((TextView) view).getText().toString() + "|";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }

    /** The non-empty texts of a view and its children, joined by "|": "a|b". */
    public static String text(View view) {
        if (view instanceof TextView)
            return ((TextView) view).getText().toString();
        List<String> parts = new ArrayList<>();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String part = text(((ViewGroup) view).getChildAt(i));
                // Empty parts are dropped, so the same children "a", "" and "b" give "a|b".
                if (!part.isEmpty())
                    parts.add(part);
            }
        return String.join("|", parts);
    }

    /** Taps the first row of a search picker whose texts contain the given part, as a user would. */
    public static void pick(BaseSearchListActivity picker, String part) {
        waitFor("the picker's list", () -> picker.adapter != null);
        ListView list = picker.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is a fresh view from the adapter, not one laid out in the list.
            // performClick therefore reaches only a click listener set on the row itself, never
            // the ListView's item listener.
            View row = list.getAdapter().getView(i, null, list);
            // Matches by substring on the joined texts, and the first matching row wins.
            if (text(row).contains(part)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + part + " in " + picker.getClass().getSimpleName());
    }

    /** Waits for a shown fragment of the type (a dialog) and returns the latest one, as last() finds it. */
    public static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        waitFor("a " + type.getSimpleName(), () -> last(activity, type) != null);
        return last(activity, type);
    }

    /** The latest fragment of the type that is added and has its view (or, a dialog built without one, its dialog), or null. */
    public static <T extends Fragment> T last(FragmentActivity activity, Class<T> type) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Searched from the end, so the fragment of the type that was added last wins.
        for (int i = fragments.size() - 1; i >= 0; i--)
            if (type.isInstance(fragments.get(i)) && fragments.get(i).isAdded() && (fragments.get(i).getView() != null
                    || fragments.get(i) instanceof DialogFragment && ((DialogFragment) fragments.get(i)).getDialog() != null))
                return type.cast(fragments.get(i));
        return null;
    }

    /** Waits for a prompt with the message, taps its right-hand (确定/是, or only) button and waits for it to close. */
    public static void answer(FragmentActivity activity, String message) {
        answer(activity, message, R.id.btn_confirm);
    }

    /** Waits for a prompt with the message, taps the button (R.id.btn_confirm, or R.id.btn_cancel: 否/取消) and waits for it to close. */
    public static void answer(FragmentActivity activity, String message, int button) {
        waitFor("prompt " + message, () -> prompt(activity, message) != null);
        // The match is on the exact text of tv_message, so a prompt whose text differs by one
        // character makes the wait time out.
        prompt(activity, message).getView().findViewById(button).performClick();
        // Waiting for the prompt to close means the next step sees the screen the answer leads to,
        // not the prompt.
        waitFor("prompt closed", () -> prompt(activity, message) == null);
    }

    /** The shown PromptDialogFragment with the message, or null. */
    public static PromptDialogFragment prompt(FragmentActivity activity, String message) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof PromptDialogFragment && f.getView() != null
                    && message.equals(((TextView) f.getView().findViewById(R.id.tv_message)).getText().toString()))
                return (PromptDialogFragment) f;
        return null;
    }

    /** Types the text into the TextAreaDialog shown, confirms it and waits for it to close. */
    public static void type(FragmentActivity activity, String text) {
        TextAreaDialog input = dialog(activity, TextAreaDialog.class);
        ((EditText) input.getView().findViewById(R.id.editText)).setText(text);
        input.getView().findViewById(R.id.btn_confirm).performClick();
        // isAdded turns false once the dialog has been dismissed and removed.
        waitFor("the dialog closed", () -> !input.isAdded());
    }

    /** Opens the detail screen's 更多 popup (closing one left open first) and returns its item list. */
    public static ViewGroup openMenu(DetailActivity detail) {
        // A popup left open is closed first, so the assertion below sees the popup that this click
        // opens.
        if (detail.popupWindow != null && detail.popupWindow.isShowing())
            detail.popupWindow.dismiss();
        shadowOf(detail).clickMenuItem(R.id.action_more);
        assertTrue(detail.popupWindow.isShowing());
        // menuLayout is the container DetailMenuPopup fills, with one child per DetailMenu entry.
        return detail.popupWindow.getContentView().findViewById(R.id.menuLayout);
    }

    /** Taps the item of the detail screen's 更多 popup with this name, which must be enabled. */
    public static void menu(DetailActivity detail, String name) {
        ViewGroup items = openMenu(detail);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.menuName)).getText().toString())) {
                // Disabled items have no click listener, so without this check a click on one
                // would silently do nothing.
                assertTrue(name + " enabled", item.isEnabled());
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + name);
    }

    /** The 更多 popup's items as "name+" (enabled) or "name-"; the popup is closed again. */
    public static List<String> menuState(DetailActivity detail) {
        ViewGroup items = openMenu(detail);
        List<String> state = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            // An enabled A and a disabled B give [A+, B-].
            state.add(((TextView) item.findViewById(R.id.menuName)).getText() + (item.isEnabled() ? "+" : "-"));
        }
        detail.popupWindow.dismiss();
        return state;
    }

    /**
     * FAB → material picker: each material name with its quantity in the first unit (a quantity "3@2.5" also types
     * the price 2.5), then back to the detail screen.
     */
    public static void addLines(DetailActivity detail, Object... nameAndQuantity) {
        // Counted before the FAB is pressed, so the wait below can expect exactly one new line per
        // pair.
        int before = detail.getDetailAdapter().getConverter().getItems().size();
        detail.getFab().performClick();
        AddMaterialListActivity picker = next(AddMaterialListActivity.class);
        for (int i = 0; i < nameAndQuantity.length; i += 2) {
            pick(picker, (String) nameAndQuantity[i]);
            AddMaterialDialog quantity = dialog(picker, AddMaterialDialog.class);
            String[] quantityAndPrice = String.valueOf(nameAndQuantity[i + 1]).split("@");
            ((EditText) quantity.getView().findViewById(R.id.et_num_1)).setText(quantityAndPrice[0]);
            if (quantityAndPrice.length > 1)
                ((EditText) quantity.getView().findViewById(R.id.et_price)).setText(quantityAndPrice[1]);
            quantity.getView().findViewById(R.id.btn_confirm).performClick();
        }
        picker.onBackPressed();
        waitFor("the new lines", () -> detail.getDetailAdapter().getConverter().getItems().size()
                == before + nameAndQuantity.length / 2);
    }

    /** The data binding of the detail list's row at the adapter position (0 = header card), scrolled into view. */
    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> B bindingAt(RecyclerView view, int position) {
        // Scrolling makes the RecyclerView bind a holder for the position, but
        // findViewHolderForAdapterPosition returns null until layout has run, hence the wait.
        view.scrollToPosition(position);
        waitFor("row " + position, () -> view.findViewHolderForAdapterPosition(position) != null);
        // The holder must be a HeaderListAdapter.BindingHolder. The cast to B is unchecked, so a
        // wrong binding type fails only where the caller uses it.
        return (B) ((HeaderListAdapter.BindingHolder) view.findViewHolderForAdapterPosition(position)).binding;
    }

    /** The rows the server stand-in's database returns for the query. */
    public static List<Map<String, Object>> q(String sql) {
        return server.query(sql);
    }

    /** The first column of the first row the server stand-in's database returns for the query. */
    public static Object value(String sql) {
        // Takes the first value of the first row's map; an empty result throws
        // IndexOutOfBoundsException.
        return q(sql).get(0).values().iterator().next();
    }
}
