package com.zentanex.social.bean;

/** The reply to asking for a hung-up call's detail (api/call/usercallinfo): code 1 when it is known. */
public class Endbean extends BaseBean {
}
