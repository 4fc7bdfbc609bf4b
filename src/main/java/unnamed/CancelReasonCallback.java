/*
 * Receives the cancel reason a user confirms in the reason dialog.
 */
package unnamed;

import com.taobao.order.sdk.template.event.json.CancelReason;

public interface CancelReasonCallback {
    public void onReasonSelected(CancelReason reason);
}
