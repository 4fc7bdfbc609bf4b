package unnamed;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.service.IIChannelListener;
import com.alibaba.mobileim.channel.service.IInetIO;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The login sessions by account name: the listener that a login registered and the chat service
 * connection it logged in through, kept until the account logs out.
 */
public class LoginSessionManager {
    private static final String TAG = LoginSessionManager.class.getSimpleName();
    private static final LoginSessionManager instance = new LoginSessionManager();
    private final Map<String, IIChannelListener> listeners = new ConcurrentHashMap<String, IIChannelListener>();
    private final Map<String, IInetIO> connections = new ConcurrentHashMap<String, IInetIO>();

    public static LoginSessionManager getInstance() {
        return instance;
    }

    static String getTag() {
        return TAG;
    }

    public void addListener(String account, IIChannelListener listener) {
        if (account == null || listener == null) {
            return;
        }
        listeners.put(account, listener);
        IInetIO inetIO = IMChannel.getIInetIO();
        if (inetIO != null) {
            connections.put(account, inetIO);
        }
        CrashReporter.logInfo(TAG, "addListener " + account);
    }

    public void removeListener(String account) {
        if (account == null) {
            return;
        }
        listeners.remove(account);
        connections.remove(account);
        CrashReporter.logInfo(TAG, "removeListener " + account);
    }

    /** The connection the account's session logged in through, or null when it has none. */
    public static IInetIO getInetIOForAccount(String account) {
        return account == null ? null : instance.connections.get(account);
    }
}
