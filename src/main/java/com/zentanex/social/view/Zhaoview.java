package com.zentanex.social.view;

import com.zentanex.social.bean.Zhaobean;

/** Receives the reply to a greeting (api/user/sayhello). */
public interface Zhaoview {
    void shoData(Zhaobean zhaobean);
}
