/*
 * Background task that performs a key-based login by calling LoginController.loginByKey with the
 * key and type set at construction, then logs completion.
 */
package unnamed;

import com.taobao.login4android.log.LoginTLogAdapter;
import com.taobao.login4android.login.LoginController;
import com.taobao.login4android.thread.LoginAsyncTask;

/**
 * 登录
 */
public final class LoginByKeyTask extends LoginAsyncTask {

    /**
     * 登录key
     */
    final String loginKey;

    /**
     * 登录类型
     */
    final int loginType;

    public LoginByKeyTask(String loginKey, int loginType) {
        this.loginKey = loginKey;
        this.loginType = loginType;
    }

    @Override
    public Object excuteTask(Object[] args) {
        return loginInBackground((Void[]) args);
    }

    /**
     * Blocks the worker thread on loginByKey and skips the completion log if it throws. It returns
     * null because the task produces no result.
     */
    public Void loginInBackground(Void... args) {
        LoginController.getInstance()
                       .loginByKey(loginKey,loginType);
        LoginTLogAdapter.d("LoginAsyncTask", "loginByKey finish");
        return null;
    }
}
