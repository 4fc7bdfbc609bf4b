/*
 * Event source with fixed priority code 20701 whose data is params; params starts null until
 * assigned.
 */
package unnamed;

import com.taobao.android.detail.sdk.event.params.UpdateJhsWaitingBottombarParams;

public class UpdateBottomBarItem implements EventSource {
    public UpdateJhsWaitingBottombarParams params;

    @Override
    public int getPriority() {
        return 20701;
    }

    @Override
    public Object getData() {
        return params;
    }
}
