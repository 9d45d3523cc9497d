package com.zentanex.social.view;

import com.zentanex.social.bean.Versionbean;
import com.zentanex.social.bean.Yzmfbean;

/** Receives the reply to the update check (VersionResultObserver): a new version, or "暂无更新". */
public interface Versionview {
    void showData(Versionbean bean);

    void showDataf(Yzmfbean bean);
}
