package com.dalvotix.android.dao.bean;

/**
 * A TSC price tag a page asks to print (goodsInfo), read by fastjson.
 */
public class PriceTagBean {

    private String ipaddress;
    private String discount;
    private String barcode;
    // copies, a decimal integer
    private String count;

    public String getIpaddress() {
        return ipaddress;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
