/*
 * Asks the team service for the read-receipt detail of one team message and hands back a LiveData
 * that receives the result once the asynchronous request succeeds. Each call starts a new request
 * and returns a new LiveData.
 */
package com.netease.nim.demo.session.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;

public class AckModelRepository {

    /**
     * The LiveData is returned still empty; observers get the TeamMsgAckInfo only when onSuccess
     * later sets it.
     */
    public LiveData<TeamMsgAckInfo> getMsgAckInfo(IMMessage imMessage) {
        MutableLiveData<TeamMsgAckInfo> teamMsgAckInfoLiveData = new MutableLiveData<>();
        NIMSDK.getTeamService().fetchTeamMessageReceiptDetail(imMessage).setCallback(new RequestCallback<TeamMsgAckInfo>() {
            @Override
            public void onSuccess(TeamMsgAckInfo param) {
                teamMsgAckInfoLiveData.setValue(param);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
        return teamMsgAckInfoLiveData;
    }

}
