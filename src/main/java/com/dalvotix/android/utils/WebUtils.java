/*
 * Wipes WebView state for an activity. It removes all cookies through the Tencent X5 cookie
 * manager, then the two WebView databases, then two cache folders under the app's files and cache
 * directories. Each step logs its outcome. A failure while deleting the databases is caught and
 * logged, so the folder cleanup still runs.
 */
package com.dalvotix.android.utils;

import android.app.Activity;

import com.company.basesdk.utils.LogUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.io.File;

public class WebUtils {

    public static final String APP_CACHE_DIRNAME = "/webcache"; // web缓存目录

    /**
     * 清除webview缓存
     * @param activity 用于获取缓存目录和数据库
     */
    public static void clearWebViewCache(Activity activity){
        //清除cookie
        CookieSyncManager.createInstance(activity);
        CookieManager.getInstance().removeAllCookie();

        boolean deleteDatabase = false;
        boolean deleteDatabase1 = false;

        // deleteDatabase returns false when a database does not exist, so both flags can be false
        // with no error.
        try{
            //删除浏览器数据库
            deleteDatabase = activity.deleteDatabase("webview.db");
            deleteDatabase1 = activity.deleteDatabase("webviewCache.db");
        }catch (Exception e){
            e.printStackTrace();
        }
         LogUtils.warnInfo("testWeb", "test1=="+deleteDatabase+", test2=="+deleteDatabase1);
        //内置储存缓存目录
        File appCacheDir = new File(activity.getFilesDir()
                .getAbsolutePath() + APP_CACHE_DIRNAME);
        LogUtils.warnInfo("testWeb", "appCacheDir path="+appCacheDir.getAbsolutePath());

        //自定义缓存目录
        File webViewCacheDir = new File(activity.getCacheDir()
                .getAbsolutePath() + "/webviewCache");
         LogUtils.warnInfo("webviewCacheDir path="+webViewCacheDir.getAbsolutePath());
        //删除webview 自定义缓存目录
        if(webViewCacheDir.exists()){
            // Each folder is deleted only if present; deleteFile removes its contents before the
            // folder itself.
            deleteFile(webViewCacheDir);
        }
        //删除webview 内置存储缓存目录
        if(appCacheDir.exists()){
            deleteFile(appCacheDir);
        }

    }

    /**
     * 递归删除 文件/文件夹
     */
    private static void deleteFile(File file) {
        LogUtils.warnInfo("testWeb", "delete file path=" + file.getAbsolutePath());

        // Children are deleted depth-first before the final delete, because a directory must be
        // empty to be removed. A plain file reaches that final delete a second time, where it just
        // returns false.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        } else {

            LogUtils.warnInfo("testWeb", "delete file no exists " + file.getAbsolutePath());
        }
    }
}
