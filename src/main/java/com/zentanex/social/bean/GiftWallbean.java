package com.zentanex.social.bean;

import java.util.ArrayList;

/** The gifts a user received (api/homepage/giftwall): one row per gift, with how many in all. */
public class GiftWallbean extends BaseBean {
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gift_url;
        private int total;

        public String getGift_url() {
            return gift_url;
        }

        public int getTotal() {
            return total;
        }
    }
}
