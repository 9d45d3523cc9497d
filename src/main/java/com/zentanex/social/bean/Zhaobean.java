package com.zentanex.social.bean;

/** The reply to a greeting (api/user/sayhello): the code and the message. */
public class Zhaobean extends BaseBean {
}
