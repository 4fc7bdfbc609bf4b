/*
 * Handles a tap on the settlement bar's charge button. It sends message 608 to the bar's
 * controller, when one is set, and then reports the button to the cart delegate, when one is set.
 */
package unnamed;

import android.os.Message;
import android.view.View;

class ChargeButtonClickListener implements View.OnClickListener {

    final CartSettlementView settlementView;

    ChargeButtonClickListener(CartSettlementView settlementView) {
        this.settlementView = settlementView;
    }

    @Override
    public void onClick(View v) {
        // 通知 controller 执行结算
        if (settlementView.controller != null) {
            Message message = new Message();
            message.what = 608;
            settlementView.controller.sendMessage(message);
        }
        if (CartManager.getDelegate() != null) {
            CartManager.getDelegate().onViewClicked(settlementView.chargeButton);
        }
    }

}
