/*
 * Keeps the receipt-detail LiveData for one message in a ViewModel, built from AckModelRepository
 * on the first init call.
 */
package com.netease.nim.demo.session.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;

public class AckMsgViewModel extends ViewModel {

    private AckModelRepository ackModelRepository;
    private LiveData<TeamMsgAckInfo> teamMsgAckInfo;

    public LiveData<TeamMsgAckInfo> getTeamMsgAckInfo() {
        return this.teamMsgAckInfo;
    }

    public void init(IMMessage imMessage) {
        // Later init calls, even with another message, keep the first LiveData and start no new
        // request; getTeamMsgAckInfo returns null until init has run.
        if (this.teamMsgAckInfo != null) {
            return;
        }
        ackModelRepository = new AckModelRepository();
        teamMsgAckInfo = ackModelRepository.getMsgAckInfo(imMessage);
    }

}
