/*
 * Keeps unread counts per message type in a concurrent map and sends a RedDotChangeMessage
 * whenever they are written. setCount writes one count. refreshMessages asks PublicMessageService
 * for the main list, copies each item's count into the map, then sends the message. The dot is
 * visible when any stored count is positive. Title and icon are stored as given.
 */
package com.taobao.cun.bundle.messagecenter;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.publics.message.PublicMessageService;
import com.taobao.cun.bundle.publics.message.listeners.GetMsgMainCallback;
import com.taobao.cun.bundle.publics.message.models.MessageMainItem;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the unread count of each message type, as the message main list gives them (its items carry
 * the type in msgId and the unread count in msgType).
 */
public class MessageServiceImpl implements MessageService {

	private final ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap<String, Integer>();
	private String title;
	private int icon;

	@Override
	public int getCount(String msgType) {
		Integer count = msgType == null ? null : counts.get(msgType);
		return count == null ? 0 : count;
	}

	@Override
	public void setCount(String msgType, int count) {
		// msgType must not be null, because ConcurrentHashMap.put throws NullPointerException on a
		// null key.
		counts.put(msgType, count);
		// Visibility is recomputed over all types. For example, setting "a" to 0 while "b" holds 3
		// still sends visible true.
		BundlePlatform.sendMessage(new RedDotChangeMessage(hasUnread()));
	}

	@Override
	public void refreshMessages() {
		PublicMessageService service = BundlePlatform.getService(PublicMessageService.class);
		// Without the service the counts stay as they are and no message is sent.
		if (service == null) {
			return;
		}
		// The trailing false is the use-cache flag, which MessageFragment passes as true only on
		// its first load.
		service.loadMessageMain(new GetMsgMainCallback() {
			@Override
			public void onExecutorReady(boolean loadMore, ApiExecutor executor) {
			}

			@Override
			public void onMainListLoaded(boolean loadMore, List<MessageMainItem> messageMainList) {
				if (messageMainList == null) {
					return;
				}
				for (MessageMainItem item : messageMainList) {
					if (item.msgId != null) {
						// Types missing from the new list keep their old counts.
						counts.put(item.msgId, item.msgType);
					}
				}
				BundlePlatform.sendMessage(new RedDotChangeMessage(hasUnread()));
			}

			@Override
			public void onResponseFailed(boolean loadMore, ResponseMessage message) {
			}
		}, false);
	}

	private boolean hasUnread() {
		for (Integer count : counts.values()) {
			// Iterates a weakly consistent view, so a put running at the same time may or may not
			// be counted.
			if (count != null && count > 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setTitleAndIcon(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public int getIcon() {
		return icon;
	}
}
