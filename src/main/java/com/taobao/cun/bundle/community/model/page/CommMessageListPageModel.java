package com.taobao.cun.bundle.community.model.page;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.messagecenter.MessageService;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged state of the community message list: the rows shown, the next page to ask for (from 1)
 * and the number of unread community messages when the list was (re)started.
 */
public class CommMessageListPageModel {
	private List<ComponentDataWrapper> modelList;
	private int pageNo = 1;
	private int unreadCount;

	public void reset() {
		modelList = null;
		pageNo = 1;
		MessageService messageService = BundlePlatform.getService(MessageService.class);
		unreadCount = messageService == null ? 0 : messageService.getCount("cuntaoCommunity");
	}

	public boolean isFirstPage() {
		return pageNo == 1;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public List<ComponentDataWrapper> getModelList() {
		return modelList;
	}

	public void setItems(List<ComponentDataWrapper> items) {
		this.modelList = items;
	}

	public void appendItems(List<ComponentDataWrapper> items) {
		if (items == null) {
			return;
		}
		if (modelList == null) {
			modelList = new ArrayList<ComponentDataWrapper>();
		}
		modelList.addAll(items);
	}
}
