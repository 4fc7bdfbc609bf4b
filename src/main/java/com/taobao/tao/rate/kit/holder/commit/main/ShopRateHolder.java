/*
 * Shop-rating row that shows one star widget for each star component of a SHOP_RATE cell. Widgets
 * in mStarViewList are reused: each bind hides them all, then shows and fills one per star
 * component in order. A new widget is created only when the cell has more stars than any earlier
 * bind.
 */
package com.taobao.tao.rate.kit.holder.commit.main;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.biz.StarRateComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.holder.RateHolder;
import com.taobao.tao.rate.kit.widget.StarView;

import java.util.ArrayList;
import java.util.List;

public class ShopRateHolder extends RateHolder<RateCell>{
	ArrayList<StarView> mStarViewList=new ArrayList<StarView>();
	public ShopRateHolder(IRateContext context) {
		super(context);
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	protected ViewGroup makeViewInternal(ViewGroup rootView) {
		ViewGroup containerView=(ViewGroup) inflate(R.layout.rate_commit_shop, rootView, false);
		return containerView;
	}

	@Override
	protected boolean bindDataInternal(RateCell data) {
		// Any other cell type returns false without touching the widgets.
		if(data.getType()== CellType.SHOP_RATE){
			for(StarView view:mStarViewList){
				view.setVisibility(View.GONE);
			}
			// Counts only star components, so non-star entries in the list leave no hidden gaps.
			int starViewIndexInList=0;
			List<RateComponent> componentList=data.getComponentList();
			if(componentList!=null&&componentList.size()>0){
				for(RateComponent component:componentList){
					if(component instanceof StarRateComponent){
						StarView starView=getStarViewAt(starViewIndexInList);
						starView.setVisibility(View.VISIBLE);
						starView.setComponent((StarRateComponent) component);
						starViewIndexInList++;
					}
				}

			}
			return true;
		}
		return false;
	}
	
	/**
	 * A new widget is made only when index equals the current size, e.g. the third star on a
	 * holder that so far showed two.
	 */
	private StarView getStarViewAt(int index){
		if(index>=mStarViewList.size()){
			StarView starView=new StarView(getRateContext().getRateActivity());

			mStarViewList.add(starView);
			mView.addView(starView);
		}
		return mStarViewList.get(index);
	}

}
