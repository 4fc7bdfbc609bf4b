/*
 * Runnable that asks the hot patch manager to query for a new patch in one group; it runs on
 * HotPatchExecutor's pool.
 */
package unnamed;

import com.taobao.updatecenter.hotpatch.HotPatchManager;

class HotPatchQueryTask implements Runnable {
    final HotPatchExecutor owner;
    final String group;

    HotPatchQueryTask(HotPatchExecutor owner, String group) {
        this.owner = owner;
        this.group = group;
    }
    @Override public void run() {
        HotPatchManager.getInstance().queryNewHotPatch(this.group);
    }
}
