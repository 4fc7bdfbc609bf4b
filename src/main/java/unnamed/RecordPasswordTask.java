/*
 * Records an account and password through an ISharePassword service off the main thread.
 * recordInBackground looks up the service with Services.get using the stored context. It logs a
 * warning and stops if none is found, and otherwise passes the account and password to record.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.RemoteException;
import android.util.Log;

import com.taobao.android.service.Services;

final class RecordPasswordTask extends AsyncTask<Void, Void, Void> {
    
    final Context context;
    final String account;
    final String password;

    RecordPasswordTask(Context context, String account, String password) {
        this.context = context;
        this.account = account;
        this.password = password;
    }

    @Override
    protected Void doInBackground(final Void... params) {
        return recordInBackground(params);
    }
    
    protected Void recordInBackground(final Void... params) {
        
        try {
            ISharePassword sharePassword = Services.get(context, ISharePassword.class);
            if (sharePassword == null) {
                Log.w("com.taobao.share.aidl.SharePassword", "Recored Password failed : can not bind to SharePasswordService");
                return null;
            }
            // A RemoteException from record is only printed. The task always ends with a null
            // result and reports no success or failure.
            sharePassword.record(account, password);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

}
