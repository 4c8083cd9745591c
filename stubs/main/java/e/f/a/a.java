// Stand-in for com.maning.updatelibrary.InstallUtils (MNUpdateAPK; no registry serves it), under the
// obfuscated names DownloadDialog calls. A stand-in, not the library: OkHttp download + install intents.
package e.f.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class a {

    /** DownloadCallBack: onStart a(), onComplete a(path), onLoading a(total, current), onFail a(e), cancle b(). */
    public interface d_2 {
        void a();

        void a(String path);

        void a(long total, long current);

        void a(Exception e);

        void b();
    }

    /** InstallCallBack: onSuccess a(), onFail a(e). */
    public interface e_2 {
        void a();

        void a(Exception e);
    }

    /** InstallPermissionCallBack: onGranted a(), onDenied b(). */
    public interface f_2 {
        void a();

        void b();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Call currentCall;

    private String apkUrl;
    private String apkPath;
    private d_2 callBack;

    private a() {
    }

    /** with(Context) */
    public static a b(Context context) {
        return new a();
    }

    /** setApkUrl(String) */
    public a b(String url) {
        apkUrl = url;
        return this;
    }

    /** setApkPath(String) */
    public a a(String path) {
        apkPath = path;
        return this;
    }

    /** setCallBack(DownloadCallBack) */
    public a a(d_2 callBack) {
        this.callBack = callBack;
        return this;
    }

    /** startDownload(): downloads apkUrl to apkPath off the main thread; callbacks run on the main thread. */
    public void a() {
        final d_2 cb = callBack;
        final File file = new File(apkPath);
        final Call call = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build());
        currentCall = call;
        MAIN.post(cb::a);
        new Thread(() -> {
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                ResponseBody body = response.body();
                final long total = body.contentLength();
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long current = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        final long loaded = current;
                        MAIN.post(() -> cb.a(total, loaded));
                    }
                }
                MAIN.post(() -> cb.a(file.getAbsolutePath()));
            } catch (final Exception e) {
                file.delete();
                if (call.isCanceled()) {
                    MAIN.post(cb::b);
                } else {
                    MAIN.post(() -> cb.a(e));
                }
            }
        }).start();
    }

    /** cancleDownload() */
    public static void d() {
        if (currentCall != null) {
            currentCall.cancel();
            currentCall = null;
        }
    }

    /** installAPK(Activity, String, InstallCallBack) */
    public static void a(Activity activity, String path, e_2 callBack) {
        try {
            File file = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, "com.ixtavio.distribution.provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
            callBack.a();
        } catch (Exception e) {
            callBack.a(e);
        }
    }

    /** installAPKWithBrower(Context, String) */
    public static void a(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** checkInstallPermission(Activity, InstallPermissionCallBack) */
    public static void a(Activity activity, f_2 callBack) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls()) {
            callBack.a();
        } else {
            callBack.b();
        }
    }

    /** openInstallPermissionSetting(Activity, InstallPermissionCallBack): reports the outcome on return. */
    public static void b(Activity activity, f_2 callBack) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.callBack = callBack;
        activity.getFragmentManager().beginTransaction().add(fragment, "install_permission").commitAllowingStateLoss();
    }

    public static class PermissionFragment extends Fragment {
        f_2 callBack;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Uri packageUri = Uri.parse("package:" + getActivity().getPackageName());
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri), 1);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callBack != null) {
                a(activity, callBack);
            }
        }
    }
}
