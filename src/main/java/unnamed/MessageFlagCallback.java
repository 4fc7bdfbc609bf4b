/*
 * Completes a request to mark a group message. On success it sets the local messageFlag field for
 * that message id to 1 and replies success to the pending Message. On failure it replies with the
 * error text.
 */
package unnamed;

import android.os.Message;

import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;

// 更新群消息标记回调
class MessageFlagCallback implements ResultCallback {
    final ImSessionManager manager;
    final long messageId;
    final Message message;

    MessageFlagCallback(ImSessionManager manager, long messageId, Message message) {
        this.manager = manager;
        this.messageId = messageId;
        this.message = message;
    }

    @Override
    public void onSuccess(Object... args) {
        // 本地同步更新消息标记
        AtmTribeDataManager.updateTribeField(messageId, "messageFlag", 1);
        manager.replySuccess(message);
    }

    @Override
    public void onFailure(int code, String info) {
        manager.replyWithMemo(message, info);
    }

  @Override
  public void onCode(int result){}
}
