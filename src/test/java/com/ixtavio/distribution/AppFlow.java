package com.ixtavio.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtavio.distribution.activity.GotoActivity;
import com.ixtavio.distribution.activity.LoginActivity;
import com.ixtavio.distribution.activity.MainActivity;

import com.ixtavio.distribution.app.App;
import com.ixtavio.distribution.db.AppDatabase;

import app.config.ServerConfig;
import app.util.AppPrefs;
import app.util.NetUtils;
import app.util.Settings;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;

/** The app's start state for a test, the server stand-in, and waiting for the app's threads. */
public final class AppFlow {

    public static StubServer server;

    /** Resets the statics the app keeps across screens and starts a fresh server stand-in. */
    public static StubServer startServer() {
        Settings.instance = null;
        AppDatabase.instance = null;
        AppPrefs.context = App.getAppContext();
        ServerConfig.loginUser = null;
        NetUtils.mainHandler = new Handler(Looper.getMainLooper());
        server = StubServer.start(0);
        String base = "http://127.0.0.1:" + server.port();
        Settings settings = Settings.getInstance();
        settings.setString("ServerIp", "127.0.0.1");
        settings.setString("ServerPort", String.valueOf(server.port()));
        settings.setString("AppConfigUrl", base + "/getAppConfig?appid=YOUR_APP_ID");
        settings.setString("VersionUrl", base + "/androidauth/app/distribution.txt");
        ServerConfig.initServerUrl();
        return server;
    }

    public static void stopServer() {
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
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            try {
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
        Robolectric.buildActivity(GotoActivity.class).setup();
        LoginActivity login = next(LoginActivity.class);
        login.binding.usernameEditText.setText(user);
        login.binding.passwordEditText.setText(password);
        login.binding.loginInButton.performClick();
        waitFor("the main menu", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = next(MainActivity.class);
        waitFor("the main menu's store list", () -> main.orgList != null);
        return main;
    }

    /** Clicks a main-menu area by its name; the screen it starts is then taken with next(). */
    public static void openArea(MainActivity main, String name) {
        RecyclerView menu = main.findViewById(R.id.recyclerView);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View tile = menu.getChildAt(i);
            if (name.equals(((TextView) tile.findViewById(R.id.tv_name)).getText().toString())) {
                tile.findViewById(R.id.ll_bg).performClick();
                return;
            }
        }
        fail("no main-menu area " + name);
    }

    /** The next activity the app started, created and resumed. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
