/*
 * Deletes every stored conversation locally by peer id, reports all the deleted peer ids to the
 * session context in one batch, then frees the activity's sync-thread slot and dismisses the
 * progress dialog.
 */
package unnamed;

import android.app.Dialog;

import com.alibaba.icbu.openatm.activity.seller.AtmSetActivity;
import com.alibaba.icbu.openatm.provider.data.ConversationData;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

class DeleteConversationTask implements Runnable {
    final DeleteConversationClickListener listener;
    final Dialog dialog;

    DeleteConversationTask(DeleteConversationClickListener deleteConversationClickListener, Dialog dialog) {
        this.listener = deleteConversationClickListener;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        List<ConversationData> allConversationDatas = ConversationStore.getAllConversationDatas();
        // A null list skips deletion but still frees the slot and closes the dialog below.
        if (allConversationDatas != null) {
            ArrayList arrayList = new ArrayList();
            for (ConversationData conversationData : allConversationDatas) {
                String peerId = conversationData.getPeerId();
                arrayList.add(peerId);
                ConversationStore.deleteByPeerId(peerId);
            }
            // Runs once after the loop, with an empty list if there were no conversations.
            AtmContext2.getSessionContext().deleteConversations(arrayList);
        }
        // Clearing the slot lets DeleteConversationClickListener start another run; these two
        // steps come after all deletion work.
        AtmSetActivity.setSyncThread(this.listener.activity, null);
        this.dialog.dismiss();
    }
}
