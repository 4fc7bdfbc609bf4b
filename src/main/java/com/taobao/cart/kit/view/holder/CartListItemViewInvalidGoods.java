/*
 * Renders one invalid cart item row from a CartGoodsComponent: picture, title, quantity, an
 * invalid label with an optional coloured background, the invalid reason, and a similar-items
 * button. refreshView stores the component and its ItemComponent in fields that the click and
 * long-click handlers read later. The similar button is active only when the cart engine has a
 * similarity URL. Taps on it, on the picture and on the detail area, and long presses on the
 * picture or detail area, are posted as events through the base holder's postEvent.
 */
package com.taobao.cart.kit.view.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.cart.kit.R;
import com.taobao.cart.kit.utils.CartUtils;
import com.taobao.cart.protocol.event.EventIds;
import com.taobao.cart.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.cart.protocol.model.CartGoodsComponent;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineForMtop;

import java.util.ArrayList;
import java.util.List;

public class CartListItemViewInvalidGoods extends CartBaseViewHolder implements
        View.OnClickListener, View.OnLongClickListener {

    protected ViewGroup iconLayout;
    protected ViewGroup goodsDetailLayout;
    protected ImageView goodsIcon;
    protected TextView titleText;
    protected TextView countText;
    protected TextView invalidReasonText;
    public View similarityButton;
    protected Button invalidButton;
    /**
     * Set by refreshView and read by onClick and onLongClick, so taps always refer to the item
     * last bound to this holder.
     */
    private CartGoodsComponent goodsComponent;
    private ItemComponent itemComponent;

    public CartListItemViewInvalidGoods(Context context) {
        super(context);
    }

    private void initViews() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        countText = (TextView) view.findViewById(R.id.textview_goods_count);
        titleText = (TextView) view.findViewById(R.id.textview_goods_title);
        invalidReasonText = (TextView) view.findViewById(R.id.textview_invalid_reason);
        iconLayout = (ViewGroup) view.findViewById(R.id.layout_icon);
        iconLayout.setOnClickListener(this);
        iconLayout.setOnLongClickListener(this);
        goodsDetailLayout = (ViewGroup) view.findViewById(R.id.layout_goods_detail);
        goodsDetailLayout.setOnClickListener(this);
        goodsDetailLayout.setOnLongClickListener(this);
        goodsIcon = (ImageView) view.findViewById(R.id.imageview_goods_icon);
        similarityButton = view.findViewById(R.id.button_invalid_similarity);
        invalidButton = (Button) view.findViewById(R.id.button_invalid);
    }

    @Override
    protected View createView() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        view = View.inflate(context, R.layout.cart_listview_item_invalid, null);
        initViews();
        return view;
    }

    @Override
    protected void refreshView() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (component instanceof CartGoodsComponent) {
            goodsComponent = (CartGoodsComponent) component;
            // The row is made visible again because a previous binding with another component type
            // may have hidden it.
            view.setVisibility(View.VISIBLE);
            itemComponent = goodsComponent.getItemComponent();
            if (itemComponent != null) {
                // The picture URL loses its '_sum.jpg' suffix before loading; an empty URL clears
                // the icon so a recycled row does not keep an old picture.
                String imgUrl = trimImageSuffix(itemComponent.getPicUrl());
                if (!TextUtils.isEmpty(imgUrl)) {
                    ImageLoaderWrapper.loadImage(imgUrl, goodsIcon);
                } else {
                    goodsIcon.setImageDrawable(null);
                }
            }
            if (itemComponent != null) {
                String title = itemComponent.getInvalidTitle();
                if (title != null && title.length() > 0) {
                    invalidButton.setText(title);
                } else {
                    // Falls back to the bundled invalid label when the item gives no title of its
                    // own.
                    invalidButton.setText(R.string.cart_invalid);
                }

                String colorText = itemComponent.getInvalidColor();
                if (colorText != null && colorText.length() > 0) {
                    int color = CartUtils.parseColor(colorText, 0x00999999);
                    // mutate() gives this button its own drawable state, so setting the colour
                    // does not change other views that share the same background drawable.
                    GradientDrawable drawable = (GradientDrawable) invalidButton.getBackground().mutate();
                    drawable.setColor(color);
                } else { // 如果没颜色,则设置原来的背景
                    // Restores the default border, replacing any colour applied when this holder
                    // last showed a different item.
                    invalidButton.setBackgroundResource(R.drawable.cart_invalid_border);
                }
            }

            if (itemComponent != null && itemComponent.getInvalidReason() != null && itemComponent.getInvalidReason().length() > 0) {
                invalidReasonText.setVisibility(View.VISIBLE);
                String reason = itemComponent.getInvalidReason();
                invalidReasonText.setText(reason);
            } else {
                invalidReasonText.setVisibility(View.GONE);
            }

            if (itemComponent != null && !TextUtils.isEmpty(itemComponent.getTitle())) {
                String contentText = itemComponent.getTitle();
                titleText.setText(TextUtils.isEmpty(itemComponent.getTitle()) ? "" : contentText);
                titleText.setVisibility(View.VISIBLE);
            } else {
                titleText.setVisibility(View.GONE);
            }

            if (itemComponent != null && itemComponent.getItemQuantity() != null) {
                // A quantity of 3, for example, is shown as 'x3'.
                countText.setText("x" + itemComponent.getItemQuantity().getQuantity());
                countText.setVisibility(View.VISIBLE);
            } else {
                countText.setVisibility(View.GONE);
            }

            // 类似宝贝按钮
            similarityButton.setOnClickListener(this);
            // The listener is attached first and removed again when there is no URL; INVISIBLE
            // keeps the button's space so the row layout does not shift.
            if (CartEngineForMtop.getInstance().getSimilarityUrl() != null && !TextUtils.isEmpty(CartEngineForMtop.getInstance()
                    .getSimilarityUrl())) {
                similarityButton.setVisibility(View.VISIBLE);
            } else {
                similarityButton.setVisibility(View.INVISIBLE);
                similarityButton.setOnClickListener(null);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private String trimImageSuffix(String imageUrl) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        String subString = imageUrl;
        // '_sum.jpg' is eight characters long, so 'a.jpg_sum.jpg' becomes 'a.jpg'; a null or
        // non-matching URL is returned unchanged.
        if (imageUrl != null && imageUrl.endsWith("_sum.jpg")) {
            subString = imageUrl.substring(0, imageUrl.length() - 8);
        }
        return subString;
    }

    @Override
    public void onClick(View v) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        int id = v.getId();
        if (id == R.id.button_invalid_similarity) {
            trackView(v, null);
            // The similar button sends the whole goods component, not only its item.
            postEvent(v, 20011,
                    goodsComponent);

        } else if (id == R.id.layout_icon || id == R.id.layout_goods_detail) {
            // Taps on the picture or on the detail area send a params object that holds the
            // component and actionType 2.
            EventIds.ViewEventParams params = new EventIds.ViewEventParams();
            params.component = goodsComponent;
            params.actionType = 2;
            postEvent(v, 20012, params);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        trackView(v, goodsComponent);
        // Wraps this row's single item in a one-element list for event 20005; returning true
        // consumes the press so no click follows.
        List<ItemComponent> itemList = new ArrayList<ItemComponent>(1);
        itemList.add(goodsComponent.getItemComponent());
        postEvent(v, 20005, itemList);
        return true;
    }
}
