/*
 * Pushes the current session to the network layer and to the statistics account on a separate
 * thread. It registers sid, ecode and userId from Login.session with the Mtop instance for the
 * context, logs those values, then updates TBS with the nick and userId.
 */
package unnamed;

import android.content.Context;

import com.taobao.login4android.Login;
import com.taobao.login4android.log.LoginTLogAdapter;
import com.taobao.statistic.TBS;

import mtopsdk.mtop.intf.Mtop;

/**
 * 更新session
 */
public final class SessionRefreshThread extends Thread
 {
    /**
     * context
     */
    final Context context;

    public SessionRefreshThread(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Mtop mtop = Mtop.instance(context);
        mtop.registerSessionInfo(Login.session.getSid(), Login.session.getEcode(),
                                 Login.session.getUserId());
        LoginTLogAdapter.d("Login", "registeSessionInfo to mtopsdk:(sid:"
                                    + Login.session.getSid() + ",ecode:"
                                    + Login.session.getEcode() + ",userId:"
                                    + Login.session.getUserId() + ").");
        // TBS receives an empty string in place of a null nick or userId, while Mtop above
        // receives the raw values.
        TBS.updateUserAccount(Login.session.getNick() == null ? "" : Login.session.getNick(),
                              Login.session.getUserId() == null ? "" : Login.session.getUserId());
    }
}
