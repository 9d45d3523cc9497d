package com.zentanex.social.view;

import com.zentanex.social.bean.Giftbean;
import com.zentanex.social.bean.SendGiftbean;
import com.zentanex.social.bean.Yzmfbean;

/** Shows the gift list and learns how a gift send went; the f forms carry a failure's message. */
public interface Giftview {
    void showData(Giftbean giftbean);

    void showDataf(Yzmfbean yzmfbean);

    void showDatasend(SendGiftbean sendGiftbean);

    void showDatafsend(Yzmfbean yzmfbean);
}
