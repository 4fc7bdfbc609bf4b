/*
 * Click handler for a dialog button. It asks the home bundle to open the "changeaddress" action
 * from the fragment's activity, then dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

 class ChangeAddressClickListener2 implements View.OnClickListener {
    final HelpClickListener2 listener;
    final AlertDialog dialog;

    ChangeAddressClickListener2(HelpClickListener2 listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        HomeBundle.getInstance().openAction(listener.fragment.getActivity(), "changeaddress", null);
        dialog.dismiss();
    }
}
