/*
 * Applies tribe system events and tribe invitations to local storage and sets the MessageParam
 * result code. process dispatches on the data type and returns false for any other type. In a
 * batch of system messages, each message before a close event is inserted, while member additions
 * and removals are collected and applied in bulk after the loop. If the tribe closed or this
 * account was removed, the tribe and its messages are deleted instead. Every handled message is
 * marked silent.
 */
package com.alibaba.icbu.openatm.wxsdk.callback.processor;

import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.provider.datamanager.AtmMessagesDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.itf.tribe.TribeMember;
import com.alibaba.mobileim.channel.message.ITribeSysMsg;
import com.alibaba.mobileim.channel.util.WXUtil;

import java.util.ArrayList;

public class TribeSysMessageProcessor implements IMessageProcessor {

    @Override
    public boolean process(MessageParam param) {
        if (param.data instanceof MessageParam.TribeSysMessage) {
            return handleTribeSysMessage(param);
        } else if (param.data instanceof MessageParam.TribeInviteMessage) {
            return handleTribeInvite(param);
        }
        return false;
    }

    private boolean handleTribeSysMessage(MessageParam param) {
        MessageParam.TribeSysMessage tribeSysMsg = (MessageParam.TribeSysMessage) param.data;
        String uid = AtmModel.getAccountId();
        boolean isClosed = false;
        boolean isRemoved = false;
        long tribeId = tribeSysMsg.getTribeId();
        ArrayList<ITribeSysMsg> sysMsgs = tribeSysMsg.getSysMsgs();

        ArrayList<TribeMember> membersToAdd = new ArrayList<TribeMember>();
        ArrayList<String> uidsToRemove = new ArrayList<String>();

        // The loop stops at the first close event, which is not inserted, or at this account's
        // removal, which is inserted first. Messages after either one in the batch are skipped.
        for (ITribeSysMsg sysMsg : sysMsgs) {
            if (WXType.WXTribeMsgType.sysCloseTribe.a() == sysMsg.getSubType()) {
                isClosed = true;
                break;
            }
            AtmMessagesDataManager.insertTribeSysMsg(WXUtil.a(), sysMsg, tribeId);
            if (WXType.WXTribeMsgType.sysAdd2Tribe.a() == sysMsg.getSubType()) {
                TribeMember member = new TribeMember();
                member.setNick(sysMsg.getChangerName());
                member.setUid(sysMsg.getChangerId());
                // New members are saved with an empty role; only nick and uid come from the system
                // message.
                member.setRole("");
                membersToAdd.add(member);
            } else if (WXType.WXTribeMsgType.sysDelMember.a() == sysMsg.getSubType()
                    || WXType.WXTribeMsgType.sysQuitTribe.a() == sysMsg.getSubType()) {
                // Removal of the current account deletes the whole tribe rather than one member.
                if (sysMsg.getChangerId().equals(uid)) {
                    isRemoved = true;
                    break;
                }
                uidsToRemove.add(sysMsg.getChangerId());
            }
        }
        // When the tribe is deleted, the collected member changes are discarded.
        if (isClosed || isRemoved) {
            AtmMessagesDataManager.deleteConversationMsgs(String.valueOf(tribeId));
            AtmTribeDataManager.deleteTribe(tribeId);
        } else {
            if (!membersToAdd.isEmpty()) {
                AtmTribeDataManager.saveTribeMembers(tribeId, membersToAdd);
            }
            if (!uidsToRemove.isEmpty()) {
                AtmTribeDataManager.deleteMembersByUids(tribeId, uidsToRemove);
            }
        }
        param.silent = true;
        // Result codes: 2003 means this account was removed, 2002 the tribe closed, 2001 a member
        // change; invites use 2000.
        if (isRemoved) {
            param.what = 2003;
        } else if (isClosed) {
            param.what = 2002;
        } else {
            param.what = 2001;
        }
        return true;
    }

    private boolean handleTribeInvite(MessageParam param) {
        MessageParam.TribeInviteMessage inviteMsg = (MessageParam.TribeInviteMessage) param.data;
        // The invitation is saved as a joined tribe, with inviter, reason and inviter nick.
        AtmTribeDataManager.saveJoinedTribe(inviteMsg.getTribeId(), inviteMsg.getTribeName(), inviteMsg.getInviterId(),
                inviteMsg.getReason(), inviteMsg.getInviteNick());
        param.silent = true;
        param.what = 2000;
        return true;
    }
}
