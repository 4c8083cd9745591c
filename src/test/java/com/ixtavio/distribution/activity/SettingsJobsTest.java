/*
 * Robolectric tests drive SettingsActivity and LoginActivity against the local server that AppFlow
 * starts before each test and stops after it, changing its APPVERSION and APPCONFIG rows to steer
 * the version check and the login notice. setUp fixes up process-wide state first, granting
 * storage and aligning FileProvider and DownloadDialog with the external storage of this test, so
 * that download paths and content URIs agree. The helpers open settings from the login, type
 * values into input dialogs and collect install intents. Because installs drains the whole queue
 * of started activities, a test calls it once to clear old intents before the step whose installs
 * it counts.
 */
package com.ixtavio.distribution.activity;

import static com.ixtavio.distribution.AppFlow.answer;
import static com.ixtavio.distribution.AppFlow.dialog;
import static com.ixtavio.distribution.AppFlow.launchLogin;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtavio.distribution.AppFlow;
import com.ixtavio.distribution.R;

import app.config.ServerConfig;
import app.ui.dialog.AgreementDialog;
import app.ui.dialog.DocumentDialog;
import app.ui.dialog2.DownloadDialog;
import app.ui.dialog2.PromptDialogFragment;
import app.ui.dialog2.UpdateDialogFragment;
import app.util.AppPrefs;
import app.util.NetUtils;
import app.util.Settings;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Server settings, the agreement texts, the version check with its download, the app-config notice at login. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * The application whose shadow records started activities and permissions, and whose package
     * manager each test configures for install rights and signatures.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Tests read the server's port from AppFlow.server instead of writing a fixed one, and
        // change its tables through AppFlow.server.update.
        AppFlow.startServer();
        // The agreement test checks that this preference is still true after its dialog is
        // cancelled.
        AppPrefs.put("read", true);
        // Storage is granted up front so the download and install paths run without a permission
        // request; tests of the request path deny it again themselves.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps its roots across tests; Robolectric gives each test another external storage.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // DownloadDialog keeps the storage folder of the first test that loaded it; this test's storage is pointed there.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(ReflectionHelpers.<String>getStaticField(DownloadDialog.class, "DOWNLOAD_DIR")).getParent());
    }

    @After
    public void tearDown() {
        // Runs after failing tests too, so the next setUp can start the server again.
        AppFlow.stopServer();
    }

    /** Clicks a settings row and types the value into the InputDialog it opens. */
    private void enter(View row, String value) {
        row.performClick();
        // The row must open a support AlertDialog, otherwise the cast throws ClassCastException.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's views are searched rather than looked up by id, and the first EditText
        // found depth-first receives the value.
        EditText edit = findEditText(dialog.getWindow().getDecorView());
        edit.setText(value);
        // The positive button commits the value, so checks of Settings and ServerConfig after
        // enter see what was typed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Blocks until the dialog is dismissed, so a following enter or assertion runs only after
        // the click has been handled.
        AppFlow.waitFor("the input dialog to close", () -> !dialog.isShowing());
    }

    /**
     * Searches depth-first in child order and returns null when the tree holds no EditText, which
     * makes enter fail at setText.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText)
            return (EditText) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    private SettingsActivity settingsFromLogin() {
        // From the login the settings open with the confirm row hidden, unlike the launcher path
        // in the first test.
        launchLogin().binding.settingView.performClick();
        return AppFlow.next(SettingsActivity.class);
    }

    /** The install intents started since the last call. */
    private List<Intent> installs() {
        // Every queued intent is removed, and those whose type is not the APK type are dropped, so
        // a call also clears the queue for the next one.
        List<Intent> installs = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
            if ("application/vnd.android.package-archive".equals(i.getType()))
                installs.add(i);
        return installs;
    }

    private static String text(View root, int id) {
        // Fails with NullPointerException if the id is missing, or ClassCastException if the view
        // is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void serverSettingsFromTheLauncherAreSavedConfirmOpensALoginAndBackTestsTheServer() {
        int port = AppFlow.server.port();
        // With an empty ServerIp the launcher opens the settings instead of the login, as the next
        // lines expect.
        Settings.getInstance().setString("ServerIp", "");
        Robolectric.buildActivity(GotoActivity.class).setup();
        SettingsActivity settings = AppFlow.next(SettingsActivity.class);
        // Opened from the launcher the confirm row is visible, and the button stays disabled until
        // both IP and port are set.
        assertEquals(View.VISIBLE, ((View) settings.binding.confirmButton.getParent()).getVisibility());
        assertFalse(settings.binding.confirmButton.isEnabled());

        enter(settings.binding.firstLayout, "127.0.0.1");
        enter(settings.binding.secondLayout, String.valueOf(port));
        assertEquals("127.0.0.1", Settings.getInstance().getString("ServerIp", null));
        assertEquals(String.valueOf(port), Settings.getInstance().getString("ServerPort", null));
        assertEquals("http://127.0.0.1:" + port + "/server/ServerSvlt", ServerConfig.serverUrl);
        assertEquals(String.valueOf(port), settings.binding.secondText.getText().toString());
        assertTrue(settings.binding.confirmButton.isEnabled());

        settings.binding.confirmButton.performClick();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags are compared exactly, so the login must start as a fresh task carrying no
        // other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());

        // Back runs a server test; with the server reachable, the settings finish once it passes.
        settings.onBackPressed();
        AppFlow.waitFor("the server test", settings::isFinishing);
    }

    @Test
    public void anUnreachableServerPromptsToExitOrResetAndAnEmptyPortTellsSo() {
        SettingsActivity settings = settingsFromLogin();
        assertEquals(View.GONE, ((View) settings.binding.confirmButton.getParent()).getVisibility());
        enter(settings.binding.secondLayout, "1");

        shadowOf(settings).clickMenuItem(android.R.id.home);
        PromptDialogFragment prompt = dialog(settings, PromptDialogFragment.class);
        assertEquals("服务器连接失败", text(prompt.getView(), R.id.tv_message));
        assertEquals("退出", text(prompt.getView(), R.id.btn_cancel));
        assertEquals("重设", text(prompt.getView(), R.id.btn_confirm));
        // Answering without a button id leaves the settings open, while btn_cancel below closes
        // them.
        answer(settings, "服务器连接失败");
        assertFalse(settings.isFinishing());

        settings.onBackPressed();
        answer(settings, "服务器连接失败", R.id.btn_cancel);
        AppFlow.waitFor("the settings to close", settings::isFinishing);

        SettingsActivity emptied = settingsFromLogin();
        // An empty port clears the server URL, and back then shows a toast and finishes at once
        // without testing any server.
        enter(emptied.binding.secondLayout, "");
        assertNull(ServerConfig.serverUrl);
        emptied.onBackPressed();
        assertEquals("请设置服务器IP及端口", ShadowToast.getTextOfLatestToast());
        assertTrue(emptied.isFinishing());
    }

    @Test
    public void theAgreementIsReReadFromTheLoginWithBothTexts() {
        LoginActivity login = launchLogin();
        // This text opens the agreement with type "1"; its two links each open a DocumentDialog,
        // checked by title and by the start of its text.
        login.binding.ysbhTextView.performClick();
        AgreementDialog agreement = dialog(login, AgreementDialog.class);
        assertEquals("1", agreement.type);

        agreement.getView().findViewById(R.id.tv_yhxy).performClick();
        DocumentDialog terms = dialog(login, DocumentDialog.class);
        assertEquals("服务协议", text(terms.getView(), R.id.tv_title));
        assertTrue(text(terms.getView(), R.id.textView).startsWith("服务协议\n\n本应用是公司内部使用的仓库配送管理工具"));
        terms.getView().findViewById(R.id.tv_confirm).performClick();
        // The terms dialog is removed before the privacy link is clicked, so the lookup that
        // follows finds only the privacy dialog.
        AppFlow.waitFor("the terms to close", () -> !terms.isAdded());

        agreement.getView().findViewById(R.id.tv_yszc).performClick();
        DocumentDialog privacy = dialog(login, DocumentDialog.class);
        assertEquals("隐私政策", text(privacy.getView(), R.id.tv_title));
        assertTrue(text(privacy.getView(), R.id.textView).startsWith("隐私政策\n\n本应用会在设备上保存以下数据"));
        privacy.getView().findViewById(R.id.tv_confirm).performClick();

        // Cancelling closes the agreement without finishing the login, and the "read" preference
        // set in setUp stays true.
        agreement.getView().findViewById(R.id.tv_cancel).performClick();
        AppFlow.waitFor("the agreement to close", () -> !agreement.isAdded());
        assertFalse(login.isFinishing());
        assertTrue((boolean) AppPrefs.get("read", false));
    }

    /** Robolectric's download cursor answers getInt only for the status; the platform's answers it for the sizes too. */
    @Implements(DownloadManager.class)
    public static class ShadowDownloads extends ShadowDownloadManager {
        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            // The wrapper keeps every other call to the shadow's cursor and changes only getInt.
            return new CursorWrapper(super.query(query)) {
                @Override
                public int getInt(int column) {
                    // Status reads pass through, while any other column is read as a long and
                    // cast, so a size of 5000 set on the request comes back as 5000.
                    return column == getColumnIndex(DownloadManager.COLUMN_STATUS) ? super.getInt(column) : (int) getLong(column);
                }
            };
        }
    }

    @Test
    @Config(shadows = ShadowDownloads.class)
    public void theVersionRowSaysUpToDateOrDownloadsTheNamedFileAndInstallsItOnce() throws Exception {
        PackageManager pm = app.getPackageManager();
        // With the install right already granted, the version row goes straight to the check
        // instead of the unknown-sources screen.
        shadowOf(pm).setCanRequestPackageInstalls(true);
        Signature[] own = {new Signature("0102030405")};
        // The same signature array is given to the downloaded archive below, so the check that the
        // file is signed like the app passes.
        shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures = own;
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        // An activity that handles ACTION_VIEW for content URIs of the APK type is registered, so
        // the install intent has a receiver.
        shadowOf(pm).addActivityIfNotPresent(installer);
        IntentFilter apk = new IntentFilter(Intent.ACTION_VIEW);
        apk.addCategory(Intent.CATEGORY_DEFAULT);
        apk.addDataScheme("content");
        apk.addDataType("application/vnd.android.package-archive");
        shadowOf(pm).addIntentFilterForActivity(installer, apk);
        SettingsActivity settings = settingsFromLogin();

        settings.binding.thirdLayout.performClick();
        // With the version row unchanged on the server, the check shows only the up-to-date toast
        // and no prompt.
        AppFlow.waitFor("the version check", () -> "当前己是最新版".equals(ShadowToast.getTextOfLatestToast()));

        // Raising versioncode to 4 makes the check offer an update whose prompt shows this message
        // and whose file takes this name.
        AppFlow.server.update("UPDATE APPVERSION SET versioncode = 4, msg = '修复入库单', name = 'distribution4.apk'");
        settings.binding.thirdLayout.performClick();
        PromptDialogFragment prompt = dialog(settings, PromptDialogFragment.class);
        assertEquals("发现新版本", text(prompt.getView(), R.id.tv_title));
        // Answering the prompt by its message accepts the update and opens the update dialog that
        // holds the download id.
        answer(settings, "修复入库单");
        UpdateDialogFragment update = dialog(settings, UpdateDialogFragment.class);

        // The platform's download: the file from the stand-in at the request's destination, then the provider's change.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(update.downloadId));
        // The source URL is always distribution.apk, while the destination file takes the name
        // from APPVERSION.
        assertEquals("http://127.0.0.1:" + AppFlow.server.port() + "/androidauth/app/distribution.apk", request.getUri().toString());
        File file = new File(request.getDestination().getPath());
        assertEquals("distribution4.apk", file.getName());
        long size;
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            // The test performs the download itself, copying the server's file to the request's
            // destination; size is the number of bytes copied.
            size = Files.copy(in, file.toPath());
        }
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = own;
        // Archive info with the app's package and signatures is registered at the file's path, so
        // the file passes as a valid update.
        shadowOf(pm).setPackageArchiveInfo(file.getAbsolutePath(), archive);
        request.setTotalSize(size);
        request.setBytesSoFar(size);
        // Total and bytes so far are equal and the status is successful, so the dialog reads the
        // download as complete.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Drains the intents started so far, so the count below covers only what the completed
        // download starts.
        installs();
        // The dialog watches this URI; on the change it queries the download through
        // ShadowDownloads and acts on the result.
        app.getContentResolver().notifyChange(UpdateDialogFragment.DOWNLOADS_URI, null);
        AppFlow.waitFor("the update dialog to close", () -> !update.isAdded());

        List<Intent> installs = installs();
        // Exactly one install intent is started, carrying the file's FileProvider URI with read
        // permission granted, and the file is kept.
        assertEquals(1, installs.size());
        assertEquals(FileProvider.getUriForFile(app, "com.ixtavio.distribution.provider", file), installs.get(0).getData());
        assertTrue((installs.get(0).getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(file.exists());
    }

    @Test
    public void anApkNoticeAtLoginDownloadsThroughTheDownloaderAndStartsTheInstall() {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // With showweb set to 1 the login fetches the app config and downloads the notice's APK
        // without asking.
        AppFlow.server.update("UPDATE APPCONFIG SET showweb = '1'");
        LoginActivity login = launchLogin();
        AppFlow.waitFor("the install", () -> "开始安装……".equals(ShadowToast.getTextOfLatestToast()));

        // The downloader saves the notice's APK as zy/zxhg.apk under external storage, and the
        // install must point at that file.
        File file = new File(Environment.getExternalStorageDirectory(), "zy/zxhg.apk");
        List<Intent> installs = installs();
        assertEquals(1, installs.size());
        assertEquals(FileProvider.getUriForFile(app, "com.ixtavio.distribution.provider", file), installs.get(0).getData());
        // No fragments remain, so the download dialog has closed after the install started.
        assertTrue(login.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void theApkNoticeAsksForTheInstallRightThenInstallsOrSaysItCannot() {
        // Without the right, the notice sends the user to the unknown-sources screen before any
        // install.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        AppFlow.server.update("UPDATE APPCONFIG SET showweb = '1'");
        // Two rounds: on return the right is first still missing, then granted.
        for (boolean allowed : new boolean[]{false, true}) {
            LoginActivity login = launchLogin();
            AppFlow.waitFor("the install-rights screen", () -> "请开启安装权后再返回".equals(ShadowToast.getTextOfLatestToast()));
            Intent rights = shadowOf(app).getNextStartedActivity();
            assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, rights.getAction());
            AppFlow.waitFor("the download dialog to close", () -> login.getSupportFragmentManager().getFragments().isEmpty());

            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(allowed);
            // The result code is RESULT_CANCELED in both rounds; what follows depends only on
            // whether the right is granted on return.
            shadowOf(login).receiveResult(rights, Activity.RESULT_CANCELED, null);
            assertEquals(allowed ? "开始安装……" : "您未开启安装权限，应用无法更新！", ShadowToast.getTextOfLatestToast());
            // An install starts only in the allowed round, and installs also empties the queue
            // before the next round.
            assertEquals(allowed ? 1 : 0, installs().size());
        }
    }

    @Test
    public void theVersionRowFirstAsksForTheInstallRightThenForStorage() {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        SettingsActivity settings = settingsFromLogin();
        settings.binding.thirdLayout.performClick();
        // The first click without the right opens the unknown-sources screen for this package
        // only.
        Intent rights = shadowOf(app).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, rights.getAction());
        assertEquals("package:" + app.getPackageName(), rights.getDataString());

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settings.binding.thirdLayout.performClick();
        // The second click, with the right but without storage, requests
        // SettingsActivity.permissions under request code 1.
        assertEquals(1, shadowOf(settings).getLastRequestedPermission().requestCode);
        assertArrayEquals(SettingsActivity.permissions, shadowOf(settings).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void anUnreachableVersionFileIsToldAndTheProgressCloses() {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The version file's URL points at port 1, so the fetch is refused and the toast shows the
        // exception.
        Settings.getInstance().setString("VersionUrl", "http://127.0.0.1:1/androidauth/app/distribution.txt");
        SettingsActivity settings = settingsFromLogin();
        settings.binding.thirdLayout.performClick();
        AppFlow.waitFor("the error", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ConnectException"));
        AppFlow.waitFor("the progress to close", () -> {
            // Each poll advances the main looper by a second, so delayed dismissals run before the
            // shown dialogs are checked.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
        });
    }

    @Test
    public void anExistingDownloadNotSignedLikeTheAppIsDeletedNotInstalled() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The version is raised to 4 with this file name, so the check finds the existing file by
        // name instead of downloading.
        AppFlow.server.update("UPDATE APPVERSION SET versioncode = 4, name = 'distribution4.apk'");
        File file = new File(Environment.getExternalStorageDirectory(), "zy/distribution4.apk");
        file.getParentFile().mkdirs();
        // The file holds two bytes and no archive info is registered for it, so it does not pass
        // as signed like the app.
        Files.write(file.toPath(), new byte[]{'P', 'K'});
        SettingsActivity settings = settingsFromLogin();

        settings.binding.thirdLayout.performClick();
        // The prompt is answered by text containing this phrase; the update flow then checks the
        // existing file.
        answer(settings, "当前版本");
        AppFlow.waitFor("the update dialog", () -> settings.getSupportFragmentManager().getFragments().isEmpty());
        assertFalse(file.exists());
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        // The file is deleted, no download is enqueued and no install starts.
        assertTrue(installs().isEmpty());
    }

    @Test
    public void aWebNoticeOpensTheBrowserOnceStorageIsGrantedAndShowWebZeroShowsNothing() {
        AppFlow.server.update("UPDATE APPCONFIG SET showweb = '1', url = 'http://example.com/notice.html'");
        // Storage is denied, so the web notice first requests it under request code 1.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = launchLogin();
        assertEquals(1, shadowOf(login).getLastRequestedPermission().requestCode);
        // Clears an intent started before the grant, so the one read below is the browser opened
        // after it.
        shadowOf(app).getNextStartedActivity();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not deliver permission results by itself, so the grant is passed to the
        // callback directly.
        login.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        AppFlow.waitFor("the browser", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.com/notice.html", browser.getDataString());

        AppFlow.server.update("UPDATE APPCONFIG SET showweb = '0'");
        LoginActivity again = launchLogin();
        // Waits until no HTTP call on NetUtils.client is running, then idles the main looper so
        // the config response is handled before nothing started is asserted.
        AppFlow.waitFor("the app config", () -> NetUtils.client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(again.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aFailedApkDownloadFallsBackToTheBrowser() {
        // The notice's APK URL points at port 1, so the download fails and the same URL opens in
        // the browser.
        AppFlow.server.update("UPDATE APPCONFIG SET showweb = '1', url = 'http://127.0.0.1:1/zxhg.apk'");
        launchLogin();
        AppFlow.waitFor("the fallback", () -> "下载失败,启用浏览器下载".equals(ShadowToast.getTextOfLatestToast()));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:1/zxhg.apk", browser.getDataString());
    }
}
