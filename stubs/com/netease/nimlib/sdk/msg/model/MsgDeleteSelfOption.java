// Part of the NetEase IM SDK stand-in (see NimServer.kt): the option of a delete-for-me.
package com.netease.nimlib.sdk.msg.model;

public class MsgDeleteSelfOption {
}
