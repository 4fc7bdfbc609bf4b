/*
 * Shows a bridge component as a row with a title and description, plus an icon and a subtitle that
 * appear only when they have values. makeView inflates the layout and caches the four child views.
 * bindData then fills them from the component and hides the optional parts when their values are
 * empty. The root view carries bind event id 1012 through @BindEvent.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;

@ScanEvent
public class BridgeViewHolder extends PurchaseViewHolder {


    @BindEvent(1012)
    public View rootView;
    protected TextView titleView;
    protected TextView subtitleView;
    protected TextView descView;
    private ImageView iconView;

    public BridgeViewHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        rootView = View.inflate(context, R.layout.purchase_holder_bridge, null);
        titleView = (TextView)rootView.findViewById(R.id.tv_title);
        subtitleView = (TextView)rootView.findViewById(R.id.tv_subtitle);
        descView = (TextView)rootView.findViewById(R.id.tv_desc);
        iconView = (ImageView)rootView.findViewById(R.id.v_icon);

        return rootView;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        BridgeComponent component = (BridgeComponent)this.component;
        String iconUrl = ((BridgeComponent)this.component).getIcon();

        // The icon is requested at the width and height declared in its layout params, so the
        // inflated layout must define those sizes. A null or empty URL hides the icon with GONE,
        // so it takes no space.
        if (!TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(View.VISIBLE);
            ImageLoaderWrapper.loadImage(iconUrl, iconView.getLayoutParams().width, iconView.getLayoutParams().height, iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }

        String subtitle = component.getSubtitle();
        // A null or empty subtitle is hidden with GONE. Title and description are set whatever
        // their values.
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        titleView.setText(component.getTitle());
        String desc = component.getDesc();
        descView.setText(desc);
    }
}
