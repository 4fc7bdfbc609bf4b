/*
 * Sends a SKU edit request with key 706 for one cart goods item and relays the outcome to the
 * module listener. onDataSet stores the goods component and sends its item component as the only
 * list entry. It then lets the base class call onDoOperate. On either failure callback,
 * skuListener first finds the same item by id in the engine's current structure and calls O() on
 * it, then forwards the error.
 */
package com.taobao.android.cart.core.cartmodule;

import android.app.Activity;

import com.taobao.android.cart.core.business.CartRequestOperate;
import com.taobao.android.cart.core.utils.CartProfiler;
import com.taobao.cart.protocol.business.CartUIBusiness;
import com.taobao.cart.protocol.model.CartGoodsComponent;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartStructure;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeUpdateCartSkuListener;
import com.taobao.wireless.trade.mcart.sdk.co.service.CartMessage;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineForMtop;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class CartEditSkuModule extends CartModule {

    private CartGoodsComponent goodsComponent;

    private final TradeUpdateCartSkuListener skuListener = new TradeUpdateCartSkuListener() {
        @Override
        public void onSuccessExt(int requestId, MtopResponse response, BaseOutDo baseOutDo, Object data) {
            // Success forwards the module's requestId, which sendRequest set to 706, and passes
            // null as the processing result.
            CartProfiler.editSkuSuccess();
            if (CartEditSkuModule.this.listener != null) {
                CartEditSkuModule.this.listener.onSuccessExt(CartEditSkuModule.this.requestId, response, baseOutDo, data, null);
            }
        }

        @Override
        public void onErrorExt(int what, MtopResponse response, Object data, CartMessage msg) {
            CartProfiler.editSkuFail();
            // Without a goods or item component the lookup is skipped and the error is still
            // forwarded. With no engine structure the method returns here, and the listener is not
            // told of the failure.
            if (goodsComponent != null && goodsComponent.getItemComponent() != null) {
                CartStructure structure = CartEngineForMtop.a().d();
                if (structure == null) {
                    return;
                }
                // Matching by id means O() runs on the instance held in the engine's structure.
                ItemComponent item = CartUIBusiness.findItemById(structure.b(), goodsComponent.getItemComponent().b());
                if (item != null) {
                    item.O();
                }
            }

            if (CartEditSkuModule.this.listener != null) {
                CartEditSkuModule.this.listener.onErrorExt(what, response, data, msg);
            }
        }

        @Override
        public void onSystemErrorExt(int requestId, MtopResponse response, Object data, CartMessage msg) {
            CartProfiler.editSkuFail();
            // Same lookup as onErrorExt; the forwarded id is the module's requestId, not the
            // callback's.
            if (goodsComponent != null && goodsComponent.getItemComponent() != null) {
                CartStructure structure = CartEngineForMtop.a().d();
                if (structure == null) {
                    return;
                }
                ItemComponent item = CartUIBusiness.findItemById(structure.b(), goodsComponent.getItemComponent().b());
                if (item != null) {
                    item.O();
                }
            }

            if (CartEditSkuModule.this.listener != null) {
                CartEditSkuModule.this.listener.onSystemErrorExt(CartEditSkuModule.this.requestId, response, data, msg);
            }
        }
    };

    public CartEditSkuModule(Activity activity, CartRequestOperate requestOperate) {
        super(activity, requestOperate);
    }

    @Override
    public void onDataSet(Object o) {
        // Any other input is ignored: no request is sent and onDoOperate is not called.
        if (o instanceof CartGoodsComponent) {
            this.goodsComponent = (CartGoodsComponent) o;

            List<Component> components = new ArrayList<Component>();
            components.add(this.goodsComponent.getItemComponent());

            // The request goes out before super.onDataSet notifies the listener.
            this.sendRequest(706, skuListener, null, components);
            super.onDataSet(o);
        }
    }

    @Override
    public void setComponent(Component component) {
        // Stores into goodsComponent, not the base component field; the cast throws
        // ClassCastException for any other Component type.
        this.goodsComponent = (CartGoodsComponent) component;
    }

    public CartGoodsComponent getGoodsComponent() {
        return goodsComponent;
    }
}
