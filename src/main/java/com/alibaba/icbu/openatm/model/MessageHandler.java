/*
 * Main-thread handler that applies message events to one TalkingModel. It unpacks msg.obj from one
 * of three forms: a push wrapper, a tribe system-message batch, or a bare IMsg. Pushes and tribe
 * batches whose source is not the model's target account are ignored. For codes 100 to 123, the
 * tens digit selects text, image or audio, and the ones digit either adds the message (0) or sets
 * its status to 2, 0 or 1 (1 to 3). Codes 200 to 220 add messages with status 2 and an acked flag;
 * 201 adds from a payload body and 211 from a batch.
 */
package com.alibaba.icbu.openatm.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.constant.AtmConstants;
import com.alibaba.icbu.openatm.util.AtmUtil;
import com.alibaba.icbu.openatm.wxsdk.callback.processor.MessageParam;
import com.alibaba.mobileim.channel.message.IAudioMsg;
import com.alibaba.mobileim.channel.message.IImageMsg;
import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.message.ITribeSysMsg;

import java.util.ArrayList;
import java.util.List;

public class MessageHandler extends Handler {
    /**
     * When this is null, handleMessage returns without acting.
     */
    private TalkingModel talkingModel;

    public MessageHandler(TalkingModel talkingModel) {
        super(Looper.getMainLooper());
        this.talkingModel = talkingModel;
    }

    @Override
    public void handleMessage(Message msg) {
        if (talkingModel == null) {
            return;
        }
        String payload = null;
        IMsg m = null;
        List<IMsg> ms = null;
        if (msg.obj instanceof MessageParam.PushMessageData) {
            MessageParam.PushMessageData data = (MessageParam.PushMessageData) msg.obj;
            m = data.getMsg();
            ms = data.getMsgs();
            // Payload bytes are decoded with the platform default charset. A null payload becomes
            // an empty string, which case 201 then skips.
            payload = data.getPayload() == null ? "" : new String(data.getPayload());
            String fromId = data.getSourceId();
            // Push data from another account is dropped before the code is looked at.
            if (!AtmUtil.isSameAccount(talkingModel.targetId, fromId)) {
                return;
            }
        } else if (msg.obj instanceof MessageParam.TribeSysMessage) {
            MessageParam.TribeSysMessage sysMsg = (MessageParam.TribeSysMessage) msg.obj;
            // The tribe id is compared as its decimal string. A matching batch is handled whatever
            // msg.what is, and the method returns either way.
            if (AtmUtil.isSameAccount(talkingModel.targetId, String.valueOf(sysMsg.getTribeId()))) {
                handleTribeSysMessage((MessageParam.TribeSysMessage) msg.obj);
            }
            return;
        } else if (msg.obj instanceof IMsg) {
            // A bare IMsg carries no payload or batch, so cases 201 and 211 see only m.
            m = (IMsg) msg.obj;
        }
        // Any other obj type leaves m null, so nothing happens.
        if (m != null) {
            // isAcked is true when the message author is the current account. Only case 120 and
            // the 2xx cases pass it; cases 100 and 110 pass false.
            boolean isAcked = AtmUtil.isSameAccount(AtmModel.getAccountStatus().getId(), m.getAuthorId());
            switch (msg.what) {
                case 100:
                    talkingModel.addMessage(m, 1, false,
                            AtmConstants.MessageActionType.SEND);
                    break;
                case 101:
                    talkingModel.updateMessageStatus(m, 2);
                    break;
                case 102:
                    talkingModel.updateMessageStatus(m, 0);
                    break;
                case 103:
                    talkingModel.updateMessageStatus(m, 1);
                    break;
                case 110:
                    // Codes 11x and 21x cast m to IImageMsg, and 12x and 220 to IAudioMsg. A
                    // sender using these codes with another message type gets a
                    // ClassCastException.
                    talkingModel.addImageMessage((IImageMsg) m, 1, false,
                            AtmConstants.MessageActionType.SEND);
                    break;
                case 111:
                    talkingModel.updateImageMessage((IImageMsg) m, 2);
                    break;
                case 112:
                    talkingModel.updateImageMessage((IImageMsg) m, 0);
                    break;
                case 113:
                    talkingModel.updateImageMessage((IImageMsg) m, 1);
                    break;
                case 120:
                    talkingModel.addAudioMessage((IAudioMsg) m, 1, isAcked,
                            AtmConstants.MessageActionType.SEND);
                    break;
                case 121:
                    talkingModel.updateAudioMessage((IAudioMsg) m, 2);
                    break;
                case 122:
                    talkingModel.updateAudioMessage((IAudioMsg) m, 0);
                    break;
                case 123:
                    talkingModel.updateAudioMessage((IAudioMsg) m, 1);
                    break;
                case 200:
                    talkingModel.addMessage(m, 2, isAcked,
                            AtmConstants.MessageActionType.SEND);
                    break;
                case 201:
                    // Code 201 adds nothing unless the payload holds non-blank text.
                    if (StringUtil.isNotBlank(payload)) {
                        talkingModel.addMessageWithBody(m, payload);
                    }
                    break;
                case 210:
                    talkingModel.addImageMessage((IImageMsg) m, 2, isAcked,
                            AtmConstants.MessageActionType.SEND);
                    break;
                case 211:
                    // Code 211 prefers the batch when it is non-empty and otherwise falls back to
                    // the single message m.
                    if (ms != null && ms.size() > 0) {
                        talkingModel.addImageMessages(ms, 2, isAcked,
                                AtmConstants.MessageActionType.SEND);
                    }else{
                        talkingModel.addImageMessage((IImageMsg) m, 2, isAcked,
                                AtmConstants.MessageActionType.SEND);
                    }
                    break;
                case 220:
                    talkingModel.addAudioMessage((IAudioMsg) m, 2, isAcked,
                            AtmConstants.MessageActionType.SEND);
                    break;
                default:
                    break;
            }
        }
    }

    private void handleTribeSysMessage(MessageParam.TribeSysMessage msg) {
        long tribeId = msg.getTribeId();
        ArrayList<ITribeSysMsg> sysMsgs = msg.getSysMsgs();
        ArrayList<Long> msgIds = msg.getMsgIds();
        // Passes the tribe id, message ids and system messages to TalkingModel without checking
        // them.
        talkingModel.addTribeSysMessages(tribeId, msgIds, sysMsgs);
    }
}
