package com.dalvotix.android.dao.bean;

/**
 * A TSC label for a transcoded goods. fastjson writes it through the getters and Gson reads the
 * fields back, so each field has its getter's property name.
 */
public class PriceTagBeanNew {

    private String productName;
    private String amount;
    private String date;
    private String price;
    private String barCode;
    // 0 price tag, 1 barcode label
    private int type;
    private String ipAddress;
    private int printCount;

    public PriceTagBeanNew(String productName, String amount, String date, String price, String barCode, int type, String ipAddress, int printCount) {
        this.productName = productName;
        this.amount = amount;
        this.date = date;
        this.price = price;
        this.barCode = barCode;
        this.type = type;
        this.ipAddress = ipAddress;
        this.printCount = printCount;
    }

    public String getProductName() {
        return productName;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getPrice() {
        return price;
    }

    public String getBarCode() {
        return barCode;
    }

    public int getType() {
        return type;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getPrintCount() {
        return printCount;
    }
}
