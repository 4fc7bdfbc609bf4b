/*
 * Sends recommendation analytics: a custom hit when recommendations show and a button click when
 * the user enters them.
 */
package com.taobao.tao.recommend.util;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.Map;

public class TrackUtil {
	
	public static void trackShowRecom(String page,Map params){
		// The event name is the page plus a suffix, so page Cart gives Cart_Show_Recomm.
		UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(page + "_Show_Recomm" );
		builder.setEventPage("Page_Extend");
		builder.setProperties(params);
		
		Map<String, String> pau = builder.build();
		UTAnalytics.getInstance().getDefaultTracker().send(pau);
	}

    public static void trackEnterRecomm(){
        TBS.Adv.ctrlClicked(CT.Button, "EnterRecomm");
    }
}
