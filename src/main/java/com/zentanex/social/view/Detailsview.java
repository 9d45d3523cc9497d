package com.zentanex.social.view;

import com.zentanex.social.bean.Detailsbean;

/** Shows another user's profile; level is the user's level text. */
public interface Detailsview {
    void showDataDetails(Detailsbean detailsbean, String level);
}
