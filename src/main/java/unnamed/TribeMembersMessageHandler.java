/*
 * Handler callback for the members screen that turns tribe manager results into UI updates. It
 * ignores all messages once the activity is finishing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.openatm.activity.seller.AtmTribeMembersActivity;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class TribeMembersMessageHandler implements Handler.Callback {

    final AtmTribeMembersActivity activity;

    public TribeMembersMessageHandler(AtmTribeMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (!activity.isFinishing()) {
            switch (message.what) {
                case 3:
                    // An arg1 of 0 means failure: obj is shown as the error and the list's loading
                    // state ends.
                    if (message.arg1 == 0) {
                        DialogUtils.showError(activity, message.obj);
                        AtmTribeMembersActivity.getListView(activity).finishLoading();
                    }
                    else {
                        // Any other arg1 reloads the members from the manager into the adapter.
                        // Only arg1 1 also ends loading, so another nonzero value, such as 2,
                        // leaves it running.
                        ArrayList<AtmTribeDataManager.MemberData> members = AtmTribeMembersActivity.getTribeManager(activity).getMembers(
                                AtmTribeMembersActivity.getTribeId(activity));
                        AtmTribeMembersActivity.getAdapter(activity).setMembers(members);
                        if (message.arg1 == 1) {
                            AtmTribeMembersActivity.getListView(activity).finishLoading();
                        }
                    }
                    break;
                // Codes 5 and 6 both close the screen.
                case 5:
                case 6:
                    activity.finish();
            }
        }
        // Returning true for every message, including unhandled codes and messages received while
        // finishing, stops the Handler's own handleMessage from running.
        return true;
    }

}
