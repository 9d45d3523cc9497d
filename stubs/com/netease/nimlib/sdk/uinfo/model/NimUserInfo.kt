// Part of the NetEase IM SDK stand-in (see ../../NIMClient.kt): what the IM server keeps of an account.
package com.netease.nimlib.sdk.uinfo.model

class NimUserInfo(val account: String, val name: String, val avatar: String)
