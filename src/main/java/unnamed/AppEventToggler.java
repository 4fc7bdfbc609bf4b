/*
 * Turns enable and disable callbacks into IntEvent dispatches on the app event center's container,
 * with code 0 for enable and 1 for disable.
 */
package unnamed;

import com.taobao.cun.bundle.foundation.appeventcenter.AppEventCenterActivator;

public class AppEventToggler implements ToggleEventSink {

    @Override public void onEnable() {
        AppEventCenterActivator.getServiceContainer().dispatch(new IntEvent(0));
    }

    @Override public void onDisable() {
        AppEventCenterActivator.getServiceContainer().dispatch(new IntEvent(1));
    }
}
