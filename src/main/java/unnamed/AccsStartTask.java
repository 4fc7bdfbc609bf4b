/*
 * Background task that starts the in-app ACCS connection for the global Application. It first
 * hands the application to access$5900 and registers a new AccsLoginInfo as the login provider,
 * then starts the connection with the app key, TTID and access$5700 value; failures are printed
 * and swallowed.
 */
package unnamed;

import android.app.Application;

import com.taobao.accs.ACCSManager;
import com.taobao.tao.Globals;
import com.taobao.tao.TaoPackageInfo;
import com.taobao.tao.util.GetAppKeyFromSecurity;

import pnf.this_.object.does.not.Exist;

final class AccsStartTask extends BackgroundTaskRunner.NamedTask {
    AccsStartTask(String name) {
        super(name);
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            Application app = Globals.getApplication();
            AccsConnectionManager.access$5900(app);
            ACCSManager.setLoginInfoImpl(app, new AccsConnectionManager.AccsLoginInfo());
            ACCSManager.startInAppConnection(app, GetAppKeyFromSecurity.getAppKey(0), TaoPackageInfo.getTTID(), AccsConnectionManager.access$5700());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
