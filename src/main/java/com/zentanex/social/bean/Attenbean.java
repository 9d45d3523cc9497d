package com.zentanex.social.bean;

/** The reply to a follow or unfollow (api/homepage/setfollow). */
public class Attenbean extends BaseBean {
}
