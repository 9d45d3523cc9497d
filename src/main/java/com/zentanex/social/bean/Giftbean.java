/*
 * Wraps the gift list in the shared reply envelope; each gift is the IM UI kit's
 * GiftsAttachmentBean rather than a local type.
 */
package com.zentanex.social.bean;

import com.netease.nim.uikit.bean.GiftsAttachmentBean;

import java.util.ArrayList;

/** The gifts one can send (api/common/giftlist). */
public class Giftbean extends BaseBean {
    private ArrayList<GiftsAttachmentBean> data;

    public ArrayList<GiftsAttachmentBean> getData() {
        return data;
    }
}
