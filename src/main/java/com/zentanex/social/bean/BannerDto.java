package com.zentanex.social.bean;

/**
 * One banner of the 高颜值 page (api/index/banner): its picture and where a tap leads. jump: "1"
 * opens url in the browser, "2" the wallet, "3" the VIP screen, "4" the drift bottle, "5" the
 * 我的 tab (app.fate.ActionObserver kind 0).
 */
public class BannerDto {
    private String image;
    private String url;
    private String jump;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getJump() {
        return jump;
    }
}
