/*
 * Renders a group header row from a GroupComponent in one of two forms. A relation group gets a
 * fixed title on a transparent background, with the next-step text and arrow hidden. A group with
 * a promotion shows the promotion's title, icon and next-step text on a background colour.
 * refreshView stores the promotion in a field, and onClick, which is attached to the row, the
 * title and the promotion area, posts the promotion's URL when it has one.
 */
package com.taobao.cart.kit.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.cart.kit.R;
import com.taobao.cart.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GroupComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GroupPromotion;

public class CartListItemViewRelationGroup extends CartBaseViewHolder implements
        View.OnClickListener {
    protected ImageView promotionIcon;
    protected TextView groupText;
    protected View promotionView;
    protected GroupPromotion promotion;

    public CartListItemViewRelationGroup(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        view = View.inflate(context, R.layout.cart_listview_item_relation_item_group, null);
        initViews();
        return view;
    }

    @Override
    protected void refreshView() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (component instanceof GroupComponent) {
            view.setVisibility(View.VISIBLE);
            GroupComponent groupComponent = (GroupComponent)component;
            promotion = groupComponent.getPromotion();
            // The relation-group check comes first, but the promotion is still stored above, so a
            // tap can still post its URL.
            if(groupComponent.isRelationGroup()) {
                groupText.setText("搭配宝贝套餐");
                promotionView.findViewById(R.id.tv_next_title).setVisibility(View.GONE);
                promotionView.findViewById(R.id.icon_allow).setVisibility(View.GONE);
                view.setBackgroundColor(Color.TRANSPARENT);
            } else if (promotion != null) {
                //设置不同背景色
                String  color = groupComponent.getBackgroundColor();
                // An empty colour uses the default; a bare hex value such as 'FF0000' gets a '#'
                // prefix so that Color.parseColor accepts it.
                if (TextUtils.isEmpty(color)) {
                    color = "#FEF7EA"; 
                } else if (!color.startsWith("#")) {
                    color = '#' + color;
                }
                // A colour that cannot be parsed is ignored and the background stays as it was.
                try {
                    int targetColor = Color.parseColor(color);
                    view.setBackgroundColor(targetColor);
                } catch (Exception e) {
                }
                groupText.setText(promotion.getTitle());
                ImageLoaderWrapper.loadImage(promotion.getIconUrl(), promotionIcon);
                if (!TextUtils.isEmpty(promotion.getNextTitle())) {
                    TextView textView = (TextView) promotionView.findViewById(R.id.tv_next_title);
                    textView.setText(promotion.getNextTitle());
                    textView.setOnClickListener(this);
                } else {
                    ((TextView) promotionView.findViewById(R.id.tv_next_title)).setText("");
                }
                // Shown again because an earlier relation-group binding in a reused holder may
                // have hidden them. A group that is neither a relation group nor has a promotion
                // keeps whatever the previous binding left.
                promotionView.findViewById(R.id.tv_next_title).setVisibility(View.VISIBLE);
                promotionView.findViewById(R.id.icon_allow).setVisibility(View.VISIBLE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        view.setOnClickListener(this);
        // 固定商品的组标题, 和点击
        groupText = (TextView) view.findViewById(R.id.tv_relation_item_group);
        groupText.setOnClickListener(this);
        // 固定组的优惠详情, 和点击事件
        promotionView = view.findViewById(R.id.ll_show_promotion);
        promotionView.setOnClickListener(this);
        promotionIcon = (ImageView)view.findViewById(R.id.iv_promotion_icon);
    }

    @Override
    public void onClick(View view) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        // 搭配活动的H5页面地址
        if (promotion != null && !TextUtils.isEmpty(promotion.getUrl())) {
            // promotionView is always the event and tracking source, whichever of the clickable
            // views was tapped.
            postEvent(promotionView, 20017, promotion.getUrl());
            trackView(promotionView, null);
        }
    }
}
