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

        public String getCity() {
            return city;
        }

        public String getBio() {
            return bio;
        }
    }
}
