/*
 * Background task that hands a user id and account string to LoginController.bindAlipay and logs
 * when that call has returned. Both values are set at construction and passed on unchanged, null
 * included.
 */
package unnamed;

import com.taobao.login4android.log.LoginTLogAdapter;
import com.taobao.login4android.login.LoginController;
import com.taobao.login4android.thread.LoginAsyncTask;

/**
 * 绑定支付宝task
 * 
 */
public final class BindAlipayTask extends LoginAsyncTask {
    /**
     * 用户id
     */
    final String userId;
    /**
     * 支付宝id
     */
    final String alipayAccount;

    public BindAlipayTask(String userId, String alipayAccount) {
        this.userId = userId;
        this.alipayAccount = alipayAccount;
    }

    @Override
    public Object excuteTask(Object[] args) {
        return loginInBackground((Void[]) args);
    }

    /**
     * Runs on the task's worker thread, and the log line is written only after bindAlipay returns
     * normally.
     */
    public Void loginInBackground(Void... args) {
        LoginController.getInstance()
                       .bindAlipay(userId, alipayAccount);
        LoginTLogAdapter.d("LoginAsyncTask", "bindAlipay finish");
        return null;
    }
}
