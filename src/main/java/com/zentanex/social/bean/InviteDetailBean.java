package com.zentanex.social.bean;

import java.util.ArrayList;

/**
 * The invite details (api/inviter/detailedlist) and the withdrawal records
 * (api/inviter/withdrawshow): a sum and one row per entry.
 */
public class InviteDetailBean extends BaseBean {
    private DataBean dataBean;

    public DataBean getDataBean() {
        return dataBean;
    }

    public static class DataBean {
        /** The user's own invite code. */
        private String invite_code;
        /** How many users signed up with the code. */
        private int invite_num;
        /** The sum: invite earnings, or the money withdrawn. */
        private String money;
        private ArrayList<DetailBean> list;

        public String getInvite_code() {
            return invite_code;
        }

        public int getInvite_num() {
            return invite_num;
        }

        public String getMoney() {
            return money;
        }

        public ArrayList<DetailBean> getList() {
            return list;
        }
    }

    public static class DetailBean {
        /** The invited user (invite details). */
        private String nickname;
        private String money;
        /** The state of a withdrawal: 1 under review, 2 paid, 3 refused. */
        private int status;
        private String create_time;

        public String getNickname() {
            return nickname;
        }

        public String getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
