/*
 * Builds a page address with the device's IMEI and IMSI and the app's unique key as query
 * parameters.
 */
package com.taobao.cun.bundle.personalcenter.util;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.util.DeviceInfo;
import com.taobao.cun.util.StringUtil;

/**
 * 构造红包页面地址，附带设备参数
 * */
public class AlipayRedPacketUtil {

	/** 构造url */
	public static String buildRedPacketUrl() {
		StringBuilder sb = new StringBuilder("https://redpack.example/vip/appredpack2.html?");
		String imei = DeviceInfo.getInstance().getImei();
		String imsi = DeviceInfo.getInstance().getImsi();
		String ttid = CunAppContext.getUniqueKey();

		// IMEI and IMSI are added only when they hold non-whitespace text, while ttid is always
		// added, so with all three present the query reads imei=…&imsi=…&ttid=….
		if (StringUtil.containsNonWhitespace(imei)) {
			sb.append("imei=").append(imei);
		}
		if (StringUtil.containsNonWhitespace(imsi)) {
			sb.append("&imsi=").append(imsi);
		}
		sb.append("&ttid=").append(ttid);
		return sb.toString();
	}

}
