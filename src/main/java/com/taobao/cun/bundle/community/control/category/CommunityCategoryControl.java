/*
 * Lists posts for one community and category. setParams reads communityId and categoryId and joins
 * them into the cache key, and fetchPosts sends both to CommunityPostProxy.listPost with code 2.
 */
package com.taobao.cun.bundle.community.control.category;

import com.taobao.cun.bundle.community.mtop.proxy.CommunityPostProxy;
import com.taobao.cun.bundle.community.ui.fragment.CommunityCategoryFragment;

import java.util.Map;

public class CommunityCategoryControl extends BaseCommunityCategoryControl{

	private String communityId;
	private String categoryId;
	
	public CommunityCategoryControl(CommunityCategoryFragment fragment) {
		super(fragment);
	}
	
	@Override
	public void setParams(Map<String,String> params){
		if (params != null ) {
			this.params = params;
			communityId = params.get("communityId");
			categoryId = params.get("categoryId");
			// For example, communityId "c1" with no categoryId gives the key "c1".
			categoryKey = emptyIfBlank(communityId)+emptyIfBlank(categoryId);
		}
		
	}
	
	@Override
	public void fetchPosts(boolean more) {
		pageModel.setRefresh(!more);
		CommunityPostProxy.listPost(2,communityId, categoryId, pageModel.getMorePostCount(),
				pageModel.getPageSize(), true, this);
		
	}



}
