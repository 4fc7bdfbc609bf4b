/*
 * Handler callback for the profile screen that turns what codes into UI updates: 1 refreshes the
 * command panel, and 2 and 3 set the friend-request state on and off.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;

import pnf.this_.object.does.not.Exist;

public class ProfileMessageHandler implements Handler.Callback {
    final AtmProfileActivity activity;

    public ProfileMessageHandler(AtmProfileActivity atmProfileActivity) {
        this.activity = atmProfileActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Exist.b(Exist.a() ? 1 : 0);
        switch (msg.what) {
            case 1:
                AtmProfileActivity.updateCommandPanel(this.activity);
                break;
            case 2:
                AtmProfileActivity.updateFriendRequestState(this.activity, true);
                break;
            case 3:
                AtmProfileActivity.updateFriendRequestState(this.activity, false);
                break;
        }
        // Returns true for every message, including unknown codes, so the Handler's own
        // handleMessage is never called.
        return true;
    }
}
