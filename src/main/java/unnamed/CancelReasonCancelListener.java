/*
 * When the reason dialog is cancelled, sets the owner's selected index to -1, which the confirm
 * listener treats as no choice.
 */
package unnamed;

import android.content.DialogInterface;

class CancelReasonCancelListener implements DialogInterface.OnCancelListener {
  final CancelReasonDialog owner;

  CancelReasonCancelListener(CancelReasonDialog parent) {
    owner = parent;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    owner.selectedIndex = -1;
  }
}
