/*
 * Three-level holder matching the JSON shape list[].inoutInfo{...}, with all fields filled by Gson
 * by name and no setters. A missing list, or a row without inoutInfo, gives null from the getter,
 * so code walking from list to getInoutInfo must check each level. The numeric fields are
 * primitive doubles and read as 0 when the key is absent.
 */
package com.dalvotix.android.dao.bean;

import java.util.List;

/**
 * One page of a goods' stock in/out rows, read by Gson.
 */
public class GoodsSellDetailsBean {

    /**
     * Null when the reply has no list key; an empty list when the key is present with no rows.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Static nested classes, so Gson can create them without an enclosing instance.
     */
    public static class ListBean {

        private InoutInfoBean inoutInfo;

        public InoutInfoBean getInoutInfo() {
            return inoutInfo;
        }

        public static class InoutInfoBean {
            private double modifiedNumber;
            private double modifiedTotalAmount;
            private double presentNumber;
            private double presentTotalAmount;
            private double costAvg;
            /**
             * Kept as the server's string; nothing here parses it.
             */
            private String modifyTime;
            private String placeId;
            private String businessBillId;
            private String businessTypeName;
            // IN or OUT
            private String accessType;

            public double getModifiedNumber() {
                return modifiedNumber;
            }

            public double getModifiedTotalAmount() {
                return modifiedTotalAmount;
            }

            public double getPresentNumber() {
                return presentNumber;
            }

            public double getPresentTotalAmount() {
                return presentTotalAmount;
            }

            public double getCostAvg() {
                return costAvg;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public String getPlaceId() {
                return placeId;
            }

            public String getBusinessBillId() {
                return businessBillId;
            }

            public String getBusinessTypeName() {
                return businessTypeName;
            }

            public String getAccessType() {
                return accessType;
            }
        }
    }
}
