package com.zentanex.social.view;

import com.zentanex.social.bean.Yzmfbean;

/** Receives the reply to an upload (ChuanResultObserver): the file's URL, or the failure. */
public interface Chuanview {
    void showData(ChuanBean bean);

    void showDataCuo(Yzmfbean bean);
}
