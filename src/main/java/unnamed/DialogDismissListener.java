/*
 * Click listener that dismisses the dialog it was built with.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

  final Dialog dialog;

  DialogDismissListener(Dialog d) {
    dialog = d;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }

}
