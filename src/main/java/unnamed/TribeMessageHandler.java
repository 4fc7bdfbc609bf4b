/*
 * Handler callback for the tribe list screen. While the activity is paused it leaves the UI alone:
 * it records that a refresh is pending and adds code 5 and 6 tribes to two collections on the
 * activity. While active, it dispatches on the message code to show errors, hint text, list
 * updates or dismissal and kick-out notices.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.openatm.activity.seller.AtmTribeActivity;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;

import pnf.this_.object.does.not.Exist;

public class TribeMessageHandler implements Handler.Callback {

    final AtmTribeActivity activity;

    public TribeMessageHandler(AtmTribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (AtmTribeActivity.isPaused(activity)) {
            // The pending flag is written only while it is false, so once a code 1, 2, 4, 5, 6 or
            // 7 sets it true, later messages cannot reset it here.
            if (!AtmTribeActivity.isRefreshPending(activity)) {
                AtmTribeActivity.setRefreshPending(activity, message.what == 1
                                                             || message.what == 4
                                                             || message.what == 5
                                                             || message.what == 2
                                                             || message.what == 6 || message.what == 7);

            }
            // Each code 5 or 6 message received while paused adds its obj, cast to TribeData,
            // whatever the flag's state; the cast throws if obj has another type.
            if (message.what == 5) {
                AtmTribeActivity.getDismissedTribes(activity).add((AtmTribeDataManager.TribeData) message.obj);
            }
            if (message.what == 6) {
                AtmTribeActivity.getKickedTribes(activity).add((AtmTribeDataManager.TribeData) message.obj);
            }
        }
        else {
            switch (message.what) {
                // Codes 7 and 1 share handling. An arg1 of 0 shows obj as the error and ends
                // loading; otherwise the service hint text is shown, and finishLoading is not
                // called on that path.
                case 7:
                case 1:
                    if (message.arg1 == 0) {
                        DialogUtils.showError(activity, message.obj);
                        AtmTribeActivity.getListView(activity).finishLoading();
                    }
                    else {
                        AtmTribeActivity.showMessage(activity, AtmTribeActivity.getTribeService(activity).getHintText());
                    }
                    break;
                case 2:
                    if (message.arg1 == 0) {
                        DialogUtils.showError(activity, message.obj);
                    }
                    else {
                        // A successful code 2 refreshes the list rows from the adapter's current
                        // data.
                        AtmTribeActivity.getAdapter(activity).notifyDataSetChanged();
                    }
                    break;
                case 5:
                    //$FALL-THROUGH$
                case 6:
                    // Unlike the paused branch, this checks obj's type and falls back to an empty
                    // name.
                    String tribeName = message.obj instanceof AtmTribeDataManager.TribeData ? ((AtmTribeDataManager.TribeData) message.obj).getName() : "";
                    // Code 6 uses the kick-out text and code 5 the dismiss text, each formatted
                    // with the tribe name.
                    AtmTribeActivity.showMessage(                    activity,                    activity.getString(6 == message.what ? R.string.atm_tribe_kickout_info: R.string.atm_tribe_dismiss_info, tribeName));
                    break;
                case 4:
                    // The progress dialog set by the invite listeners is dismissed and its
                    // reference cleared before arg1 is read, on both success and failure.
                    DialogUtils.dismissProgress(AtmTribeActivity.getProgressDialog(activity));
                    AtmTribeActivity.setProgressDialog(activity, null);
                    if (message.arg1 == 0) {
                        DialogUtils.showError(activity, message.obj);
                    }
                    else {
                        AtmTribeActivity.showMessage(activity,                        AtmTribeActivity.getTribeService(activity).getHintText());
                    }
                    break;
                // Any other code, such as 3, is ignored.
                default:
                    break;
            }
        }
        return true;
    }

}
