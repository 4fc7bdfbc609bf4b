/*
 * Runs the copy call on a service reached through a binding, then releases that binding.
 * doInBackground sends the text, url, password and extra held by ShareCopyHolder to its copy
 * service off the main thread, and onPostExecute then unbinds the holder's connection on the main
 * thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.RemoteException;
import android.util.Log;

class BindAndCopyTask extends AsyncTask<Void, Void, Void> {
    final ShareCopyConnection connection;

    BindAndCopyTask(final ShareCopyConnection connection) {
        this.connection = connection;
    }

    @Override
    protected Void doInBackground(final Void... params) {
        return copyInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        unbindAfterCopy(result);
    }

    protected Void copyInBackground(final Void... params) {
        try {
            // ShareCopyHolder.copyService must be set before this runs, as ShareCopyConnection
            // does before it executes the task. A RemoteException is only logged, and the task
            // still returns so that unbinding follows.
            ShareCopyHolder.copyService.copy(ShareCopyHolder.getText(), ShareCopyHolder.getUrl(), ShareCopyHolder.getPassword(), ShareCopyHolder.getExtra());
        } catch (RemoteException e) {
            Log.d(ShareCopyHolder.getTag(), "ShareCopy remote invocation failed!");
            e.printStackTrace();
        }
        return null;
    }

    protected void unbindAfterCopy(Void result) {
        ShareCopyHolder.getContext().unbindService(ShareCopyHolder.getConnection());
        Log.d(ShareCopyHolder.getTag(), "Service connected!");
    }
}
