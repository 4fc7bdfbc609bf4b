/*
 * Builds the shopping landing-page URL for any non-empty code, tagged with type 1, after recording
 * the barcode in user tracking; unlike the medicine variant it does no code check, and null or
 * empty input returns null.
 */
package com.taobao.ma.bar.business.api;

import com.taobao.ma.bar.business.helper.MaBarBusinessHelper;
import com.taobao.ma.bar.common.constants.MaBarConstants;
import com.taobao.ma.common.usertrack.UTLogger;
import com.taobao.ma.core.Ma;
import com.taobao.ma.util.StringUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class MaBarShoppingAPI {
	public static String getLandingPageUrl(String arg) {
		String rUrl = null;
		Exist.b(Exist.a() ? 1 : 0);
		if(!StringUtils.isEmpty(arg)){
			String url = Ma.getMaConfig().isDebug ? MaBarConstants.BARCODE_SHOPPING_URL_WAP
					: MaBarConstants.BARCODE_SHOPPING_URL_OL;
			// The insertion-ordered map puts tracking entries before barcode and type, and any
			// same-named tracking entry is overwritten.
			Map<String, String> udParams = Collections.synchronizedMap(new LinkedHashMap<String, String>());
			udParams.putAll(Ma.getUtMap());
			udParams.put("barcode", arg);
			udParams.put("type", "1");
			UTLogger.userTrack(MaBarConstants.UT_PARAM_KEY_BARCODE, arg);
			rUrl = MaBarBusinessHelper.buildUrl(url, udParams);
		}
		return rUrl;
	}
}
