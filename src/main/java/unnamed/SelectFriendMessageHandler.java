/*
 * Handler callback for the select-friend screen. Code 1 ends a refresh: a nonzero arg1 reloads
 * recent chats, zero shows msg.obj as an error, and either way the drawer list stops refreshing.
 * Code 2 only reloads recent chats.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.openatm.activity.seller.AtmSelectFriendActivity;

import pnf.this_.object.does.not.Exist;

public class SelectFriendMessageHandler implements Handler.Callback {
    final AtmSelectFriendActivity activity;

    public SelectFriendMessageHandler(AtmSelectFriendActivity atmSelectFriendActivity) {
        this.activity = atmSelectFriendActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Exist.b(Exist.a() ? 1 : 0);
        switch (msg.what) {
            case 1:
                if (msg.arg1 != 0) {
                    AtmSelectFriendActivity.reloadRecentChats(this.activity);
                } else {
                    DialogUtils.showError(this.activity, msg.obj);
                }
                // Runs for both outcomes, so the refresh indicator stops on success and on
                // failure.
                AtmSelectFriendActivity.getDrawerList(this.activity).stopRefreshing();
                break;
            case 2:
                AtmSelectFriendActivity.reloadRecentChats(this.activity);
                break;
            default:
                return true;
        }
        // Every code returns true, so the Handler's own handleMessage never runs.
        return true;
    }
}
