/*
 * Checks where the launcher sends the user at start, driving it with Robolectric against the test
 * server that AppFlow starts before each test and stops afterwards. The first test blanks the
 * saved address itself, while the second sets none, so its login route relies on the state that
 * startServer leaves.
 */
package com.ixtavio.distribution.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixtavio.distribution.AppFlow;
import com.ixtavio.distribution.R;

import app.util.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Route at launch: the launcher opens the settings when no server address is saved, else the login. */
@RunWith(RobolectricTestRunner.class)
public class GotoActivityTest {

    @After
    public void tearDown() {
        AppFlow.stopServer();
    }

    @Test
    public void withoutAnAddressTheLauncherOpensTheSettingsWithTheirConfirmButton() {
        AppFlow.startServer();
        Settings.getInstance().setString("ServerIp", "");
        GotoActivity launcher = Robolectric.buildActivity(GotoActivity.class).setup().get();
        // The launcher only routes, so it must finish itself; AppFlow.next then picks up the
        // activity it started.
        assertTrue(launcher.isFinishing());
        SettingsActivity settings = AppFlow.next(SettingsActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.nextButton).getVisibility());
        assertEquals("", settings.binding.firstText.getText().toString());
    }

    @Test
    public void withAnAddressTheLauncherOpensTheLogin() {
        AppFlow.startServer();
        // No address is written here, unlike the first test.
        Robolectric.buildActivity(GotoActivity.class).setup();
        AppFlow.next(LoginActivity.class);
    }
}
