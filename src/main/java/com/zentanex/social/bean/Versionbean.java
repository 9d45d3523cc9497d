package com.zentanex.social.bean;

/** The reply to the update check (api/common/edition) when there is a new version. */
public class Versionbean extends BaseBean {
}
