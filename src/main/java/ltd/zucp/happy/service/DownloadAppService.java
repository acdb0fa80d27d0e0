/*
 * Downloads an app update APK inside a started service, shows its progress in a notification and
 * then offers it for install. onStartCommand takes the URL from the "dataPath" extra and a version
 * name from "data", clears the apk download folder and downloads into "<version>.temp" through
 * ApiClient, with a callback that holds the service weakly. Progress reports update the
 * notification and post PositionEvent percentages. Success renames the file to "<version>.apk",
 * posts 100, turns the notification into a tap-to-install one, checks the install permission and
 * stops the service; failure posts -1 and stops it.
 */
package ltd.zucp.happy.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.PermissionUtils;

import ltd.zucp.happy.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import ltd.zucp.happy.activity.NeedUpdateActivity;
import ltd.zucp.happy.base.AppInitializer;
import ltd.zucp.happy.base.ProgressCallback;
import ltd.zucp.happy.event.PositionEvent;
import ltd.zucp.happy.helper.NotificationHelper;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.FileUtils;
import ltd.zucp.happy.utils.ThreadUtils;

public class DownloadAppService extends Service {

    /**
     * Last percentage shown; updateProgress compares against it to skip repeated values.
     */
    private int progress = 0;
    /**
     * Set in startDownload and cleared on success or failure; while true, onStartCommand ignores
     * new intents.
     */
    private boolean isDownloading;
    private String downloadUrl;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Points to the .temp file during the download and to the .apk file once finishDownload has
     * renamed it.
     */
    private File apkFile;
    /**
     * Used in both the temp and final file names so finishDownload renames the same file it
     * downloaded into.
     */
    private String appVersion;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        progress = 0;
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Android O 不创建渠道通知将没办法弹消息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel defaultChannel = NotificationHelper.createDefaultChannel();
            notificationManager.createNotificationChannel(defaultChannel);
            // Binding the builder to the channel id is what lets the progress notification appear
            // on Android O and later.
            notificationBuilder = new NotificationCompat.Builder(this, defaultChannel.getId());
        } else {
            notificationBuilder = new NotificationCompat.Builder(this);
        }
        notificationBuilder.setSmallIcon(R.mipmap.ic_notification_small);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentTitle(getResources().getString(R.string.app_name) + "    下载中...");
        // The built notification is discarded here; it is first posted by updateProgress or
        // finishDownload.
        notificationBuilder.build();
    }

    private void onDownloadSuccess() {
        // Ignores a success report when no download is active, so finishDownload runs only once
        // per download.
        if (!isDownloading) {
            return;
        }
        isDownloading = false;
        progress = 0;
        finishDownload();
    }

    private void onDownloadFailed() {
        progress = 0;
        // The flag reset, stopSelf and the -1 event run on the main thread through ThreadUtils'
        // main handler; -1 tells PositionEvent listeners the download failed.
        ThreadUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                isDownloading = false;
                stopSelf();
                PositionEvent.post(-1);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HappyLog.logErrorTag("DownloadAppService", "onDestroy");
    }


    private void updateProgress(int newPorgress) {
        // Only rises of at least one point are shown: with progress at 41, a report of 41 is
        // dropped while 42 updates the notification and becomes the new baseline.
        if (newPorgress >= (progress + 1)) {
            notificationBuilder.setProgress(100, newPorgress, false);
            notificationBuilder.setContentText((CharSequence) ("下载进度：" + newPorgress + "%"));
            // Notification id 0 is reused, so every update replaces the previous one;
            // finishDownload reuses it for the completed state.
            notificationManager.notify(0, notificationBuilder.build());
            progress = newPorgress;
            HappyLog.logErrorTag("DownloadAppService", "进度：" + progress);
            // Progress events go out only while NeedUpdateActivity is alive, whereas the 100 and
            // -1 events are always posted.
            if (NeedUpdateActivity.isAlive) {
                PositionEvent.post(newPorgress);
            }
        }
    }

    private void installApk(File file) {
        // A missing file leaves everything unchanged, notifications included.
        if (!file.exists()) {
            return;
        }
        notificationManager.cancelAll();
        Intent it = new Intent();
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.setAction(Intent.ACTION_VIEW);
        // 7.0 +版本处理
        Uri data;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(AppInitializer.getAppContext(), "ltd.zucp.happy.fileprovider", file);
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
        }
        it.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(it);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while a download runs, or with a null intent, only returns the default result.
        if (!isDownloading && intent != null) {
            downloadUrl = intent.getStringExtra("dataPath");
            appVersion = intent.getStringExtra("data");
            // Clearing the folder first removes earlier temp or apk files, leaving a single
            // download file.
            deleteDirectory(FileUtils.getDownDir(this) + "/apk");
            apkFile = new File(FileUtils.getDownDir(this) + "/apk/" + appVersion + ".temp");
            // Canonical paths are compared so a version name containing "../" cannot put the file
            // outside the apk folder; such a name ends the service through onDownloadFailed.
            if (!isInsideDirectory(new File(FileUtils.getDownDir(this) + "/apk"), apkFile)) {
                onDownloadFailed();
                return super.onStartCommand(intent, flags, startId);
            }
            if (!apkFile.exists()) {
                if (!apkFile.getParentFile().exists()) {
                    apkFile.getParentFile().mkdirs();
                }
                try {
                    // A creation failure is only printed; the download is still started with that
                    // path.
                    apkFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            startDownload(apkFile.getAbsolutePath());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void startDownload(String path) {
        isDownloading = true;
        progress = 0;
        HappyLog.logErrorTag("DownloadAppService", "开始下载");
        // The callback holds the service through a WeakReference, so reports arriving after the
        // service is collected are ignored.
        ApiClient.getInstance().downloadFile(downloadUrl, path, new DownloadCallback(new WeakReference<>(DownloadAppService.this)));
    }

    private static class DownloadCallback implements ProgressCallback<String> {

        private WeakReference<DownloadAppService> serviceRef;

        public DownloadCallback(WeakReference<DownloadAppService> serviceWeakReference) {
            this.serviceRef = serviceWeakReference;
        }

        @Override
        public void onProgress(long currentLength, long totalLength) {
            // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
            // 2048 = 25 percent.
            int progress = (int) ((currentLength * 100) / totalLength);
            if (serviceRef != null && serviceRef.get() != null) {
                serviceRef.get().updateProgress(progress);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (serviceRef != null && serviceRef.get() != null) {
                serviceRef.get().onDownloadFailed();
            }
        }

        @Override
        public void onResult(String filePath) {
            if (serviceRef != null && serviceRef.get() != null) {
                serviceRef.get().onDownloadSuccess();
            }
        }
    }

    /**
     * 删除指定文件夹
     *
     * @param path 文件夹完整绝对路径
     */
    private void deleteDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return;
        }
        FileUtils.deleteDirectory(dir);
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            // The trailing separator stops a sibling folder such as "apk2" from matching the "apk"
            // prefix; an IOException counts as outside.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void finishDownload() {
        // apkFile is repointed to the .apk path whatever renameTo returns.
        File file = new File(FileUtils.getDownDir(this) + "/apk/" + appVersion + ".apk");
        apkFile.renameTo(file);
        apkFile = file;
        PositionEvent.post(100);
        ThreadUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                Intent it = new Intent();
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.setAction(Intent.ACTION_VIEW);
                // 7.0 +版本处理
                Uri data;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    data = FileProvider.getUriForFile(AppInitializer.getAppContext(), "ltd.zucp.happy.fileprovider", apkFile);
                    it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    data = Uri.fromFile(apkFile);
                }
                it.setDataAndType(data, "application/vnd.android.package-archive");
                // Tapping the completed notification opens the package installer;
                // FLAG_UPDATE_CURRENT makes an existing matching pending intent take this intent's
                // data.
                PendingIntent contentIntent = PendingIntent.getActivity(
                        getBaseContext(),
                        0,
                        it,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
                notificationBuilder.setContentTitle(getResources().getString(R.string.app_name) + "    下载完成");
                notificationBuilder.setContentText((CharSequence) "点击安装");
                notificationBuilder.setContentIntent(contentIntent);
                // A zero maximum removes the progress bar from the notification.
                notificationBuilder.setProgress(0, 0, false);
                notificationManager.notify(0, notificationBuilder.build());
                checkInstallPermissionAndInstall(apkFile);
                // The service stops right after the permission flow or install has been started.
                stopSelf();
            }
        });
    }


    private void checkInstallPermissionAndInstall(File file) {
        // On Android O and later, installing needs the unknown-sources permission; when it is not
        // yet granted it is requested through PermissionUtils, whose rationale always asks again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                installApk(file);
            } else {
                PermissionUtils.permission("android.permission.REQUEST_INSTALL_PACKAGES")
                        .rationale((activity, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        installApk(file);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Only when permissions were denied does the code open the settings page
                        // for allowing installs from this app.
                        if (!permissionsDenied.isEmpty()) {
                            // 跳转到允许安装未知来源设置页面
                            Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                }).request();
            }
        } else {
            installApk(file);
        }
    }

}
