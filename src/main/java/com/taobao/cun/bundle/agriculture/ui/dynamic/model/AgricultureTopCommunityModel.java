/*
 * Preloads posts for one category tag through CommunityService, keeps at most three, wraps them as
 * ComponentDataWrapper items with separators and exposes them through getComponents. The same
 * object serves as the post-list callback and as the trace callback behind the item click
 * listeners, so clicks in those items come back to onItemTrace as analytics events. categoryName
 * must be set, through the one-argument constructor or the public field, before preload, because
 * both the load callbacks and the tracing read it.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.model;

import com.taobao.cun.bundle.agriculture.AgricultureConstants;
import com.taobao.cun.bundle.agriculture.AgricultureModeHelper;
import com.taobao.cun.bundle.agriculture.ui.dynamic.SeparateFactory;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.CommunityService;
import com.taobao.cun.bundle.community.IPostListCallback;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityImagesPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityLeftPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityTextPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityTopPostItemModel;
import com.taobao.cun.bundle.dynamic.DynamicComponentBaseModel;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

import java.util.ArrayList;
import java.util.List;

public class AgricultureTopCommunityModel extends DynamicComponentBaseModel implements IPostListCallback,ModelHelper.ITraceCallback {
	
	public String categoryName;
	public List<ComponentDataWrapper> dataList;
	public String title;
	
	public AgricultureTopCommunityModel(String categoryName){
		this.categoryName = categoryName;
	}
	
	public AgricultureTopCommunityModel(){
		
	}
	
	@Override
	public void preload() {
		loadPosts();	
	}

	private void loadPosts() {
		CommunityService service = BundlePlatform.getService(CommunityService.class);
		List<String> tags = new ArrayList<String>();
		tags.add(categoryName);
		service.getPostListByIds(0, tags, true, 0, 3, this);
	}

	@Override
	public void onListFailure(int i, ResponseMessage responseMessage) {
		// The trace name depends on whether categoryName contains the fixed marker text; a failure
		// still ends the preload as unsuccessful.
		if (categoryName.contains("种植")) {
			AgricultureUtUtil.traceFail("PlantList", null, 
					"101", responseMessage == null ? null : responseMessage.getErrorCode());
		} else {
			AgricultureUtUtil.traceFail("BreedList", null, 
					"101", responseMessage == null ? null : responseMessage.getErrorCode());
		}
		finishPreLoad(false);
	}

	@Override
	public void onListLoaded(int i, List<PostDetailModel> dataList, boolean b) {
		if (categoryName.contains("种植")) {
			AgricultureUtUtil.traceSuccess("PlantList", null);
		} else {
			AgricultureUtUtil.traceSuccess("BreedList", null);
		}
		// A null or empty result ends the preload as failed and leaves dataList unchanged.
		if( dataList == null || dataList.size() == 0){
			finishPreLoad(false);
			return;
		}
		List<PostDetailModel> posts = tryGetTopN(dataList, 3);
		// The posts are wrapped with click listeners bound to this object, separators are inserted
		// next, and dataList is replaced by the result of each step.
		this.dataList = AgricultureModeHelper.wrapIndexedPosts(posts, ModelHelper.createItemClickListener(this));
		this.dataList = SeparateFactory.insertSeparators(this.dataList,5,0);
		finishPreLoad(true);
	}
	
    private List<PostDetailModel> tryGetTopN(List<PostDetailModel> dataList,int top) {
    	// Example: 5 posts with top 3 give the first three, and 3 or fewer are returned as they
    	// are. The trimmed list is a subList view backed by the list the service passed in.
    	if (dataList.size() > top) {
			dataList = dataList.subList(0, top);
		}
		return dataList;
    }
    
	public String getCategoryName() {
		return categoryName;
	}

	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public List<ComponentDataWrapper> getComponents() {
		List<ComponentDataWrapper> components = new ArrayList<ComponentDataWrapper>();
		// Each call re-creates the click handlers for the four known post item types in the stored
		// wrappers and leaves wrappers of any other type alone. The returned list is dataList
		// itself, not a copy, or a new empty list when nothing has loaded.
		if(dataList != null) {
			for(ComponentDataWrapper p : dataList){
				if (p.getData() instanceof CommunityImagesPostItemModel) {
		           CommunityImagesPostItemModel model = (CommunityImagesPostItemModel) p.getData();
		           model.itemClickHandler = ModelHelper.createItemClickListener(this);
		        } else if (p.getData() instanceof CommunityLeftPostItemModel) {
		           CommunityLeftPostItemModel model = (CommunityLeftPostItemModel) p.getData();
		           model.itemClickHandler = ModelHelper.createItemClickListener(this);
		        } else if (p.getData() instanceof CommunityTextPostItemModel) {
			       CommunityTextPostItemModel model = (CommunityTextPostItemModel) p.getData();
			       model.itemClickHandler = ModelHelper.createItemClickListener(this);
		        } else if (p.getData() instanceof CommunityTopPostItemModel) {
				   CommunityTopPostItemModel model = (CommunityTopPostItemModel) p.getData();
				   model.itemClickHandler = ModelHelper.createItemClickListener(this);
				}
			}
			components = dataList;
		}
		return components;
	}
	
	@Override
	public void onItemTrace(int type, int position, ComponentDataWrapper data) {
		// Type codes map to events: 4 digg, 5 comment, 3 read, 2 entering a sub-community from the
		// list, and 1 an item click; any other code sends nothing.
		if (type == 4) {
			AgricultureUtUtil.send("Page_CunAgricultureMain", "ClickDigg");
		} else if (type == 5) {
			AgricultureUtUtil.send("Page_CunAgricultureMain", "ClickComment");
		} else if (type == 3) {
			AgricultureUtUtil.send("Page_CunAgricultureMain", "ClickRead");
		} else if (type == 2) {
			AgricultureUtUtil.send("Page_CunAgricultureMain", "EntrySubCommunityByList");
		} else if (type == 1) {
			String name = "";
			// Here the item name is chosen by equality with AgricultureConstants.plantId, not by
			// the substring test used when tracing the load.
			if (getCategoryName().equals(AgricultureConstants.plantId) ) {
				name = "PlantItem";
			} else {
				name = "BreedItem";
			}
			// The index parameter is sent only when the wrapper carries an Integer extra; for
			// example, extra 2 sends index "2".
			if (data != null && data.getExtra() instanceof Integer) {
				AgricultureUtUtil.sendWithParam("Page_CunAgricultureMain", name, "index", ((Integer)data.getExtra()).intValue() + "");
			}
		}
	}
}
