/*
 * Adds to the fixed holder a remembered visibility that is pushed onto its container, plus an
 * abstract hook that receives the bottom-charge component list.
 */
package com.taobao.cart.protocol.view.holder;

import android.content.Context;
import android.view.View;

import com.taobao.wireless.trade.mcart.sdk.co.Component;

import java.util.List;

public abstract class BottomChargeViewHolder extends FixedViewHolder{

	public BottomChargeViewHolder(Context context) {
		super(context);
	}
	/**
	 * Starts at GONE, but it only reaches container once setVisibility runs.
	 */
	private int visibility = View.GONE;

	public int getVisibility() {
		return visibility;
	}

	public void setVisibility(int visibility) {
		this.visibility = visibility;
		container.setVisibility(visibility);
	}
	public abstract void setComponents(List<Component> bottomCharge);
}
