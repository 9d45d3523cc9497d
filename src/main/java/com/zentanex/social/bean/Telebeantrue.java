package com.zentanex.social.bean;

/** The reply to accepting a call. */
public class Telebeantrue extends BaseBean {
}
