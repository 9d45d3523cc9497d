package com.zentanex.social.bean;

import java.util.List;

/** The signed-in user's income flow (api/user/myincome), newest first. */
public class Shoubean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** One income: what it was for, the coins it brought and when. */
        public static class ListBean {
            private String title;
            private String money;
            private String time;

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
