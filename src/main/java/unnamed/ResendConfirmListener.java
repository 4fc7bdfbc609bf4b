package unnamed;

import android.content.DialogInterface;

import pnf.this_.object.does.not.Exist;

/**
 * Resends the confirmed message. If the adapter's message pair begins at this message, it also
 * resends the pair's tail message.
 */
class ResendConfirmListener implements DialogInterface.OnClickListener {

    final ResendClickListener parent;
    
    ResendConfirmListener(ResendClickListener resendClickListener) {
        this.parent = resendClickListener;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        ChatMessageAdapter.getMessageActions(this.parent.adapter).resend(this.parent.message);
        // The pair applies only when its headTime equals this message's creation time.
        if (ChatMessageAdapter.getMessagePair(this.parent.adapter) != null && ChatMessageAdapter.getMessagePair(this.parent.adapter).headTime == this.parent.message.getCreateTime()) {
            // Also resend the paired message if it is near the resent one
            int endPos = Math.min(ChatMessageAdapter.getMessages(this.parent.adapter).size(), this.parent.position + 3);
            for (int i = Math.max(this.parent.position - 3, 0); i < endPos; i++) {
                TradeItem tmp = (TradeItem) ChatMessageAdapter.getMessages(this.parent.adapter).get(i);
                if (tmp.getCreateTime() == ChatMessageAdapter.getMessagePair(this.parent.adapter).tailTime) {
                    ChatMessageAdapter.getMessageActions(this.parent.adapter).resend(tmp);
                    // Only the first match is resent, so a duplicate tail time is never sent
                    // twice.
                    return;
                }
            }
        }
    }
}
