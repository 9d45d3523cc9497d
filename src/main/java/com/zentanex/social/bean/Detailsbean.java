package com.zentanex.social.bean;

import java.util.List;

/** Another user's profile as their details screen shows it (api/user/profile). */
public class Detailsbean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String nickname;
        private String avatar;
        /** The user's IM account. */
        private String yx_accid;
        /** "1" for a user who is not a VIP. */
        private String vip;
        private String bio;
        private String level;
        /** The call price as the screen shows it. */
        private String callwriting;
        /** 1 when the signed-in user follows this user, 2 when not. */
        private int is_follow;
        private List<String> backgroundimages;
        private List<VideoimagesBean> videoimages;
        /** The user's tags: a list of texts. */
        private Object label;

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getYx_accid() {
            return yx_accid;
        }

        public String getVip() {
            return vip;
        }

        public String getBio() {
            return bio;
        }

        public String getLevel() {
            return level;
        }

        public String getCallwriting() {
            return callwriting;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public List<String> getBackgroundimages() {
            return backgroundimages;
        }

        public List<VideoimagesBean> getVideoimages() {
            return videoimages;
        }

        public Object getLabel() {
            return label;
        }

        public static class VideoimagesBean {
            private String url;
            private String cover;

            public String getUrl() {
                return url;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
