/*
 * Connects cart components to list item views in two steps: getViewType picks an integer type from
 * the component's class, and createHolder builds the matching holder for that type. The two tables
 * must stay in step, because each number returned by one is the input to the other. An unknown
 * component yields -1, and a type with no case yields a null holder.
 */
package com.taobao.cart.kit.view;

import android.content.Context;

import com.taobao.cart.kit.view.holder.CartListItemExhibitionbar;
import com.taobao.cart.kit.view.holder.CartListItemNoDataViewHead;
import com.taobao.cart.kit.view.holder.CartListItemViewBundleBottom;
import com.taobao.cart.kit.view.holder.CartListItemViewClearInvalid;
import com.taobao.cart.kit.view.holder.CartListItemViewGoods;
import com.taobao.cart.kit.view.holder.CartListItemViewHead;
import com.taobao.cart.kit.view.holder.CartListItemViewInvalidGoods;
import com.taobao.cart.kit.view.holder.CartListItemViewPageEnd;
import com.taobao.cart.kit.view.holder.CartListItemViewRelationGroup;
import com.taobao.cart.kit.view.holder.CartListItemViewShop;
import com.taobao.cart.protocol.model.CartBundleBottomComponent;
import com.taobao.cart.protocol.model.CartClearInvalidComponent;
import com.taobao.cart.protocol.model.CartGoodsComponent;
import com.taobao.cart.protocol.model.CartPageEndComponent;
import com.taobao.cart.protocol.model.CartShopComponent;
import com.taobao.cart.protocol.model.CartTabComponent;
import com.taobao.cart.protocol.model.NoDataComponent;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ExhibitionbarComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GroupComponent;

public class CartViewFactory {
    /**
     * -1 from getViewType, or any other number without a case such as 9, produces null, so callers
     * must be ready for no holder.
     */
    public static CartBaseViewHolder createHolder(Context context, int viewType) {
        CartBaseViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new CartListItemViewHead(context);
                break;
            case 2:
                holder = new CartListItemViewGoods(context);
                break;
            case 3:
                holder = new CartListItemViewInvalidGoods(context);
                break;
            case 4:
                holder = new CartListItemViewBundleBottom(context);
                break;
            case 5:
                holder = new CartListItemViewClearInvalid(context);
                break;
            case 6:
                holder = new CartListItemViewPageEnd(context);
                break;
            case 7:
                holder = new CartListItemViewRelationGroup(context);
                break;
            case 8:
                holder = new CartListItemNoDataViewHead(context);
                break;
            case 1:
                holder = new CartListItemViewShop(context);
                break;
            case 10:
                holder = new CartListItemExhibitionbar(context);
        }
        return holder;
    }

    /**
     * The checks run in order and the first matching class wins. A component that is an instance
     * of several listed types therefore gets the earliest type.
     */
    public static int getViewType(Component component) {
        int i = -1;
        if ((component instanceof CartTabComponent)) {
            i = 0;
        } else if ((component instanceof NoDataComponent)) {
            i = 8;
        } else if ((component instanceof CartShopComponent)) {
            i = 1;
        } else if ((component instanceof GroupComponent)) {
            i = 7;
        } else if ((component instanceof CartGoodsComponent)) {
            // A goods component is split by its item: valid gives 2, invalid gives 3, and a null
            // item leaves -1.
            CartGoodsComponent goodsComponent = (CartGoodsComponent) component;
            if ((goodsComponent.getItem() != null) && (goodsComponent.getItem().isValid())) {
                i = 2;
            } else if ((goodsComponent.getItem() != null) && (!goodsComponent.getItem().isValid())) {
                i = 3;
            }
        } else if ((component instanceof CartBundleBottomComponent)) {
            i = 4;
        } else if ((component instanceof CartClearInvalidComponent)) {
            i = 5;
        } else if ((component instanceof CartPageEndComponent)) {
            i = 6;
        } else if ((component instanceof ExhibitionbarComponent)) {
            i = 10;
        }
        return i;
    }
}
