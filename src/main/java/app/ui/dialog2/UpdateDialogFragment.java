/*
 * Downloads an APK with DownloadManager into a fixed directory on external storage, shows the
 * progress and then launches the system installer. onCreateDialog either installs a file already
 * on disk, or clears the directory, enqueues the download and registers a ContentObserver on the
 * downloads provider. Each change notification runs queryProgress, which moves the bar and, on
 * success, unregisters the observer and then either asks for the unknown-sources permission or
 * installs. The permission result comes back through onActivityResult under request code 10086.
 * installApk deletes the file instead of installing it when its package name or signatures differ
 * from the running app's.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.ixtavio.distribution.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import android.support.v4.app.DialogFragment;

public class UpdateDialogFragment extends DialogFragment {

    /**
     * The observer is registered on this URI with descendants, so a change to any of the app's
     * downloads fires it. queryProgress narrows the query to downloadId.
     */
    public static final Uri DOWNLOADS_URI = Uri.parse("content://downloads/my_downloads");

    public DownloadManager.Request request;
    public DownloadManager downloadManager;
    /**
     * The id returned by enqueue. It is only set when a download was started.
     */
    public long downloadId;

    /**
     * fileName is appended with no separator, so this string has to end with a slash.
     */
    public String downloadDir = Environment.getExternalStorageDirectory() + "/zy/";
    public ProgressBar progressBar;
    public String fileName;
    public DownloadObserver downloadObserver;

    public static UpdateDialogFragment newInstance(String url, String fileName) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("name", fileName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // After a successful download the observer is already unregistered and set to null. This
        // handles a dialog that is closed while the download is still running.
        if(downloadObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }

    public class DownloadObserver extends ContentObserver {
        public DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override public void onChange(boolean selfChange) {
            updateProgress(UpdateDialogFragment.this);
        }
    }



    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //安装未知来源应用回调
        if(resultCode == Activity.RESULT_OK && requestCode == 10086){
            installApk();
        }
    }

    /**
     * Deletes everything inside the given directory, depth first, but not the directory itself.
     * listFiles returns null for a plain file, which ends the recursion. Failures from delete are
     * ignored.
     */
    public final void deleteRecursive(File fileOrDirectory) {
        File[] files = fileOrDirectory.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory() || child.exists()) {
                    deleteRecursive(child);
                    try {
                        child.delete();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the archive parses, names this app's package, and both sides have
     * signatures. This app's signature array must be non-empty and equal to the archive's, element
     * by element and in the same order.
     */
    private boolean isSignedLikeThisApp(File file) {
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getActivity().getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getActivity().getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null && own.signatures.length > 0
                && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void installApk() {
        // fileName is set in onCreateDialog, which runs before any path that reaches this method.
        final File file = new File(downloadDir + fileName);
        if (!isSignedLikeThisApp(file)) {
            try {
                file.delete();
            } catch (Exception e) {
            }
            dismiss();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(getContext(), "com.ixtavio.distribution.provider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        List<ResolveInfo> resInfoList = getActivity().getPackageManager()
            .queryIntentActivities(intent, 0);
        // The installer is started only if some activity resolves the intent, which avoids
        // ActivityNotFoundException. The dialog is dismissed either way.
        if (resInfoList.size() > 0) {
            getActivity().startActivity(intent);
        }
        if(request != null) {
            request.setNotificationVisibility(8);
        }
        dismiss();
    }

    public final void queryProgress() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if(cursor != null && cursor.moveToFirst()) {
            final int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int totalSizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int downloadedSizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);

            final int totalSize = cursor.getInt(totalSizeIndex);
            final int downloadSize = cursor.getInt(downloadedSizeIndex);

            // The multiplication is done in long so large byte counts don't overflow. For example,
            // 5,000,000 of 20,000,000 bytes gives 500,000,000 / 20,000,000 = 25.
            final int progress = (int) (downloadSize * 100L / totalSize);
            // The observer is delivered on the main looper. The bar is updated
            // on the UI thread.
            getActivity().runOnUiThread(() -> {
                progressBar.setProgress(progress);
            });

            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    // The success branch runs once. Later notifications find the observer already
                    // null and stop here.
                    if (downloadObserver == null) {
                        break;
                    }
                    getActivity().getContentResolver().unregisterContentObserver(downloadObserver);
                    downloadObserver = null;
                    // From Android O on, installing needs the unknown-sources permission. Without
                    // it the settings screen opens, and installation goes on in onActivityResult.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getActivity().getPackageManager().canRequestPackageInstalls()  ) {
                        Uri packageInstall = Uri.parse("package:" + getActivity().getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageInstall);
                        startActivityForResult(intent, 10086);
                    } else {
                        installApk();
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    // The failed entry is removed from DownloadManager. The observer stays
                    // registered and the dialog stays open.
                    downloadManager.remove(downloadId);
                    break;
            }
        }
        // The cursor is closed whether or not it held a row.
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_update, null);
        progressBar = view.findViewById(R.id.pb);

        String url = getArguments().getString("url", "");
        fileName = getArguments().getString("name", "");

        File file = new File(downloadDir + fileName);
        // An existing file is reused without downloading. installApk still checks its signatures.
        if(file.exists()) {

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getActivity().getPackageManager().canRequestPackageInstalls()  ) {
                Uri packageInstall = Uri.parse("package:" + getActivity().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageInstall);
                startActivityForResult(intent, 10086);
            } else {
                installApk();
            }

        } else {
            File dir = new File(downloadDir);
            if (!dir.exists()) {
                dir.mkdir();
            }
            // The target file does not exist at this point. This clears any other files left in
            // the directory before the new download starts.
            deleteRecursive(dir);
            request = new DownloadManager.Request(Uri.parse(url));
            request.setDestinationUri(Uri.fromFile(file));
            downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            downloadId = downloadManager.enqueue(request);
            // The handler is bound to the main looper, so onChange, and with it queryProgress,
            // runs on the main thread.
            downloadObserver = new DownloadObserver(new Handler(Looper.getMainLooper()));
            getActivity().getContentResolver().registerContentObserver(DOWNLOADS_URI, true, downloadObserver);
        }

        return new AlertDialog.Builder(getActivity())
            .setView(view)
            .create();
    }

    public static void updateProgress(UpdateDialogFragment updateDialogFragment) {
        updateDialogFragment.queryProgress();
    }
}
