// Part of the NetEase AVChat stand-in (see AVChatKit.kt): told the result of a network check.
package com.netease.nimlib.sdk.avchat;

public interface AVChatNetDetectCallback {
    void onDetectResult(String type, int quality, int averageRTT, int packetDownLossRate, int packetUpLossRate,
            int upBandwidth, int downBandwidth, String ip);
}
