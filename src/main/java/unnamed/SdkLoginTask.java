/*
 * LoginTask whose body calls sdkLogin on the held LoginController, passing the application context
 * from DataProviderFactory rather than a context from the caller.
 */
package unnamed;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.taobao.login4android.login.LoginController;
import com.taobao.login4android.thread.LoginTask;

public class SdkLoginTask extends LoginTask  {

    final LoginController loginController;

    public SdkLoginTask(LoginController loginController) {
        super();
        this.loginController = loginController;
    }

    @Override
    public void excuteTask() {
        loginController.sdkLogin(DataProviderFactory.getApplicationContext());
    }
}
