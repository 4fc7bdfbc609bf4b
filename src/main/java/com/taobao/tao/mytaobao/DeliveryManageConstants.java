/*
 * Integer codes and string keys for the address management screen. MyTaobaoConstants declares the
 * same names with the same values, so a change to one needs the matching change in the other.
 */
package com.taobao.tao.mytaobao;

public class DeliveryManageConstants {
	
	public static final int ADDRESS_ADD = 1;
	public static final int ADDRESS_EDIT = 2;
	
	public static final String ADDRESS_INFO = "address_info";
	
	//标记从purchase里进入deliver的标记
	public static final int DELIVERY_TAG = 52;
	// enable btn
	public static final int ENABLE_BTN = 4951;
	//当前deliver里只需要一个地址，没有添加地址功能
	public static final String JUST_ONE_ADDRESS_NEED = "one_address";
	//从PurchaseActivity进入配送地址管理界面需要传入的标记参数
	public static final int PURCHASE_ADDRESS_NEED_TAG = 69;
	
}
