package com.zentanex.social.bean;

/** The reply to starting a video call (api/call/usercall): code 2000 when the call may go ahead. */
public class Telebeanstart extends BaseBean {
}
