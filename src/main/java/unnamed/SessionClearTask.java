/*
 * Clears the stored session in the background and then broadcasts an SSO login action.
 * loginInBackground wipes the auto-login info and then the session info on Login.session.
 * onPostExecute sends SSO_LOGIN_ACTION through the controller reached via listener.this$0.
 */
package unnamed;

import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.login.LoginController;
import com.taobao.login4android.thread.LoginAsyncTask;

public class SessionClearTask extends LoginAsyncTask {
    /**
     * 登录状态StateListener
     */
    final LoginController.SsoStateListener              listener;

    public SessionClearTask(LoginController.SsoStateListener listener) {
        this.listener = listener;
    }

    @Override
    public Object excuteTask(Object[] args) {
        return loginInBackground((Void[]) args);
    }

    /**
     * 清除session
     */
    public Void loginInBackground(Void... args) {
        Login.session.clearAutoLoginInfo();
        Login.session.clearSessionInfo();
        return null;
    }

    @Override
    protected void onPostExecute(Object v) {
        notifySsoLogout((Void) v);
    }

    /**
     * 发送SSO登录广播
     */
    protected void notifySsoLogout(Void v) {
        // A null listener makes this throw NullPointerException.
        listener.this$0.sendBroadcast(LoginAction.SSO_LOGIN_ACTION);
    }
}
