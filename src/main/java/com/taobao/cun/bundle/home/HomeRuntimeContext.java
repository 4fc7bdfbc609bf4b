/*
 * Holds, as static state, the single tab service shared by the activator and HomeActivity.
 * initTabService replaces it with a new service constructed with 4, and adds the index-0 market
 * tab only when the config center service is not a null service. clearTabService drops the
 * reference.
 */
package com.taobao.cun.bundle.home;

import android.os.Bundle;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.service.ServiceHandler;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.market.fragment.MarketFragment;

public class HomeRuntimeContext {
	private static HomeTabServiceImpl tabService;
	
	public static void clearTabService(){
		tabService = null;
	}
	public static void initTabService() {
		tabService = new HomeTabServiceImpl(4);
		Bundle data = new Bundle();
		if (!ServiceHandler.isNullService(BundlePlatform.getService(ConfigCenterService.class))) {
            tabService.addTab(0, "home_page",R.string.home_tab_title,
                    R.drawable.home_tab_icon, MarketFragment.class, false, data);
        }
	}

	public static HomeTabServiceImpl getTabService() {
		return tabService;
	}
	
	
}
