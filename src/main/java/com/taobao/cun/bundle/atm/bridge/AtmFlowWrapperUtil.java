/*
 * Adapts the ATM framework's navigation hooks to this app: the main and profile screens do
 * nothing, login goes ahead only with a valid session, and item links open product/detail with an
 * itemId. noop finds the id in a URL's id parameter, while startTradeFocus takes it from the trade
 * focus. Both parse it with parseLongOrDefault.
 */
package com.taobao.cun.bundle.atm.bridge;

import android.app.Activity;
import android.content.Context;

import com.alibaba.icbu.openatm.flow.seller.AtmFlowUtil;
import com.alibaba.icbu.openatm.provider.data.TalkingMessage;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;
import com.pnf.dex2jar2;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UrlBuilder;

public class AtmFlowWrapperUtil extends AtmFlowUtil {

	@Override
	public void startMain() {
	}


	@Override
	public void startLoginWithFlags(Activity activity, boolean backMain, boolean addFlags) {
		// Without a valid session the login call does nothing.
		if (BundlePlatform.getService(CommonAccountService.class).isSessionValid()) {
			super.startLoginWithFlags(activity, backMain, addFlags);
		}
	}

	@Override
	public void noop(Activity activity, String s) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		if (!StringUtil.isBlank(s)) {
			try {
				// Looks for "&id=" before "?id=". For "a?id=123&from=b" the second match applies,
				// and the id runs up to the next "&", which gives "123" and itemId=123.
				int itemIdIndex = s.indexOf("&id=");
				if (itemIdIndex < 0) {
				    itemIdIndex = s.indexOf("?id=");
				}
				
				if (itemIdIndex >= 0) {
					// Skips the four characters of the matched marker.
					itemIdIndex += 4;
					String itemStr = s.substring(itemIdIndex);
					int endIndex = itemStr.indexOf("&");
					if (endIndex < 0) {
						endIndex = itemStr.length();
					}
					itemStr = itemStr.substring(0, endIndex);
					// Empty or non-numeric text becomes -1, which is not routed.
					long itemId = parseLongOrDefault(itemStr, -1);

					if (itemId != -1) {
						BundlePlatform.route(
								activity,
								new UrlBuilder().setPath("product/detail")
										.addParam("itemId", String.valueOf(itemId))
										.build());
					}
				}
				
			} catch (Exception e) {
			}
		}
	}

	
	@Override
	public void startProfile(Context context, String id) {
	}

	@Override
	public void startSelfProfile(Activity context) {
	}

	@Override
	public void startTribeProfile(Context context, AtmTribeDataManager.TribeData tribeData) {
	}
	
	
	@Override
	public void startTradeFocus(Activity activity, final TalkingMessage.TradeFocus tradeFocus) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		if (tradeFocus != null && StringUtil.isNotBlank(tradeFocus.getItemId())) {
			final String itemId = tradeFocus.getItemId();
			long finalItemId = parseLongOrDefault(itemId, -1L);
			// Only positive ids are routed, whereas noop rejects only -1.
			if (finalItemId > 0) {
				BundlePlatform.route(activity,
						new UrlBuilder().setPath("product/detail")
								.addParam("itemId", String.valueOf(finalItemId))
								.build());
			}
		}
	}
	

	/**
	 * Returns defaultValue for an empty or non-numeric string; "007" gives 7, and "12a" gives the
	 * default.
	 */
	private long parseLongOrDefault(String value, long defaultValue) {
        long result = defaultValue;
        if (!StringUtil.isEmpty(value)) {
            try {
            	result = Long.valueOf(value);
            } catch (NumberFormatException e) {
            	
            }
        }
        return result;
    }	
}
