/*
 * Forwards telephony signal-strength callbacks to the owning DataNetworkManager. Each update
 * stores the GSM strength reading in its shared mCommuStrength and then notifies that manager's
 * listeners. When the reading is null, the listeners are still notified with the previous value.
 */
package com.alibaba.mobileim.channel.service;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import pnf.this_.object.does.not.Exist;

class StrengthListener
  extends PhoneStateListener
{
	StrengthListener(DataNetworkManager dataNetworkManager) {
		this.dataNetworkManager = dataNetworkManager;
	}
	final DataNetworkManager dataNetworkManager;
  public void onSignalStrengthsChanged(SignalStrength signalStrength)
  {
	  Exist.consume(Exist.check() ? 1 : 0);
    super.onSignalStrengthsChanged(signalStrength);
    if (signalStrength != null) {
      dataNetworkManager.mCommuStrength = signalStrength.getGsmSignalStrength();
    }
    dataNetworkManager.notifyDataNetworkStrengthChanged();
  }
}
