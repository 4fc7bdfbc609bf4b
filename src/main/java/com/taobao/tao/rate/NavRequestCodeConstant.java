/*
 * Holds one public static int used as a navigation request code.
 */
package com.taobao.tao.rate;

public class NavRequestCodeConstant {
	
	
	public static int POICHANGE_REQ_CODE=0xe9;//地址修改页面
	
}
