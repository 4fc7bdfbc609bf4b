/*
 * Sends the opening ordered broadcast of a timeout negotiation, with event code 1 and the
 * negotiator's own flag.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NegotiationBroadcastRunnable implements Runnable {
    final TimeOutNegotiator negotiator;
    final Context context;
    final BroadcastReceiver receiver;

    NegotiationBroadcastRunnable(TimeOutNegotiator negotiator, Context context, BroadcastReceiver receiver) {
        this.negotiator = negotiator;
        this.context = context;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        Intent intent = new Intent("com.alibaba.mobileim.action_TimeOutNegotiator2");
        intent.putExtra("extra_myself_flag", TimeOutNegotiator.getMyselfFlag(this.negotiator));
        intent.putExtra("extra_event_code", 1);
        // The given receiver gets the final result after all other receivers. The initial code is
        // -1 and the initial data is the flag, so if no receiver changes it the sender sees its
        // own flag back.
        this.context.sendOrderedBroadcast(intent, null, this.receiver, null, -1, TimeOutNegotiator.getMyselfFlag(this.negotiator), null);
    }
}
