/*
 * Initialises an IAntiTrojan instance on a separate thread using the application context, the
 * current nick from Login and the current app id. Any Throwable from getting the nick, creating
 * the instance or calling init is printed and dropped.
 */
package unnamed;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.appid.AppIdDef;
import com.taobao.infsword.client.IAntiTrojan;
import com.taobao.login4android.Login;
import com.taobao.login4android.login.LoginController;

public class SdkInitThread extends Thread  {

    final LoginController loginController;

    public SdkInitThread(LoginController loginController) {
        super();
        this.loginController = loginController;
    }

    @Override
    public void run() {
        IAntiTrojan instance;
        try {
            String session =  Login.getNick();
            instance = IAntiTrojan.Stub.createInstance();
            instance.init(DataProviderFactory.getApplicationContext(),session , AppIdDef.currentAppId());

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
