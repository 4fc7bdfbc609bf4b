/*
 * Carries out the delete or copy item chosen in the menu that MessageLongClickListener opens.
 */
package unnamed;

import android.text.ClipboardManager;

import pnf.this_.object.does.not.Exist;

class MessageMenuListener implements FloatingMenuPopup.ItemClickCallback {

    final MessageLongClickListener parent;
    
    MessageMenuListener(MessageLongClickListener messageLongClickListener) {
        this.parent = messageLongClickListener;
    }

    @Override
    public void onClick(int itemId) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        if (itemId == R.string.delete_message) {
            // Deletion is keyed on the message's creation time.
            ChatMessageAdapter.getMessageActions(this.parent.adapter).delete(this.parent.message.getCreateTime());
        } else if (itemId == R.string.copy_message) {
            ((ClipboardManager) this.parent.adapter.activity.getSystemService("clipboard")).setText(this.parent.message.getDetailUrl());
        }
    }
}
