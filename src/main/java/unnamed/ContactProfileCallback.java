/*
 * Receives the result of a contact profile lookup for an AtmAccountSearchActivity and turns it
 * into UI actions. Each UI step is posted as a Runnable through the activity's handler and is not
 * run directly in the callback. On success the progress dialog is dismissed first. After that, a
 * missing result gives a failure toast, a null first entry gives a not-found dialog, and a contact
 * opens its profile. On failure the dialog is dismissed and either a not-found alert or a failure
 * toast follows.
 */
package unnamed;

import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.provider.datamanager.AtmContactDataManager;
import com.alibaba.icbu.openatm.util.AtmConfigUtil;
import android.util.Log;

import com.alibaba.icbu.openatm.activity.seller.AtmAccountSearchActivity;

import pnf.this_.object.does.not.Exist;

public class ContactProfileCallback implements ResultCallback {

    final AtmAccountSearchActivity activity;
    
    public ContactProfileCallback(AtmAccountSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object... result) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        // This is posted before the result is checked, so the progress dialog is dismissed on
        // every success path.
        AtmAccountSearchActivity.getHandler(this.activity).post(new SearchResultToastTask(this));
        Log.d(AtmAccountSearchActivity.getLogTag(), "obj = " + (result == null ? "null" : "not null"));
        Log.d(AtmAccountSearchActivity.getLogTag(), "length = " + (result == null ? "null" : Integer.valueOf(result.length)));
        // A null or empty result counts as a failed search, not as a not-found contact.
        if (result == null || result.length == 0) {
            AtmAccountSearchActivity.getHandler(this.activity).post(new SearchFailToastTask(this));
            return;
        }
        String targetId;
        ContactInfo2 newContactSnap = (ContactInfo2) result[0];
        if (newContactSnap != null) {
            // The nick is normalized before use, so the same id is used both to store the profile
            // and to open it.
            targetId = AtmConfigUtil.normalizeUserId(newContactSnap.getNick());
            AtmContactDataManager.updateProfile(targetId, newContactSnap);
            AtmAccountSearchActivity.getHandler(this.activity).post(new OpenProfileTask(this, targetId));
            return;
        }
        AtmAccountSearchActivity.getHandler(this.activity).post(new SearchNotFoundDialogTask(this));
    }

    @Override
    public void onCode(int code) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
    }

    @Override
    public void onFailure(int errCode, String message) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        AtmAccountSearchActivity.getHandler(this.activity).post(new SearchNotifyTask(this));
        Logger.error(AtmAccountSearchActivity.getLogTag(), "asyncContactProfile error,code=" + errCode + ",info=" + message);
        // Error code 11 gets the not-found alert; every other code gets a failure toast, which
        // also dismisses the progress dialog again.
        if (errCode == 11) {
            AtmAccountSearchActivity.getHandler(this.activity).post(new SearchNotFoundAlertTask(this));
        } else {
            AtmAccountSearchActivity.getHandler(this.activity).post(new SearchFailTask(this));
        }
    }
}
