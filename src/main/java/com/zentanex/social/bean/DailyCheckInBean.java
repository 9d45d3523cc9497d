package com.zentanex.social.bean;

/** The reply to a check-in (api/task/qiandao): the balance after the day's reward. */
public class DailyCheckInBean extends BaseBean {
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
