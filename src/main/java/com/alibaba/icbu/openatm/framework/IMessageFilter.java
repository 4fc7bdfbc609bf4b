/*
 * Lets the host decide, by boolean result, whether to filter messages: by type and user, by
 * message id, by full message, by tribe system message, or by user and message.
 */
package com.alibaba.icbu.openatm.framework;

import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.message.ITribeSysMsg;

public interface IMessageFilter
{
    boolean shouldFilterType(byte type, String userId);

    boolean shouldFilterId(long msgId);

    boolean shouldFilterMessage(long msgId, IMsg msg);

    boolean shouldFilterTribeSysMessage(long tribeId, ITribeSysMsg sysMsg);

    boolean shouldFilterMessageByUser(String userId, IMsg msg);

}
