/*
 * Gives fixed, non-scrolling holders a shared outer container. createView inflates the subclass
 * content, hangs it inside container and returns container as the holder's view.
 */
package com.taobao.cart.protocol.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar2;

/**
 * 固定加载器（非滚动部分）
 *
 */
public abstract class FixedViewHolder extends CartBaseViewHolder{
	
	public ViewGroup container;//所有fixed的view都添加到container下
	
	public FixedViewHolder(Context context) {
		super(context);
	}

	@Override
	public View createView() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		View contentView = inflateView();
		// container must be set by the time inflateView returns. When inflateView returns
		// container itself, it is not added to itself.
		if(container != contentView){
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			container.addView(contentView, lp);
		}
		return container;
	}
	
	public abstract View inflateView();

}
