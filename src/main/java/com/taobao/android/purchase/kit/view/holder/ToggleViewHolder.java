/*
 * Shows a checkbox row with a title and an optional link icon from a ToggleComponent. makeView
 * caps the title width and caches the views. bindData sets the title and checked state, and it
 * wires the title and icon to open the component's URL only when the URL is non-empty, clearing
 * the listeners otherwise. setEnabled copies the holder's enabled state to the three child views,
 * and onClick posts an OpenUrlEvent through the event center.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.OpenUrlEvent;
import com.taobao.android.purchase.kit.utils.PurchaseUtils;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.ToggleComponent;

@ScanEvent
public class ToggleViewHolder extends PurchaseViewHolder implements View.OnClickListener {


    @BindEvent(1022)
    public View contentView;

    protected TextView titleView;
    public CheckBox checkBox;
    public ImageView linkIcon;

    public ToggleViewHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView() {
        dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
        contentView = View.inflate(context, R.layout.purchase_holder_checkbox, null);
        this.titleView = (TextView) contentView.findViewById(R.id.tv_title);
        this.checkBox = (CheckBox) contentView.findViewById(R.id.cb_check);

        // Uses the same cap as the terms row, the screen width less three dp values and 20 pixels,
        // for example 1080 - (56 + 52 + 48 + 20) = 904 at density 2.
        int maxWidth = PurchaseUtils.getScreenWidth(context)
                - (PurchaseUtils.dpToPx(context, 28.0F) + PurchaseUtils.dpToPx(context, 26.0F) + (PurchaseUtils.dpToPx(context, 24.0F) + 20));
        this.titleView.setMaxWidth(maxWidth);

        this.linkIcon = (ImageView) contentView.findViewById(R.id.iv_link);

        return contentView;
    }

    @Override
    public void bindData() {
        dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
        ToggleComponent component = (ToggleComponent) this.component;
        this.titleView.setText(component.getTitle());
        this.checkBox.setChecked(component.isChecked());
        // Listeners are set or cleared on every bind because the holder may be rebound; without
        // clearing, a row with no URL would still respond to taps on its title.
        if (!TextUtils.isEmpty(component.getUrl())) {
            this.linkIcon.setVisibility(View.VISIBLE);
            this.linkIcon.setOnClickListener(this);
            this.titleView.setOnClickListener(this);
            this.titleView.setClickable(true);
        } else {
            this.linkIcon.setVisibility(View.GONE);
            this.linkIcon.setOnClickListener(null);
            this.titleView.setOnClickListener(null);
            this.titleView.setClickable(false);
        }
    }

    @Override
    public void setEnabled() {
        dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
        // The children are updated after the base call, using what isEnabled returns at that
        // point.
        super.setEnabled();
        this.checkBox.setEnabled(isEnabled());
        this.linkIcon.setEnabled(isEnabled());
        this.titleView.setEnabled(isEnabled());
    }

    @Override
    public void onClick(View v) {
        dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
        ToggleComponent component = (ToggleComponent) this.component;

        // Reached only when bindData found a non-empty URL, since that is the only path that
        // attaches this listener.
        OpenUrlEvent openUrlEvent = new OpenUrlEvent(context, component, component.getUrl());
        EventCenterCluster.getInstance(context).postEvent(openUrlEvent);
    }
}
