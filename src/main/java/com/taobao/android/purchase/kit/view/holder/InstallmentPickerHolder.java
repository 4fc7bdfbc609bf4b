/*
 * Shows an installment picker component's title and description, with an arrow that is visible
 * only while the holder is enabled. The arrow is decided inside bindData from isEnabled() at bind
 * time, and there is no setEnabled override. So a later change in enabled state reaches the arrow
 * only on the next bind. The root view carries bind event id 1006 through @BindEvent.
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
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentPickerComponent;

@ScanEvent
public class InstallmentPickerHolder extends PurchaseViewHolder {

    @BindEvent(1006)
    public View rootView;

    private TextView titleView;
    private TextView descView;
    private View arrowView;

    public InstallmentPickerHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        rootView = View.inflate(context, R.layout.purchase_holder_installment_picker, null);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        descView = (TextView) rootView.findViewById(R.id.tv_desc);
        arrowView = rootView.findViewById(R.id.v_arrow);

        return rootView;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        InstallmentPickerComponent component = (InstallmentPickerComponent) this.component;

        String title = component.getTitle();
        String desc = component.getDesc();

        titleView.setText(title);
        descView.setText(desc);

        // GONE removes the arrow's space, so the description can extend into it when the holder is
        // disabled.
        if (isEnabled()) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }
    }
}
