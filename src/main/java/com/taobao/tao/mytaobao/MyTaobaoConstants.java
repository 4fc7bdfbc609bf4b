/*
 * Shared keys, codes and class names for the account, order, address and favorites screens, along
 * with configuration key names and two process-wide flags. Several values repeat
 * DeliveryManageConstants exactly.
 */
package com.taobao.tao.mytaobao;

public class MyTaobaoConstants {
	
	//配送地址标签
	public static final int DELIVERY_TAG = 52;//用于区别配送地址管理界面从deliy或者从采购进入
	/**
	 * Same string as DeliveryManageConstants.JUST_ONE_ADDRESS_NEED, so both constants refer to one
	 * entry.
	 */
	public static final String JUST_ONE_ADDRESS_NEED = "one_address";
	
	public static final int ADDRESS_ADD = 1;
	public static final int ADDRESS_EDIT = 2;
	
	public static final String ADDRESS_INFO = "address_info";
	public static final int ENABLE_BTN = 4951;
	
	public static final int PURCHASE_ADDRESS_NEED_TAG = 69;//标记从采购进入配送地址管理界面
	
	public static final String INTENT_KEY_MY_TAOBAO_NEED_REFRESH = "myTaoBaoNeedRefresh";
	
	public static final String INTENT_KEY_ORDER_LIST_NEED_REFRESH = "orderListNeedRefresh";
	
	//订单详情搁浅时候，如果改变了修改备注/修改地址需要刷新
	public static final String INTENT_KEY_ORDER_DETAIL_NEED_REFRESH = "orderDetailNeedRefresh";
	
	public static final String IN_PARAM_ORDER_LIST_TYPE = "OrderListType";
	/**
	 * These are fully qualified class names held as plain strings, so the compiler does not check
	 * them. Renaming or moving any of these classes needs a matching edit here.
	 */
	public static final String ClASSNAME_OrderDetailActivity = "com.taobao.tao.mytaobao.OrderDetailActivity";
	public static final String ClASSNAME_DeliveryManageActivity = "com.taobao.tao.DeliveryManageActivity";
	public static final String ClASSNAME_LogisticListActivity = "com.taobao.tao.logistic.LogisticListActivity";
	public static final String ClASSNAME_OrderListActivity = "com.taobao.tao.mytaobao.OrderListActivity";
	public static final String ClASSNAME_FavoriteActivity = "com.taobao.tao.fav.FavoriteActivity";
	public static final String ClASSNAME_RefundActivity = "com.taobao.tao.refund.ui.RefundActivity";
	public static final String CLASSNAME_MYTAOBAOACTIVITY= "com.taobao.tao.MyTaoBaoActivity";
	public static final String REMINDER_INTENT_NAME = "com.taobao.tao.ReminderActivity";
	
	public static final String IN_PARAM_VIEW_SNAPSHOT = "viewSnapshot";
	public static final String IN_PARAM_BIAOGE_MODIFY = "biaoGeModify";
	
	/** 订单详情入参，需要将item详情的所有数据传递为一个OrderItemData对象 */
	public static final String IN_PARAM_ORDER_ITEM_DATA_OBJECT = "orderItemDataObject";
	
	//入参，是否是需要刷新标志
	public static final String IN_PARAM_NEED_REFRESH_KEY = "need_refress";
	public static final String CAME_FROM = "came_from";
	
	public static final String PARAM_CLASS="paramclass";	
	
	/**
	 * The key string "archive" does not follow the constant's name, so lookups must use this
	 * constant rather than a literal guessed from the name.
	 */
	public static final String  IN_PARAM_BIZ_ORDER_TYPE = "archive";  //判断是合并订单还是子订单
	public static final String  IN_PARAM_BIZ_ORDER_ID = "bizOrderId";	
	
	
	//配置
	public static final String CONFIG = "TBMSGCONFIG";
	public static final String WXPUSH = "wxPush";
	public static final String WXCHATHEAD = "wxChatHead";
	public static final String ISBACKGROUNDON = "is_BackgroundOn";
	public static final String ALARM_SET_CHANGE = "alarmSetChange";
	
	public static final String PARAM_KEY_URL = "url";
	
	/**
	 * Same "url" string as PARAM_KEY_URL, so either constant reads and writes the same entry.
	 */
	public static final String PARAM_URL = "url";
	
	public static final String IN_PARAM_SHARE_FROM_ALLSPARK = "share_from_allSpark";
	
	public static final String BROADCAST_KEY_REFRESH_MSG_NUM = "broadcastKeyRefreshMsgNum";
	
	/**
	 * Mutable static flags, false when the class loads and shared by every caller in the process.
	 * Nothing in this class resets them, so whichever code sets one must also clear it.
	 */
	public static boolean isShopFavoriteChange = false;
	public static boolean isGoodsFavoriteChange = false;
	

}
