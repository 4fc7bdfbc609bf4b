/*
 * Background task that sets the static AccsConnectionManager.appBound flag and then binds the app
 * with the owner's manager context, the app key, the TTID and the access$5700 value.
 */
package unnamed;

import com.taobao.accs.ACCSManager;
import com.taobao.tao.TaoPackageInfo;
import com.taobao.tao.util.GetAppKeyFromSecurity;
import com.taobao.taobaocompat.lifecycle.ACCSCrossActivityLifecycleObserver$9;

import pnf.this_.object.does.not.Exist;

public class AccsBindLoginTask extends BackgroundTaskRunner.NamedTask {
    final ACCSCrossActivityLifecycleObserver$9 owner;
    public AccsBindLoginTask(ACCSCrossActivityLifecycleObserver$9 owner, String name) {
        super(name);
        this.owner = owner;
    }


    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);

        // The flag is set before bindApp and stays true if bindApp throws, since nothing is caught
        // here.
        AccsConnectionManager.appBound = true;
        ACCSManager.bindApp(AccsConnectionManager.getContext(owner.manager), GetAppKeyFromSecurity.getAppKey(0), TaoPackageInfo.getTTID(), AccsConnectionManager.access$5700());
    }
}
