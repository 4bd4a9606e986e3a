// Stand-in for UpdateAppManager (com.vector.update_app.UpdateAppManager).
// checkNewApp GETs the update URL with the params through the HttpManager, gives the answer to
// the callback's parseJson and, when the bean says there is an update, shows an
// android.app.AlertDialog (title with the new version, the update log as message). "升级"
// downloads the APK through the HttpManager into the app's external (else internal) cache
// directory and opens it with the package installer (ACTION_VIEW); "暂不升级", offered only when
// the update is not forced, tells the IUpdateDialogFragmentListener. onAfter runs once the answer
// (or the failure) has been handled; failures go to the ExceptionHandler.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;
import java.util.Map;

public class UpdateAppManager {
    private final Builder mBuilder;

    private UpdateAppManager(Builder builder) {
        mBuilder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        mBuilder.mHttpManager.asyncGet(mBuilder.mUpdateUrl, mBuilder.mParams, new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                try {
                    UpdateAppBean bean = callback.parseJson(result);
                    if (bean != null && bean.isUpdate()) {
                        showDialog(bean);
                    }
                } catch (Exception e) {
                    onException(e);
                }
                callback.onAfter();
            }

            @Override
            public void onError(String error) {
                onException(new Exception(error));
                callback.onAfter();
            }
        });
    }

    private void onException(Exception e) {
        if (mBuilder.mExceptionHandler != null) {
            mBuilder.mExceptionHandler.onException(e);
        }
    }

    private void showDialog(final UpdateAppBean bean) {
        Activity activity = mBuilder.mActivity;
        if (activity.isFinishing()) {
            return;
        }
        // A plain AlertDialog stands where the library shows its own dialog fragment, so only the
        // title, the update log and the buttons appear.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + bean.getNewVersion() + "版本？")
                .setMessage(bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("升级", (dialog, which) -> download(bean));
        if (!bean.isConstraint()) {
            builder.setNegativeButton("暂不升级", (dialog, which) -> {
                if (mBuilder.mDialogListener != null) {
                    mBuilder.mDialogListener.onUpdateNotifyDialogCancel(bean);
                }
            });
        }
        AlertDialog dialog = builder.show();
        if (mBuilder.mThemeColor != 0) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mBuilder.mThemeColor);
        }
    }

    private void download(UpdateAppBean bean) {
        final Activity activity = mBuilder.mActivity;
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        String url = bean.getApkFileUrl();
        String name = url.substring(url.lastIndexOf('/') + 1);
        // Only this toast marks the download; unlike the library, no progress is shown while it
        // runs.
        Toast.makeText(activity, "正在下载新版本", Toast.LENGTH_SHORT).show();
        mBuilder.mHttpManager.download(url, dir.getAbsolutePath(), name.isEmpty() ? "update.apk" : name,
                new HttpManager.FileCallback() {
                    @Override
                    public void onResponse(File file) {
                        Intent install = new Intent(Intent.ACTION_VIEW)
                                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(install);
                    }

                    @Override
                    public void onError(String error) {
                        onException(new Exception(error));
                    }
                });
    }

    public static class Builder {
        private Activity mActivity;
        private String mUpdateUrl;
        private ExceptionHandler mExceptionHandler;
        private Map<String, String> mParams;
        private HttpManager mHttpManager;
        private int mThemeColor;
        private IUpdateDialogFragmentListener mDialogListener;

        public Builder setActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            mUpdateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler handler) {
            mExceptionHandler = handler;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            mParams = params;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            mHttpManager = httpManager;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            mThemeColor = themeColor;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            mDialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
