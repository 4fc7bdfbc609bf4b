/*
 * Preloads hot products for a JSON array of category ids. preload calls
 * AgricultureApiProxy.fetchTopSellers with an ApiCallBack, whose success handler gathers items
 * from the response's category map and whose failure handler ends the preload as failed.
 * categoryIds must hold a JSON array string before preload, because collectItems parses it.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.cun.bundle.agriculture.mtop.AgricultureApiProxy;
import com.taobao.cun.bundle.agriculture.mtop.MtopTopSellerResponse;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.dynamic.NativeComponentBaseModel;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.ApiFailureCallback;
import com.taobao.cun.bundle.foundation.network.callback.ApiSuccessCallback;
import com.taobao.cun.bundle.search.model.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AgricultureTopSellerHolderModel extends NativeComponentBaseModel {

	public String categoryIds;
	public List<Result.Item> items;
	
	public AgricultureTopSellerHolderModel(String categoryIds){
		this.categoryIds = categoryIds;
	}
	
	public AgricultureTopSellerHolderModel(){
		
	}
	
	@Override
	public void preload() {
		AgricultureApiProxy.fetchTopSellers(0, categoryIds, new ApiCallBack());
	}

	 class ApiCallBack implements ApiFailureCallback, ApiSuccessCallback {

		@Override
		public void onFailure(int requestCode, ResponseMessage result) {
			finishPreLoad(false);
			AgricultureUtUtil.traceFail("HotProduct", null, 
					"101", result == null ? null : result.getErrorCode());
		}

		@Override
		public void onSuccess(int requestCode, Object result, Object... other) {
			AgricultureUtUtil.traceSuccess("HotProduct", null);
			// Any success reply ends the preload as successful, but items is replaced only when
			// the reply is a MtopTopSellerResponse.
			if (result instanceof MtopTopSellerResponse) {
				MtopTopSellerResponse response = (MtopTopSellerResponse) result;
				Map<String, List<Result.Item>> categoryItemMap = response.getData().categoryItemMap;
				items = collectItems(categoryItemMap);
			}
			finishPreLoad(true);
		}
	}
	
	// takes at most two items per category, in the order of the category ids
	private List<Result.Item> collectItems(Map<String, List<Result.Item>> categoryItemMap) {
		List<Result.Item> itemList = new ArrayList<Result.Item>();
		// The order of the ids in the JSON array sets the output order, not the map's own order.
		JSONArray jsonArray = JSON.parseArray(categoryIds);
		int categoryCount = jsonArray.size();
		for (int i = 0; i < categoryCount; i++) {
			String categoryId = jsonArray.getString(i);
			int offset = 0;
			List<Result.Item> categoryItems = categoryItemMap.get(categoryId);
			if (categoryItems == null) {
				continue;
			}
			for (Result.Item item : categoryItems) {
				// Example: ids a and b, with a mapped to x, y, z and b to w, give x, y, w. A null
				// item among a category's first two ends the whole collection at once, so later
				// categories are skipped.
				if (offset++ < 2) {
					if (item != null) {
						itemList.add(item);
					} else {
						return itemList;
					}
				} else {
					break;
				}
			}
		}
		return itemList;
	}
}
