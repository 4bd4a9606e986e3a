/*
 * Holds one goods query result as six separately settable sections: a mother-goods link, an
 * OmpInfo price period, a PriceBean, a ShopGoodsBean, a GoodsBean and a WsBean with per-location
 * and per-place stock lists. Every class here is a plain mutable holder. Getters return the stored
 * reference and setters replace it, with no checks, copying or derived values. Sections can be set
 * in any order, so any of them may still be null when read, and numeric fields read 0 until set.
 * The sample comments list keys spelled exactly as the fields, including localtionList and
 * orignPrice.
 */
package com.dalvotix.android.dao.bean;

import java.util.List;

/**
 * @describe：商品查询结果Bean
 */

public class GoodsInfoBean {
    /**
     * Like the other five section fields, this stays null until its setter runs, so a caller must
     * null-check each section before reading its sub-fields.
     */
    private MotherGoodsInfo motherGoodsInfo;
    private OmpInfo ompInfo;
    private PriceBean price;
    /**
     * ShopGoodsBean and GoodsBean are declared elsewhere in the package; this class only stores
     * the references and returns them.
     */
    private ShopGoodsBean shopGoods;
    private GoodsBean goods;
    private WsBean ws;

    public MotherGoodsInfo getMotherGoodsInfo() {
        return motherGoodsInfo;
    }

    public void setMotherGoodsInfo(MotherGoodsInfo motherGoodsInfo) {
        this.motherGoodsInfo = motherGoodsInfo;
    }

    public OmpInfo getOmpInfo() {
        return ompInfo;
    }

    public void setOmpInfo(OmpInfo ompInfo) {
        this.ompInfo = ompInfo;
    }

    public PriceBean getPrice() {
        return price;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public ShopGoodsBean getShopGoods() {
        return shopGoods;
    }

    public void setShopGoods(ShopGoodsBean shopGoods) {
        this.shopGoods = shopGoods;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public WsBean getWs() {
        return ws;
    }

    public void setWs(WsBean ws) {
        this.ws = ws;
    }

    /**
     * All three identifiers are strings, so they compare with equals and keep any leading zeros.
     * num is an int that reads 0 when never set, and a caller doing integer division by it would
     * then get an ArithmeticException.
     */
    public static class MotherGoodsInfo {
        /**
         * motherGoodsName : 母品名
         * motherGoodsId : 母品家
         * motherBarcode : 母子条码
         * num : 转换系数
         */

        private String motherGoodsName;
        private String motherGoodsId;
        private String motherBarcode;
        private int num;

        public String getMotherGoodsName() {
            return motherGoodsName;
        }

        public void setMotherGoodsName(String motherGoodsName) {
            this.motherGoodsName = motherGoodsName;
        }

        public String getMotherGoodsId() {
            return motherGoodsId;
        }

        public void setMotherGoodsId(String motherGoodsId) {
            this.motherGoodsId = motherGoodsId;
        }

        public String getMotherBarcode() {
            return motherBarcode;
        }

        public void setMotherBarcode(String motherBarcode) {
            this.motherBarcode = motherBarcode;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Stock summary plus two breakdown lists: localtionList holds LocaltionListBean rows and
     * warehousePlaceList holds WarehousePlaceListBean rows. The totals are stored as given and are
     * not computed from the lists, so nothing keeps totalCount equal to the sum of the row
     * numbers. Counts are doubles, so fractional quantities survive.
     */
    public static class WsBean {


        /**
         * averageCost : 0
         * totalCount : 0
         * totalAmount : 0
         * productionDate : null
         * localtionList : []
         * warehousePlaceList : []
         */

        private double averageCost;
        private double totalCount;
        private double totalAmount;
        /**
         * Kept as text and may be null, as the sample shows; nothing here parses it.
         */
        private String productionDate;
        /**
         * Both list getters return the stored list object itself, so adding or removing elements
         * through a getter changes this bean. An unset list is null, not empty.
         */
        private List<LocaltionListBean> localtionList;
        private List<WarehousePlaceListBean> warehousePlaceList;

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public double getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(double totalCount) {
            this.totalCount = totalCount;
        }

        public String getProductionDate() {
            return productionDate;
        }

        public void setProductionDate(String productionDate) {
            this.productionDate = productionDate;
        }

        public List<WarehousePlaceListBean> getWarehousePlaceList() {
            return warehousePlaceList;
        }

        public void setWarehousePlaceList(List<WarehousePlaceListBean> warehousePlaceList) {
            this.warehousePlaceList = warehousePlaceList;
        }

        public double getAverageCost() {
            return averageCost;
        }

        public void setAverageCost(double averageCost) {
            this.averageCost = averageCost;
        }

        public List<LocaltionListBean> getLocaltionList() {
            return localtionList;
        }

        public void setLocaltionList(List<LocaltionListBean> localtionList) {
            this.localtionList = localtionList;
        }

        /**
         * These fields have no access modifier, so code in the same package can read and write
         * them directly and bypass the accessors. amount has no entry in the sample comment; like
         * every numeric field it reads 0.0 until set.
         */
        public static class LocaltionListBean {
            /**
             * number : 2
             * locationId : 1100272
             * locationName : 常温AA-02-39-B54T
             */

            double amount;
            double number;
            /**
             * locationId is a long, while the place ids in WarehousePlaceListBean are strings, so
             * comparing the two needs a conversion.
             */
            long locationId;
            String locationName;

            public long getLocationId() {
                return locationId;
            }

            public void setLocationId(long locationId) {
                this.locationId = locationId;
            }

            public String getLocationName() {
                return locationName;
            }

            public void setLocationName(String locationName) {
                this.locationName = locationName;
            }

            public double getNumber() {
                return number;
            }

            public void setNumber(double number) {
                this.number = number;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }
        }

        /**
         * One row per warehouse place. placeId and warehouseType are strings even though their
         * sample values are digits, so compare them with equals. goodsId is missing from the
         * sample comment and stays null unless set.
         */
        public static class WarehousePlaceListBean {


            /**
             * placeName : Y6广轻周转区
             * averageCost : -1
             * lastDate : 2018-05-18T12:04:00
             * lastNumber : 1
             * maxNumber : 1
             * outNotInNumber : 0
             * placeId : 970002007
             * remainingAmount : 465.1
             * remainingNumber : 702
             * wainingNum : 1
             * warehouseType : 1
             * wayNumber : -47
             */

            private String placeName;
            /**
             * The sample shows negative values for averageCost and wayNumber, and the double
             * fields accept them unchecked, so callers must not assume these fields are
             * non-negative.
             */
            private double averageCost;
            /**
             * Stored as text in the sample's timestamp form; nothing here parses or orders it.
             */
            private String lastDate;
            private double lastNumber;
            private double maxNumber;
            private double outNotInNumber;
            private String placeId;
            private double remainingAmount;
            private double remainingNumber;
            private double wainingNum;
            private String warehouseType;
            private double wayNumber;
            private String goodsId;

            public String getPlaceName() {
                return placeName;
            }

            public void setPlaceName(String placeName) {
                this.placeName = placeName;
            }

            public double getAverageCost() {
                return averageCost;
            }

            public void setAverageCost(double averageCost) {
                this.averageCost = averageCost;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getLastDate() {
                return lastDate;
            }

            public void setLastDate(String lastDate) {
                this.lastDate = lastDate;
            }

            public double getLastNumber() {
                return lastNumber;
            }

            public void setLastNumber(double lastNumber) {
                this.lastNumber = lastNumber;
            }

            public double getMaxNumber() {
                return maxNumber;
            }

            public void setMaxNumber(double maxNumber) {
                this.maxNumber = maxNumber;
            }

            public double getOutNotInNumber() {
                return outNotInNumber;
            }

            public void setOutNotInNumber(double outNotInNumber) {
                this.outNotInNumber = outNotInNumber;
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

            public double getWainingNum() {
                return wainingNum;
            }

            public void setWainingNum(double wainingNum) {
                this.wainingNum = wainingNum;
            }

            public String getWarehouseType() {
                return warehouseType;
            }

            public void setWarehouseType(String warehouseType) {
                this.warehouseType = warehouseType;
            }

            public double getWayNumber() {
                return wayNumber;
            }

            public void setWayNumber(double wayNumber) {
                this.wayNumber = wayNumber;
            }
        }
    }

    /**
     * All six price figures are doubles that default to 0.0. The sample shows minPrice and
     * maxPrice as 0, so a 0 may mean either unset or a real zero, and nothing here tells the two
     * apart. salesFlag is a string that the sample does not list.
     */
    public static class PriceBean {
        /**
         * goodsPrice : 7.2
         * nowPrice : 7.2
         * orignPrice : 10.68
         * minPrice : 0
         * maxPrice : 0
         * agreeCost : 0
         */

        private double goodsPrice;
        private double nowPrice;
        private double orignPrice;
        private double minPrice;
        private double maxPrice;
        private double agreeCost;
        private String salesFlag;

        public String getSalesFlag() {
            return salesFlag;
        }

        public void setSalesFlag(String salesFlag) {
            this.salesFlag = salesFlag;
        }

        public double getAgreeCost() {
            return agreeCost;
        }

        public void setAgreeCost(double agreeCost) {
            this.agreeCost = agreeCost;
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

        public double getOrignPrice() {
            return orignPrice;
        }

        public void setOrignPrice(double orignPrice) {
            this.orignPrice = orignPrice;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(double maxPrice) {
            this.maxPrice = maxPrice;
        }
    }

    /**
     * Unlike PriceBean, this keeps both prices and both ends of its period as strings, so a caller
     * must parse them before doing arithmetic or comparisons, and any of the four may be null.
     */
    public static class OmpInfo {
        private String originalPrice;
        private String currentPrice;
        private String startDate;
        private String endDate;

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

    }
}
