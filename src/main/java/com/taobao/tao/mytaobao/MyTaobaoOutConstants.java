/*
 * Keys, a class name and a result code for exchanging data with other screens: item snapshot, a
 * payment page, the purchase list, a translucent camera screen and the main screen's unread
 * message count.
 */
package com.taobao.tao.mytaobao;

public class MyTaobaoOutConstants {
	
	/** 宝贝快照  */	
	public static final String DetailConstants_DETAIL_URL = "detail_url";
	public static final String DetailConstants_ITEM_ID = "item_id";
	public static final String DetailConstants_ITEM_TITLE = "title";
	
	/**支付宝 AlipayActivity*/
	public static final String AlipayActivity_Alipay_URL = "alipay_url";
	
	/**采购单 PurchaseActivity*/
	public static final String PurchaseActivity_LOGIN_NEED = "LOGIN_NEED";
	public static final String CLASSNAME_TranslucentActivity = "com.taobao.taobao.camera.TranslucentActivity";
	/**
	 * Unlike the rest this is not final, so its value can change at run time. It starts at 1000.
	 */
	public static int TranslucentActivity_RESULT_CODE = 1000;
	
	public static final String TBNative_RESULT = "result";
	
	/** MainActivity3 新消息条数 */
	public static final String MainActivity3_UNREAD_MESSAGE_COUNT = "count";
	public static final String MainActivity3_NEW_IMPORTANT_MSG_ARRIVED_BROADCAST = "new_important_msg_arrived";
}
