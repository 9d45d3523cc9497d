package com.zentanex.social.bean;

import java.util.List;

/** The daily check-in days (api/task/qiandaolist): one entry per day of the run. */
public class DailyCheckInListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** 1 when the day is checked in. */
        private int status;
        /** "yes" when the day's reward was received. */
        private String receive;

        public int getStatus() {
            return status;
        }

        public String getReceive() {
            return receive;
        }
    }
}
