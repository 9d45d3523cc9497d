package com.zentanex.social.bean;

/** The reply to sending a gift (api/user/givinggift): code 2000 when the gift went out. */
public class SendGiftbean extends BaseBean {
}
