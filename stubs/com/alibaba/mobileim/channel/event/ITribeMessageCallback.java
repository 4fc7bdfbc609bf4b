package com.alibaba.mobileim.channel.event;

import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.message.ITribeSysMsg;

import java.util.List;

/**
 * Stands in for the chat channel SDK's tribe (group chat) event listener, under the method names
 * the app implements: an invitation, tribe messages, tribe system messages, a member's input
 * state, a member count change and other pushed items. The boolean ones answer whether the
 * event was taken; degrade marks events that came through the fallback channel.
 */
public interface ITribeMessageCallback {

    /** An invitation to a tribe. */
    boolean a(long tribeId, String tribeName, int memberCount, String tipInfo, String inviterId,
            String violentAccounts, boolean degrade);

    /** Messages of a tribe. */
    boolean a(long tribeId, List<IMsg> messages, boolean degrade);

    /** System messages of a tribe (members joined, left, changed). */
    boolean b(long tribeId, List<ITribeSysMsg> messages, boolean degrade);

    /** A member's state (e.g. typing) in a tribe. */
    void a(String userId, String nick, int type, int count, String extra, boolean degrade);

    /** The tribe's member count changed. */
    void a(long tribeId, int memberCount);

    /** Other items pushed for tribes. */
    void a(List<Object> items, boolean degrade);
}
