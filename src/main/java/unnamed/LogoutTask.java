/*
 * Logs the user out in the background and then opens the login page on the main thread.
 * loginInBackground calls LoginController.logout, and onPostExecute passes its null result to
 * openLoginPageIfNeeded, which opens the page only when a context was supplied.
 */
package unnamed;

import android.content.Context;

import com.taobao.login4android.log.LoginTLogAdapter;
import com.taobao.login4android.login.LoginController;
import com.taobao.login4android.thread.LoginAsyncTask;

public final class LogoutTask extends LoginAsyncTask
        {

    /**
     * context
     */
    final Context context;

    public LogoutTask(Context context) {
        this.context = context;
    }

    @Override
    public Object excuteTask(Object[] args) {
        return loginInBackground((Void[]) args);
    }

    /**
     * 打开登录页面
     */
    @Override
    protected void onPostExecute(Object v) {
        openLoginPageIfNeeded((Void) v);
    }

    public Void loginInBackground(Void... args) {
        LoginController.getInstance()
                       .logout();
        LoginTLogAdapter.d("LoginAsyncTask", "logout finish");
        return null;
    }

    /**
     * 必要情况下打开登录页面
     */
    protected void openLoginPageIfNeeded(Void v) {
        // A null context means logout only, with no login page opened.
        if (context != null) {
            LoginController.getInstance().openLoginPage(context);
        }
    }

}
