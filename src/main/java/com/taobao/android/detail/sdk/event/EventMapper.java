/*
 * Turns an ActionVO into an event by matching its key against five fixed strings. Only the
 * open_url case passes the action's params on; the other four events are built without arguments.
 */
package com.taobao.android.detail.sdk.event;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.event.basic.GoBackEvent;
import com.taobao.android.detail.sdk.event.basic.OpenUrlEvent;
import com.taobao.android.detail.sdk.event.sku.OpenInterSizingChartEvent;
import com.taobao.android.detail.sdk.event.sku.OpenSizingChartEvent;
import com.taobao.android.detail.sdk.event.title.ShareEvent;
import com.taobao.android.trade.event.Event;
import com.taobao.detail.domain.template.android.ActionVO;

/**
 * 根据Action创建事件
 */
public class EventMapper {
	public static Event create(ActionVO action) {
		// A null action, or a null or empty key, yields null before any matching.
		if (action == null || TextUtils.isEmpty(action.key)) {
			return null;
		}
		Event event = null;
		// 打开url
		if ("open_url".equals(action.key)) {
			event = new OpenUrlEvent(action.params);
		// 打开回退
		} else if ("back".equals(action.key)) {
			event = new GoBackEvent();
		// 打开分享
		} else if ("share".equals(action.key)) {
			event = new ShareEvent();
		// 打开国际尺码表
        } else if ("open_inter_sizing_chart".equals(action.key)) {
            event = new OpenInterSizingChartEvent();
        // 打开尺码表
        } else if ("open_sizing_chart".equals(action.key)) {
            event = new OpenSizingChartEvent();
        }
		
		// Stays null when the key matches none of the five strings, so callers must handle a null
		// result.
		return event;
	}
}
