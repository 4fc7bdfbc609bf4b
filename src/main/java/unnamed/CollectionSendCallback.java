/*
 * Finishes an upload-then-send for an audio message. onCode and onFailure pass through to the
 * wrapped callback when it is non-null. onSuccess takes the uploaded MessageItem and passes it the
 * local message's id, count, priority, flags and time through a_, g_, e_, d_ and b_. When the
 * message is a PathUpdatable, it moves the local file to the uploaded name. It then sends the item
 * through WxChannelManager to chatId with mode, adding the collection type when one was given.
 */
package unnamed;

import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.message.MessageItem;

final class CollectionSendCallback implements ResultCallback {
    final AccountContext client;
    final ResultCallback callback;
    final WXType.MsgCollectionType collectionType;
    final AudioMessage message;
    final String chatId;
    final int mode;

    CollectionSendCallback(ResultCallback callback, AudioMessage message, WXType.MsgCollectionType collectionType, AccountContext client, String chatId, int mode) {
        this.callback = callback;
        this.message = message;
        this.collectionType = collectionType;
        this.client = client;
        this.chatId = chatId;
        this.mode = mode;
    }

    @Override
    public void onCode(int code) {
        if(this.callback != null) {
            this.callback.onCode(code);
        }

    }

    @Override
    public void onFailure(int code, String info) {
        if(this.callback != null) {
            this.callback.onFailure(code, info);
        }

    }

    @Override
    public void onSuccess(Object... results) {
        if(results != null && results.length == 1 && results[0] instanceof MessageItem) {
            MessageItem item = (MessageItem)results[0];
            item.a_(this.message.getId());
            item.g_(this.message.getCount());
            item.e_(this.message.getPriority());
            item.d_(this.message.getFlags());
            item.b_(this.message.getTime());
            if(this.message instanceof MessageSender.PathUpdatable) {
                MessageSender.relocateFile((MessageSender.PathUpdatable)this.message, item.d());
            }

            if(this.collectionType == null) {
                WxChannelManager.getInstance().sendMessage(this.client, this.callback, item, this.chatId, this.mode);
            } else {
                WxChannelManager.getInstance().sendMessage(this.client, this.callback, item, this.chatId, this.collectionType, this.mode);
            }
        } else {
            // Any result other than exactly one MessageItem, including a null or empty array,
            // fails with code 11 and empty info.
            this.onFailure(11, "");
        }

    }
}
