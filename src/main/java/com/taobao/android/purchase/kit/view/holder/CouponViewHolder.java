/*
 * Renders a coupon component as a row with an optional icon, a title and a checkbox, plus a detail
 * area that has its own optional icon and title. Two views carry bind event ids, the whole row
 * (1009) and the detail area (1005), so events can be bound to the detail area apart from the row.
 * bindData casts and stores the component, then fills both icon and title pairs. setEnabled passes
 * the holder's enabled state to both the checkbox and the detail area.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.pnf.dex2jar0;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponComponent;

@ScanEvent
public class CouponViewHolder extends PurchaseViewHolder {

    @BindEvent(1009)
    public View rootView;

    @BindEvent(1005)
    public View detailView;

    private AliImageView iconView;
    private TextView titleView;
    private TextView detailTitleView;
    private AliImageView detailIconView;
    private CheckBox checkBox;

    /**
     * Cast component from the most recent bindData. It is null until the first bind.
     */
    private CouponComponent couponComponent;

    public CouponViewHolder(Context context) {
        super(context);
    }


    @Override
    protected View makeView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        rootView = View.inflate(context, R.layout.purchase_holder_coupon, null);
        iconView = (AliImageView)rootView.findViewById(R.id.coupon_icon);
        titleView = (TextView)rootView.findViewById(R.id.tv_title);
        detailIconView = (AliImageView)rootView.findViewById(R.id.coupon_detail_icon);
        detailTitleView = (TextView)rootView.findViewById(R.id.coupon_detail_title);
        checkBox = (CheckBox)rootView.findViewById(R.id.coupon_check);
        // The detail area is a view inside rootView. It must be assigned here before setEnabled
        // dereferences it.
        detailView = rootView.findViewById(R.id.coupon_detail);

        return rootView;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        couponComponent = (CouponComponent)component;

        String iconUrl = couponComponent.getIcon();
        // Each icon is loaded at its layout-param size. A null or empty URL hides that icon with
        // GONE.
        if (!TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(View.VISIBLE);
            ImageLoaderWrapper.loadImage(iconUrl, iconView.getLayoutParams().width, iconView.getLayoutParams().height, iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }

        String detailIconUrl = ((CouponComponent) component).getDetailIcon();

        // The detail icon is decided on its own, so either icon can show while the other is
        // hidden.
        if (!TextUtils.isEmpty(detailIconUrl)) {
            detailIconView.setVisibility(View.VISIBLE);
            ImageLoaderWrapper.loadImage(detailIconUrl, detailIconView.getLayoutParams().width, detailIconView.getLayoutParams().height, detailIconView);
        } else {
            detailIconView.setVisibility(View.GONE);
        }

        titleView.setText(couponComponent.getTitle());
        detailTitleView.setText(couponComponent.getDetailTitle());
        checkBox.setChecked(couponComponent.isChecked());
    }

    @Override
    public void setEnabled() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        super.setEnabled();
        checkBox.setEnabled(isEnabled());
        // The detail area's enabled state follows the row's, so disabling the holder disables it
        // too.
        detailView.setEnabled(isEnabled());
    }
}
