/*
 * Feeds the cart list from one flat list that mixes components of several kinds. getItemViewType
 * maps each component's class to a CartListItemType value. getView builds the matching view holder
 * once per new row view and keeps it in the view's tag. Each call then rebinds that holder with
 * the current edit mode, position and component. setItems swaps the list and refreshes at once,
 * while setEditMode only stores the flag.
 */
package com.taobao.android.trade.cart.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import pnf.this_.object.does.not.Exist;

import unnamed.CartBundleBottomViewHolder;
import unnamed.CartComponent;
import unnamed.CartGoodsItemView;
import unnamed.CartHeadView;
import unnamed.CartInvalidGoodsView;
import unnamed.CartInvalidItemView;
import unnamed.CartLog;
import unnamed.CartPageEndView;
import unnamed.CartMessageSender;
import unnamed.CartShopView;
import unnamed.CartViewHolderBase;
import unnamed.Component3;
import unnamed.FooterComponent;
import unnamed.OrderComponent;
import unnamed.RecommendComponent;
import unnamed.RecommendViewItem;
import unnamed.SimpleCartComponent;
import unnamed.SyntheticCartComponent;
import unnamed.ShopComponent;

/**
 * 购物车Adapter
 */
public class CartListAdapter extends BaseAdapter {
    /**包括cart/order/goods*/
    private List<Component3> items;
    private Context context;
    /**
     * Copied into each holder through setSelected on every getView.
     */
    private boolean editMode;

    /**
     * Passed to every holder so row views can send their actions out.
     */
    private CartMessageSender listener;

    public CartListAdapter(List<Component3> items,
                           Context context, boolean editMode, CartMessageSender listener) {
        this.context = context;
        this.items = items;
        this.editMode = editMode;
        this.listener = listener;
    }

    /**
     * 设置编辑模式
     *
     * @param editMode 编辑状态
     */
    public void setEditMode(boolean editMode) {
        // Rows already shown keep their old mode until the list calls getView again, for example
        // after notifyDataSetChanged.
        Exist.b(Exist.a() ? 1 : 0);
        this.editMode = editMode;
    }

    /**
     * 设置所有子条目
     *
     * @param items 集合
     */
    public void setItems(List<Component3> items) {
        Exist.b(Exist.a() ? 1 : 0);
        this.items = items;
        notifyDataSetChanged();
    }

    public List<Component3> getItems() {
        Exist.b(Exist.a() ? 1 : 0);
        return items;
    }

    @Override
    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // A null list counts as empty, so the list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (items == null) {
            return 0;
        }
        // Positions past the end are clamped to the last item: with 5 items, position 9 reads
        // index 4.
        int idx = position >= items.size() - 1 ? items.size() - 1 : position;
        return items.get(idx);
    }

    @Override
    public long getItemId(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        // The id is just the position, so it changes whenever items shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        Exist.b(Exist.a() ? 1 : 0);
        View view = convertView;
        CartViewHolderBase holder = null;

        // A new row view gets a holder for its type. A recycled view already carries the holder
        // made for that type, since ListView reuses views only within one view type.
        if (convertView == null) {
            int type = getItemViewType(position);
            if(type == CartListItemType.CARTSHOPCOMPONENT.getValue()){
                holder = new CartShopView(context, listener);
            }else if(type == CartListItemType.CARTGOODSCOMPONENT.getValue()){
                holder = new CartGoodsItemView(context, listener);
            }else if(type == CartListItemType.CARTORDERHEADCOMPONENT.getValue()){
                holder = new CartHeadView(context, listener);
            }else if(type == CartListItemType.CARTBUNDLEBOTTOMCOMPONENT.getValue()){
                holder = new CartBundleBottomViewHolder(context, listener);
            }else if(type == CartListItemType.CARTHASINVALIDCOMPONENT.getValue()){
                holder = new CartInvalidItemView(context, listener);
            }else if(type == CartListItemType.CARTPAGEENDCOMPONENT.getValue()){
                holder = new CartPageEndView(context, listener);
            }else if(type == CartListItemType.CARTINVALIDGOODSCOMPONENT.getValue()){
                CartLog.info("cart3", "to new CartInvalidGoodsViewItem()");
                holder = new CartInvalidGoodsView(context, listener);
            }else if(type == CartListItemType.RECOMMENDCOMPONENT.getValue()) {
                CartLog.info("cart3", "to new RecommendViewItem()");
                holder = new RecommendViewItem(context, listener);
            }

            // Types without a holder, including -1, get an empty View with no tag. Nothing is
            // bound to such a row, and a later reuse of it finds a null holder.
            if(holder == null){
                view = new View(context);
            }else {
                view = holder.getView();
            }

            if(holder != null) {
                view.setTag(holder);
            }
        } else {
            holder = (CartViewHolderBase) view.getTag();
        }
        // Runs on every call, for new and recycled views alike, so a reused holder always shows
        // the current edit mode, position and component.
        if(holder != null) {
            holder.setSelected(editMode);
            holder.setPosition(position);
            holder.bindData(items.get(position), position, parent);
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // There are eight enum constants, valued 0 to 7, so every type returned below is under
        // this count, as ListView requires.
        return CartListItemType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        // -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE, so such rows are not recycled.
        if (items == null || position > items.size() - 1) {
            return -1;
        }
        Component3 item = items.get(position);
        if (item == null) {
            return -1;
        }

        // 如果对象是店铺的
        if (item instanceof ShopComponent) {
            return CartListItemType.CARTSHOPCOMPONENT.getValue();
        } else if (item instanceof SyntheticCartComponent) {
            // A SyntheticCartComponent is a goods row. Valid goods map to 1 and invalid goods to
            // 6. A null goods info falls through to -1, which gives an empty row.
            SyntheticCartComponent cartComponent3 = (SyntheticCartComponent) item;
            if (cartComponent3.getGoodsInfo() != null && cartComponent3.getGoodsInfo().isValid()) {
                return CartListItemType.CARTGOODSCOMPONENT.getValue();
            } else if (cartComponent3.getGoodsInfo() != null && !cartComponent3.getGoodsInfo().isValid()) {
                return CartListItemType.CARTINVALIDGOODSCOMPONENT.getValue();
            }
        }else if (item instanceof OrderComponent) {
            return CartListItemType.CARTORDERHEADCOMPONENT.getValue();
        }else if(item instanceof CartComponent){
            return CartListItemType.CARTBUNDLEBOTTOMCOMPONENT.getValue();
        }else if(item instanceof SimpleCartComponent){
            return CartListItemType.CARTHASINVALIDCOMPONENT.getValue();
        }else if(item instanceof FooterComponent){
            return CartListItemType.CARTPAGEENDCOMPONENT.getValue();
        }else if(item instanceof RecommendComponent) {
            return CartListItemType.RECOMMENDCOMPONENT.getValue();
        }

        return -1;
    }

    /**
     * Each value equals the constant's position in declaration order, from 0 to 7, which keeps the
     * values usable as ListView view types.
     */
    public enum CartListItemType {
        /**
         * 店铺
         */
        CARTSHOPCOMPONENT(0),
        /**
         * 购物车商品条目
         */
        CARTGOODSCOMPONENT(1),
        /**
         * 下单时头部
         */
        CARTORDERHEADCOMPONENT(2),

        CARTBUNDLEBOTTOMCOMPONENT(3),

        CARTHASINVALIDCOMPONENT(4),

        CARTPAGEENDCOMPONENT(5),

        CARTINVALIDGOODSCOMPONENT(6),

        RECOMMENDCOMPONENT(7);

        private int value = 0;

        private CartListItemType(int value) {
            this.value = value;
        }

        public int getValue() {
            Exist.b(Exist.a() ? 1 : 0);
            return this.value;
        }
    }
}
