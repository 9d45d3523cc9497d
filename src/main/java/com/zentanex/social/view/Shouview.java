package com.zentanex.social.view;

import com.zentanex.social.bean.Shoubean;
import com.zentanex.social.bean.Yzmfbean;

/** Shows the signed-in user's income flow, or why it could not be had. */
public interface Shouview {
    void showData(Shoubean bean);

    void showDataf(Yzmfbean bean);
}
