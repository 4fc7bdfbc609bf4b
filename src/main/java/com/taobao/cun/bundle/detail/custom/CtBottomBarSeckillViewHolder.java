/*
 * Swaps in a bottom-bar seckill holder that first lets the base class bind the view model. It then
 * finds the base class's private "spikeView" field by reflection, sets a "no seckill" text on it
 * and disables it.
 */
package com.taobao.cun.bundle.detail.custom;

import android.app.Activity;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarSeckillViewHolder;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarSeckillViewModel;
import com.taobao.cun.bundle.detail.R;

import java.lang.reflect.Field;

/**
 * 不支持秒杀
 */
public class CtBottomBarSeckillViewHolder extends BottomBarSeckillViewHolder{

	public CtBottomBarSeckillViewHolder(Activity activity) {
		super(activity);
	}
	
	@Override
	public void bindData(BottomBarSeckillViewModel vm) {
		super.bindData(vm);
		//不支持秒杀，禁用秒杀按钮
		try{
			// Any failure here, such as the field not being found or holding null, is printed and
			// skipped, so the base binding stays as it was.
			Field field = BottomBarSeckillViewHolder.class.getDeclaredField("spikeView"); 
			field.setAccessible(true);
			TextView tv = (TextView) field.get(this);
			tv.setText(mContext.getString(R.string.no_seckill));
			tv.setEnabled(false);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
