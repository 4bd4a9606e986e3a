/*
 * Drives a web page's progress bar and loading overlay from load progress, and hides the page with
 * a "web_error" EventBus post when the title contains 404 or 500. It intercepts JS alerts whose
 * JSON type is one of five scan results and reposts them under "scanDialog". File-chooser requests
 * from the page are kept in one of two callback fields until onFileChooserBack answers them. The
 * two fields form the only state shared between the chooser entry points and that answer method,
 * so onFileChooserBack is meaningful only after a chooser call has stored a callback.
 */
package com.dalvotix.android.ui.fragment.web.chromeclient;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.basesdk.utils.LogUtils;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.dalvotix.android.ui.fragment.web.BaseWebFragment;
import com.dalvotix.android.ui.fragment.web.widget.WebViewProgressBar;
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.StringUtils;

import java.io.File;
import java.util.List;

import org.simple.eventbus.EventBus;

public class WebChromeClientImpl extends WebChromeClient {

    public final static int REQUEST_INPUT_FILE = 100;
    private final BaseWebFragment                 mFragment;
    /**
     * Single-Uri callback stored by the three openFileChooser variants; it is used only when no
     * array callback is pending.
     */
    private       ValueCallback<Uri>              mUploadMessageOld;
    /**
     * Array callback stored by onShowFileChooser; onFileChooserBack answers it first and then
     * clears it, so each stored callback is answered at most once.
     */
    private       ValueCallback<Uri[]>            mUploadMessage;
    private WebViewProgressBar   mWebViewProgressBar;
    private LoadingUtils loadingUtils;

    public WebChromeClientImpl(BaseWebFragment mFragment,
                               WebViewProgressBar mWebViewProgressBar) {
        this.mFragment = mFragment;
        this.mWebViewProgressBar = mWebViewProgressBar;
        loadingUtils = new LoadingUtils(mFragment.getActivity());
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Log.d("WebChromeClientImpl","onProgressChanged");
        // The overlay is shown on every progress event, including 100, where it is hidden again at
        // once, so it ends hidden after a full load.
        loadingUtils.showLoading();
        if (newProgress == 100) {
            loadingUtils.hideLoading();
            mWebViewProgressBar.setProgress(100);
            // Hiding is delayed 200 ms so the bar is seen at full width before it disappears.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebViewProgressBar.setVisibility(View.GONE);
                }
            }, 200);
        } else {
            if (mWebViewProgressBar.getVisibility() == View.GONE)
                mWebViewProgressBar.setVisibility(View.VISIBLE);
        }
        // Low values are raised before being set and passed to super, e.g. 3 is shown as 10. At
        // 100 setProgress runs twice with the same value.
        if (newProgress < 10) {
            newProgress = 10;
        }
        mWebViewProgressBar.setProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsAlert(WebView webView, String s, final String message, JsResult jsResult) {
        LogUtils.warnInfo("onJsAlert----message----"+message);
        try {
            // Any message that is not a JSON object with a readable type throws and falls into the
            // catch, which gives the default alert behaviour.
            JSONObject object = JSON.parseObject(message);
            String type  = object.getString("type");
            // Only these five types are intercepted. The raw message is posted a second later
            // under tag "scanDialog", while confirm() closes the JS alert at once so the page is
            // not left waiting. Returning true marks the alert as handled.
            if ("pd_found_goods".equals(type)
                    ||"pd_not_found_goods".equals(type)
                    ||"pd_error".equals(type)
                    ||"pd_not_found_shelf".equals(type)
                    ||"pd_found_shelf".equals(type)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(message, "scanDialog");
                    }
                },1000);
                jsResult.confirm();
                return true;
            }
        }catch (Exception e){
            return super.onJsAlert(webView, s, message, jsResult);
        }
        return super.onJsAlert(webView, s, message, jsResult);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsgOld) {
        mUploadMessageOld = uploadMsgOld;
        selectImage();
    }

    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        mUploadMessageOld = valueCallback;
        selectImage();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        mUploadMessageOld = valueCallback;
        selectImage();
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        mUploadMessage = filePathCallback;
        selectImage();
        return true;
    }

    private void selectImage() {
    }

    /**
     * A null list means the user cancelled: the pending callback gets null and is cleared, and the
     * array callback takes priority over the single-Uri one.
     */
    public void onFileChooserBack(List<String> resultList) {
        if (resultList == null) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            } else if (mUploadMessageOld != null) {
                mUploadMessageOld.onReceiveValue(null);
                mUploadMessageOld = null;
            }
            return;
        }
        // Each path becomes a file Uri, e.g. ["/a.jpg", "/b.jpg"] gives two Uris. The array
        // callback receives all of them, and the single-Uri callback receives only the first.
        Uri[] results = new Uri[resultList.size()];
        int index = 0;
        for (String path : resultList) {
            results[index++] = Uri.fromFile(new File(path));
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(results);
            mUploadMessage = null;
        } else if (mUploadMessageOld != null) {
            mUploadMessageOld.onReceiveValue(results[0]);
            mUploadMessageOld = null;
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        LogUtils.warnInfo("onReceivedTitle1-----------------"+title);
        super.onReceivedTitle(view, title);
        if (!StringUtils.isNullOrEmpty(title)){
            // A plain substring test, so any title with "404" or "500" anywhere in it, e.g. "Error
            // 500", clears the cache, hides the view and posts the title under "web_error".
            if (title.contains("404")||title.contains("500")){
                LogUtils.warnInfo("onReceivedTitle2-----------------"+title);
                view.clearCache(true);
                view.setVisibility(View.GONE);
                EventBus.getDefault().post(title,"web_error");
            }
        }
    }
}
