/*
 * Shows a buy-now button filled from the view model on each bind. When the button is shown, a
 * click records the buy path for the item and shop and posts a BuyNowClickedEvent.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.PathTracker;
import com.taobao.android.detail.sdk.event.bottom.BuyNowClickedEvent;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarBuyViewModel;
import com.taobao.android.trade.event.EventCenterCluster;

public class BottomBarBuyViewHolder extends BottomBarWgtViewHolder<BottomBarBuyViewModel> implements View.OnClickListener {

    protected TextView button;

    public BottomBarBuyViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        button = (TextView) View.inflate(context, R.layout.detail_vh_bottom_bar_buy, null);
        return button;
    }

    @Override
    protected void bindData(BottomBarBuyViewModel viewModel) {
        super.bindData(viewModel);

        // A hidden model only sets GONE and leaves the text, enabled state and listener from any
        // earlier bind in place.
        if(viewModel.hidden){
            button.setVisibility(View.GONE);
        }
        else{
            button.setVisibility(View.VISIBLE);
            button.setText(TextUtils.isEmpty(viewModel.buyText) ? "立即购买" : viewModel.buyText);
            button.setEnabled(viewModel.buyEnabled);
            // The click listener is attached only when the button is visible.
            button.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The ids are read from viewModel at click time, so they reflect the most recent bind.
        PathTracker.trackBuy(viewModel.itemId, viewModel.shopId);
        BuyNowClickedEvent buyNowClickedEvent = new BuyNowClickedEvent();
        EventCenterCluster.post(context, buyNowClickedEvent);

    }
}
