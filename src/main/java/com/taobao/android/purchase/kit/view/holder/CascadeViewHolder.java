/*
 * Displays a cascade component as a titled checkbox row on a white background. The checkbox
 * mirrors the component's checked flag and is disabled together with the holder. makeView caches
 * the views, so it must run before bindData and setEnabled use them. The root view carries bind
 * event id 1013 through @BindEvent.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CascadeComponent;

@ScanEvent
public class CascadeViewHolder extends PurchaseViewHolder {

    @BindEvent(1013)
    public View rootView;

    protected CheckBox checkBox;
    protected TextView titleView;

    public CascadeViewHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        rootView = View.inflate(context, R.layout.purchase_holder_checkbox, null);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        checkBox = (CheckBox) rootView.findViewById(R.id.cb_check);
        // The background is forced to white in code, whatever the inflated layout declares.
        rootView.setBackgroundColor(Color.WHITE);
        return rootView;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        CascadeComponent component = (CascadeComponent) this.component;

        titleView.setText(component.getTitle());
        checkBox.setChecked(component.isChecked());
    }

    @Override
    public void setEnabled() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        super.setEnabled();
        // This runs after super.setEnabled(), so isEnabled() already reflects the state the base
        // class has just applied.
        checkBox.setEnabled(isEnabled());
    }
}
