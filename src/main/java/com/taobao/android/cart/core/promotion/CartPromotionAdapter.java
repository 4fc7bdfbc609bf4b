/*
 * Binds a list of PromotionInfo to rows that show price, description, validity and a take button.
 * Every row's button shares one click listener; the row's position is stored in the button's tag,
 * read back on click and used to pass the item to the OnPromotionListener. setHasTake marks items
 * as taken so the next getView greys the button and makes it unclickable. Callers must call
 * notifyDataSetChanged after setData or setHasTake, as CartPromotionUIManager does.
 */
package com.taobao.android.cart.core.promotion;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.android.cart.core.R;
import com.taobao.android.cart.core.core.CartGlobalCore;
import com.taobao.cart.protocol.track.CartTrack;

import java.util.List;

import mtopclass.com.taobao.mtop.cart.querypromotion.PromotionInfo;

/**
 * Getpromotion ListView 适配类
 **/
public class CartPromotionAdapter extends BaseAdapter {
    /**
     * 对应的Activity句柄
     */
    private final Context context;

    /**
     * 对应的数据源
     */
    private List<PromotionInfo> promotions;

    /**
     * 对应的事件监听类
     */
    private CartPromotion.OnPromotionListener promotionListener;

    /**
     * @param context
     */
    public CartPromotionAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置数据源
     *
     * @param promotionInfos
     */
    public void setData(List<PromotionInfo> promotionInfos) {
        // Keeps the caller's list object itself, without copying it; clear() later empties that
        // same list.
        this.promotions = promotionInfos;
    }

    /**
     * 注册对应的事件监听类
     *
     * @param promotionListener
     */
    public void setPromotionListener(CartPromotion.OnPromotionListener promotionListener) {
        this.promotionListener = promotionListener;
    }

    /**
     * 设置优惠券领取状态，主要为UI显示做准备
     *
     * @param activityId
     * @param on
     */
    public void setHasTake(String activityId, boolean on) {
        // Every item with the given activity id is marked. Setting canApply to false and ownNum to
        // "1" is exactly what getView needs to choose the taken state.
        if (promotions != null && activityId != null) {
            for (PromotionInfo element : promotions) {
                if (activityId.equals(element.getActivityId())) {
                    element.setCanApply(false);
                    element.setOwnNum("1");
                }
            }
        }
    }

    @Override
    public int getCount() {
        // No data gives zero rows, so getView is not asked for any position.
        return promotions != null ? promotions.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position past the end returns null rather than throwing.
        return promotions != null && position < promotions.size() ? promotions.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder vh;
        // Rows are recycled through the ViewHolder; the shared click listener is attached only
        // when a row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.cart_promotion_listview_item, null);
            vh = new ViewHolder();
            vh.priceView = (TextView) convertView
                    .findViewById(R.id.textview_promotion_price);
            vh.infoView = (TextView) convertView
                    .findViewById(R.id.textview_promotion_info);
            vh.timeView = (TextView) convertView
                    .findViewById(R.id.textview_promotion_time);
            vh.takeButton = (TextView) convertView
                    .findViewById(R.id.textview_getpromotion);
            vh.takeButton.setOnClickListener(takeClickListener);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        PromotionInfo promotion = promotions.get(position);
        if (promotions != null) {
            vh.priceView
                    .setText(promotion.getDiscountFee());
            vh.infoView
                    .setText(promotion.getDesc());
            vh.timeView
                    .setText(promotion.getValidTime());
            final String ownNum = promotion.getOwnNum();
            final int count;
            // ownNum counts only when it is all digits: "2" gives 2, while an empty string or
            // "abc" gives 0.
            if (!TextUtils.isEmpty(ownNum) && TextUtils.isDigitsOnly(ownNum)) {
                count = Integer.parseInt(ownNum);
            } else {
                count = 0;
            }
            // Both conditions are needed: canApply false with ownNum "0" still shows an active
            // take button.
            if (!promotion.isCanApply() && count > 0) {
                vh.takeButton.setText(
                        context.getResources()
                                .getString(R.string.cart_getpromotion_hastake));
                vh.takeButton.setTextColor(context.getResources().getColor(R.color.cart_gray));
                vh.takeButton.setClickable(false);
            } else {
                vh.takeButton.setText(
                        context.getResources()
                                .getString(R.string.cart_getpromotion_take));
                vh.takeButton.setTextColor(context.getResources().getColor(R.color.cart_spec_color_D));
                vh.takeButton.setClickable(true);
                // The tag is refreshed on each bind, so a recycled row reports its current
                // position when clicked.
                vh.takeButton.setTag(position);
            }
        }
        return convertView;
    }

    private final View.OnClickListener takeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.textview_getpromotion) {
                // The tag is null for a row that has never been bound in the takeable state.
                Integer position = (Integer) v.getTag();

                CartGlobalCore core = CartGlobalCore.getInstance2();
                if (core != null) {
                    CartTrack cartTrack = core.getCartTrack();
                    if (cartTrack != null) {
                        cartTrack.trackView(v, null);
                    }
                }

                // The position is checked again against the list at click time, because the list
                // can be replaced or cleared after the row was bound.
                if (position != null && promotions != null &&
                    promotionListener != null && position < promotions.size()) {
                    PromotionInfo promotion = promotions.get(position);
                    promotionListener.onPromotionSelected(promotion);
                }
            }

        }
    };

    /**
     * View Holder for ListView
     */
    public static class ViewHolder {
        /**
         * 金额
         */
        TextView priceView;

        /**
         * 使用说明
         */
        TextView infoView;

        /**
         * 使用时间
         */
        TextView timeView;

        /**
         * 领取按钮
         */
        TextView takeButton;

    }

    /**
     * Empties the list object passed to setData, which is also the list the caller holds, and then
     * drops it; getCount returns 0 afterwards.
     */
    public void clear() {
        if(promotions != null){
            promotions.clear();
            promotions = null;
        }
    }
}
