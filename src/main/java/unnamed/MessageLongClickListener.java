/*
 * Shows a delete-and-copy floating menu when a chat message is long-pressed. The choice goes to
 * MessageMenuListener for this message. Any popup already held by the adapter is closed first, and
 * the press is consumed.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import pnf.this_.object.does.not.Exist;

class MessageLongClickListener implements View.OnLongClickListener {

    final TradeItem message;
    final ChatMessageAdapter adapter;
    final int position;
    
    MessageLongClickListener(ChatMessageAdapter adapter, TradeItem msg, int pos) {
        this.adapter = adapter;
        this.message = msg;
        this.position = pos;
    }

    @Override
    public boolean onLongClick(View v) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        if (ChatMessageAdapter.getMenuPopup(this.adapter) != null) {
            ChatMessageAdapter.getMenuPopup(this.adapter).dismiss();
        }
        // The same id array is passed twice to FloatingMenuPopup, and the chosen id comes back to
        // MessageMenuListener.
        int[] items = new int[]{R.string.delete_message, R.string.copy_message};
        ChatMessageAdapter.setMenuPopup(this.adapter, new FloatingMenuPopup((Activity) this.adapter.activity, items, items, new MessageMenuListener(this)));
        ChatMessageAdapter.getMenuPopup(this.adapter).show(this.position, v, ChatMessageAdapter.getPopupParent(this.adapter));
        return true;
    }
}
