package com.taobao.cun.bundle.business.ann.view;

import com.taobao.cun.bundle.business.ann.model.AnnMessageDetail;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;

/**
 * The screen the announcement detail presenter shows its result on.
 */
public interface IAnnMessageDetailView {

	/**
	 * fromCache is true for the copy read from the cache, false for the server's.
	 */
	void onSuccess(boolean fromCache, AnnMessageDetail annMessageDetail);

	void onFailure(ResponseMessage responseMessage);

	/**
	 * Shows a tip at the top, e.g. that the announcement is for other areas.
	 */
	void showTopTip(String tipValue);
}
