/*
 * Holds the string keys for notification fields as public static strings, plus a private muted
 * flag that starts false.
 */
package com.taobao.cun.bundle.publics.message.models;

import java.io.Serializable;

public class NotifyInfoModel implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * These key fields are static but not final, so reassigning one changes the key for every
	 * reader at runtime.
	 */
	public static String ttMsgIdKey = "ttMsgId";
	public static String sendTimeKey = "sendTime";
	public static String senderKey = "sender";
	public static String titleKey = "title";
	public static String textKey = "text";
	public static String tickerKey = "ticker";
	public static String imageKey = "image";
	public static String soundKey = "sound";
	public static String coverKey = "cover";
	public static String attachmentKey = "attachment";
	public static String actionKey = "action";
	public static String actionNameKey = "actionName";
	public static String msgTypeKey = "msgType";
	public static String createTimeKey = "createTime";

	
	private boolean muted = false;

}
