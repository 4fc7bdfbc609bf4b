/*
 * Exposes the login session id and a shared static list of session listeners.
 * SessionEventDispatcher walks that list to fan out login, logout and expiry events, and this
 * class offers removal.
 */
package unnamed;

import com.taobao.login4android.Login;

import java.util.ArrayList;

public class CartSession {

    public static interface SessionListener {

        public void onLogin();

        public void onLogout();

        public void onSessionExpired();
    }

    public static String getSid() {
        return Login.getSid();
    }

    /**
     * Package-private so SessionEventDispatcher can iterate it directly; it is a plain ArrayList
     * with no synchronisation.
     */
    static ArrayList<SessionListener> listeners = new ArrayList<>();

    private static EventHandler2<TabIndexEvent> eventHandler = new SessionEventDispatcher();

    public static void removeListener(SessionListener listener) {
        listeners.remove(listener);
    }
}
