package com.zentanex.social.view;

import com.zentanex.social.bean.BaseBean;

/** The reply to a file upload: data is the uploaded file's URL. */
public class ChuanBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
