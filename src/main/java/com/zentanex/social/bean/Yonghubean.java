package com.zentanex.social.bean;

import java.util.List;

/** The users of the 用户 page (api/user/userlist). */
public class Yonghubean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String yx_accid;
        private String nickname;
        private String avatar;
        /** The member type: "2" or "3" is a VIP. */
        private String vip;
        /** "lv1" to "lv11". */
        private String level;
        /** "1" when online. */
        private String online;
        /** 0 until the signed-in user greeted this user. */
        private int sayhello;

        public String getUser_id() {
            return user_id;
        }

        public String getYx_accid() {
            return yx_accid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getVip() {
            return vip;
        }

        public String getLevel() {
            return level;
        }

        public String getOnline() {
            return online;
        }

        public int getSayhello() {
            return sayhello;
        }
    }
}
