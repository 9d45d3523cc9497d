package com.zentanex.social.view;

import com.zentanex.social.bean.Endbean;

/** A screen that shows a call's detail once it is hung up (EndCallPresenter). */
public interface Endview {
    void showData(Endbean endbean);

    void onHangupFailed();
}
