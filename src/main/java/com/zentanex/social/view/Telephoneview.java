package com.zentanex.social.view;

import com.zentanex.social.bean.Telebeanfalse;
import com.zentanex.social.bean.Telebeanstart;
import com.zentanex.social.bean.Telebeantrue;
import com.zentanex.social.bean.Telebeanup;
import com.zentanex.social.bean.Yzmfbean;

/** Learns how a call's steps went: start, accept (true), refuse (false), hang up (up). */
public interface Telephoneview {
    void showDataStart(Telebeanstart telebeanstart);

    void showDataStartf(Yzmfbean yzmfbean);

    void showDatatrue(Telebeantrue telebeantrue);

    void showDatatruef(Yzmfbean yzmfbean);

    void showDatafalse(Telebeanfalse telebeanfalse);

    void showDatafalsef(Yzmfbean yzmfbean);

    void showDataup(Telebeanup telebeanup);

    void showDataupf(Yzmfbean yzmfbean);
}
