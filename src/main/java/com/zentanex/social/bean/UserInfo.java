package com.zentanex.social.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's editable profile, the data of api/user/userinfo. The option fields (emotion,
 * education, income, reside, purchase, car) hold their option key and height/weight their number,
 * all as text; "" or "0" means not filled in. label is the tags joined with ",", voicefile the voice
 * signature's URL and voice_auth its review state (2 = under review).
 */
public class UserInfo {
    private List<String> backgroundimages = new ArrayList<>();
    private String avatar = "";
    private String nickname = "";
    private String birthday = "";
    private String emotion = "";
    private String height = "";
    private String weight = "";
    private String education = "";
    private String hometown = "";
    private String seat = "";
    private String occupation = "";
    private String income = "";
    private String reside = "";
    private String purchase = "";
    private String car = "";
    private String bio = "";
    private String label = "";
    private String voicefile = "";
    private String voice_auth = "";

    public List<String> getBackgroundimages() {
        return backgroundimages;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmotion() {
        return emotion;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getEducation() {
        return education;
    }

    public String getHometown() {
        return hometown;
    }

    public String getSeat() {
        return seat;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getIncome() {
        return income;
    }

    public String getReside() {
        return reside;
    }

    public String getPurchase() {
        return purchase;
    }

    public String getCar() {
        return car;
    }

    public String getBio() {
        return bio;
    }

    public String getLabel() {
        return label;
    }

    public String getVoicefile() {
        return voicefile;
    }

    public String getVoice_auth() {
        return voice_auth;
    }
}
