package com.zentanex.social.bean;

/** A failed reply, read for its message. */
public class Yzmfbean extends BaseBean {
}
