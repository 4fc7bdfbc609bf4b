/*
 * Refreshes cookies through LoginController in the background and records the outcome. The Boolean
 * result passes from loginInBackground through onPostExecute to handleRefreshResult. That method
 * sets the last refresh time and hands the result to Login.access$000.
 */
package unnamed;

import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginStatus;
import com.taobao.login4android.log.LoginTLogAdapter;
import com.taobao.login4android.login.LoginController;
import com.taobao.login4android.thread.LoginAsyncTask;

public final class RefreshCookiesTask extends LoginAsyncTask {

    @Override
    public Object excuteTask(Object[] args) {
        return loginInBackground((Void[]) args);
    }

    public Boolean loginInBackground(Void... args) {
        return LoginController.getInstance()
                              .refreshCookies(true);
    }

    /**
     * 处理刷新结果
     */
    @Override
    protected void onPostExecute(Object success) {
        handleRefreshResult((Boolean) success );
    }

    /**
     * 处理刷新结果
     */
    protected void handleRefreshResult(Boolean success) {
        if (success){
            LoginStatus.setLastRefreshCookieTime(System.currentTimeMillis());
        } else {
            // On failure the stored time is set 28 * 60 * 1000 = 1,680,000 ms, or 28 minutes, in
            // the past instead of now.
            LoginStatus.setLastRefreshCookieTime(System.currentTimeMillis() - 28 * 60 * 1000);

        }
        Login.access$000(success);
        LoginTLogAdapter.d("LoginAsyncTask", "refreshCookies finish");
    }
}
