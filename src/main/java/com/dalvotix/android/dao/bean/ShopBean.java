/*
 * Holds one shop's record as plain mutable fields, each with a getter and setter that store or
 * return the value unchanged, with no checks, copying or derived values. Most codes, flags, dates
 * and ids are strings, while the area is a double and the floor count an int. No field depends on
 * another, so a caller can set whatever it has and read the fields back in any order.
 */
package com.dalvotix.android.dao.bean;

public class ShopBean  {
    //门店面积 double
    private double acreage;
    //地址 string
    private String adress;
    //对应BMS门店编码 string
    private String bmsShopId;
    //商圈 string
    private String commercecir;
    //公司代码 - 号码 string
    private String companyId;
    //cposStatus cposStatus string
    private String cposStatus;
    //DC类型 0：普通分销中心（收货） 1：调配中心（送货）2：DC仓 string
    private String dcType;
    //默认DC门店号 string
    private String defaultDcShopId;
    //楼层总数 int
    private int floorCount;
    //内网 0：无 1：有 string
    private String intenetFlag;
    //开业日期 string
    private String openDate;
    //开店负责人 string
    private String openStaff;
    //采购组织编码 string
    private String purchaseOrgId;
    //配额区域 string
    private String rationAreaId;
    //地区 string
    private String regionId;
    /**
     * This field, the two below and shopName have no documented codes; like the other strings
     * here, they start as null and accept any text.
     */
    private String saleRegionId;
    private String shopAttach;
    /**
     * The same field name and String type appear in ShopGoodsBean and StoreBean, so a value read
     * here can be passed directly to their setShopId.
     */
    private String shopId;
    // '简称' string
    private String shopLname;

    private String shopName;

    //门店状态 1: 启用 0: 停用 string
    private String shopStatus;

    //门店类型 0: 加盟店 1：DC 3：门店 string
    private String shopType;

    //门店小类 1：非直属 2：直属 string
    private String shopTypeEx;

    //系统标志 0：录入 1：录入审核 2：生成订单 string
    private String sysFlag;

    //workingFloor string
    private String workingFloor;

    //邮编 string
    private String zipCode;

    public double getAcreage() {
        return acreage;
    }

    public void setAcreage(double acreage) {
        this.acreage = acreage;
    }

    /**
     * The accessor names follow the field spelling exactly, so renaming the field means renaming
     * getAdress and setAdress with it; the same holds for getIntenetFlag and setIntenetFlag.
     */
    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getBmsShopId() {
        return bmsShopId;
    }

    public void setBmsShopId(String bmsShopId) {
        this.bmsShopId = bmsShopId;
    }

    public String getCommercecir() {
        return commercecir;
    }

    public void setCommercecir(String commercecir) {
        this.commercecir = commercecir;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCposStatus() {
        return cposStatus;
    }

    public void setCposStatus(String cposStatus) {
        this.cposStatus = cposStatus;
    }

    public String getDcType() {
        return dcType;
    }

    public void setDcType(String dcType) {
        this.dcType = dcType;
    }

    public String getDefaultDcShopId() {
        return defaultDcShopId;
    }

    public void setDefaultDcShopId(String defaultDcShopId) {
        this.defaultDcShopId = defaultDcShopId;
    }

    public int getFloorCount() {
        return floorCount;
    }

    public void setFloorCount(int floorCount) {
        this.floorCount = floorCount;
    }

    public String getIntenetFlag() {
        return intenetFlag;
    }

    public void setIntenetFlag(String intenetFlag) {
        this.intenetFlag = intenetFlag;
    }

    /**
     * Returns the date text as stored; nothing here parses it or checks its format, so callers
     * must parse it themselves.
     */
    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getOpenStaff() {
        return openStaff;
    }

    public void setOpenStaff(String openStaff) {
        this.openStaff = openStaff;
    }

    public String getPurchaseOrgId() {
        return purchaseOrgId;
    }

    public void setPurchaseOrgId(String purchaseOrgId) {
        this.purchaseOrgId = purchaseOrgId;
    }

    public String getRationAreaId() {
        return rationAreaId;
    }

    public void setRationAreaId(String rationAreaId) {
        this.rationAreaId = rationAreaId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getSaleRegionId() {
        return saleRegionId;
    }

    public void setSaleRegionId(String saleRegionId) {
        this.saleRegionId = saleRegionId;
    }

    public String getShopAttach() {
        return shopAttach;
    }

    public void setShopAttach(String shopAttach) {
        this.shopAttach = shopAttach;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopLname() {
        return shopLname;
    }

    public void setShopLname(String shopLname) {
        this.shopLname = shopLname;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getShopTypeEx() {
        return shopTypeEx;
    }

    public void setShopTypeEx(String shopTypeEx) {
        this.shopTypeEx = shopTypeEx;
    }

    public String getSysFlag() {
        return sysFlag;
    }

    public void setSysFlag(String sysFlag) {
        this.sysFlag = sysFlag;
    }

    public String getWorkingFloor() {
        return workingFloor;
    }

    public void setWorkingFloor(String workingFloor) {
        this.workingFloor = workingFloor;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * Keeps the code as text, which preserves leading zeros that a numeric type would drop, e.g.
     * "010000" stays six characters.
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }


}
