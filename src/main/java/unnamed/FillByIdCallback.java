/*
 * Callback that MessageSender.sendItemByIdAlt passes to uploadTribeGif. It forwards codes and
 * failures to the wrapped callback when that is non-null. On success it fills the uploaded
 * ChatMessage from the local image message with MessageSender.fillMessageItem, then sends it with
 * sendTribeMessage under msgId and mode.
 */
package unnamed;

final class FillByIdCallback implements ResultCallback {
    final AccountContext client;
    final ImageMessage message;
    final ResultCallback callback;
    final long msgId;
    final int mode;

    FillByIdCallback(ResultCallback callback, ImageMessage message, AccountContext client, long msgId, int mode) {
        this.callback = callback;
        this.message = message;
        this.client = client;
        this.msgId = msgId;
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
        if(results != null && results.length == 1 && results[0] instanceof ChatMessage) {
            ChatMessage filled = MessageSender.fillMessageItem(this.message, (ChatMessage)results[0]);
            if(filled != null) {
                WxChannelManager.getInstance().sendTribeMessage(this.client, this.callback, this.msgId, filled, this.mode);
            } else {
                this.onFailure(11, "");
            }
        } else {
            // A null, empty or multi-element result, or one that is not a ChatMessage, fails with
            // code 11 and empty info.
            this.onFailure(11, "");
        }

    }
}
