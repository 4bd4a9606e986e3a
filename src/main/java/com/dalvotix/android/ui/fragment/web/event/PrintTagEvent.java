/*
 * Prints product labels carrying a name, a net amount, a price or a pack date, and an EAN-13
 * barcode on a network label printer. The field-by-field overload builds the captions and
 * serialises a PriceTagBeanNew to JSON. It then passes that JSON to execute(String), which parses
 * it with Gson, shows the status dialog and calls printPriceTagList. That method opens the printer
 * at the bean's IP, saves the IP under PrintAddress and sends the setup once. It then lays out
 * each label by type and price length and prints the requested copies. Dialog updates run on the
 * UI thread of the hosting PrintTagAct.
 */
package com.dalvotix.android.ui.fragment.web.event;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.app.yinmeiprint.yinmeiDemo.util.ToastUtil;
import com.example.tscdll.TscWifiActivity;
import com.google.gson.Gson;
import com.dalvotix.android.dao.bean.PriceTagBeanNew;
import com.dalvotix.android.ui.activity.PrintTagAct;
import com.dalvotix.android.ui.widget.SimpleOneBlueBtDialog;
import com.dalvotix.commonsdk.dao.SpManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class PrintTagEvent extends Event {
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

    SimpleOneBlueBtDialog dialog = null;

    /**
     * The captions are prefixed before serialising, so the printed amount and date already carry
     * their labels.
     */
    public void execute(String productName, String netAmount, String unit, String packDate, String price, String barCode, int type, String ipAddress, int count) {
        String amount = "净含量：" + netAmount + unit;
        String date = "包装日期：" + packDate;
        PriceTagBeanNew priceTagBean = new PriceTagBeanNew(productName, amount, date, price, barCode, type, ipAddress, count);
        // The bean is written with fastjson and read back with Gson in execute(String), so both
        // libraries must map the same field names.
        String result = JSON.toJSONString(priceTagBean);
        execute(result);
    }

    @Override
    public String execute(String result) {
        Log.i("===", "execute: " + result);
        // Here the whole string is the bean, with no goodsInfo wrapper around it.
        PriceTagBeanNew priceTagBean = new Gson().fromJson(result, PriceTagBeanNew.class);
        if (priceTagBean != null) {
            List<PriceTagBeanNew> list = new ArrayList<>();
            list.add(priceTagBean);
            showMsgDialog("正在连接打印机...");
            printPriceTagList(list);
        }
        return null;
    }

    //显示
    private void showMsgDialog(final String msg) {
        ((PrintTagAct) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // getContext() must be the PrintTagAct that hosts this event; the dialog is
                // created once and only retitled on later calls.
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
        ((PrintTagAct) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }

    // 打印标签list
    private void printPriceTagList(List<PriceTagBeanNew> priceTagBeans) {
        // The IP is taken from the first bean only.
        String ip = priceTagBeans.get(0).getIpAddress();
        if (priceTagBeans == null || priceTagBeans.size() == 0 || TextUtils.isEmpty(ip)) {
            disMsgDialog();
            return;
        }
        String printerIP = "" + ip;
        TscWifiActivity tsc = new TscWifiActivity();
        String status = tsc.openport(printerIP, 9100);
        // Holds the number of copies for each label and is set again for every bean below.
        int mNumOfPrint = 1;
        if (!TextUtils.isEmpty(status) && status.equals("1")) {
            showMsgDialog("正在打印标签请稍后...");
            tsc.sendcommand("SIZE " + TAG_WIDTH + " mm, " + TAG_HEIGHT + " mm\r\n");
            tsc.sendcommand("SPEED 4\r\n");
            tsc.sendcommand("DENSITY " + 8 + "\r\n");
            tsc.sendcommand("GAP 1.5 mm, 0.0 mm\r\n");
            tsc.sendcommand("DIRECTION 0\r\n");
            tsc.sendcommand("SHIFT 0\r\n");
            for (int i = 0; i < priceTagBeans.size(); i++) {
                PriceTagBeanNew mBean = priceTagBeans.get(i);
                SpManager spManager = SpManager.getInstance(getContext());
                if (!TextUtils.isEmpty(mBean.getIpAddress())) {
                    // Each non-empty IP overwrites the stored PrintAddress, so the last address
                    // used is kept.
                    spManager.put("PrintAddress", mBean.getIpAddress());
                }

                tsc.clearbuffer();
                String productName = escapeText(mBean.getProductName());
                String amount = escapeText(mBean.getAmount());
                String price = escapeText(mBean.getPrice());
                /*商品名*/
                String productNameCommand = "";
                /*净含量*/
                String amountCommand = "";
                // Type 0 is the price layout: a short raw price of 1 to 4 characters starts the
                // text at x = 64, and a longer one shifts the text to x = 32; other types always
                // use x = 64.
                if (mBean.getType() == 0) {
                    if (mBean.getPrice().length() >= 1 && mBean.getPrice().length() <= 4) {
                        productNameCommand = "TEXT 64,80,\"FONT001\",0,2,2," + "\"" + productName + "\"\n";
                        amountCommand = "TEXT 64,110,\"FONT001\",0,2,2," + "\"" + amount + "\"\n";
                    } else {
                        productNameCommand = "TEXT 32,80,\"FONT001\",0,2,2," + "\"" + productName + "\"\n";
                        amountCommand = "TEXT 32,110,\"FONT001\",0,2,2," + "\"" + amount + "\"\n";
                    }
                } else {
                    productNameCommand = "TEXT 64,80,\"FONT001\",0,2,2," + "\"" + productName + "\"\n";
                    amountCommand = "TEXT 64,110,\"FONT001\",0,2,2," + "\"" + amount + "\"\n";
                }
                try {
                    // The text is encoded as GB2312 bytes so that the Chinese captions print; if
                    // that charset is unavailable, the label still gets its barcode and is
                    // printed.
                    tsc.sendcommand(productNameCommand.getBytes("gb2312"));
                    tsc.sendcommand(amountCommand.getBytes("gb2312"));
                    String priceCommand = "";
                    String yuanCommand = "";
                    // Price size and position depend on the raw price length: "12.5" (4
                    // characters) is drawn at x = 270 with scale 25, "123.45" (6 characters) at x
                    // = 235 with scale 23, and a length of 0 or more than 7 falls back to the
                    // 7-character layout.
                    if (mBean.getType() == 0) {
                        if (mBean.getPrice().length() == 7) {
                            priceCommand = "TEXT 235,175,\"0\",0,19,19,\"" + price + "\"\n";
                        } else if (mBean.getPrice().length() == 6) {
                            priceCommand = "TEXT 235,165,\"0\",0,23,23,\"" + price + "\"\n";
                        } else if (mBean.getPrice().length() == 5) {
                            priceCommand = "TEXT 240,160,\"0\",0,25,25,\"" + price + "\"\n";
                        } else if (mBean.getPrice().length() == 4) {
                            priceCommand = "TEXT 270,160,\"0\",0,25,25,\"" + price + "\"\n";
                        } else if (mBean.getPrice().length() == 3) {
                            priceCommand = "TEXT 290,160,\"0\",0,25,25,\"" + price + "\"\n";
                        } else if (mBean.getPrice().length() == 2) {
                            priceCommand = "TEXT 310,160,\"0\",0,25,25,\"" + price + "\"\n";
                        } else if (mBean.getPrice().length() == 1) {
                            priceCommand = "TEXT 345,160,\"0\",0,25,25,\"" + price + "\"\n";
                        } else {
                            priceCommand = "TEXT 235,175,\"0\",0,19,19,\"" + price + "\"\n";
                        }
                        // The currency mark is drawn at a fixed spot whatever the price length.
                        yuanCommand = "TEXT 410,190,\"FONT001\",0,2,2,\"元\"\n";
                        tsc.sendcommand(priceCommand.getBytes("gb2312"));
                        tsc.sendcommand(yuanCommand.getBytes("gb2312"));
                    } else if (mBean.getType() == 1) {
                        priceCommand = "TEXT 64,140,\"FONT001\",0,2,2," + "\"" + escapeText(mBean.getDate()) + "\"\n";
                        tsc.sendcommand(priceCommand.getBytes("gb2312"));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Type 1 places the barcode at 64,200 below the date line; other types place it at
                // y = 160, using the same 64 or 32 x choice as the text.
                if (mBean.getType() == 1) {
                    tsc.barcode(64, 200, "EAN13",
                            54, 1, 0, 2, 3, escapeText(mBean.getBarCode()));
                } else {
                    if (mBean.getPrice().length() >= 1 && mBean.getPrice().length() <= 4) {
                        tsc.barcode(64, 160, "EAN13",
                                54, 2, 0, 2, 3, escapeText(mBean.getBarCode()));
                    } else {
                        tsc.barcode(32, 160, "EAN13",
                                54, 2, 0, 2, 3, escapeText(mBean.getBarCode()));
                    }
                }
                // A print count of 0 is treated as one copy.
                if (mBean.getPrintCount() == 0) {
                    mNumOfPrint = 1;
                } else {
                    mNumOfPrint = mBean.getPrintCount();
                }
                tsc.printlabel(1, mNumOfPrint);
                tsc.sendcommand("EOJ\r\n");
            }
            // The port is closed and the dialog dismissed once every bean has been sent.
            tsc.closeport();
            disMsgDialog();
        } else {
            disMsgDialog();
            ToastUtil.show(getContext(), "打印机连接失败");
            return;
        }

    }

    /**
     * Removes CR and LF and rewrites each quote as \["] so that a value stays inside its quoted
     * TEXT or barcode field; null stays null.
     */
    private static String escapeText(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\r", "").replace("\n", "").replace("\"", "\\[\"]");
    }

    /**
     * Sends the TEXT command as GB2312, and only when a port object is given.
     */
    private void printerfontGB2312(int x, int y, String fonttype, int rotation, int xmul, int ymul, String id, TscWifiActivity activity) {
        String str = getFontMessage(x, y, fonttype, rotation, xmul, ymul, id);
        if (activity != null) {
            activity.sendcommandGB2312(str);
        }
    }

    /**
     * Builds a TEXT command of the form TEXT x,y ,"font" ,rotation ,xmul ,ymul ,"id" ending in
     * CRLF; id is quoted but not escaped.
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
