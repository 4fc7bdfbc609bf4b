package com.taobao.cun.bundle.business.ann.view;

import com.taobao.cun.bundle.ann.AnnMessageListItem;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;

import java.util.List;

/**
 * A view the announcement list presenter hands its pages to: first the cached page (fromCache
 * true), then the server's, with the total count.
 */
public interface IAnnMessageListView {

	void loadAnnMessageSuccess(boolean fromCache, List<AnnMessageListItem> messages, int totalItemCount);

	void loadAnnMessageFailure(ResponseMessage responseMessage);
}
