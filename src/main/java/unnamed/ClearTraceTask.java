/*
 * Background task that calls removeEventTrace on the shared static Login.session from the worker
 * thread. It returns null, so any post-execute step receives null.
 */
package unnamed;

import com.taobao.login4android.Login;
import com.taobao.login4android.login.LoginController;
import com.taobao.login4android.thread.LoginAsyncTask;

public class ClearTraceTask extends LoginAsyncTask  {

    final LoginController loginController;

    public ClearTraceTask(LoginController loginController) {
        super();
        this.loginController = loginController;
    }

    @Override
    public Object excuteTask(Object[] args) {
        return loginInBackground((Void[]) args);
    }

    public Void loginInBackground(Void... args) {
        Login.session.removeEventTrace();
        return null;
    }
}
