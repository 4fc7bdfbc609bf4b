/*
 * Answers a pending Message about a group invite. Success is replied only when the response names
 * the invite operation and its return code is at least 0. Any other success response gets an empty
 * memo, and a failure gets the error text as its memo.
 */
package unnamed;

import android.os.Message;

import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspTribe;

// 邀请成员加入群组回调
class InviteTribeCallback implements ResultCallback {
    final ImSessionManager manager;
    final Message message;

    InviteTribeCallback(ImSessionManager manager, Message message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public void onSuccess(Object... args) {
        // A response with no arguments, a different operation or a negative code falls through to
        // the empty-memo reply.
        if (args.length > 0) {
            ImRspTribe response = (ImRspTribe) args[0];
            // 操作类型为邀请成员加入群
            if (WXType.WXTribeOperation.onInviteTribe.name().equals(
                    response.getOperation())) {
                // 服务器响应码大于等于0，成功
                if (response.getRetcode() >= 0) {
                    manager.replySuccess(message);
                    return;
                }
            }
        }
        manager.replyWithMemo(message, "");
    }

    @Override
    public void onFailure(int code, String info) {
        manager.replyWithMemo(message, info);
    }

  @Override
  public void onCode(int result){}
}
