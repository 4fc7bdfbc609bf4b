/*
 * Read-only coupon list panel. setData casts the component to CouponComponent, sets the title, and
 * fills the list through a new CouponAdapter. The OK text is hidden, the cancel text is relabelled
 * as a close action, and confirm does nothing.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.adapter.CouponAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponComponent;

public class CouponPanel extends PopupPanel {
    private ListView listView;

    public CouponPanel(Activity activity) {
        super(activity);
    }

    @Override
    public View createView() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        View view = View.inflate(activity, R.layout.purchase_panel_coupon, null);
        // Kept so that setCoupons can swap the list's adapter on each bind.
        listView = (ListView) view.findViewById(R.id.lv_coupon);
        return view;
    }

    public void setCoupons(CouponComponent couponComponent) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The title and list are replaced on every bind; a fresh adapter is built from getOptions().
        setTitle(couponComponent.getDetailTitle());
        listView.setAdapter(new CouponAdapter(couponComponent.getOptions()));
    }

    @Override
    public void confirm() {
    }

    @Override
    public void setData(Object component) {
        // A component that is not a CouponComponent throws ClassCastException here.
        CouponComponent couponComponent = (CouponComponent) component;
        setCoupons(couponComponent);
    }

    @Override
    protected void bindOkButton() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Hidden because there is nothing to confirm; confirm() is empty.
        TextView okTextView = (TextView) contentView.findViewById(R.id.tv_OK);
        okTextView.setVisibility(View.GONE);
    }

    @Override
    protected void bindCancelButton() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        super.bindCancelButton();
        // The label is set after the super call, so this text replaces any text set there.
        TextView cancelTextView = (TextView) contentView.findViewById(R.id.tv_cancel);
        cancelTextView.setText(activity.getString(R.string.purchase_panel_close_btn_text));
    }
}
