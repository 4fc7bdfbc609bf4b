/*
 * Shows an empty-cart header only when the bound component is a NoDataComponent that reports
 * empty; in every other case the layout is hidden. The tip texts come from string resources. The
 * component's message is kept as the URL that the home-page button sends as event 20014, and the
 * button is shown only when that message is non-empty.
 */
package com.taobao.cart.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.cart.kit.R;
import com.taobao.cart.protocol.model.NoDataComponent;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;

public class CartListItemNoDataViewHead extends CartBaseViewHolder implements View.OnClickListener{
	
    private View layoutNoData;
    
    private String gotoUrl;
    	
	public CartListItemNoDataViewHead(Context context) {
		super(context);
	}

	private void initViews(){
		
		layoutNoData = view.findViewById(R.id.layout_cart_list_no_data);
		
	}
	
	@Override
	protected View createView() {
	
		view = View.inflate(this.context, R.layout.cart_list_no_data_head, null);
		
		initViews();
		
		return view;
	}

	@Override
	protected void refreshView() {
		
		if(component instanceof NoDataComponent){
			NoDataComponent noDataComponent = (NoDataComponent)component;
			
			if(noDataComponent.isEmpty()){
				
				layoutNoData.setVisibility(View.VISIBLE);
				
				//初始化
				String tips = context.getString(R.string.cart_list_no_data_tips);
				String subTips = context.getString(R.string.cart_list_no_data_sub_tips);
				
				Button gotoHomePage = (Button)view.findViewById(R.id.button_goto_homepage);
				
			    // Stored in a field so onClick can send the value from the most recent refresh.
			    gotoUrl = noDataComponent.getMessage();
			    
			    // A null or empty message hides the button, so it cannot be tapped with an empty
			    // gotoUrl. The listener is set only on the visible path.
			    if(!TextUtils.isEmpty(gotoUrl)){
			    	gotoHomePage.setVisibility(View.VISIBLE);
			    	gotoHomePage.setOnClickListener(this);
			    }else{
			    	gotoHomePage.setVisibility(View.GONE);
			    }
			  
			    //显示文案
			    TextView tipsView = (TextView)view.findViewById(R.id.textview_cart_no_data_tips);
			    TextView subTipsView = (TextView)view.findViewById(R.id.textview_cart_no_data_sub_tips);
			    
	            tipsView.setText(tips);
	            subTipsView.setText(subTips);
	            
			}else{
				layoutNoData.setVisibility(View.GONE);
			}
			
		}else{
			layoutNoData.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void onClick(View v) {
		
		// The id check makes only the home-page button dispatch, even though this holder is the
		// listener.
		if(v.getId() == R.id.button_goto_homepage){
			dispatchEvent(v, 20014, gotoUrl);
		}
		
	}
	
}
