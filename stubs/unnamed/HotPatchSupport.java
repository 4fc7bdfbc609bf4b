// Stand-in for the hot-patch SDK's device check (outside code, not available): the stand-in engine
// (com.taobao.updatecenter.hotpatch.HotPatchManager) loads no patch, so no device is supported.
package unnamed;

import android.content.Context;

public class HotPatchSupport {

    /**
     * Whether patches can be loaded on this device: never, with the stand-in engine.
     */
    public static boolean isSupported(Context context) {
        return false;
    }
}
