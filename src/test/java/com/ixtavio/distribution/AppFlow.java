package com.ixtavio.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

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

    /** The next activity the app started, created and resumed. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
