/*
 * Holds one row of the list as read from the server, with getters only; fields stay null when the
 * reply lacks them.
 */
package com.zentanex.social.bean;

import java.util.List;

/** One user of the 高颜值 (good-looking) list: api/index/goodlooking. */
public class GoodLooking {
    private String user_id;
    private String account;
    private String nickname;
    private String avatar;
    private List<String> label;
    /** "1" when the user passed the real-person check. */
    private String person_authentication = "0";
    /** "1" online, "2" away, anything else offline. */
    private String online;
    private String age;
    private String city;
    private String xingzuo;

    public String getUser_id() {
        return user_id;
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getLabel() {
        return label;
    }

    public String getPerson_authentication() {
        // Falls back to "0" also when the reply sets the field to null, which replaces the initial
        // value, so this getter never returns null.
        return person_authentication == null ? "0" : person_authentication;
    }

    public String getOnline() {
        return online;
    }

    public String getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getXingzuo() {
        return xingzuo;
    }
}
