/*
 * An event with fixed id 29908 that passes a reminder settings holder through getParam; the
 * holder's flags, texts and time strings are plain public fields.
 */
package com.taobao.android.detail.sdk.event.bottom;

import com.taobao.android.trade.event.Event;

public class UpdateRemindEvent implements Event {

	public UpdataRemindParam param;
	@Override
	public int getEventId() {
		return 29908;
	}

	@Override
	public Object getParam() {
		return param;
	}

	public static class UpdataRemindParam {
		public boolean remindEnabled;
		public boolean repeatRemind;
		public String remindTitle;
		public String remindMessage;
		public String startTime;
		public String endTime;
	}

}
