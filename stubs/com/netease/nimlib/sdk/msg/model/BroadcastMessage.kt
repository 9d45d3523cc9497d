// Part of the NetEase IM SDK stand-in (see NIMClient.kt): a broadcast the app's server sends every
// signed-in user through the IM server.
package com.netease.nimlib.sdk.msg.model

class BroadcastMessage(val content: String)
