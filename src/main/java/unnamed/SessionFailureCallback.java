/*
 * On failure, tells every message listener and every query listener that loading ended, passing an
 * empty map and true. It then reports the failure code to the dispatcher as a login failure.
 * Success and code callbacks do nothing.
 */
package unnamed;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Iterator;

class SessionFailureCallback implements ResultCallback {
    final MessageDispatcher owner;

    SessionFailureCallback(MessageDispatcher loginListener2) {
        this.owner = loginListener2;
    }

    @Override
    public void onSuccess(Object... objArr) {
    }

    @Override
    public void onFailure(int i, String str) {
        Iterator<MessageListener> it = MessageDispatcher.getMessageListeners(this.owner).iterator();
        while (it.hasNext()) {
            it.next().hasMessageMap(new HashMap(), true);
        }
        Iterator<MessageQueryListener> it2 = MessageDispatcher.getQueryListeners(this.owner).iterator();
        while (it2.hasNext()) {
            it2.next().hasQueryMap(new HashMap(), true);
        }
        // A RemoteException from the login-failure report is logged, not rethrown; the listeners
        // have already been told by then.
        try {
            this.owner.notifyLoginFailure(i);
        } catch (RemoteException e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }
    }

    @Override
    public void onCode(int i) {
    }
}
