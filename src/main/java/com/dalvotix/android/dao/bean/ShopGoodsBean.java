/*
 * Holds one record that ties a goods id to a shop and a supplier, together with prices, rates and
 * several status flags. Each field has a plain getter and setter that store or return the value
 * unchanged. The class computes nothing from its numbers, so any cost, tax or rebate arithmetic
 * happens in the caller.
 */
package com.dalvotix.android.dao.bean;

public class ShopGoodsBean  {

    //供应商名称 string
    private String venderName;

    //活动标志 0：非活动日 1：活动日 string
    private String activeFlag;

    //成本价 double
    private double cost;

    //成本价税率 double
    private double costTaxRate;

    //商品编码 string
    private String goodsId;

    //商品状态 1: 启用 0: 停用 string
    private String goodsStatus;

    //是否默认商品 1: 默认货源 0：非默认货源 int
    private int isDefault;

    //物流标志 Y：需要 N：不需要 string
    private String logistics;

    //进价 double
    private double price;

    //返利率 double
    private double rebateRate;

    //售后标志 0：不能售后 1：支持售后 string
    private String retFlag;

    //运作类型 0：经销 1：代销 2：联营 3：租赁 string
    private String runType;

    //门店号码 string
    private String shopId;

    //供应商编码 string
    private String venderId;

    /**
     * Returns null if no name was set; the name is stored separately from venderId, and nothing
     * keeps the two consistent.
     */
    public String getVenderName() {
        return venderName;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    public String getActiveFlag() {
        return activeFlag;
    }

    public void setActiveFlag(String activeFlag) {
        this.activeFlag = activeFlag;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    /**
     * The rate is kept apart from cost and nothing here applies it; like every double here, it
     * defaults to 0.0 if never set.
     */
    public double getCostTaxRate() {
        return costTaxRate;
    }

    public void setCostTaxRate(double costTaxRate) {
        this.costTaxRate = costTaxRate;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    /**
     * Unlike the other flags, which are strings, this one is an int, so it is compared as a number
     * (1 or 0); an unset bean reads 0, the same as a non-default source.
     */
    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Uses the letters Y and N rather than digits, unlike the other flags in this class.
     */
    public String getLogistics() {
        return logistics;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Accepts any double, including negative values or NaN; no range is enforced.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public double getRebateRate() {
        return rebateRate;
    }

    public void setRebateRate(double rebateRate) {
        this.rebateRate = rebateRate;
    }

    public String getRetFlag() {
        return retFlag;
    }

    public void setRetFlag(String retFlag) {
        this.retFlag = retFlag;
    }

    public String getRunType() {
        return runType;
    }

    public void setRunType(String runType) {
        this.runType = runType;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getVenderId() {
        return venderId;
    }

    public void setVenderId(String venderId) {
        this.venderId = venderId;
    }
}
