/*
 * Base holder for cart rows. makeView builds the view through the subclass's createView and then
 * links view events to this holder. bind stores the component and redraws it through refreshView,
 * followed by the afterBind hook. dispatchEvent and trackView forward to the view-event handler
 * and tracker held by the CartGlobal singleton, and do nothing when either is absent.
 */
package com.taobao.cart.protocol.view.holder;

import android.content.Context;
import android.view.View;

import com.taobao.android.trade.protocol.TradeViewHolder;
import com.taobao.cart.protocol.event.EventLinker;
import com.taobao.cart.protocol.event.ViewEventInterface;
import com.taobao.cart.protocol.global.CartGlobal;
import com.taobao.cart.protocol.track.CartTrack;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public abstract class CartBaseViewHolder implements TradeViewHolder<Component, Object> {

	public View view;
	public Component component;
	public boolean editMode = false;
	public Context context;
	
	public CartBaseViewHolder(Context ctx){
		this.context = ctx;
	}

	@Override
	public View makeView(Object context) {
		this.view = createView();
		//通过事件联动bind事件
		EventLinker.bindViewEvents(this.context, this);
		return view;
	}
	
	/**
	 * Always returns true, and refreshView sees both the new component and any edit mode set
	 * beforehand.
	 */
	public boolean bind(Component model) {
		this.component = model;
		refreshView();
		afterBind();
		return true;
	}
	
	public void afterBind(){
		
	}
	
	protected abstract void refreshView();
	
	protected abstract View createView();
	
	/**
	 * 是否支持
	 * @param editMode
	 */
	public void setEditMode(boolean editMode){
		this.editMode = editMode;
	}
	
	public void dispatchEvent(View v, int eventCode, Object extra){
		CartGlobal cartGlobal = CartGlobal.getInstance();
		if(cartGlobal != null){
			ViewEventInterface event = cartGlobal.getViewEvent();
			if(event != null){
				event.onViewEvent(v, eventCode, extra);
			}
		}
	}
    
    public void trackView(View v, Object extra){
        CartGlobal cartGlobal = CartGlobal.getInstance();
        if(cartGlobal != null){
            CartTrack cartTrack = cartGlobal.getTrack();
            if(cartTrack != null){
                cartTrack.trackView(v, extra);
            }
        }   
    }
	
	/**
	 * 设置view的可见性
	 * @param visibility
	 */
	public void setVisibility2(int visibility){
		if(view != null){
			view.setVisibility(visibility);
		}
	}

	public void onAttach() {
	}

	public void onDetach() {
	}

}
