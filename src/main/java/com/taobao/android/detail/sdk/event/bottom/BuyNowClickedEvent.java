/*
 * A buy-now event with fixed id 20605 and no parameter; getParam returns null.
 */
package com.taobao.android.detail.sdk.event.bottom;

import com.taobao.android.trade.event.Event;

/**
 * 立即购买
 * 
 */
public class BuyNowClickedEvent implements Event {

	@Override
	public int getEventId() {

		return 20605;
	}

	@Override
	public Object getParam() {

		return null;
	}

}
