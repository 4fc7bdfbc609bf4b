/*
 * Service connection for the copy service. On connect it stores the IShareCopy wrapper in
 * ShareCopyHolder.copyService and starts a BindAndCopyTask. On disconnect it clears both the
 * service and the holder's connection.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

final class ShareCopyConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ShareCopyHolder.copyService = IShareCopy.Stub.asInterface(service);
        // The task's background copy reads copyService, so copyService is assigned before the task
        // starts.
        new BindAndCopyTask(this).execute();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ShareCopyHolder.copyService = null;
        ShareCopyHolder.setConnection(null);
        
        Log.d(ShareCopyHolder.getTag(), "Service disconnected!");
    }
}
