/*
 * Loads the manager's two degrade event models from ObjectStore: one tied to the IM SDK version
 * code, the other to the application's version code. A cached model is kept only when its stored
 * version string equals the current one. Otherwise, or when no model of that type is cached, a new
 * model is created, reset with the current version and 1 or 2, and written back to the store.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.mobileim.channel.DegradeStrategyMgr;
import com.alibaba.mobileim.channel.IMChannel;

import pnf.this_.object.does.not.Exist;

public class DegradeInitTask implements Runnable {
    final DegradeStrategyMgr manager;

    public DegradeInitTask(DegradeStrategyMgr degradeStrategyMgr) {
        this.manager = degradeStrategyMgr;
    }

    @Override
    public void run() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Cached models are dropped and recreated when their stored version no longer matches
        Object cached = ObjectStore.get(DegradeStrategyMgr.getDegradeInfoPath(this.manager) + "sdkobj");
        // A stored object of another type leaves the manager's current model untouched. A new one
        // is built only if that model is still null.
        if ((cached instanceof DegradeStrategyMgr.DegradeEventInfoModel)) {
            DegradeStrategyMgr.setSdkModel(this.manager, (DegradeStrategyMgr.DegradeEventInfoModel)cached);
            // An empty or different version drops the model. For example, cached "3" against
            // current "4" gives null, and a fresh model is made below.
            if ((TextUtils.isEmpty(DegradeStrategyMgr.getSdkModel(this.manager).getVersion())) || (!DegradeStrategyMgr.getSdkModel(this.manager).getVersion().equals(IMChannel.getIMVersionCode())))
                DegradeStrategyMgr.setSdkModel(this.manager, null);
        }
        if (DegradeStrategyMgr.getSdkModel(this.manager) == null) {
            DegradeStrategyMgr.setSdkModel(this.manager, new DegradeStrategyMgr.DegradeEventInfoModel(null));
            DegradeStrategyMgr.getSdkModel(this.manager).reset(IMChannel.getIMVersionCode(), 1);
            ObjectStore.put(DegradeStrategyMgr.getDegradeInfoPath(this.manager), "sdkobj", DegradeStrategyMgr.getSdkModel(this.manager));
        }
        // The version code is turned into a string so it can be compared with the stored version
        // through equals.
        String str = "" + DegradeStrategyMgr.versionCodeOf(this.manager, IMChannel.getApplication());
        cached = ObjectStore.get(DegradeStrategyMgr.getDegradeInfoPath(this.manager) + "wxobj");
        if ((cached instanceof DegradeStrategyMgr.DegradeEventInfoModel)) {
            DegradeStrategyMgr.setWxModel(this.manager, (DegradeStrategyMgr.DegradeEventInfoModel)cached);
            if ((TextUtils.isEmpty(DegradeStrategyMgr.getWxModel(this.manager).getVersion())) || (!DegradeStrategyMgr.getWxModel(this.manager).getVersion().equals(str)))
                DegradeStrategyMgr.setWxModel(this.manager, null);
        }
        if (DegradeStrategyMgr.getWxModel(this.manager) == null) {
            DegradeStrategyMgr.setWxModel(this.manager, new DegradeStrategyMgr.DegradeEventInfoModel(null));
            DegradeStrategyMgr.getWxModel(this.manager).reset(str, 2);
            ObjectStore.put(DegradeStrategyMgr.getDegradeInfoPath(this.manager), "wxobj", DegradeStrategyMgr.getWxModel(this.manager));
        }
    }
}
