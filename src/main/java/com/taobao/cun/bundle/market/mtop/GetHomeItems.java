/*
 * Wraps one home-items request. The constructor fills the request object, and onComplete unpacks a
 * successful reply into a JSON item array and int page counters that the getters expose. Until
 * such a reply is handled, items stays null and both counters stay 0.
 */
package com.taobao.cun.bundle.market.mtop;

import android.os.Message;

import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import org.json.JSONArray;

public class GetHomeItems extends BaseProxy.Param<ComCuntaoGoodsServiceGetHomeItemsResponse> {

	private JSONArray items;
	private int pageNo;
	private int pageTotal;
	
	public GetHomeItems(int pageNo, int pageNum, Message msg) {
		super(msg);
		ComCuntaoGoodsServiceGetHomeItemsRequest request = new ComCuntaoGoodsServiceGetHomeItemsRequest();
		request.setPageNo(pageNo);
		request.setPageNum(pageNum);
		setRequestData(request);
	}

	@Override
	public void onComplete() {
		if(MessageHelper.getInstance().isSuccessParam(this, CunAppActivitiesManager.getTopActivity())) {
			ComCuntaoGoodsServiceGetHomeItemsResponse response = getResponse();
			if(response == null) {
				return;
			}
			ComCuntaoGoodsServiceGetHomeItemsResponseData data = response.getData();
			if(data == null) {
				return;
			}
			try {
				// A null or malformed items string is logged and leaves items null, but the page
				// counters below are still read.
				items = new JSONArray(data.items);
			} catch (Exception e) {
				Logger.logException(e);
			}
			// toLongOrZero turns a missing or non-numeric value into 0, and the int cast keeps
			// only the low 32 bits of a larger value.
			pageTotal = (int)(StringUtil.toLongOrZero(data.pageTotal));
			pageNo = (int)(StringUtil.toLongOrZero(data.pageNo));
		}
	}
	
	public JSONArray getItems() {
		return items;
	}
	
	public int getPageTotal() {
		return pageTotal;
	}
	
	public int getPageNo() {
		return pageNo;
	}
	
}
