/*
 * Turns ATM commands into app actions: chat and ATM-open commands become routes, and any other
 * event is posted on the bundle message bus as an AtmMessage that carries its payload.
 */
package com.taobao.cun.bundle.atm.bridge;

import android.app.Activity;

import com.alibaba.icbu.openatm.AppEvents;
import com.taobao.cun.bundle.atm.AtmMessage;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.util.StringUtil;

public class AtmEventReceiver {
	public static void onEvent(int event) {
		onEventWithData(event, null);
	}

	public static void onEventWithData(int event, Object obj) {
		if (event == AppEvents.OPEN_CHAT) {
			// The payload must be an array of at least [Activity, targetId, targetName]; other
			// shapes are dropped silently, and wrong element types throw ClassCastException.
			if (obj instanceof Object[]) {
				Object[] objs = (Object[]) obj;
				if (objs.length >= 3) {
					Activity activity = (Activity) objs[0];
					String targetId = (String) objs[1];
					String targetName = (String) objs[2];
					StringBuilder url = new StringBuilder();
					url.append("chatTo?");
					url.append("targetId=").append(StringUtil.urlEncode(targetId));
					url.append("&targetName=").append(StringUtil.urlEncode(targetName));
					// The target name doubles as the display name, so targetId "42" with name
					// "shop" gives "chatTo?targetId=42&targetName=shop&targetDisplayName=shop".
					url.append("&targetDisplayName=").append(StringUtil.urlEncode(targetName));
					BundlePlatform.route(activity, url.toString());
				}
			}
		} else if (event == AppEvents.OPEN_ATM) {
			if (obj instanceof Activity) {
				BundlePlatform.route((Activity)obj, "atm");
			}
		} else {
			BundlePlatform.sendMessage(new AtmMessage(event, obj));
		}
	}

}
