/*
 * Takes tribe callbacks from the messaging channel, drops whatever the app's IMessageFilter
 * rejects or whose id was seen recently, and wraps the rest in MessageParam objects queued on the
 * MessageCenter singleton. Invites and system messages are queued under category 8, and pushed
 * messages are queued one by one under category 4. The window of the last 15 ids is static, so
 * every instance and both the push and system-message paths share it; an id seen on one path is
 * dropped on the other.
 */
package com.alibaba.icbu.openatm.wxsdk.callback;

import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.framework.IMessageFilter;
import com.alibaba.icbu.openatm.wxsdk.callback.processor.MessageCenter;
import com.alibaba.icbu.openatm.wxsdk.callback.processor.MessageParam;
import com.alibaba.mobileim.channel.event.ITribeMessageCallback;
import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.message.ITribeSysMsg;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TribeMessageCallback implements ITribeMessageCallback {

    private static final String tag = TribeMessageCallback.class.getSimpleName();

    /**
     * Remembered ids in arrival order, oldest first, so the oldest can be evicted once more than
     * 15 are held.
     */
    private static LinkedList<Long> recentMsgs = new LinkedList<Long>();

    /**
     * Holds the same ids as recentMsgs for fast lookup; the two collections must always be changed
     * together.
     */
    private static HashSet<Long> recentMsgIds = new HashSet<Long>();

    /**
     * Read once per instance at construction; when it is null, no callback filters anything.
     */
    private IMessageFilter messageFilter = AppRuntime.getMessageFilter();

    /**
     * A filtered tribe id returns true with nothing queued; otherwise tipInfo is stored as the
     * invite nick and violentAccounts as the reason.
     */
    @Override
    public boolean a(long tribeId, String tribeName, int memberCount,
                     String tipInfo, String inviterId, String violentAccounts, boolean bDegrade)
    {
        if(messageFilter!=null){
            if(messageFilter.shouldFilterId(tribeId)){
                return true;
            }
        }


        Logger.info(tag, "onInviteTribeMessage");

        MessageParam.TribeInviteMessage msg = new MessageParam.TribeInviteMessage();
        msg.setTribeId(tribeId);
        msg.setTribeName(tribeName);
        msg.setReason(violentAccounts);
        msg.setInviterId(inviterId);
        msg.setInviteNick(tipInfo);

        MessageCenter center = MessageCenter.getInstance();
        // Category 8 selects the processor MessageCenter registered for that bit; bDegrade becomes
        // showTip.
        center.enqueueParam(new MessageParam(8, msg, bDegrade));
        return true;
    }

    /**
     * Filtered messages are removed from the caller's own list, so the caller sees it shortened;
     * each survivor not in the recent-id window is queued separately with the tribe id as a TRIBE
     * source.
     */
    @Override
    public boolean a(long tribeId, List<IMsg> msg, boolean bDegrade)
    {
        if(messageFilter!=null){
            // msg must be non-null here and must support removal through its iterator.
            Iterator<IMsg> iter = msg.listIterator();
            while(iter.hasNext()){
                if(messageFilter.shouldFilterMessage(tribeId, iter.next())){
                    iter.remove();
                }
            }
        }


        Logger.info(tag, "onPushTribeMessage");

        for (IMsg e : msg)
        {
            // If one batch holds the same id twice, the first copy is queued and the second is
            // skipped, because isDuplicate already recorded the id.
            if (isDuplicate(e)) {
                continue;
            }

            MessageParam.PushMessageData data = new MessageParam.PushMessageData();
            data.setSource(MessageParam.Type.TRIBE, String.valueOf(tribeId));
            data.setMsg(e);

            MessageCenter center = MessageCenter.getInstance();
            center.enqueueParam(new MessageParam(4, data, bDegrade));

            Logger.info(tag, "onPushTribeMessage:type=" + e.getSubType() + ";content=" + e.getContent());
        }
        return true;
    }

    /**
     * A null list returns true with nothing queued; survivors are copied into a new list, so the
     * caller's list is left unchanged and all of them travel in one TribeSysMessage.
     */
    @Override
    public boolean b(long tribeId, List<ITribeSysMsg> itribeSysMsg, boolean bDegrade)
    {
        if (itribeSysMsg != null)
        {
            ArrayList<ITribeSysMsg> sysMsgs = new ArrayList<ITribeSysMsg>();
            for (ITribeSysMsg e : itribeSysMsg)
            {
                // 过滤掉的系统消息不显示
                if (messageFilter != null && messageFilter.shouldFilterTribeSysMessage(tribeId, e)) {
                    continue;
                }
                // 重复的消息不显示
                if (isDuplicate(e)) {
                    continue;
                }
                sysMsgs.add(e);
            }

            // Nothing is queued when every entry was filtered or repeated.
            if (sysMsgs.isEmpty())
            {
                return true;
            }

            Logger.info(tag, "onTribeSysMessage");
            MessageParam.TribeSysMessage msg = new MessageParam.TribeSysMessage();
            msg.setTribeId(tribeId);
            msg.setSysMsgs(sysMsgs);

            MessageCenter center = MessageCenter.getInstance();
            center.enqueueParam(new MessageParam(8, msg, bDegrade));
        }
        return true;
    }

    /**
     * This and the next two callbacks have empty bodies, so calls to them do nothing.
     */
    @Override
    public void a(String userId, String nick, int type, int count,
                  String extra, boolean bDegrade)
    {

    }

    @Override
    public void a(long tribeId, int memberCount)
    {

    }

    @Override
    public void a(List<Object> list, boolean bDegrade)
    {

    }

    // 记住最近 15 条消息的 id，用于去重
    private boolean isDuplicate(IMsg msg)
    {
        // Returns true only for an id already in the window; a new id is recorded before false is
        // returned, so the check itself changes shared state.
        boolean ret = false;
        if (recentMsgIds.contains(msg.getMsgId()))
        {
            ret = true;
        }
        else
        {
            recentMsgs.add(msg.getMsgId());
            recentMsgIds.add(msg.getMsgId());
            // Evicts oldest first: with 15 ids held, a 16th removes the first one added, which
            // then counts as new if it arrives again.
            while (recentMsgs.size() > 15)
            {
                recentMsgIds.remove(recentMsgs.get(0));
                recentMsgs.remove(0);
            }
        }

        return ret;
    }
}
