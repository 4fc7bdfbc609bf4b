/*
 * Deletes one friend request in the background and, when it is the last entry of the activity's
 * request list, rebuilds the summary of the "sysfrdreq" conversation from the entry before it. It
 * then posts a FriendReqRefreshTask to the UI handler, so the request is removed from the activity
 * on the UI thread after the storage delete.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmSysFrdReqActivity;

import pnf.this_.object.does.not.Exist;

public class FriendReqTrackThread extends Thread {

    final AtmSysFrdReqActivity activity;

    final long requestId;

    public FriendReqTrackThread(AtmSysFrdReqActivity activity, long request) {
        super();
        this.activity = activity;
        this.requestId = request;
    }

    @Override
    public void run() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        MessageDao.delete(requestId);
        int size = AtmSysFrdReqActivity.getRequests(activity).size();
        // The list still holds the deleted entry here. With an empty list, size - 1 is -1 and get
        // throws.
        SourceSelection lastRequest = (SourceSelection) AtmSysFrdReqActivity.getRequests(activity).get(size - 1);
        if (lastRequest != null && lastRequest.getRequest().getId() == requestId) {
            AccountInfo info = new AccountInfo();
            // With size 3, the entry at index 1 becomes the new last message. With size 1 there is
            // no earlier entry, so the last message is set to an empty string.
            if (size - 1 > 0) {
                SourceSelection nextRequest = (SourceSelection) AtmSysFrdReqActivity.getRequests(activity).get(size - 2);
                if (nextRequest != null) {
                    info.setLastMessage(nextRequest.getRequest().getContent());
                    info.setLastMessageTime(nextRequest.getRequest().getTime());
                }
                else {
                    info.setLastMessage("");
                }
            }
            else {
                info.setLastMessage("");
            }
            ConversationHelper.updateConversation("sysfrdreq", info);
        }
        AtmSysFrdReqActivity.getUiHandler(activity).post(new FriendReqRefreshTask(this));
    }

}
