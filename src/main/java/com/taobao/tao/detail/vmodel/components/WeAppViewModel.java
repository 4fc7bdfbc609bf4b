/*
 * Links a template component to the WeApp item stored under the component's ID in the bundle's
 * weappNode.weappList. weappType and weappItem are set only when that ID is present. Otherwise
 * they stay null, which makes isValid false.
 */
package com.taobao.tao.detail.vmodel.components;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.WeAppNode;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

public class WeAppViewModel extends MainViewModel {
	
	public WeAppNode.WeAppItem weappItem;
	public String weappType;

	public WeAppViewModel(ComponentVO component, NodeBundle bundle) {
		super(component, bundle);
		if (component != null && bundle.weappNode != null && bundle.weappNode.weappList != null
				&& bundle.weappNode.weappList.containsKey(component.ID)) {
			weappType = component.key;
			weappItem = bundle.weappNode.weappList.get(component.ID);
		}
	}
	
	/**
	 * Gives views the bundle's root JSON so they can read data outside the WeApp item.
	 */
	public JSONObject getNodeRoot() {
		return nodeBundle.root;
	}
	
	@Override
	public boolean isValid() {
		// The map is checked again at call time, so the model stops being valid if the ID is no
		// longer in the list after construction.
		return !TextUtils.isEmpty(weappType) 
				&& nodeBundle.weappNode != null 
				&& nodeBundle.weappNode.weappList != null 
				&& !nodeBundle.weappNode.weappList.isEmpty() 
				&& nodeBundle.weappNode.weappList.containsKey(component.ID); 
	}

	@Override
	public int getViewModelType() {
		return 34001;
	}
			
}
