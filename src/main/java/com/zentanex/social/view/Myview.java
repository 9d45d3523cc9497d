package com.zentanex.social.view;

import com.zentanex.social.bean.Mybean;
import com.zentanex.social.bean.Yzmfbean;

/** Receives the signed-in user's own account (its balance). */
public interface Myview {
    void showDatamy(Mybean mybean);

    void showDatamyf(Yzmfbean yzmfbean);
}
