/*
 * Shows a multi-select row as a title and a description, inflated from the select layout. When the
 * component has no description, the fallback text "未选择" is shown instead.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent;

@ScanEvent
public class MultiSelectViewHolder extends PurchaseViewHolder {

    protected TextView titleView;

    protected TextView descView;

    /**
     * Holds the same view that makeView returns, and stays null until makeView has run.
     */
    @BindEvent(1016)
    public View rootView;

    public MultiSelectViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_holder_select, null);

        titleView = (TextView) view.findViewById(R.id.tv_title);
        descView = (TextView) view.findViewById(R.id.tv_desc);
        this.rootView = view;
        return view;
    }

    @Override
    protected void bindData() {
        MultiSelectComponent component = ((MultiSelectComponent) this.component);
        String desc = component.getDesc();
        // Only null falls back to the placeholder; an empty description is shown as empty text.
        desc = (desc == null) ? "未选择" : desc;

        titleView.setText(component.getTitle());
        descView.setText(desc);
    }
}
