/*
 * Closes the settlement bar's dialog when its positive button is tapped; the bar installs this
 * listener in its constructor.
 */
package unnamed;

import android.view.View;

class ChargeDialogClickListener implements View.OnClickListener {

    final CartSettlementView settlementView;

    ChargeDialogClickListener(CartSettlementView settlementView) {
        this.settlementView = settlementView;
    }

    @Override
    public void onClick(View v) {
        settlementView.dialog.dismiss();
    }
}
