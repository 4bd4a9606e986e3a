/*
 * Holder for the login reply, filled by Gson. staff and shop come from the reply keys of those
 * names. UserBean has no setters, so its values come only from parsing, and an object missing from
 * the reply leaves its getter returning null.
 */
package com.dalvotix.android.dao.bean;

/**
 * The login reply: the staff member and the current shop.
 */
public class UserBean {
    private Staff staff;
    private MyStore shop;

    public Staff getStaff() {
        return staff;
    }

    public MyStore getShop() {
        return shop;
    }

    /**
     * A static nested class, so Gson can build it on its own. Its private fields are read through
     * getters, while role is a public field read directly.
     */
    public static class Staff {
        private String id;
        private String employeeId;
        private String employeeGroup;
        private String imgUrl;
        private String mobile;
        private String name;
        private String companyName;
        private String posTitleName;
        private String empSubName;
        private String posTitleId;
        private String token;
        /**
         * Null when the reply omits a role object.
         */
        public Role role;

        public String getId() {
            return id;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public String getEmployeeGroup() {
            return employeeGroup;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getPosTitleName() {
            return posTitleName;
        }

        public String getEmpSubName() {
            return empSubName;
        }

        public String getPosTitleId() {
            return posTitleId;
        }

        public String getToken() {
            return token;
        }
    }

    /**
     * Public fields only, with no methods; it is reached through Staff.role.
     */
    public static class Role {
        public String id;
        public String name;
        public String groupName;
    }
}
