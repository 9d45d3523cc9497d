package com.zentanex.social.bean;

/** A user's personal details (api/user/userinfo). */
public class Presonalbean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String nickname;
        private String avatar;
        private Integer age;
        private Integer gender;
        private String city;
        private String bio;
        /** yyyy-MM-dd, as saved through api/common/uploadInfo; absent until one is saved. */
        private String birthday;
        private int balance;
        /** The bound Alipay account, empty while none is bound. */
        private String alipay_account;
        /** The real-person verification's state: 2 passed (AuthBean's states). */
        private int person_auth;

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public Integer getAge() {
            return age;
        }

        public Integer getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCity() {
            return city;
        }

        public String getBio() {
            return bio;
        }

        public int getBalance() {
            return balance;
        }

        public String getAlipay_account() {
            return alipay_account;
        }

        public int getPerson_auth() {
            return person_auth;
        }
    }
}
