/*
 * Holds the plugin's call arguments, filled from JSON by field name. getActionArray splits the
 * comma list in actions, e.g. "a,b" gives two entries, and returns null when actions is null or
 * empty.
 */
package com.taobao.socialsdk.core.wv;

import android.text.TextUtils;

import com.taobao.wopc.core.data.api.WopcApiContext;

import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class WVParam implements IMTOPDataObject {

	public long accountId;
	public long pubAccountId;
	public long targetId;
	public long targetType;
	public String targetUrl;
	public String targetTitle;
	public String targetCover;
	public long subType;
	public String actions;
	public Map<String, String> extraParams;

	public WopcApiContext WopcApiContext;

	public String[] getActionArray() {
		return !TextUtils.isEmpty(actions) ? actions.split(",") : null;
	}

}
