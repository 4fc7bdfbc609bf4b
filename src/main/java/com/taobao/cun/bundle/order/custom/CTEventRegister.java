/*
 * Supplies the order pages with their event subscribers, which all share one HandlerParam built
 * from the activity and helper. init gets an EventCenter for a namespace from EventCenterCluster.
 * registerNormalEvent then passes seven fixed subscribers to that center, each keyed by an integer
 * event type. registerSpecialEvent adds one of two subscribers that also take a reload Handler.
 * init must run first: until then eventCenter is null and both register methods do nothing, and
 * after onDestroy hands the namespace to EventCenterCluster.b and nulls the center, they do
 * nothing again.
 */
package com.taobao.cun.bundle.order.custom;

import android.app.Activity;
import android.os.Handler;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.IEventRegister;
import com.taobao.order.event.AbsOrderSubscriber;
import com.taobao.order.event.EventCheckBox;
import com.taobao.order.event.EventGalleryCloseBtn;
import com.taobao.order.event.EventH5;
import com.taobao.order.event.EventItem;
import com.taobao.order.event.EventItemService;
import com.taobao.order.event.EventLogistic;
import com.taobao.order.event.EventOperate;
import com.taobao.order.event.EventPageBack;
import com.taobao.order.event.EventShop;
import com.taobao.order.event.HandlerParam;

public class CTEventRegister implements IEventRegister {
	private EventCenter eventCenter;
	/**
	 * Built once in init and given to every subscriber created here, so all of them see the same
	 * activity and helper.
	 */
	private HandlerParam handlerParam;
	/**
	 * Kept so onDestroy can pass the same namespace back to EventCenterCluster.
	 */
	private String nameSpace;

	@Override
	public void init(String nameSpace, Activity activity, IActivityHelper helper) {
		eventCenter = EventCenterCluster.a(nameSpace);
		handlerParam = new HandlerParam(activity, helper);
		this.nameSpace = nameSpace;
	}

	@Override
	public void registerNormalEvent() {
		if (eventCenter != null) {
			eventCenter.a(0, new EventPageBack(handlerParam));
			eventCenter.a(8, new EventOperate(handlerParam));
			eventCenter.a(10, new EventH5(handlerParam));
			eventCenter.a(6, new EventItem(handlerParam));
			eventCenter.a(11, new EventLogistic(handlerParam));
			eventCenter.a(7, new EventItemService(handlerParam));
			eventCenter.a(9, new EventShop(handlerParam));
		}
	}

	@Override
	public void registerSpecialEvent(Handler reloadHandler, int eventType) {
		if (eventCenter != null) {
			// Only event types 12 and 15 map to a subscriber; for any other type subscriber stays
			// null and nothing reaches the center, so unknown types are ignored without error.
			AbsOrderSubscriber subscriber = null;
			switch (eventType) {
			case 12:
				subscriber = new EventCheckBox(handlerParam, reloadHandler);
				break;
			case 15:
				subscriber = new EventGalleryCloseBtn(handlerParam, reloadHandler);
				break;
			default:
				break;
			}
			if (subscriber != null) {
				eventCenter.a(eventType, subscriber);
			}
		}
	}

	@Override
	public void onDestroy() {
		// The null check makes a second onDestroy call do nothing, because the first one clears
		// eventCenter.
		if (eventCenter != null) {
			EventCenterCluster.b(nameSpace);
			eventCenter = null;
		}
	}
}
