/*
 * Handles the choice from the long-press dialog built by ConversationItemListener. That dialog
 * offers a single item, so index 0 is the delete entry. It unpins the conversation and then
 * removes it by peer id through the conversation manager of the owner's activity. Other indices do
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.alibaba.icbu.openatm.activity.seller.AtmConversationActivity;
import com.alibaba.icbu.openatm.provider.data.ConversationData;

import pnf.this_.object.does.not.Exist;

class DeleteConversationDialogListener implements DialogInterface.OnClickListener {
    final ConversationItemListener owner;
    final ConversationData conversation;
    DeleteConversationDialogListener(ConversationItemListener owner, ConversationData conversation) {
        this.owner = owner;
        this.conversation = conversation;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch( which ) {
        case 0: // delete
            conversation.setTop(false);
            AtmConversationActivity.getConversationManager(owner.activity).removeConversation(conversation.getPeerId());
            break;
        default:
            Exist.consume(Exist.check() ? 1 : 0);
            break;
        }
    }
}
