/*
 * Asks an update endpoint whether a newer build exists for this package and version code, and
 * shows a dialog chosen by the JSON reply. A button on that dialog can start a FileDownloader task
 * that saves the named file in the app's external cache directory. The single shared instance
 * stores the save directory and file name in downloadAPK, and the download listener uses them in
 * completed() to rebuild the file path. It then builds an intent carrying the file's URI, picks a
 * target activity for it and starts it from the application context. A second download started
 * before the first completes replaces the stored path and name that the listener will read.
 */
package com.android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.BaseApplication;
import com.android.utils.dialog.DialogHelper;
import com.appbox.baseutils.ActivityUtils;
import com.appbox.baseutils.LogUtils;
import com.appbox.baseutils.StringUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.g.is.AConfig;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.unity3d.player.R;
import com.unity3d.player.StringFog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class APKUpdateUtils {
    /**
     * Created on the first call to instance() and reused after that; the listener is a field of
     * this object, so it reads whatever path and name this instance last stored.
     */
    private static APKUpdateUtils mInstance;
    /**
     * Directory of the last started download, empty until downloadAPK succeeds in starting a task;
     * completed() reads it together with apkName.
     */
    private String apkSavePath = "";
    private String apkName = "";

    public static APKUpdateUtils instance() {
        if (mInstance == null) {
            mInstance = new APKUpdateUtils();
        }
        return mInstance;
    }

    /**
     * 检查更新，根据服务端返回的状态弹出强制更新或普通升级的对话框
     *
     * @param activity    弹出对话框的activity
     * @param versionCode 当前版本号
     */
    public void checkUpdate(final Activity activity, String versionCode) {
        // The URL is the update endpoint, then the package name from AConfig, then a
        // StringFog-decoded piece, then the version code.
        RetrofitHttpManager
                .get(Constants.UPDATE_DOWNLOAD_URL + AConfig.getPackageName() + StringFog
                        .decrypt(new byte[]{}, new byte[]{}) + versionCode)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The raw body goes to handleResponse, which catches and only prints any
                        // parsing failure.
                        handleResponse(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed request is only logged: no dialog is shown and no retry is
                        // made.
                        LogUtils.log(StringFog.decrypt(new byte[]{}, new byte[]{}),
                                StringFog.decrypt(new byte[]{}, new byte[]{}));
                    }

                    public void handleResponse(String s) {
                        LogUtils.log(StringFog.decrypt(new byte[]{}, new byte[]{}),
                                  StringFog.decrypt(new byte[]{}, new byte[]{}) + s);
                        //activity被关闭
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            // isDestroyed exists only from API 17, hence the version check; a null
                            // activity passes this guard, and the isActivityAlive checks below
                            // still run.
                            if (activity != null && activity.isDestroyed()) {
                                return;
                            }
                        }
                        try {
                            // All four keys are read with getString, which throws JSONException
                            // when one is missing, so such a reply falls to the catch and shows no
                            // dialog.
                            JSONObject jsonObject = new JSONObject(s);
                            String status = jsonObject.getString(StringFog.decrypt(new byte[]{}, new byte[]{}));
                            String description = jsonObject.getString(
                                    StringFog.decrypt(new byte[]{}, new byte[]{}));
                            String apkName = jsonObject.getString(
                                    StringFog.decrypt(new byte[]{}, new byte[]{}));
                            String downloadUrl = jsonObject.getString(
                                    StringFog.decrypt(new byte[]{}, new byte[]{}));
                            // Status is compared with two StringFog-decoded values. The first
                            // opens a non-cancelable dialog whose left button finishes the
                            // activity. The second opens one whose left button does nothing. Any
                            // other status shows nothing.
                            if (StringUtils.isEquals(status, StringFog.decrypt(new byte[]{}, new byte[]{}))) {
                                if (ActivityUtils.isActivityAlive(activity)) {
                                    //需要强制更新
                                    Dialog dialog = DialogHelper.showLeftAndRightBtnDialog(activity, StringFog.decrypt(new byte[]{}, new byte[]{}),
                                            description,
                                            StringFog.decrypt(new byte[]{}, new byte[]{}),
                                            StringFog.decrypt(new byte[]{}, new byte[]{}),
                                            R.drawable.new_version,
                                            new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                }
                                            }, new DialogHelper.DialogBtnClickListener() {
                                                @Override
                                                public void clickLeftBtn() {
                                                    // Because this dialog can't be cancelled, finishing
                                                    // the activity is the only way to leave it other
                                                    // than downloading.
                                                    activity.finish();
                                                }

                                                @Override
                                                public void clickRightBtn() {
                                                    // downloadUrl and apkName are captured from the
                                                    // reply; apkName becomes the file name inside the
                                                    // cache directory.
                                                    downloadAPK(downloadUrl, apkName);
                                                }
                                            });
                                    // Together these keep the dialog open on outside taps and on
                                    // the back key, so a button must be pressed.
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setCancelable(false);
                                }
                            } else if (StringUtils.isEquals(status, StringFog.decrypt(new byte[]{}, new byte[]{}))) {
                                if (ActivityUtils.isActivityAlive(activity)) {
                                    //需要升级
                                    DialogHelper.showLeftAndRightBtnDialog(activity, StringFog.decrypt(new byte[]{}, new byte[]{}),
                                            description, StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}),
                                            R.drawable.new_dow,
                                            new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                }
                                            }, new DialogHelper.DialogBtnClickListener() {
                                                @Override
                                                public void clickLeftBtn() {
                                                }

                                                @Override
                                                public void clickRightBtn() {
                                                    downloadAPK(downloadUrl, apkName);
                                                }
                                            });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //下载apk的任务，用了FileDownloader
    public void downloadAPK(String downloadUrl, String apkName) {
        // The external cache directory is both the download target and the base that
        // isInsideFolder checks against.
        String savePath = BaseApplication.getInstance().getExternalCacheDir().getPath();
        // An empty URL only shows a toast; no task starts and the stored path and name keep their
        // previous values.
        if (StringUtils.isEmpty(downloadUrl)) {
            Toast.makeText(BaseApplication.getInstance(), StringFog.decrypt(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        } else {
            File file = new File(savePath, apkName);
            // A name that resolves outside the cache directory, such as "../x.apk", makes the
            // method return silently with nothing downloaded.
            if (!isInsideFolder(new File(savePath), file)) {
                return;
            }
            // Passing false to setPath makes the path a full file path rather than a directory;
            // progress callbacks are limited to about 40 over the whole download.
            FileDownloader.getImpl().create(downloadUrl)
                    .setPath(file.getAbsolutePath(), false)
                    .setCallbackProgressTimes(40)
                    .setListener(mFileDownloadListener)
                    .start();
            // Stored after start() so completed() can rebuild the same File; they live on the
            // instance, not the task, so a later call changes them for a download still running.
            apkSavePath = savePath;
            this.apkName = apkName;
        }
    }

    //下载文件，监听回调
    private FileDownloadListener mFileDownloadListener = new FileDownloadListener() {

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtils.log(StringFog.decrypt(new byte[]{}, new byte[]{}), "" + soFarBytes);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtils.log(StringFog.decrypt(new byte[]{}, new byte[]{}), "" + soFarBytes);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            LogUtils.print(StringFog.decrypt(new byte[]{}, new byte[]{}));
            // The file is rebuilt from the stored fields rather than from the task; if it no
            // longer exists nothing is launched.
            File apkFile = new File(apkSavePath, apkName);
            if (apkFile.exists()) {
                //文件下载成功
                Intent installIntent = new Intent(
                        StringFog.decrypt(new byte[]{}, new byte[]{}));
                // Required because the intent is started from the application context, which has
                // no task of its own.
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //7.0及以上需要通过FileProvider提供文件的uri
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    installIntent.setDataAndType(Uri.fromFile(apkFile), getMIMEType(apkFile));
                } else {
                    Uri uriForFile = FileProvider
                            .getUriForFile(BaseApplication.getInstance(), Constants.FILE_PROVIDER_AUTHORITY,
                                           apkFile);
                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    installIntent.setDataAndType(uriForFile,
                                           StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                // Flags 0 returns every matching activity, not only defaults; with an empty list
                // neither loop sets a target and the intent stays implicit.
                List<ResolveInfo> resolveInfos = BaseApplication.getInstance().getPackageManager()
                        .queryIntentActivities(installIntent, 0);
                //通过反射读取ResolveInfo的布尔字段，选中第一个为true的应用
                try {
                    // The field name comes from StringFog. If the field doesn't exist or isn't a
                    // Boolean, the outer catch swallows the error and the second loop decides.
                    Field flagField = ResolveInfo.class
                            .getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));
                    flagField.setAccessible(true);
                    boolean flagSet;
                    for (ResolveInfo ri : resolveInfos) {
                        try {
                            // A failed read counts as false for this entry only, and the loop
                            // moves on.
                            flagSet = (Boolean) flagField.get(ri);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            flagSet = false;
                        }
                        // The first entry whose field is true wins: package and explicit component
                        // are both set and the search stops.
                        if (flagSet) {
                            installIntent.setPackage(ri.activityInfo.packageName);
                            ComponentName cn = new ComponentName(ri.activityInfo.packageName,
                                                                 ri.activityInfo.name);
                            installIntent.setComponent(cn);
                            break;
                        }
                    }
                } catch (Exception e) {
                }
                //没有选中时，使用第一个不是本应用的
                try {
                    // Runs only when the first pass chose nothing. It skips entries of this app
                    // and takes the first other one in query order; if all are this app, no target
                    // is set.
                    if (installIntent.getPackage() == null) {
                        for (ResolveInfo ri : resolveInfos) {

                            if (ri.activityInfo.packageName.equals(
                                    BaseApplication.getInstance().getPackageName())) {
                                continue;
                            }

                            installIntent.setPackage(ri.activityInfo.packageName);
                            ComponentName cn = new ComponentName(ri.activityInfo.packageName,
                                                                 ri.activityInfo.name);
                            installIntent.setComponent(cn);
                            break;
                        }
                    }
                } catch (Exception e) {

                }
                // 跳转到安装界面
                LogUtils.print(StringFog.decrypt(new byte[]{}, new byte[]{}));
                // startActivity throws ActivityNotFoundException when nothing can handle the
                // intent, and this call has no catch around it.
                BaseApplication.getInstance().startActivity(installIntent);
            }

        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtils.print(StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            LogUtils.print(StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            LogUtils.print(StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    };

    /**
     * Both paths are made canonical, which resolves ".." and symbolic links. A separator is
     * appended to the base so that a sibling such as /cache2/a.apk does not match a base of
     * /cache. An IOException during canonicalisation gives false.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    //辅助方法
    public String getMIMEType(File file) {
        String name = file.getName();
        // The extension is everything after the last StringFog-decoded delimiter, lower-cased;
        // without that delimiter lastIndexOf gives -1 and the whole name is used. MimeTypeMap
        // returns null for an unknown extension.
        String extension = name.substring(name.lastIndexOf(StringFog.decrypt(new byte[]{}, new byte[]{})) + 1,
                                          name.length()).toLowerCase();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(extension);
    }

    public String getApkSavePath() {
        return apkSavePath;
    }

    /**
     * Changing the path or name while a download runs changes where completed() looks for the
     * file.
     */
    public void setApkSavePath(String apkSavePath) {
        this.apkSavePath = apkSavePath;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }
}
