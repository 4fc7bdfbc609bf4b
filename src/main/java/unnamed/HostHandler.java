/*
 * Runs a RemoteViewHost's window operations on the looper passed at construction. Codes 100, 200,
 * 300 and 400 select adding the overlay, removing it, updating its layout and dispatching a touch.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

class HostHandler extends Handler {
    final RemoteViewHost host;

    HostHandler(RemoteViewHost host, Looper mainLooper) {
        super(mainLooper);
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other code is ignored.
        if (msg.what == 100) {
            host.addOverlay();
        } else if (msg.what == 400) {
            host.dispatchTouch((MotionEvent) msg.obj);
        } else if (msg.what == 200) {
            host.removeOverlay();
        } else if (msg.what == 300) {
            host.updateLayout();
        }
    }
}
