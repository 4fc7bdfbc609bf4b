/*
 * Shows a clear-invalid-items row. On tap, it collects each visible invalid item from the cart
 * engine's current structure, marks it as checked, and dispatches the list as event 20006.
 * refreshView only toggles the row's visibility, depending on whether a CartClearInvalidComponent
 * has been bound. The real work is in the click path. getInvalidComponents reads
 * CartEngineForMtop's structure and calls filterGoodsComponents, which first narrows the component
 * list to goods whose item exists and is not hidden.
 */
package com.taobao.cart.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.cart.kit.R;
import com.taobao.cart.protocol.model.CartClearInvalidComponent;
import com.taobao.cart.protocol.model.CartGoodsComponent;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartStructure;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineForMtop;

import java.util.ArrayList;
import java.util.List;

/**
 * 去清理失效宝贝的样式
 */
public class CartListItemViewClearInvalid extends CartBaseViewHolder {
    /**
     * Set only from a matching component. Binding a component of another type later does not clear
     * it.
     */
    private CartClearInvalidComponent clearInvalidComponent = null;
    
    private TextView  clearButton;
    
    public CartListItemViewClearInvalid(Context context) {
        super(context);
    }

    private void initViews(){
    	clearButton = (TextView) view.findViewById(R.id.textview_clearinvalid_goods);
        clearButton.setOnClickListener(clickListener);
    }
    
    @Override
    protected View createView() {
    	
        view = View.inflate(this.context, R.layout.cart_listview_item_clearinvalid, null);

        this.initViews();

        return view;
    }

    @Override
    protected void refreshView() {
        if (component instanceof CartClearInvalidComponent) {
            clearInvalidComponent = (CartClearInvalidComponent) component;
        }
        if (clearInvalidComponent == null) {
            this.view.setVisibility(View.GONE);
        } else {
            this.view.setVisibility(View.VISIBLE);
        }
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
			if (v.getId() == R.id.textview_clearinvalid_goods) {
				// Tracking happens before the list is built, and the event is dispatched even when
				// the list is null.
				trackView(v, null);
				Object componentList = getInvalidComponents();
				dispatchEvent(v, 20006, componentList);
			}
        }
    };
	
	public List<Component> getInvalidComponents(){
		
		// Stays null when the engine has no structure or the structure has no component list. An
		// empty list means no invalid items were found.
		List<Component> invalidComponentList = null;
		
		CartEngineForMtop cartEngine = CartEngineForMtop.getInstance();
		CartStructure cartStructure = cartEngine.getCartStructure();
        if (cartStructure != null) {
            List<CartGoodsComponent> goodsComponentList = filterGoodsComponents(cartStructure.getComponentList());
            if (goodsComponentList != null) {
            	invalidComponentList = new ArrayList<Component>();
                for (int i = 0; i < goodsComponentList.size(); i++) {
                    CartGoodsComponent itemComponent = goodsComponentList.get(i);
                    if (itemComponent != null && itemComponent.getItemComponent() != null) {
                        // 选中失效宝贝
                        if (itemComponent.getItemComponent().isInvalid()) {
                            // The selection is made on the engine's own item components, so it
                            // stays in place after this call returns.
                            itemComponent.getItemComponent().setChecked(true, false);
                            invalidComponentList.add(itemComponent.getItemComponent());
                        }
                    }
                }
            }
        }
        
        return invalidComponentList;
    }
    
    private List<CartGoodsComponent> filterGoodsComponents(List<Component> components) {
        if (components == null) {
            return null;
        } else {
            List<CartGoodsComponent> list = new ArrayList<CartGoodsComponent>();
            for (Component component : components) {
                // Null entries fail the instanceof test. Goods without an item, and goods whose
                // item is hidden, are dropped. For example, three goods with one hidden give a
                // list of two.
                if (component != null && component instanceof CartGoodsComponent) {
                	CartGoodsComponent goodsComponent = (CartGoodsComponent) component;
                	ItemComponent itemComponent = goodsComponent.getItemComponent();
                    if (itemComponent != null && !itemComponent.isHidden()) {
                        list.add(goodsComponent);
                    }
                }
            }
            return list;
        }
    }
}
