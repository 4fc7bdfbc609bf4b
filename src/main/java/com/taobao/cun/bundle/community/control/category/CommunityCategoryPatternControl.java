/*
 * Lists posts by category names given as a JSON array string in the catNames param. setParams
 * parses the names. fetchPosts sends them to CommunityPostProxy.listPostByCatNames only while
 * catNames is non-null.
 */
package com.taobao.cun.bundle.community.control.category;

import com.alibaba.fastjson.JSONArray;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityPostProxy;
import com.taobao.cun.bundle.community.ui.fragment.CommunityCategoryFragment;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommunityCategoryPatternControl extends BaseCommunityCategoryControl {

 private List<String> catNames;

	public CommunityCategoryPatternControl(CommunityCategoryFragment fragment) {
		super(fragment);
	}

	@Override
	public void setParams(Map<String, String> params) {
		if (params != null) {
			this.params = params;
			String catNamesJson = params.get("catNames");
			// The raw JSON text itself is the cache key, with blank text becoming "".
			categoryKey = emptyIfBlank(catNamesJson);
			// On any exception, such as a non-string element, the fragment is told the load
			// failed. catNames is then left null.
			try {
				JSONArray catArray = JSONArray.parseArray(catNamesJson);
				List<String> names = new ArrayList<String>();
				for (int i = 0; i < catArray.size(); i++) {
					// Each element is cast to String, so ["a","b"] gives the list [a, b].
					names.add((String) catArray.get(i));
				}
				catNames = names;
			} catch (Exception e) {
				catNames = null;
				Logger.logException(e);
				if(getTarget()!=null){
					getTarget().onPostDataLoadError(false);
				}
			}
		}

	}

	@Override
	public void fetchPosts(boolean more) {
		// With no parsed names, nothing is sent and no callback follows, so a refresh never
		// reaches onAllLoad.
		if (catNames != null) {
			pageModel.setRefresh(!more);
			CommunityPostProxy.listPostByCatNames(2, catNames, 1, pageModel.getMorePostCount(),
					pageModel.getPageSize(), this);
		}
	}

}
