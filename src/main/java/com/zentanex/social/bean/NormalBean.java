package com.zentanex.social.bean;

/** A reply that carries only the code and the message. */
public class NormalBean extends BaseBean {
}
