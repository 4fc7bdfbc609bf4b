/*
 * Serves rows from a TagComponent's subCellList instead of the base cell list, which it sets to
 * null. New pages are merged into the held component by appendData, which also takes over the
 * incoming paging flags and passes the page's interact rate ids to InteractEngine.
 */
package com.taobao.tao.rate.kit.widget.fragment;

import com.pnf.dex2jar3;
import com.taobao.tao.rate.data.component.biz.TagComponent;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.engine.InteractEngine;

public class TagListAdapter extends RateListAdapter{

	private TagComponent mComponent;
	public TagListAdapter(IRateContext context, TagComponent component) {
		super(context, null, null);
		this.mComponent = component;
		if(component != null){
			InteractEngine.getInstance().query(component.interactRateIds);
		}
	}
	
	public void setComponent(TagComponent component){
		this.mComponent = component;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		if(mComponent != null && mComponent.subCellList != null){
			return mComponent.subCellList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int index) {
		// Needs a component; the list only asks for positions below getCount, which is 0 without
		// one.
		return mComponent.subCellList.get(index);
	}

	public TagComponent getComponent(){
		return mComponent;
	}
	
	public void appendData(TagComponent component){
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if(component != null){
			// Needs a held component; the incoming one only supplies rows and paging state.
			mComponent.addCellList(component.subCellList);
			mComponent.currentPage = component.currentPage;
			mComponent.hasNext = component.hasNext;
			mComponent.hasHistory = component.hasHistory;
			InteractEngine.getInstance().query(component.interactRateIds);
			this.notifyDataSetChanged();
		}
	}
	
}
