/*
 * Carries one goods query result in a newer response shape: a nested goods description, a single
 * price entry, a single warehouse entry and a list of shop-vendor entries. The outer class and all
 * four nested classes implement Serializable, so a whole result, list included, can be written out
 * with standard Java serialization. Each member is a plain field with a getter and setter and no
 * logic; unset references read null and unset numbers read 0. Every nested section carries a goods
 * id, but it is a String in the goods part and an int in the other three.
 */
package com.dalvotix.android.dao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @describe：商品查询结果Bean 新接口
 */

public class GoodsInfoBeanNew implements Serializable {
    /**
     * This type is the nested GoodsInfoBean declared below, not the top-level GoodsInfoBean of
     * this package. Inside this file the nested name shadows the other, so code elsewhere must
     * write GoodsInfoBeanNew.GoodsInfoBean to reach this one.
     */
    private GoodsInfoBean goodsInfo;
    private PriceInfoBean priceInfo;
    private WarehouseInfoBean warehouseInfo;
    /**
     * Serialization writes this list along with the outer object, so the List implementation
     * stored here must itself be serializable or writing fails with NotSerializableException. The
     * getter returns the stored list itself, and an unset list is null rather than empty.
     */
    private List<ShopVenderInfoListBean> shopVenderInfoList;

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public PriceInfoBean getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfoBean priceInfo) {
        this.priceInfo = priceInfo;
    }

    public WarehouseInfoBean getWarehouseInfo() {
        return warehouseInfo;
    }

    public void setWarehouseInfo(WarehouseInfoBean warehouseInfo) {
        this.warehouseInfo = warehouseInfo;
    }

    public List<ShopVenderInfoListBean> getShopVenderInfoList() {
        return shopVenderInfoList;
    }

    public void setShopVenderInfoList(List<ShopVenderInfoListBean> shopVenderInfoList) {
        this.shopVenderInfoList = shopVenderInfoList;
    }

    /**
     * None of the classes in this file declares serialVersionUID, so the runtime derives one from
     * each class's structure. Adding, removing or retyping a field changes that value, and data
     * serialized before the change can then fail to read back with InvalidClassException.
     */
    public static class GoodsInfoBean implements Serializable {
        /**
         * barcode : 599028502074
         * barcodeType : 0
         * categoryId : 65010000
         * cyear : 1111
         * enName : 玫瑰香葡萄(紫色无籽)
         * factoryId : 1543876
         * goodsId : 640008
         * goodsName : 玫瑰香葡萄(紫色无籽)
         * goodsRank : OS-无级别
         * grossWeight : 1.23
         * motherGoodsId : 999860
         * producingArea : 1/美国
         * qaDays : 0
         * saleTaxRate : 0.17
         * shortName : 玫瑰香葡萄(紫色无籽)
         * spec : 则本规格
         * suttleWeight : 1.1
         * unitName : 克
         */

        private String barcode;
        /**
         * barcodeType is a string even though its sample value is a digit, so compare it with
         * equals rather than parsing it. The same holds for categoryId, factoryId, goodsId and
         * motherGoodsId.
         */
        private String barcodeType;
        private String categoryId;
        private String cyear;
        private String enName;
        private String factoryId;
        private String goodsId;
        private String goodsName;
        private String goodsRank;
        /**
         * grossWeight and suttleWeight are separate doubles, and nothing here checks one against
         * the other; both read 0.0 when absent.
         */
        private double grossWeight;
        /**
         * Same String type as motherGoodsId in MotherGoodsInfo of the top-level GoodsInfoBean, so
         * the two compare directly with equals.
         */
        private String motherGoodsId;
        private String producingArea;
        /**
         * An int, so an absent value reads 0 and cannot be told apart from a real 0.
         */
        private int qaDays;
        /**
         * Stored as the raw value received, with no rounding or range check here.
         */
        private double saleTaxRate;
        private String shortName;
        private String spec;
        private double suttleWeight;
        private String unitName;

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getBarcodeType() {
            return barcodeType;
        }

        public void setBarcodeType(String barcodeType) {
            this.barcodeType = barcodeType;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCyear() {
            return cyear;
        }

        public void setCyear(String cyear) {
            this.cyear = cyear;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getFactoryId() {
            return factoryId;
        }

        public void setFactoryId(String factoryId) {
            this.factoryId = factoryId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsRank() {
            return goodsRank;
        }

        public void setGoodsRank(String goodsRank) {
            this.goodsRank = goodsRank;
        }

        public double getGrossWeight() {
            return grossWeight;
        }

        public void setGrossWeight(double grossWeight) {
            this.grossWeight = grossWeight;
        }

        public String getMotherGoodsId() {
            return motherGoodsId;
        }

        public void setMotherGoodsId(String motherGoodsId) {
            this.motherGoodsId = motherGoodsId;
        }

        public String getProducingArea() {
            return producingArea;
        }

        public void setProducingArea(String producingArea) {
            this.producingArea = producingArea;
        }

        public int getQaDays() {
            return qaDays;
        }

        public void setQaDays(int qaDays) {
            this.qaDays = qaDays;
        }

        public double getSaleTaxRate() {
            return saleTaxRate;
        }

        public void setSaleTaxRate(double saleTaxRate) {
            this.saleTaxRate = saleTaxRate;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public double getSuttleWeight() {
            return suttleWeight;
        }

        public void setSuttleWeight(double suttleWeight) {
            this.suttleWeight = suttleWeight;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }

    /**
     * goodsId is an int here but a String in the goods section, so matching the two needs a
     * conversion. For example, Integer.parseInt on the string throws NumberFormatException for
     * non-digit text or for values above 2147483647.
     */
    public static class PriceInfoBean implements Serializable {
        /**
         * goodsId : 425416
         * goodsPrice : 16.7
         * nowPrice : 16.7
         * shopId : Y133
         */

        private int goodsId;
        /**
         * goodsPrice and nowPrice are separate doubles; nothing here derives one from the other or
         * picks which one applies.
         */
        private double goodsPrice;
        private double nowPrice;
        private String shopId;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public double getNowPrice() {
            return nowPrice;
        }

        public void setNowPrice(double nowPrice) {
            this.nowPrice = nowPrice;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }

    /**
     * A single warehouse entry, in contrast to the list of places in WsBean of the top-level
     * GoodsInfoBean. placeId is a string and goodsId an int. averageCost, remainingAmount and
     * remainingNumber are doubles stored as given, with no relation enforced among them.
     */
    public static class WarehouseInfoBean implements Serializable {
        /**
         * averageCost : 0
         * goodsId : 1220286
         * placeId : 970002001
         * remainingAmount : 28.6
         * remainingNumber : 30
         */

        private double averageCost;
        private int goodsId;
        private String placeId;
        private double remainingAmount;
        private double remainingNumber;

        public double getAverageCost() {
            return averageCost;
        }

        public void setAverageCost(double averageCost) {
            this.averageCost = averageCost;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getPlaceId() {
            return placeId;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public double getRemainingAmount() {
            return remainingAmount;
        }

        public void setRemainingAmount(double remainingAmount) {
            this.remainingAmount = remainingAmount;
        }

        public double getRemainingNumber() {
            return remainingNumber;
        }

        public void setRemainingNumber(double remainingNumber) {
            this.remainingNumber = remainingNumber;
        }
    }

    /**
     * One entry per shop and vendor pairing in shopVenderInfoList. The flags and goodsStatus are
     * strings, so tests must use equals, for example "Y".equals(getRetFlag()), which returns false
     * rather than throwing when the flag is null.
     */
    public static class ShopVenderInfoListBean implements Serializable {
        /**
         * activeFlag : N
         * appFlag : 0
         * cost : 16.7
         * costTaxRate : 0
         * goodsId : 1220286
         * goodsStatus : 1
         * isDefault : 1
         * logistics : BD
         * price : 0
         * producingArea : 1/中国
         * promotionFlag : Y
         * promotionRebateRate : 0
         * rebateRate : 0
         * retFlag : Y
         * runType : GZ
         * salesAmountFlag : Y
         * sapProjectId : 33
         * shopId : Y0133
         * venderId : F47503008
         */

        private String activeFlag;
        private String appFlag;
        /**
         * cost, costTaxRate, price and the two rebate rates are doubles kept as received; nothing
         * here relates cost to price or checks ranges.
         */
        private double cost;
        private double costTaxRate;
        private int goodsId;
        /**
         * goodsLocalName and venderName have no entry in the sample comment and stay null unless
         * set.
         */
        private String goodsLocalName;
        private String goodsStatus;
        /**
         * An int, not a boolean, so an unset value reads 0, the same as an explicit 0.
         */
        private int isDefault;
        private String logistics;
        private double price;
        private String producingArea;
        private String promotionFlag;
        private double promotionRebateRate;
        private double rebateRate;
        private String retFlag;
        private String runType;
        private String salesAmountFlag;
        private String sapProjectId;
        private String shopId;
        private String venderId;
        private String venderName;

        public String getActiveFlag() {
            return activeFlag;
        }

        public void setActiveFlag(String activeFlag) {
            this.activeFlag = activeFlag;
        }

        public String getAppFlag() {
            return appFlag;
        }

        public void setAppFlag(String appFlag) {
            this.appFlag = appFlag;
        }

        public double getCost() {
            return cost;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        public double getCostTaxRate() {
            return costTaxRate;
        }

        public void setCostTaxRate(double costTaxRate) {
            this.costTaxRate = costTaxRate;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsLocalName() {
            return goodsLocalName;
        }

        public void setGoodsLocalName(String goodsLocalName) {
            this.goodsLocalName = goodsLocalName;
        }

        public String getGoodsStatus() {
            return goodsStatus;
        }

        public void setGoodsStatus(String goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public String getLogistics() {
            return logistics;
        }

        public void setLogistics(String logistics) {
            this.logistics = logistics;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getProducingArea() {
            return producingArea;
        }

        public void setProducingArea(String producingArea) {
            this.producingArea = producingArea;
        }

        public String getPromotionFlag() {
            return promotionFlag;
        }

        public void setPromotionFlag(String promotionFlag) {
            this.promotionFlag = promotionFlag;
        }

        public double getPromotionRebateRate() {
            return promotionRebateRate;
        }

        public void setPromotionRebateRate(double promotionRebateRate) {
            this.promotionRebateRate = promotionRebateRate;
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

        public String getSalesAmountFlag() {
            return salesAmountFlag;
        }

        public void setSalesAmountFlag(String salesAmountFlag) {
            this.salesAmountFlag = salesAmountFlag;
        }

        public String getSapProjectId() {
            return sapProjectId;
        }

        public void setSapProjectId(String sapProjectId) {
            this.sapProjectId = sapProjectId;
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

        public String getVenderName() {
            return venderName;
        }

        public void setVenderName(String venderName) {
            this.venderName = venderName;
        }
    }
}
