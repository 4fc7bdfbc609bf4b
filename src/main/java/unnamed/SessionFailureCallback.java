package unnamed;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Iterator;

class SessionFailureCallback implements ResultCallback {
    final LoginListener2 owner;

    SessionFailureCallback(LoginListener2 loginListener2) {
        this.owner = loginListener2;
    }

    @Override
    public void onSuccess(Object... objArr) {
    }

    @Override
    public void onFailure(int i, String str) {
        // Each message and query listener gets a fresh empty map and true before the login failure
        // is reported.
        Iterator<MessageListener> it = LoginListener2.getMessageListeners(this.owner).iterator();
        while (it.hasNext()) {
            it.next().hasMessageMap(new HashMap(), true);
        }
        Iterator<MessageQueryListener> it2 = LoginListener2.getQueryListeners(this.owner).iterator();
        while (it2.hasNext()) {
            it2.next().hasQueryMap(new HashMap(), true);
        }
        // A remote error while notifying is logged, not rethrown.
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
