package com.zentanex.social.bean;

import java.util.ArrayList;

/** The verification items and their state for the signed-in user (api/common/authlist). */
public class AuthBean extends BaseBean {
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** Which verification: see the TYPE_ constants. */
        private String type;
        private String name;
        /** 0 not applied, 1 under review, 2 passed, 3 refused. */
        private int auth_status;
        /** The reviewer's note, shown on the verification screen. */
        private String auth_remarks;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getAuth_status() {
            return auth_status;
        }

        public String getAuth_remarks() {
            return auth_remarks;
        }
    }

    public static final String TYPE_REAL_PERSON = "1";
    public static final String TYPE_HIGH_QUALITY = "2";
    public static final String TYPE_REAL_NAME = "3";
    public static final String TYPE_WECHAT = "4";
    /** Settling in as a streamer: the ID-auth wizard (IdAuthActivity). */
    public static final String TYPE_SETTLE_IN = "5";
    public static final int STATUS_PASSED = 2;
    public static final int STATUS_REVIEWING = 1;
    public static final int STATUS_REFUSED = 3;
}
