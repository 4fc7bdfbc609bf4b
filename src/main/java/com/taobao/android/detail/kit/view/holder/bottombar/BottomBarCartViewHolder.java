/*
 * Shows the add-to-cart button, with its text (defaulting to "加入购物车") and enabled state taken from
 * the view model on each bind. A click records the add-to-cart path for the item and shop and
 * posts an AddCartClickedEvent.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.PathTracker;
import com.taobao.android.detail.sdk.event.bottom.AddCartClickedEvent;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarCartViewModel;
import com.taobao.android.trade.event.EventCenterCluster;

public class BottomBarCartViewHolder extends BottomBarWgtViewHolder<BottomBarCartViewModel> implements View.OnClickListener {
    private TextView button;

    public BottomBarCartViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        button = (TextView) View.inflate(context, R.layout.detail_vh_bottom_bar_cart, null);
        // The listener is attached once when the view is created, so it stays in place across
        // every later bind.
        button.setOnClickListener(this);

        return button;
    }

    @Override
    protected void bindData(BottomBarCartViewModel viewModel) {
        // An empty or null cartText falls back to the default label.
        button.setText(TextUtils.isEmpty(viewModel.cartText) ? "加入购物车" : viewModel.cartText);
        button.setEnabled(viewModel.cartEnabled);
    }

    @Override
    public void onClick(View view) {
        // The ids come from viewModel at the moment of the click.
        PathTracker.trackAddToCart(viewModel.itemId, viewModel.shopId);
        AddCartClickedEvent addCartClickedEvent = new AddCartClickedEvent();
        EventCenterCluster.post(context, addCartClickedEvent);
    }
}
