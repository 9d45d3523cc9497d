package com.zentanex.social.bean;

/** The reply to a sign-in: the signed-in user and the IM account that goes with it. */
public class LoginBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String user_id;
        /** The IM account id and token. */
        public String yx_accid;
        public String yx_token;
        /** "1" for a user, "2" for a streamer. */
        public String type;
        /** "1" until the user buys a membership. */
        public String member_type;
        public String state;
        public String lock_state;
        public String vip_status;
        public String nickname;
        public String avatar;
        public String gender;
        public String age;
    }
}
