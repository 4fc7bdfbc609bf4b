/*
 * Acts as the final receiver of the timeout ordered broadcast, passing the list every participant
 * added to the negotiator.
 */
package com.alibaba.mobileim.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.TimeOutNegotiator;

public class TimeOutNegotiator$2 extends BroadcastReceiver {

    final TimeOutNegotiator negotiator;

    public TimeOutNegotiator$2(TimeOutNegotiator timeoutnegotiator) {
        super();
        this.negotiator = timeoutnegotiator;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Passing true yields an empty Bundle if nobody contributed, and the string passed on is
        // then null.
        Bundle bundle = getResultExtras(true);
        String s = bundle.getString("extra_data_timeout");
        TimeOutNegotiator.handleResultFor(this.negotiator, s);
    }
}
