/*
 * Screen that fetches a bill's PDF and offers to print it. initView reads the bill id and title
 * and prepares the loading indicator. initData then starts DownloadPdfUtils with a MyHandler and
 * shows loading. The handler gets either HANDLE_ERROR, which shows a toast, or HANDLE_BILL_PDF
 * with a file name, which is stored and shown in the TBSFileView. The print button sends that
 * stored file to BillFileUtils.sysPrint; until a file name arrives, showing and printing do
 * nothing.
 */
package com.dalvotix.android.ui.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.company.basesdk.ui.view.base.BaseActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalvotix.android.R;
import com.dalvotix.android.ui.widget.TBSFileView;
import com.dalvotix.android.utils.print.BillFileUtils;
import com.dalvotix.android.utils.print.DownloadPdfUtils;
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.ToastUtil;

import java.io.File;
import java.lang.ref.WeakReference;

public class WebPrintActivity extends BaseActivity {


    private static final String ARG_URL = "web_url";
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_ID = "pdf_id";
    @BindView(R.id.qtb_bar)
    QMUITopBar mQtbBar;
    @BindView(R.id.tbs_file_view)
    TBSFileView mTbsFileView;
    @BindView(R.id.btn_print)
    QMUIAlphaTextView mBtnPrint;

    LoadingUtils mLoadingUtils;
    MyHandler mMyHandler;
    /**
     * The download must post messages with these what codes; the handler ignores any other code.
     */
    public static final int HANDLE_ERROR = 0X02;
    public static final int HANDLE_BILL_PDF = 0X04;
    private static final String FILE_NAME = "test001.pdf";

    private void initTopBar() {
        mQtbBar.setTitle(mPageTitle);
        mQtbBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }


    String mBillId;
    String mPageTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_print;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Null when the extra is missing, and then initData starts no download.
        mBillId = getIntent().getStringExtra(ARG_ID);

        mPageTitle = getIntent().getStringExtra(ARG_TITLE);

        initTopBar();

        mLoadingUtils = new LoadingUtils(this);

        mBtnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printPdf();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mTbsFileView != null) {
            // The file view stops displaying before the base teardown runs.
            mTbsFileView.onStopDisplay();
        }
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.i("===","initView: WebPrintActivity");

        if (mBillId == null) {
            return;
        }
        // The handler is given to the download, so its result comes back as a message.
        mMyHandler = new MyHandler(this, mBillId);
        showLoading();
        DownloadPdfUtils.getPdPdfFile(this, mMyHandler, mBillId);
    }

    public static void actionStart(Activity from, String billId, String title) {
        Intent intent = new Intent(from, WebPrintActivity.class);
        intent.putExtra(ARG_ID, billId);
        intent.putExtra(ARG_TITLE, title);
        from.startActivity(intent);
    }

    /**
     * Static with a weak reference, so a pending download keeps neither the handler nor the
     * message from holding the activity in memory. The no-argument Handler constructor binds to
     * the looper of the thread that creates it.
     */
    static class MyHandler extends Handler {
        WeakReference<WebPrintActivity> mActivity;
        String billId;

        MyHandler(WebPrintActivity context, String id) {
            mActivity = new WeakReference<>(context);
            billId = id;
        }

        @Override
        public void handleMessage(Message msg) {
            WebPrintActivity activity = mActivity.get();
            // The screen may have been collected before the download answered.
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case HANDLE_ERROR:
                    activity.hideLoading();
                    ToastUtil.showToast(activity, "文件获取失败");
                    break;
                case HANDLE_BILL_PDF:
                    activity.hideLoading();
                    // The success message is expected to carry the file name as a String in obj.
                    String fileName = (String) msg.obj;
                    // The name is stored before showPdf, because showPdf reads mFileName.
                    activity.setFileName(fileName);
                    activity.showPdf();
                    break;
            }

        }
    }

    private void showLoading() {
        mLoadingUtils.showLoading();
    }

    private void hideLoading() {
        mLoadingUtils.hideLoading();
    }

    private void showPdf() {
        if (mFileName == null) {
            return;
        }
        // The name is resolved through BillFileUtils to the File shown by the view.
        File pdfFile = BillFileUtils.getPdfFile(this, mFileName);
        mTbsFileView.displayFile(pdfFile);
    }

    /**
     * Null until a successful download. Both showPdf and printPdf return early while it is null,
     * so pressing print before loading finishes does nothing.
     */
    String mFileName;

    private void setFileName(String name) {
        mFileName = name;
    }

    private void printPdf() {
        if (mFileName == null) {
            return;
        }
        // System printing needs KitKat or later; older devices only get a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            BillFileUtils.sysPrint(this, mFileName);
        } else {
            ToastUtil.showToast(this, "打印失败:系统不支持打印");
        }
    }

}
