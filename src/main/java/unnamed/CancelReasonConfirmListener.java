/*
 * Handles the reason dialog's positive button: passes the reason at the selected index to the
 * owner's callback, then resets the selection and dismisses.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.order.sdk.template.event.json.CancelReason;

import java.util.List;

class CancelReasonConfirmListener implements DialogInterface.OnClickListener {
  final CancelReasonDialog owner;
  
  final List reasons;
  
  CancelReasonConfirmListener(CancelReasonDialog parent, List targetReasons) {
    owner = parent;
    reasons = targetReasons;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // An index of -1 left by a cancel, or one past the list's end, skips the callback.
    if (owner.selectedIndex >= 0 && owner.selectedIndex < reasons.size() && owner.callback != null)
      owner.callback.onReasonSelected((CancelReason)reasons.get(owner.selectedIndex));
    // Resets to 0, the row the list checks initially.
    owner.selectedIndex = 0;
    dialog.dismiss();
  }
}
