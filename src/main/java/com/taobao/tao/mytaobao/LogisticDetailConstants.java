/*
 * String keys and integer codes passed into the logistics detail screen, telling it which caller
 * opened it and for which order.
 */
package com.taobao.tao.mytaobao;

public class LogisticDetailConstants {
	
	public static final String LOGISTIC_DIALOG_SHOW = "LogisticDialogShow";
	
	//nick
	public static final String IN_PARAM_NICKNAME = "nick";
			
	//orderID
	public static final String IN_PARAM_ORDERID = "orderID";
	/**
	 * This differs from IN_PARAM_ORDERID only in letter case. Keys match case-sensitively, so the
	 * two name separate parameters, and a reader may need to check both.
	 */
	public static final String IN_PARAM_ORDERID_2 = "orderId";
	//from
	public static final String IN_PARAM_FROM = "from";
		//订单列表传递
		public static final int PARAM_FROM_ORDER = 2;	
		//物流列表传递
		public static final int PARAM_FROM_LOGISTICLIST = 1;	
	
		//从msg传递
		public static final int PARAM_FROM_MSG = 3;
		public static final String TAG_VALUE_YL = "laxin" ;//用于识别从msg传递的物流详情页面调用更多服务地址

		//pay order position
		public static final String IN_PARAM_PAY_ORDER_POSITION = "order_position";
		//tag
		public static final String IN_PARAM_TAG = "tag";
		//sellerNick
		public static final String IN_PARAM_SELLERNICK = "sellerNick";
				
}
