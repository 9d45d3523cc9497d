package com.zentanex.social.light.bean;

import com.fentenex.iris.common.api.data.Shell;
import com.zentanex.social.bean.BaseBean;

import java.util.List;

/** The users the light home picks its lights from (api/user/userlist): one Shell per user. */
public class ShellBean extends BaseBean {
    private List<Shell> data;

    public List<Shell> getData() {
        return data;
    }
}
