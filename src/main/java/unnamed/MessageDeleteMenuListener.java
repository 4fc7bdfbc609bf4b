/*
 * Handles the item chosen in the menu that MessageDeleteLongClickListener opens.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class MessageDeleteMenuListener implements FloatingMenuPopup.ItemClickCallback {

    final MessageDeleteLongClickListener parent;
    
    MessageDeleteMenuListener(MessageDeleteLongClickListener messageDeleteLongClickListener) {
        this.parent = messageDeleteLongClickListener;
    }

    @Override
    public void onClick(int itemId) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        // The message is deleted by its creation time, which the adapter's message actions use as
        // its key.
        if (itemId == R.string.delete_message) {
            ChatMessageAdapter.getMessageActions(this.parent.adapter).delete(this.parent.message.getCreateTime());
        }
    }
}
