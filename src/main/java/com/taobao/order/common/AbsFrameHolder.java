/*
 * Base for page frame holders: subclasses build a view, and makeView puts it into a parent
 * container found in the activity or passed in.
 */
package com.taobao.order.common;

import android.view.View;
import android.view.ViewGroup;

public abstract class AbsFrameHolder {
	public AbsActivity activity;
	public ViewGroup parentContainer;

	public AbsFrameHolder(AbsActivity act) {
		this.activity = act;
	}

	public AbsFrameHolder setParentContainer(int parentId){
		// The id is looked up in the activity, so its content view must already be set; a missing
		// id leaves the container null.
		this.parentContainer = (ViewGroup) activity.findViewById(parentId);
		return this;
	}
	
	public AbsFrameHolder setParentContainer(ViewGroup parentContainer){
		this.parentContainer = parentContainer;
		return this;
	}

	public View makeView(){
		View currentView = createView();
		// Prevents adding the container to itself. The child fills the parent.
		if(parentContainer != null && parentContainer != currentView){
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			parentContainer.addView(currentView, lp);
		}

		// Returns the container, not the new view; with no container set this is null and the view
		// is attached nowhere.
		return parentContainer;
	
	}

	protected abstract View createView();

	public void onDestroy() {
	}
	



}
