/*
 * One reply holds a list of rows, each pairing a nickname with a value string; Paobeanvip reuses
 * the same shape for the VIP screen.
 */
package com.zentanex.social.bean;

import java.util.List;

/** The wallet's ticker (api/user/horseracelamp): who did what. */
public class Paobean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String value;

        public String getNickname() {
            return nickname;
        }

        public String getValue() {
            return value;
        }
    }
}
