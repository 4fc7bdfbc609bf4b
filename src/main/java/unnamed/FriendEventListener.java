/*
 * Turns friend events from the channel into queued MessageCenter params. An add-contact event
 * becomes a type-2 MessageParam unless the app's message filter rejects it. Recommendation lists
 * are only logged, and group changes are ignored.
 */
package unnamed;

import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.framework.IMessageFilter;
import com.alibaba.icbu.openatm.wxsdk.callback.processor.MessageCenter;
import com.alibaba.icbu.openatm.wxsdk.callback.processor.MessageParam;
import com.alibaba.mobileim.channel.itf.mimsc.FriendRecommendItem;
import com.alibaba.mobileim.channel.itf.mimsc.UserChggroup;

import java.util.List;

public class FriendEventListener implements FriendRecommendListener {
  private static final String TAG = FriendEventListener.class.getSimpleName();
  /**
   * The filter is read once when the listener is created. A null filter lets every event through.
   */
  private IMessageFilter filter = AppRuntime.getMessageFilter();

  @Override
  public void onFriendResult(byte type, String format, String message, String content,boolean relatedWithDD){
    Logger.info(TAG,
      "onAddContact,opType=" + type + ",uid=" + format + ",name=" + message + ",message="
        + content + ",dingdong="+relatedWithDD);
    // 被过滤的好友消息不再分发
    if(filter != null && filter.shouldFilterType(type, format) ){
      return;
    }
    // The format argument is stored as the user id, message as the nickname and content as the
    // remark.
    MessageParam.AddContactData payload = new MessageParam.AddContactData();
    payload.setUserId(format);
    payload.setNickname(message);
    payload.setOpType(type);
    payload.setRemark(content);
    // Type 2 goes with AddContactData here, as type 1 goes with PushMessageData in
    // MessageListener2. The dingdong flag is passed through unchanged.
    MessageParam param = new MessageParam(2, payload,relatedWithDD);
    MessageCenter.getInstance().enqueueParam(param);
  }

  @Override
  public void onRecommendList(List<FriendRecommendItem> recommendList,boolean relatedWithDD){
    Logger.info(TAG, "onRecommendFriend,dingdong="+relatedWithDD);
  }

  @Override
  public void onGroupList(int code, List<UserChggroup> groupChanges, long time){}
}
