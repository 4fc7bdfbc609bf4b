/*
 * Shows a date picker component as a title and the chosen date's description. When the component
 * has no description, it falls back to a fixed "not selected" text (未选择). makeView caches the two
 * text views and bindData fills them. The root view carries bind event id 1007 through @BindEvent.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

@ScanEvent
public class DatePickerViewHolder extends PurchaseViewHolder {

    @BindEvent(1007)
    public View rootView;
    protected TextView descView;
    protected TextView titleView;

    public DatePickerViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        rootView = View.inflate(context, R.layout.purchase_holder_datepicker, null);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        descView = (TextView) rootView.findViewById(R.id.tv_desc);

        return rootView;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        DatePickerComponent component = (DatePickerComponent) this.component;
        String desc = component.getDesc();

        // Only null triggers the fallback. An empty string is shown as blank text.
        if (desc == null)
            desc = "未选择";

        titleView.setText(component.getTitle());
        descView.setText(desc);
    }
}
