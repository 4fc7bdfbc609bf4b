/*
 * Runs an auto-login through the LoginController singleton as a LoginAsyncTask, passing the flag
 * and bundle fixed at construction, then writes a debug log once the controller call returns.
 */
package unnamed;

import android.os.Bundle;

import com.taobao.login4android.log.LoginTLogAdapter;
import com.taobao.login4android.login.LoginController;
import com.taobao.login4android.thread.LoginAsyncTask;

/**
 * 自动登录
 */
public final class AutoLoginTask extends LoginAsyncTask {

    /**
     * 自动登录标志
     */
    final boolean autoLoginFlag;
    /**
     * 登陆参数
     */
    final Bundle loginBundle;

    public AutoLoginTask(boolean autoLoginFlag, Bundle loginBundle) {
        this.autoLoginFlag = autoLoginFlag;
        this.loginBundle = loginBundle;
    }

    /**
     * The args must be null or a Void[] at runtime, or the cast throws ClassCastException.
     */
    @Override
    public Object excuteTask(Object[] args) {
        return loginInBackground((Void[]) args);
    }

    /**
     * Blocks the worker thread on autoLogin, and the log line is reached only if autoLogin returns
     * without throwing.
     */
    public Void loginInBackground(Void... args) {
        LoginController.getInstance()
                       .autoLogin(autoLoginFlag, loginBundle);
        LoginTLogAdapter.d("LoginAsyncTask", "loginWithBundle finish");
        return null;
    }
}
