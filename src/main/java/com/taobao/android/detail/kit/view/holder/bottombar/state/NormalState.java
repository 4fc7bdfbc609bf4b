/*
 * Normal bottom-bar state with a buy button and an add-to-cart button, both built once in the
 * constructor from the model's texts and enabled flags. Each click logs a button track event
 * tagged with the item and shop ids, then posts the matching click event on the event center for
 * this context.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.state;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.bottom.AddCartClickedEvent;
import com.taobao.android.detail.sdk.event.bottom.BuyNowClickedEvent;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarHotSpotViewModel;
import com.taobao.android.trade.event.EventCenterCluster;

public class NormalState extends IBottomState {
    private TextView buyButton;
    private TextView cartButton;
    private View rootView;

    public NormalState(Context context, BottomBarHotSpotViewModel model) {
        super(context, model);
        rootView = inflater.inflate(R.layout.detail_bottombar_hotspot_normal, null);

        // The ids are copied into finals at construction, so the click handlers log the values the
        // model held then, even if its fields change later.
        final String itemId = model.itemId;
        final String shopId = model.shopId;

        buyButton = (TextView) rootView.findViewById(R.id.buy);
        buyButton.setText(model.buyText);
        // A disabled button gets no clicks, so its listener runs only when the model allowed it.
        buyButton.setEnabled(model.buyEnabled);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackUtils.trackEvent(TrackType.BUTTON, "Buy", new String[]{ "item_id=" + itemId, "shop_id=" + shopId });
                EventCenterCluster.post(NormalState.this.context, new BuyNowClickedEvent());
            }
        });

        cartButton = (TextView) rootView.findViewById(R.id.cart);
        cartButton.setText(model.cartText);
        cartButton.setEnabled(model.cartEnabled);
        cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackUtils.trackEvent(TrackType.BUTTON, "AddToCart", new String[]{ "item_id=" + itemId, "shop_id=" + shopId });
                EventCenterCluster.post(NormalState.this.context, new AddCartClickedEvent());
            }
        });
    }

    /**
     * Returns the same view inflated in the constructor on every call, so repeated attaches reuse
     * one view.
     */
    @Override
    public View createView() {
        return rootView;
    }
}
