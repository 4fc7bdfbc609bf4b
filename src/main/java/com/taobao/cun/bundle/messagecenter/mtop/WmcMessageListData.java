/*
 * Data of the message list call: the server time, the list as a single string, and the total
 * unread count, also a string.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class WmcMessageListData implements IMTOPDataObject{
	
	public static class Model implements IMTOPDataObject{
		public String serverTime;
		public String list;
		public String allMessageTypeUnReadMessageCount; //总未读

	}
	public Model model;
}
