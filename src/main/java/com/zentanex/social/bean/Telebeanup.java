package com.zentanex.social.bean;

/** The reply to hanging up a call. */
public class Telebeanup extends BaseBean {
}
