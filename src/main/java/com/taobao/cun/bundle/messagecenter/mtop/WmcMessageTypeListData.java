/*
 * Data of the message type list call: a model with the newest type creation time, the list of
 * types and the total unread count as a string. Each type entry carries an id, name, last summary,
 * last time, anotherId and an int unread count. SHOUHOU_ID is a fixed constant defined alongside
 * them.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import java.util.ArrayList;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class WmcMessageTypeListData implements IMTOPDataObject{
    //内部定义的常量
    public static final String SHOUHOU_ID = "20160107152858";

	public static class Message implements IMTOPDataObject{
		public String id;
        public String name;
        public String lastMessageSummary;
        public int unReadMessageCount;
        public String lastMessageTime;
        public String anotherId;
	}
	
	public static class Model implements IMTOPDataObject{	
		public String newMessageTypeCreateTime;
		public ArrayList<Message> list; 
		public String allMessageTypeUnReadMessageCount; //总未读

	}
	public Model model;
}
