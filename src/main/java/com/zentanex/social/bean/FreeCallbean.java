package com.zentanex.social.bean;

/** The free call time the signed-in user has left (api/user/getuserfreetime). */
public class FreeCallbean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** Minutes of free calls left. */
        private int free_time;

        public int getFree_time() {
            return free_time;
        }
    }
}
