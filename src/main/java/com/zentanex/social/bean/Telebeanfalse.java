package com.zentanex.social.bean;

/** The reply to refusing a call. */
public class Telebeanfalse extends BaseBean {
}
