/*
 * Finishes the image upload started by MessageSender.sendItem. onCode and onFailure go to the
 * wrapped callback when it is non-null. onSuccess passes the local message's id, count, flags,
 * status, flags2, title and time to the uploaded MessageItem. When the message is a MediaMessage,
 * it moves the local image and thumbnail files. It then sends the item through WxChannelManager,
 * adding the collection type when one was given.
 */
package unnamed;

import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.message.MessageItem;

final class MediaSendCallback implements ResultCallback {
    final WXType.MsgCollectionType collectionType;
    final AccountContext client;
    final ImageMessage message;
    final ResultCallback callback;
    final String chatId;
    final int mode;

    MediaSendCallback(ImageMessage message, WXType.MsgCollectionType collectionType, AccountContext client, ResultCallback callback, String chatId, int mode) {
        this.message = message;
        this.collectionType = collectionType;
        this.client = client;
        this.callback = callback;
        this.chatId = chatId;
        this.mode = mode;
    }

    @Override
    public void onSuccess(Object... results) {
        if(results != null && results.length == 1 && results[0] instanceof MessageItem) {
            MessageItem item = (MessageItem)results[0];
            item.a_(this.message.getId());
            item.g_(this.message.getCount());
            item.d_(this.message.getFlags());
            item.f(this.message.getStatus());
            item.g(this.message.getFlags2());
            item.u_(this.message.getTitle());
            item.b_(this.message.getTime());
            if(this.message instanceof MessageSender.MediaMessage) {
                // item.d() and item.j() become relocateFiles' filePath and thumbPath, which end up
                // stored on the message.
                MessageSender.relocateFiles((MessageSender.MediaMessage)this.message, item.d(), item.j());
            }

            if(this.collectionType == null) {
                WxChannelManager.getInstance().sendMessage(this.client, this.callback, item, this.chatId, this.mode);
            } else {
                WxChannelManager.getInstance().sendMessage(this.client, this.callback, item, this.chatId, this.collectionType, this.mode);
            }
        } else {
            // Any result other than exactly one MessageItem fails with code 11 and empty info.
            this.onFailure(11, "");
        }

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
}
