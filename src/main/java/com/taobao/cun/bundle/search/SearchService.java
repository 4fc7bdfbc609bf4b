/*
 * Search entry point that takes keyword, sort, price range, filter strings and a filter map, and
 * hands results to an ISearchCallBack typed to Result instead of returning them.
 */
package com.taobao.cun.bundle.search;

import com.taobao.cun.bundle.search.model.Result;

import java.util.Map;

public interface SearchService {
	public void search(int actionType,String viewId,String keyword, String prop,
					   String sort,String gid,
					   long maxPrice,long minPrice,
					   String ensureDeliver, String adFilter,
					   String extra,
					   Map<String, String> filters,
					   ISearchCallBack<Result> callBack);
}
