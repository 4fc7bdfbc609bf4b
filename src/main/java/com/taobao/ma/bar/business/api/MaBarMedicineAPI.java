/*
 * Builds the shopping landing-page URL only for a non-empty code that the analysis helper
 * recognizes as a medicine code, tagged with type 2, and records the barcode in user tracking; any
 * other input returns null.
 */
package com.taobao.ma.bar.business.api;

import com.taobao.ma.analyze.helper.MaAnalyzeHelper;
import com.taobao.ma.bar.business.helper.MaBarBusinessHelper;
import com.taobao.ma.bar.common.constants.MaBarConstants;
import com.taobao.ma.common.usertrack.UTLogger;
import com.taobao.ma.core.Ma;
import com.taobao.ma.util.StringUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class MaBarMedicineAPI {
	public static String getMedicinePageUrl(String arg) {
		String rUrl = null;
		Exist.b(Exist.a() ? 1 : 0);
		if(!StringUtils.isEmpty(arg) && 
				MaAnalyzeHelper.isMedicineCode(arg)){
			// Debug configuration selects the WAP host; otherwise the online host is used.
			String url = Ma.getMaConfig().isDebug ? MaBarConstants.BARCODE_SHOPPING_URL_WAP
					: MaBarConstants.BARCODE_SHOPPING_URL_OL;
			// The map keeps insertion order, so tracking entries come first, then barcode and
			// type; a tracking entry with the same key is overwritten in place.
			Map<String, String> udParams = Collections.synchronizedMap(new LinkedHashMap<String, String>());
			udParams.putAll(Ma.getUtMap());
			udParams.put("barcode", arg);
			udParams.put("type", "2");
			UTLogger.userTrack(MaBarConstants.UT_PARAM_KEY_BARCODE, arg);
			rUrl = MaBarBusinessHelper.buildUrl(url, udParams);
		}
		return rUrl;
	}
}
