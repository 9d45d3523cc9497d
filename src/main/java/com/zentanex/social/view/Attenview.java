package com.zentanex.social.view;

import com.zentanex.social.bean.Attenbean;
import com.zentanex.social.bean.Yzmfbean;

/** Learns how a follow or unfollow went. */
public interface Attenview {
    void showatt(Attenbean attenbean);

    void showattf(Yzmfbean yzmfbean);
}
