/*
 * Passes each ATM command, with or without a payload, on to AtmEventReceiver unchanged.
 */
package com.taobao.cun.bundle.atm.bridge;

import com.alibaba.icbu.openatm.framework.IAppChannel;

public class AppChannel implements IAppChannel {

	@Override
	public void sendCommand(int action) {
		AtmEventReceiver.onEvent(action);
	}

	@Override
	public void sendCommand(int action, Object obj) {
		AtmEventReceiver.onEventWithData(action, obj);
	}
}
