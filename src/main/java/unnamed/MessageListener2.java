/*
 * Receives pushed chat messages from the channel and queues each one that survives filtering on
 * MessageCenter as a type-1 P2P param. Both push paths normalize the conversation id, drop
 * messages the app's filter rejects, normalize the author id of MessageItem entries and enqueue
 * the rest in list order. One path handles a single conversation and the other a map of
 * conversations. The remaining callbacks only log or ignore their input.
 */
package unnamed;

import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.framework.IMessageFilter;
import com.alibaba.icbu.openatm.util.AtmConfigUtil;
import com.alibaba.icbu.openatm.wxsdk.callback.processor.MessageCenter;
import com.alibaba.icbu.openatm.wxsdk.callback.processor.MessageParam;
import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.message.MessageItem;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MessageListener2 implements MessageListener {

  private static final String TAG = MessageListener2.class.getSimpleName();
  /**
   * Read once at construction. When it is null, no message is filtered.
   */
  private IMessageFilter filter = AppRuntime.getMessageFilter();

  @Override
  public void onMessageByte(byte flag, String format){
    Logger.info(TAG, "onInputStatus:status=" + flag + ";sendId=" + format);
  }

  @Override
  public void onMessageTextInt(String text, int type){
  }

  @Override
  public void onMessageObjects(List<Object> list,boolean readed){
  }

  @Override
  public void onMessageIdPair(long id, String format, String formatTarget){
  }

  @Override
  public void onMessageId(long deliveredId, String sendId){
  }

  @Override
  public void onMessageList(long readedId, String readSendId, List<String> failedIds,int failFlag){
  }

  @Override
  public void onMessageItem(String sendId, Entity item,boolean forcePush){
  }

  @Override
  public void onMessageText(String text){}

  /**
   * Removes rejected messages from the caller's list in place, so the list's iterator must support
   * remove. Every entry is cast to IMsg.
   */
  private void filterMessages(String format, List<Entity> list){
    if(filter != null){
      for (final Iterator<Entity> it = list.listIterator(); it.hasNext();) {
        Entity message = it.next();
        // 过滤消息
        if(filter.shouldFilterMessageByUser(format, (IMsg) message)){
          it.remove();
        }
      }
    }
  }

  @Override
  public boolean hasMessageList(String conversationId, List<Entity> messageList,boolean forcePush){
    Logger.info(TAG, "onPushMessage");
    // The normalized id is used for filtering and as the payload source of every message.
    String suffix = AtmConfigUtil.normalizeUserId(conversationId);

    // 根据规则过滤消息
    filterMessages(suffix, messageList);

    // Entries that are not MessageItem keep their author id but are still queued.
    for (Entity message : messageList) {
      if(message instanceof MessageItem) {
        MessageItem temp = (MessageItem) message;
        // The author id comes from getName2, normalized the same way as the conversation id.
        temp.setAuthorId(AtmConfigUtil.normalizeUserId(message.getName2()));
      }
      MessageParam.PushMessageData payload = new MessageParam.PushMessageData();
      // Every message is tagged P2P with the conversation id as its source, whatever its own
      // author is.
      payload.setSource(MessageParam.Type.P2P, suffix);
      payload.setMsg((IMsg) message);
      // forcePush is copied into each param.
      MessageParam mp = new MessageParam(1,payload, forcePush);
      MessageCenter.getInstance().enqueueParam(mp);
      Logger.info(TAG,
        "onPushMessage:type=" + message.getFlags() + ";content=" + message.getTypeName());
    }
    // Returns true in every case that completes, including an empty list.
    return true;
  }

  @Override
  public boolean hasMessageMap(Map<String, List<Entity>> listMap,boolean forcePush){
    Logger.info(TAG, "onPushMessages!");
    // Each key is normalized and its list filtered separately. Messages keep their order within a
    // conversation, while the order across conversations follows the map's iteration.
    for (Map.Entry<String, List<Entity>> entry : listMap.entrySet()) {
      String conversationId = AtmConfigUtil.normalizeUserId(entry.getKey());
      List<Entity> messageList = entry.getValue();

      // 根据规则过滤消息
      filterMessages(conversationId, messageList);

      for (Entity message : messageList) {
        if (message instanceof MessageItem) {
          MessageItem temp = (MessageItem) message;
          temp.setAuthorId(AtmConfigUtil.normalizeUserId(message.getName2()));
        }
        MessageParam.PushMessageData payload = new MessageParam.PushMessageData();
        payload.setSource(MessageParam.Type.P2P, conversationId);
        payload.setMsg((IMsg) message);
        MessageParam mp = new MessageParam(1,payload,forcePush);
        MessageCenter.getInstance().enqueueParam(mp);
        Logger.info(TAG,
          "onPushMessage:type=" + message.getFlags() + ";content="
            + message.getTypeName());
      }
    }
    return true;
  }
}
