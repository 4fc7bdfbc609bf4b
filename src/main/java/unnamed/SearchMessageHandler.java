/*
 * A Handler that OrderSearchDelegate creates for its broadcast receivers. It runs on the thread
 * that created it and maps message codes back onto the delegate.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class SearchMessageHandler extends Handler {

    final OrderSearchDelegate owner;

    SearchMessageHandler(OrderSearchDelegate owner){
        this.owner = owner;
    }

    @Override
    public void handleMessage(final Message message) {
        super.handleMessage(message);
        if (message == null){
            return;
        }

        // Code 1 applies the message's bundle as list visibility state, and code 2 rebuilds the
        // recommend list from stored history; other codes are ignored.
        switch(message.what){
            case 1:
                owner.restoreFromBundle(message.getData());
                break;
            case 2:
                if (this.owner.recommendController != null){
                    this.owner.recommendController.updateList();
                }
                break;
            default:
                break;
        }
    }
}
