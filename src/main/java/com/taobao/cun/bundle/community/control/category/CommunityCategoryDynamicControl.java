/*
 * Lists posts by handing the whole params map to CommunityPostProxy.listPostDynamic. catIdList and
 * tagId are read only to build the cache key.
 */
package com.taobao.cun.bundle.community.control.category;

import com.taobao.cun.bundle.community.mtop.proxy.CommunityPostProxy;
import com.taobao.cun.bundle.community.ui.fragment.CommunityCategoryFragment;

import java.util.Map;

public class CommunityCategoryDynamicControl extends BaseCommunityCategoryControl{


	public CommunityCategoryDynamicControl(CommunityCategoryFragment fragment) {
		super(fragment);
	}

	
	@Override
	public void setParams(Map<String,String> params){
		if (params != null ) {
			this.params = params;
			String catIdList = params.get("catIdList");
			String tagId = params.get("tagId");
			// For example, catIdList "3,5" and tagId "7" give "3,57". A null map leaves earlier
			// values untouched.
			categoryKey = emptyIfBlank(catIdList)+emptyIfBlank(tagId);
		}
		
	}

	
	@Override
	public void fetchPosts(boolean more) {
		pageModel.setRefresh(!more);
		CommunityPostProxy.listPostDynamic(2, params, pageModel.getMorePostCount(),
				pageModel.getPageSize(), this);
	}

}
