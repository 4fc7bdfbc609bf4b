/*
 * Gives the order kit this app's buttons row: Factory builds a CtOperateHolder for each cell, and
 * that holder draws the row just as OperateHolder does.
 */
package com.taobao.cun.bundle.order;

import android.content.Context;

import com.taobao.android.order.kit.component.biz.OperateHolder;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;

/**
 * The order buttons row of this app's order list.
 */
public class CtOperateHolder extends OperateHolder {

	public CtOperateHolder(Context context) {
		super(context);
	}

	/**
	 * Lets the order kit's renderer create holders through ICellHolderFactory; each call returns a
	 * new holder for the given context.
	 */
	public static class Factory implements ICellHolderFactory {

		@Override
		public AbsHolder createHolder(Context context) {
			return new CtOperateHolder(context);
		}
	}
}
