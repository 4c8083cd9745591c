/*
 * Downloads an APK from the given URL with InstallUtils, shows the progress, and then installs the
 * file. onCreateView starts the download and gives the library a DownloadCallback that updates the
 * views. On completion an InstallCallback checks the install permission; if it is denied, a
 * PermissionCallback waits for the user to grant it in settings. Each callback holds a reference
 * to the one before it, so every path leads back to installApk on the same dialog. A failed
 * download falls back to a browser download of the same URL.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.ToastUtils;

import com.ixtavio.distribution.R;

import com.maning.updatelibrary.InstallUtils;

public class DownloadDialog extends DialogFragment {

    /**
     * Evaluated once when the class loads; the APK is always given the same fixed file name inside
     * this directory.
     */
    private static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zy/";

    private Activity activity;

    public static DownloadDialog newInstance(String apkUrl) {
        Bundle args = new Bundle();
        args.putString("url", apkUrl);
        DownloadDialog dialog = new DownloadDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Cancels the download whenever the fragment is destroyed, which includes the dismiss after
     * completion as well as any other way the dialog goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        InstallUtils.cancleDownload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_down_load_dialog, container, false);
        // Back presses and outside touches cannot close the dialog while the download runs; it
        // closes itself in onComplete.
        setCancelable(false);
        String url = getArguments().getString("url");
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView tvProgress = rootView.findViewById(R.id.tv_progress);
        ProgressBar pb = rootView.findViewById(R.id.progressBar);
        InstallUtils.with(getActivity())
                .setApkUrl(url)
                .setApkPath(DOWNLOAD_DIR + "zxhg.apk")
                .setCallBack(new DownloadCallback(this, tvTitle, tvProgress, pb, url))
                .startDownload();
        return rootView;
    }

    /**
     * installApk and the final denial message use this activity rather than getActivity, so it
     * must be set before the download completes.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void installApk(String filePath) {
        InstallUtils.installAPK(activity, filePath, new InstallUtils.InstallCallBack() {
            @Override
            public void onFail(Exception e) {
                ToastUtils.show(activity, "安装失败" + e);
            }

            @Override
            public void onSuccess() {
                ToastUtils.show(activity, "开始安装……");
            }
        });
    }

    private static class DownloadCallback implements InstallUtils.DownloadCallBack {
        private final DownloadDialog dialog;
        private final TextView tvTitle;
        private final TextView tvProgress;
        private final ProgressBar pb;
        private final String url;

        public DownloadCallback(DownloadDialog dialog, TextView tvTitle, TextView tvProgress, ProgressBar pb, String url) {
            this.dialog = dialog;
            this.tvTitle = tvTitle;
            this.tvProgress = tvProgress;
            this.pb = pb;
            this.url = url;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onLoading(long total, long sofar) {
            // Multiplies before dividing so that integer division does not collapse the percentage
            // to 0: 500 of 2000 bytes gives 50000 / 2000 = 25.
            int progress = (int) (sofar * 100 / total);
            tvProgress.setText(progress + "%");
            pb.setProgress(progress);
        }

        @Override
        public void onFail(Exception e) {
            ToastUtils.show(dialog.getActivity(), "下载失败,启用浏览器下载");
            InstallUtils.installAPKWithBrower(dialog.getActivity(), url);
        }

        @Override
        public void onComplete(String filePath) {
            tvTitle.setText("下载完成");
            // The permission check starts before dismiss; the install then continues through
            // InstallCallback, using the dialog reference it holds.
            InstallUtils.checkInstallPermission(dialog.getActivity(), new InstallCallback(this, filePath));
            dialog.dismiss();
        }

        @Override
        public void cancle() {
        }
    }

    private static class InstallCallback implements InstallUtils.InstallPermissionCallBack {
        private final DownloadCallback callback;
        private final String apkPath;

        public InstallCallback(DownloadCallback callback, String apkPath) {
            this.callback = callback;
            this.apkPath = apkPath;
        }

        @Override
        public void onGranted() {
            startInstall(callback.dialog, apkPath);
        }

        @Override
        public void onDenied() {
            ToastUtils.show(callback.dialog.getActivity(), "请开启安装权后再返回");
            // Opens the install permission settings through InstallUtils; PermissionCallback
            // retries the install if the user grants the permission there.
            InstallUtils.openInstallPermissionSetting(callback.dialog.getActivity(), new PermissionCallback(this));
        }
    }

    private static class PermissionCallback implements InstallUtils.InstallPermissionCallBack {
        private final InstallCallback installCallback;

        public PermissionCallback(InstallCallback installCallback) {
            this.installCallback = installCallback;
        }

        @Override
        public void onGranted() {
            startInstall(installCallback.callback.dialog, installCallback.apkPath);
        }

        @Override
        public void onDenied() {
            ToastUtils.show(installCallback.callback.dialog.activity, "您未开启安装权限，应用无法更新！");
        }
    }

    /**
     * Shared entry point for both permission paths; it installs the file path reported by
     * onComplete.
     */
    private static void startInstall(DownloadDialog dialog, String apkPath) {
        dialog.installApk(apkPath);
    }

}
