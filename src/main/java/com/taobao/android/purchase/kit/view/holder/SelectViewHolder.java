/*
 * Shows a title and the name of the currently selected option from a SelectComponent, and makes
 * the title and link icon open the component's URL when one exists. makeView caches the three
 * child views. bindData fills them and wires or clears the click listeners on every call. onClick
 * posts an OpenUrlEvent carrying the URL.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.OpenUrlEvent;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

@ScanEvent
public class SelectViewHolder extends PurchaseViewHolder implements View.OnClickListener {

    @BindEvent(1020)
    public View contentView;

    protected TextView titleView;
    protected TextView descView;
    public ImageView linkIcon;

    public SelectViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
        contentView = View.inflate(context, R.layout.purchase_holder_select, null);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        descView = (TextView) contentView.findViewById(R.id.tv_desc);
        linkIcon = (ImageView) contentView.findViewById(R.id.iv_link);

        return contentView;
    }

    @Override
    protected void bindData() {
        dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
        SelectComponent component = (SelectComponent) this.component;

        SelectOption selectedOption = (SelectOption)component.getSelectedOption();
        // With no selected option, the description falls back to a fixed placeholder text instead
        // of an option name.
        String selectedValue = selectedOption != null ? selectedOption.getName() : "未选择";

        titleView.setText(component.getTitle());
        descView.setText(selectedValue);

        // Listeners are set or removed on every bind because the holder may be rebound to a
        // component with a different URL state; clearing them keeps a row without a URL from
        // reacting to taps or being clickable.
        if (!TextUtils.isEmpty(component.getUrl())) {
            linkIcon.setVisibility(View.VISIBLE);
            linkIcon.setOnClickListener(this);
            titleView.setOnClickListener(this);
            titleView.setClickable(true);
        } else {
            linkIcon.setVisibility(View.GONE);
            linkIcon.setOnClickListener(null);
            titleView.setOnClickListener(null);
            titleView.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
        SelectComponent component = (SelectComponent) this.component;
        // No URL check is made here, because the listener is only attached when bindData saw a
        // non-empty URL.
        OpenUrlEvent openUrlEvent = new OpenUrlEvent(context, component, component.getUrl());
        EventCenterCluster.getInstance(context).postEvent(openUrlEvent);
    }
}
