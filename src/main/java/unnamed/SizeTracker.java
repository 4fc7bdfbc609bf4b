/*
 * Sends a button-type tracking event for each of three size actions, named EditSize, SaveSize and
 * SizeSuit. Each method is a single call that keeps no state.
 */
package unnamed;

import com.taobao.android.detail.protocol.model.constant.TrackType;

import pnf.this_.object.does.not.Exist;

public class SizeTracker {
    public static void trackEditSize() {
        Exist.b(Exist.a() ? 1 : 0);
        TrackingHelper.sendTypedEvent(TrackType.BUTTON, "EditSize");
    }

    public static void trackSaveSize() {
        Exist.b(Exist.a() ? 1 : 0);
        TrackingHelper.sendTypedEvent(TrackType.BUTTON, "SaveSize");
    }

    public static void trackSizeSuit() {
        Exist.b(Exist.a() ? 1 : 0);
        TrackingHelper.sendTypedEvent(TrackType.BUTTON, "SizeSuit");
    }
}
