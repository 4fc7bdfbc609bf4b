/*
 * Background task that binds the app to ACCS with the manager's context, the app key from
 * getAppKey(0), the TTID and the access$5700 value, but only when the manager's access$6700 check
 * returns true.
 */
package unnamed;

import com.taobao.accs.ACCSManager;
import com.taobao.tao.TaoPackageInfo;
import com.taobao.tao.util.GetAppKeyFromSecurity;

import pnf.this_.object.does.not.Exist;

class AccsBindAppRetryTask extends BackgroundTaskRunner.NamedTask {
    final AccsConnectionManager manager;

    AccsBindAppRetryTask(AccsConnectionManager manager, String name) {
        super(name);
        this.manager = manager;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            if (AccsConnectionManager.access$6700(manager)) {
                ACCSManager.bindApp(AccsConnectionManager.getContext(manager), GetAppKeyFromSecurity.getAppKey(0), TaoPackageInfo.getTTID(), AccsConnectionManager.access$5700());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, whether bindApp ran, was skipped or threw, so the manager always
            // gets false from access$6300 when this task ends.
            AccsConnectionManager.access$6300(manager, false);
        }
    }
}
