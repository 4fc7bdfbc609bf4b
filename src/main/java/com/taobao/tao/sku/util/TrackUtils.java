/*
 * Forwards control-click tracking to a track adapter read once from DetailAdapterManager when the
 * class loads, flattening a parameter map and extra strings into one argument array; if no adapter
 * was available then, every call does nothing.
 */
package com.taobao.tao.sku.util;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.optional.ITrackAdapter;
import com.taobao.android.detail.protocol.model.constant.TrackType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrackUtils {
	private static ITrackAdapter trackAdapter = DetailAdapterManager.getTrackAdapter();

	public static void ctrlClicked(TrackType type, String controlName, Map<String, String> params, String... otherArgs) {
		if (trackAdapter != null) {
			trackAdapter.ctrlClicked(null, type, controlName, getListArgs(params, otherArgs));
		}
	}

	public static void ctrlClickedOnPage(String pageName, TrackType type, String controlName, Map<String, String> params,
			String... otherArgs) {
		if (trackAdapter != null) {
			trackAdapter.ctrlClicked(pageName, type, controlName, getListArgs(params, otherArgs));
		}

	}

	private static String[] getListArgs(Map<String, String> params, String... otherArgs) {

		// Returns null only when both inputs are null; otherwise otherArgs come first, then one
		// "key=value" per map entry in iteration order, so {"a":"1"} with "x" gives ["x","a=1"].
		if (params != null || otherArgs != null) {
			List<String> tempargs = new ArrayList<String>();
			if (otherArgs != null) {
				for (String s : otherArgs) {
					tempargs.add(s);
				}
			}
			if (params != null) {
				for (String key : params.keySet()) {
					String value = params.get(key);
					tempargs.add(key + "=" + value);
				}
			}
			String[] finalargs = new String[tempargs.size()];
			tempargs.toArray(finalargs);
			return finalargs;
		}
		return null;
	}
}
