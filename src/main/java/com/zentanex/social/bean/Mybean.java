package com.zentanex.social.bean;

/** The signed-in user's own account (api/user/my). */
public class Mybean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** The balance, as text. */
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
