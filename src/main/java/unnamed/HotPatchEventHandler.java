/*
 * Reacts to app-state IntEvents for hot patching. Code 0 logs the patch group and, when the group
 * is not blank, asks the executor to query for a new patch; code 1 reads the patch manager's
 * success version and passes it to AppMonitor.b.a when positive.
 */
package unnamed;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.cun.bundle.foundation.hotpatch.HotPatchActivator;
import com.taobao.updatecenter.hotpatch.HotPatchManager;

public class HotPatchEventHandler implements EventHandler2 {
    final HotPatchActivator activator;

    public HotPatchEventHandler(HotPatchActivator activator) {
        this.activator = activator;
    }

    @Override public void handle(Prioritized event) {
        this.handleEvent((IntEvent) event);
    }

    public void handleEvent(IntEvent event) {
        if (event.getCode() == 0) {
            LogUtils2.info(HotPatchActivator.getLogTag(), "queryNewHotPatch,group=" + HotPatchActivator.getPatchGroup(this.activator));
            if (StringUtils2.isNotBlank(HotPatchActivator.getPatchGroup(this.activator))) {
                HotPatchExecutor.getInstance().queryPatch(HotPatchActivator.getPatchGroup(this.activator));
            }
        } else if (event.getCode() == 1) {
            int latestPatchVer = HotPatchManager.getInstance().getPatchSuccessedVersion();
            // Versions of 0 or below are not reported; a version of 3 is sent as the string "3"
            // with value 1.0.
            if (latestPatchVer > 0) {
                AppMonitor.b.a("Page_hotpatch", "hotpatch", "" + latestPatchVer, 1.0);
            }
        }
    }
}
