/*
 * Displays an installment toggle component as a checkbox row with a title and an optional
 * subtitle. The checkbox mirrors the component's checked flag and is disabled together with the
 * holder. bindData casts and stores the component before filling the views. The root view carries
 * bind event id 1011 through @BindEvent.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentToggleComponent;

@ScanEvent
public class InstallmentToggleHolder extends PurchaseViewHolder {

    @BindEvent(1011)
    public View rootView;

    private TextView titleView;
    private TextView subtitleView;
    private CheckBox checkBox;
    /**
     * Cast component from the most recent bindData. It is null before the first bind.
     */
    private InstallmentToggleComponent toggleComponent;

    public InstallmentToggleHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        rootView = View.inflate(context, R.layout.purchase_holder_installment_toggle, null);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        subtitleView = (TextView) rootView.findViewById(R.id.tv_subtitle);
        checkBox = (CheckBox) rootView.findViewById(R.id.cb_check);
        return rootView;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        toggleComponent = (InstallmentToggleComponent) component;

        String title = toggleComponent.getTitle();
        String subtitle = toggleComponent.getSubtitle();
        titleView.setText(title);

        // A null or empty subtitle is hidden without its text being changed, so a hidden subtitle
        // keeps text from an earlier bind.
        if (TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(View.VISIBLE);
        }
        checkBox.setChecked(toggleComponent.isChecked());
    }

    @Override
    public void setEnabled() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        super.setEnabled();
        // This runs after super.setEnabled(), so the checkbox mirrors the enabled state the base
        // class has just applied.
        checkBox.setEnabled(isEnabled());
    }
}
