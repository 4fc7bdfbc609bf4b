/*
 * Records the tapped row of the reason dialog's single-choice list as the owner's selected index,
 * which the confirm listener reads later.
 */
package unnamed;

import android.content.DialogInterface;

class CancelReasonChoiceListener implements DialogInterface.OnClickListener {
  final CancelReasonDialog owner;
  
  CancelReasonChoiceListener(CancelReasonDialog parent) {
    owner = parent;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    owner.selectedIndex = which;
  }
}
