/*
 * Nests the settings two levels deep: dataBean wraps a DataBean, whose data is the Data holding
 * the withdrawal text and a json list of untyped entries.
 */
package com.zentanex.social.bean;

import java.util.List;

/** The invite and withdrawal settings (api/inviter/config). */
public class InviteConfigBean extends BaseBean {
    private DataBean dataBean;

    public DataBean getDataBean() {
        return dataBean;
    }

    public static class DataBean {
        private Data data;

        public Data getData() {
            return data;
        }
    }

    public static class Data {
        /** The withdrawal rules text. */
        private String tixian;
        private List<Object> json;

        public String getTixian() {
            return tixian;
        }

        public List<Object> getJson() {
            return json;
        }
    }
}
