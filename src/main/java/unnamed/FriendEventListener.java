package unnamed;

import com.alibaba.icbu.openatm.wxsdk.callback.processor.MessageParam;
import com.alibaba.mobileim.channel.itf.mimsc.FriendRecommendItem;
import com.alibaba.mobileim.channel.itf.mimsc.UserChggroup;

import java.util.List;

public class FriendEventListener implements FriendRecommendListener {
  private static final String TAG = FriendEventListener.class.getSimpleName();
  /**
   * The filter is read once at construction. A null session turns filtering off.
   */
  private MessageFilter filter = AppEnv.getSession();

  @Override
  public void onFriendResult(byte type, String format, String message, String content,boolean relatedWithDD){
    AtmLog.logInfo(TAG,
      "onAddContact,opType=" + type + ",uid=" + format + ",name=" + message + ",message="
        + content + ",dingdong="+relatedWithDD);
    // 被过滤的好友消息不再分发
    if(filter != null && filter.matchesTypeAndTag(type, format) ){
      return;
    }
    MessageParam.FriendChangedPayload payload = new MessageParam.FriendChangedPayload();
    payload.setTitle(format);
    payload.setSummary(message);
    payload.setType(type);
    payload.setContent(content);
    // Friend changes are dispatched with kind 2; pushed chat messages use 1.
    MessageParam param = new MessageParam(2, payload,relatedWithDD);
    MessageCleaner.getInstance().dispatch(param);
  }

  @Override
  public void onRecommendList(List<FriendRecommendItem> recommendList,boolean relatedWithDD){
    // Recommendations are only logged, and group changes are ignored.
    AtmLog.logInfo(TAG, "onRecommendFriend,dingdong="+relatedWithDD);
  }

  @Override
  public void onUserGroupChanged(int code, List<UserChggroup> groupChanges, long time){}
}
