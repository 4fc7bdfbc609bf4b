/*
 * Holds a CommunityActionType and the ICommunityItemModel it applies to, in two public fields set
 * once by the constructor.
 */
package com.taobao.cun.bundle.community.event;

import com.taobao.cun.bundle.community.ui.adapter.common.CommunityActionType;
import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

public class ActionEvent{

	public CommunityActionType type;
	
	public ICommunityItemModel item;
	
	public ActionEvent(CommunityActionType type,ICommunityItemModel item){
		this.type = type;
		this.item = item;
	}
	
}
