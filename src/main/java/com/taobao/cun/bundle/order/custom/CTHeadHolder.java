/*
 * Customises the head cell by deleting a checkbox component from the cell's component list before
 * the base HeadHolder decides whether to accept the cell, and provides a factory for registering
 * this holder.
 */
package com.taobao.cun.bundle.order.custom;

import android.content.Context;

import com.taobao.android.order.kit.component.biz.HeadHolder;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentType;

import java.util.List;

public class CTHeadHolder extends HeadHolder{

	public CTHeadHolder(Context context) {
		super(context);
	}

	@Override
	protected boolean accepts(OrderCell cell) {
		if(cell != null && cell.getComponentList() != null){
			List<Component> components = cell.getComponentList();
			// 决定一个组件，删除checkbox
			Component findCheckBox = null;
			// The loop keeps overwriting findCheckBox, so when several components are checkboxes
			// only the last one found is removed.
			for (Component c : components) {
				if (ComponentType.CHECKBOX.equals(c.getType())) {
					findCheckBox = c;
				} 
			}
			// This edits the cell's own list in place, so later users of the same cell no longer
			// see that checkbox.
			components.remove(findCheckBox);
			return super.accepts(cell);
		}
		// A null cell or one without a component list is rejected without asking the base class.
		return false;
	}
	
	public static class Factory implements ICellHolderFactory {
		public AbsHolder createAbsHolder(Context context) {
			return createHolder(context);
		}
		
		public CTHeadHolder createHolder(Context context){
			return new CTHeadHolder(context);
		}
		
	}
}
