/*
 * Drives the login screen end to end under Robolectric, against the server that AppFlow starts
 * before each test and stops after it. Each test gets its login screen through launchLogin and its
 * attempts through typeAndLogin. Results that arrive asynchronously are polled with
 * AppFlow.waitFor before any assertion, while checks the screen makes at once are asserted
 * directly. The stored "read" flag decides whether the agreement appears, so later tests preset it
 * to skip that dialog.
 */
package com.ixtavio.distribution.activity;

import static com.ixtavio.distribution.AppFlow.launchLogin;
import static com.ixtavio.distribution.AppFlow.typeAndLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtavio.distribution.AppFlow;
import com.ixtavio.distribution.R;

import app.config.ServerConfig;
import app.ui.dialog.AgreementDialog;
import app.util.AppPrefs;
import app.util.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in: the agreement on first start, the sync, the local check of user and password, the main menu. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        AppFlow.startServer();
        // Granted up front, so the code under test finds the storage permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        AppFlow.stopServer();
    }

    @Test
    public void firstStartAcceptsTheAgreementLogsInAndShowsTheFiveAreasWithTheBookingCount() {
        LoginActivity login = launchLogin();
        // The agreement is attached some time after launch, so the test polls for the first
        // fragment instead of reading it at once.
        AppFlow.waitFor("the agreement", () -> login.getSupportFragmentManager().getFragments().size() > 0);
        AgreementDialog agreement = (AgreementDialog) login.getSupportFragmentManager().getFragments().get(0);
        agreement.getView().findViewById(R.id.tv_confirm).performClick();
        // Confirming stores "read" as true, the same flag that later tests set by hand to skip the
        // dialog.
        assertTrue((boolean) AppPrefs.get("read", false));

        typeAndLogin(login, "1001", "123");
        // peekNextStartedActivity leaves the intent in place, so AppFlow.next can still take the
        // main menu afterwards.
        AppFlow.waitFor("the main menu", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("1001", ServerConfig.loginUser.getYhbh());
        MainActivity main = AppFlow.next(MainActivity.class);
        RecyclerView menu = main.findViewById(R.id.recyclerView);
        // The count at position 1, the second area, appears only after the menu is shown, so the
        // test waits for the badge to be visible before it reads the number.
        AppFlow.waitFor("the booking count", () -> {
            View badge = menu.getChildAt(1).findViewById(R.id.tv_num);
            return badge.getVisibility() == View.VISIBLE;
        });
        // These labels must match the adapter positions 0 to 4 exactly, in this order.
        String[] areas = {"采购入库", "门店叫货单办理", "配送出库", "销售出库", "盘点"};
        for (int i = 0; i < areas.length; i++)
            assertEquals(areas[i], ((TextView) menu.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        // The seeded store order and the stand-alone order plan, both due within 15 days.
        assertEquals("2", ((TextView) menu.getChildAt(1).findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void cancellingTheAgreementClosesTheApp() {
        LoginActivity login = launchLogin();
        AppFlow.waitFor("the agreement", () -> login.getSupportFragmentManager().getFragments().size() > 0);
        AgreementDialog agreement = (AgreementDialog) login.getSupportFragmentManager().getFragments().get(0);
        // Only its own buttons close it: a touch outside does not.
        assertFalse(shadowOf(agreement.getDialog()).isCancelable());
        agreement.getView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(login.isFinishing());
        // Cancelling must leave the flag unset, so the agreement shows again at the next start.
        assertFalse((boolean) AppPrefs.get("read", false));
    }

    @Test
    public void wrongPasswordStoppedUserAndEmptyUserStayOnTheLogin() {
        // Presetting the flag keeps the agreement from appearing, so typing can start straight
        // away.
        AppPrefs.put("read", true);
        LoginActivity login = launchLogin();
        typeAndLogin(login, "", "123");
        // This toast is asserted without waiting, so the empty user is refused before any request
        // goes out.
        assertEquals("请输入用户编号", ShadowToast.getTextOfLatestToast());

        typeAndLogin(login, "1001", "999");
        // The server's refusal comes back asynchronously; matching the exact text matters because
        // the latest toast is still the earlier one until the refusal lands.
        AppFlow.waitFor("the refusal", () -> "登录失败,请检查用户编号、密码是否正确".equals(ShadowToast.getTextOfLatestToast()));

        // The password is the same one that works for 1001, so only the account state of 1002
        // separates this case.
        typeAndLogin(login, "1002", "123");
        AppFlow.waitFor("the stopped user", () -> "该账号已停用".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // After three failed attempts no activity has been started and the button is usable again.
        assertTrue(login.binding.loginInButton.isEnabled());
    }

    @Test
    public void rememberPasswordKeepsItForTheNextStart() {
        AppPrefs.put("read", true);
        LoginActivity login = launchLogin();
        // The box must be ticked before the login for the password to be stored.
        login.binding.checkBox.setChecked(true);
        typeAndLogin(login, "1001", "123");
        AppFlow.waitFor("the main menu", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertNotNull(AppFlow.next(MainActivity.class));
        // The remembered password is stored in Settings under "PASSWORD".
        assertEquals("123", Settings.getInstance().getString("PASSWORD", ""));

        LoginActivity again = launchLogin();
        // A fresh login screen fills both fields from the stored user and password.
        assertEquals("1001", again.binding.usernameEditText.getText().toString());
        assertEquals("123", again.binding.passwordEditText.getText().toString());
        again.binding.checkBox.setChecked(false);
        // Unticking empties the password field at once, with no login needed.
        assertEquals("", again.binding.passwordEditText.getText().toString());
        // A login with the box unticked keeps no password.
        typeAndLogin(again, "1001", "123");
        AppFlow.waitFor("the main menu", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The stored value is emptied too, so the next start has no password to fill in.
        assertEquals("", Settings.getInstance().getString("PASSWORD", ""));
    }
}
