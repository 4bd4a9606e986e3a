/*
 * Prints the discount label described by the goodsInfo object of the page's JSON on a network
 * label printer. execute wraps the parsed bean in a one-item list, shows a status dialog and calls
 * printTagList. printTagList opens the printer at the bean's IP and sends the label setup once.
 * Then, for each bean, it clears the buffer, draws the discount text and a Code 128 barcode, and
 * prints the requested number of copies. The dialog field is shared by showMsgDialog and
 * disMsgDialog, which both change it only on the UI thread.
 */
package com.dalvotix.android.ui.fragment.web.event;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.app.yinmeiprint.yinmeiDemo.util.ToastUtil;
import com.example.tscdll.TscWifiActivity;
import com.dalvotix.android.dao.bean.PriceTagBean;
import com.dalvotix.android.ui.widget.SimpleOneBlueBtDialog;

import java.util.ArrayList;
import java.util.List;

public class PrintPriceTagEvent extends Event {
    /* 打印机ip地址 */
    public static final String IP_ADDRESS = "192.168.43.253";
    /* 标签实际尺寸 宽*/
    private static final int TAG_WIDTH = 57;

    /* 标签实际尺寸 高 */
    private static final int TAG_HEIGHT = 40;

    /* 条形码高度*/
    private static final int BARCODE_HEIGHT = 8;

    /* 底部边距 */
    private static final int BARCODE_MARGIN_BOTTOM = 3;

    /* 右边距 */
    private static final int BARCODE_MARGIN_RIGHT = 6;

    /* 缩放单位 */
    private static final int UNIT = BARCODE_HEIGHT;

    private static final int UNIT_POINT_8 = 8;
    private static final int UNIT_POINT_12 = 12;

    /**
     * The dialog is created on the first status message and reused, so later messages only change
     * its title.
     */
    SimpleOneBlueBtDialog dialog = null;


    @Override
    public String execute(String data) {
        Log.i("===", "execute: " + data);
        // Only goodsInfo is read; when it is absent, nothing is printed and no dialog appears.
        PriceTagBean priceTagBean = JSON.parseObject(data).getObject("goodsInfo", PriceTagBean.class);
        if (priceTagBean!=null){
            List<PriceTagBean> list = new ArrayList<>();
            list.add(priceTagBean);
            showMsgDialog("正在连接打印机...");
            printTagList(list);
        }
        return null;
    }

    //显示
    private void showMsgDialog(final String msg) {
        // The dialog is a view, so it is shown and retitled through the activity's UI thread.
        Activity mActivity = getFragment().getActivity();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog == null) {
                    dialog = new SimpleOneBlueBtDialog(getContext());
                }
                dialog.setTitle(msg);
                if (!dialog.isShowing())
                    dialog.show();
            }
        });

    }

    private void disMsgDialog() {
        Activity mActivity = getFragment().getActivity();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }

    // 打印标签list
    private void printTagList(List<PriceTagBean> tagList) {
        // The IP is taken from the first tag only, and every tag in the list goes to that printer.
        String ip = tagList.get(0).getIpaddress();
        if (tagList == null || tagList.size() == 0 || TextUtils.isEmpty(ip)) {
            disMsgDialog();
            return;
        }
        String printerIP = "" + ip;
        TscWifiActivity tsc = new TscWifiActivity();
        // Only a status of exactly "1" counts as an open connection; anything else dismisses the
        // dialog and shows a failure toast.
        String status = tsc.openport(printerIP, 9100);
        if (!TextUtils.isEmpty(status) && status.equals("1")) {
            showMsgDialog("正在打印标签请稍后...");
            // Page setup is sent once before the loop: a 57 × 40 mm label with a 1.5 mm gap, speed
            // 4 and density 8.
            tsc.sendcommand("SIZE " + TAG_WIDTH + " mm, " + TAG_HEIGHT + " mm\r\n");
            tsc.sendcommand("SPEED 4\r\n");
            tsc.sendcommand("DENSITY " + 8 + "\r\n");
            tsc.sendcommand("GAP 1.5 mm, 0.0 mm\r\n");
            tsc.sendcommand("DIRECTION 0\r\n");
            tsc.sendcommand("SHIFT 0\r\n");
            try {
                for (int i = 0; i < tagList.size(); i++) {
                    PriceTagBean priceTagBean = tagList.get(i);
                    // Clearing the buffer for each label keeps the previous label's text and
                    // barcode from printing again.
                    tsc.clearbuffer();
                    // The position is scaled by UNIT: x = 8 × 8 = 64 and y = 8 × (8 + 8) = 128,
                    // with font "4" doubled in both directions.
                    tsc.printerfont(UNIT * UNIT_POINT_8, UNIT * (BARCODE_HEIGHT + UNIT_POINT_8), "4", 0, 2, 2, escapeText(priceTagBean.getDiscount()));
                    // The Code 128 barcode sits at a fixed position of 344,296 with a height of
                    // UNIT × BARCODE_HEIGHT = 8 × 8 = 64.
                    tsc.barcode(344, 296, "128", UNIT * BARCODE_HEIGHT, 2, 270, 2, 3, escapeText(priceTagBean.getBarcode()));
                    // The count must be a numeric string; Integer.parseInt throws on anything
                    // else, which ends the loop.
                    tsc.printlabel(1, Integer.parseInt(priceTagBean.getCount()));
                    // EOJ closes each label's job before the next clearbuffer.
                    tsc.sendcommand("EOJ\r\n");
                }
            } finally {
                // Closed and dismissed even when a label cannot be sent.
                tsc.closeport();
                disMsgDialog();
            }
        } else {
            disMsgDialog();
            ToastUtil.show(getContext(), "打印机连接失败");
            return;
        }

    }

    /**
     * Strips CR and LF so that a value cannot end the command line early, and rewrites each double
     * quote as \["] so that it stays inside its quoted field; null passes through unchanged.
     */
    private static String escapeText(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\r", "").replace("\n", "").replace("\"", "\\[\"]");
    }

    /**
     * Sends the TEXT command as GB2312 through the given port object, and sends nothing when that
     * object is null.
     */
    private void printerfontGB2312(int x, int y, String fonttype, int rotation, int xmul, int ymul, String id, TscWifiActivity activity) {
        String str = getFontMessage(x, y, fonttype, rotation, xmul, ymul, id);
        if (activity != null) {
            activity.sendcommandGB2312(str);
        }
    }

    /**
     * Builds a CRLF-terminated TEXT command; for example, (64, 80, "4", 0, 2, 2, "A") gives TEXT
     * 64,80 ,"4" ,0 ,2 ,2 ,"A", with id quoted but not escaped.
     */
    private String getFontMessage(int x, int y, String fonttype, int rotation, int xmul, int ymul, String id) {
        String fontxy = "";
        fontxy += x;
        fontxy += ",";
        fontxy += y;
        fonttype = "\"" + fonttype + "\"";
        String data = "\"" + id + "\"";
        String str = "TEXT "
                + fontxy
                + " "
                + ","
                + fonttype
                + " "
                + ","
                + rotation
                + " "
                + ","
                + xmul
                + " "
                + ","
                + ymul
                + " " + "," + data + "\r\n";
        return str;
    }
}
