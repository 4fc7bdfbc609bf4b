/*
 * Serves recommendation views to the order list from a RecMaker injected through setData. The
 * RecMaker supplies the size and a controller for each position, and onDestroy releases it. Until
 * one is set, the size is 0 and getRecommendView returns an empty placeholder View.
 */
package com.taobao.cun.bundle.order.provider;

import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar0;
import com.taobao.order.common.IRecommendHolder;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.recommend.controller.BaseController;
import com.taobao.tao.recommend.util.RecMaker;

import java.util.List;

@Implementation
public class RecommendViewProvider implements IRecommendHolder {
    private RecMaker recMaker;
    
	@Override
	public void setData(Object injectedData) {
        // Objects of any other type are ignored, and the previous RecMaker is kept.
        if(injectedData instanceof RecMaker) {
        	recMaker = (RecMaker) injectedData;
        }
	}

	@Override
	public void setData(List<Object> injectedDatas) {
		
	}

	@Override
	public int getSize() {
		return recMaker == null ? 0 : recMaker.getSize();
	}


	@Override
	public View getRecommendView(int position, View convertView, ViewGroup parent) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if(recMaker != null) {
	        BaseController controller = recMaker.getBaseController(position);
	        View v = controller.getView(convertView, parent);
	        // prepare runs after getView, on the same controller that built or reused the view for
	        // this position.
	        controller.prepare();
	        return v;
        }else{
        	// The placeholder is a bare View built from the parent's context, so the list still
        	// gets a non-null row.
        	return new View(parent.getContext());
        }
	}

	@Override
	public void onDestroy() {
		if(recMaker != null){
			recMaker.destory();
		}
	}

}
