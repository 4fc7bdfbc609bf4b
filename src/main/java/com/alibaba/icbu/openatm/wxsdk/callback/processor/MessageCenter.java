/*
 * A single message queue run on its own background thread. Callers post MessageParam objects
 * through enqueueParam; the thread picks a processor by the param's category and runs it. Only
 * when the processor returns true does it fan clones out to every subscribed Handler whose mask
 * matches, then refresh unread counts and tips. The constructor registers processors for bits 1,
 * 2, 4 and 8, and bits 1 and 4 share one TalkingMessageProcessor. shutdown quits the thread and
 * clears the singleton, so the next getInstance builds a new center on a new thread.
 */
package com.alibaba.icbu.openatm.wxsdk.callback.processor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.AtmConfig;
import com.alibaba.icbu.openatm.flow.seller.AtmHelper;
import com.alibaba.icbu.openatm.util.AtmNotifyManager;
import com.alibaba.icbu.openatm.util.AtmTipHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MessageCenter extends Handler {

	/**
	 * Shared across instances; created lazily by obtainLooper and cleared by shutdown.
	 */
	private static HandlerThread handlerThread;

	private static volatile MessageCenter instance;

	/**
	 * Maps each subscriber to its category bit mask; registering the same handler again keeps only
	 * the latest mask.
	 */
	private Map<Handler, Integer> handlerFlags = Collections.synchronizedMap(new HashMap<Handler, Integer>());

	/**
	 * Keyed by a single category bit: 1, 2, 4 or 8.
	 */
	private Map<Integer, IMessageProcessor> processors = new HashMap<Integer, IMessageProcessor>();

	private static Looper obtainLooper()
	{
		// Reuses a running thread; HandlerThread.getLooper waits until a newly started thread has
		// its looper ready.
		if (handlerThread == null)
		{
			HandlerThread thread = new HandlerThread("atm-message-center");
			thread.start();
			handlerThread = thread;
		}

		return handlerThread.getLooper();
	}

	public static synchronized void shutdown()
	{
		// Calling shutdown twice, or before any instance exists, does nothing.
		if (handlerThread != null)
		{
			handlerThread.quit();
			handlerThread = null;
			instance = null;
		}
	}

	private MessageCenter()
	{
		// The looper has to exist before the Handler super constructor runs, so it is obtained
		// inside the argument.
		super(obtainLooper());

		TalkingMessageProcessor talking = new TalkingMessageProcessor();
		registerProcessor(1, talking);
		registerProcessor(2, new P2pSysMessageProcessor());
		registerProcessor(4, talking);
		registerProcessor(8, new TribeSysMessageProcessor());
	}

	/**
	 * Double-checked locking on the volatile field, so concurrent first calls still build only one
	 * center.
	 */
	public static MessageCenter getInstance()
	{
		if (instance == null)
		{
			synchronized (MessageCenter.class)
			{
				if (instance == null)
				{
					instance = new MessageCenter();
				}
			}
		}
		return instance;
	}

	/**
	 * 功能：订阅handler，自行设置订阅哪些消息
	 * 
	 * @param handler
	 * @param applyFlag 订阅的消息类别（按位组合）
	 */
	public void registerHandler(Handler handler, int applyFlag)
	{
		if (handler != null)
		{
			handlerFlags.put(handler, Integer.valueOf(applyFlag));
		}
	}

	/**
	 * 功能：取消订阅
	 * 
	 * @param handler
	 */
	public void unregisterHandler(Handler handler)
	{
		if (handler != null)
		{
			handlerFlags.remove(handler);
		}
	}

	/**
	 * 功能：type 中每个置位的消息类别（2、1、4、8）都交给该处理器处理
	 * 
	 * @param type 消息类别（按位组合）
	 * @param process
	 */
	public void registerProcessor(int type, IMessageProcessor process)
	{
		// Each of the four bits is tested on its own: type 5 (1|4) stores the processor under both
		// 1 and 4, replacing earlier entries, and any other bits are ignored.
		int[] types = new int[]{2, 1, 4, 8};
		for (int i = 0; i < types.length; i++) {
			if ((type & types[i]) != 0) {
				processors.put(types[i], process);
			}
		}
	}

	public void enqueueParam(MessageParam param)
	{
		// The param rides in obj with what 0, and handleMessage runs it later on the center's
		// thread, not the caller's.
		Message msg = obtainMessage(0, param);
		msg.sendToTarget();
	}

	@Override
	public final void handleMessage(Message msg) {
		MessageParam param = (MessageParam) msg.obj;
		int type = param.category;
		Integer key = Integer.valueOf(type);
		IMessageProcessor processor = processors.get(key);
		boolean needDispatch = false;
		// A category with no processor, or a processor that returns false, stops here with nothing
		// dispatched.
		if (processor != null) {
			if (processor.process(param)) {
				needDispatch = true;
			}
		}

		if (needDispatch) {
			dispatch(param);
		}
	}

	protected void dispatch(MessageParam param)
	{
		// Read after the processor ran, since processors set what and pageShowing and may change
		// category, as contact events switched to 1 show.
		boolean showtip = param.showTip;
		int type = param.category;
		int what = param.what;
		boolean isPageShowed = param.pageShowing;
		boolean noDispatch = param.silent;

		for (Map.Entry<Handler, Integer> entry : handlerFlags.entrySet())
		{
			// A subscriber gets the event when its mask shares any bit with the category; each
			// gets the result of clone() on the data, sent with the param's what.
			if ((entry.getValue().intValue() & type) != 0)
			{
				Handler handler = entry.getKey();
				Message msg = handler.obtainMessage(what, param.data.clone());
				msg.sendToTarget();
			}
		}

		// A silent param still reaches subscribers but skips the unread refresh and the tip.
		if(!noDispatch){
			// 刷新未读数
			AtmHelper.refreshUnreadCount();

			// The ringer tip needs both showTip and AtmTipHelper.isTipDisabled(); the notification
			// bar is refreshed only when, in addition, the page is not showing and the app is in
			// the background or the config flag is on.
			if (showtip && AtmTipHelper.isTipDisabled())
			{
				if (!isPageShowed)
				{
					/** 当app退到后台的时候或者加入不展示聊天页的开关时，更新通知栏消息 */
					if(AppRuntime.isAppInBackground()
							|| AtmConfig.getInstance().isNotifyAtmStatus()){
						AtmNotifyManager.getInstance().refreshNotification();
					}
				}
				AtmTipHelper.notifyByRingerMode();
			}
		}
	}

}
