/*
 * Bottom bar holder that shows the order's total price and a confirm button whose click asks the
 * activity's view builder to create the order. bindData unpacks the combined bottom component. The
 * submit-order part drives the button's state, text and colors, and both parts feed the price
 * line.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.model.BottomSyntheticComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextStyle;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.SubmitOrderComponent;

public class BottomViewHolder extends FixedViewHolder {

    protected Button btnConfirm;

    protected TextView tvTotalPrice;

    public BottomViewHolder(Context context) {
        super(context);
    }

    @Override
    public View inflateContentView() {
        View contentView = View.inflate(context, R.layout.purchase_bottom_bar, parent);
        initView(contentView);
        return contentView;
    }

    protected void initView(View contentView) {
        btnConfirm = (Button) contentView.findViewById(R.id.btn_confirm);
        tvTotalPrice = (TextView) contentView.findViewById(R.id.tv_total_price);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the disabled button never arrive here, since updateConfirmButton also
                // clears clickable whenever it disables it.
                activity.viewBuilder.executeCreateOrder();
            }
        });
    }

    @Override
    protected void bindData() {
        // component must be a BottomSyntheticComponent; any other type throws ClassCastException.
        BottomSyntheticComponent bottomComponent = (BottomSyntheticComponent) component;
        SubmitOrderComponent submitOrderComponent = bottomComponent.submitOrderComponent;
        updateConfirmButton(submitOrderComponent);
        updateTotalPrice(bottomComponent.realPayComponent, submitOrderComponent);
    }

    private void updateConfirmButton(Component component) {
        // Visibility is reset first, so a button hidden by an earlier HIDDEN status reappears on
        // the next bind unless the status is still HIDDEN.
        btnConfirm.setVisibility(View.VISIBLE);
        if (component == null) {
            btnConfirm.setEnabled(false);
            btnConfirm.setClickable(false);
        } else {
            final ComponentStatus status = component.getStatus();
            // For any status other than these three, the enabled and clickable flags keep their
            // values from the previous bind.
            if (status == ComponentStatus.DISABLE) {
                btnConfirm.setEnabled(false);
                btnConfirm.setClickable(false);
            } else if (status == ComponentStatus.NORMAL) {
                btnConfirm.setEnabled(true);
                btnConfirm.setClickable(true);
            } else if (status == ComponentStatus.HIDDEN) {
                btnConfirm.setEnabled(false);
                btnConfirm.setClickable(false);
                btnConfirm.setVisibility(View.INVISIBLE);
            }

            // The cast holds because bindData passes the submit-order component. Text, style and
            // background are applied even when the status hides the button.
            SubmitOrderComponent submitOrderComponent = (SubmitOrderComponent) component;
            String confirmText = submitOrderComponent.getSubmitTitle();
            btnConfirm.setText(confirmText == null ? "确认" : confirmText);

            final TextStyle textStyle = submitOrderComponent.getStyle();
            // Resource colors are the defaults; the style's strings replace them only when both
            // are non-empty.
            int colorPressed = activity.getResources().getColor(R.color.PC_A_C);
            int colorNormal = activity.getResources().getColor(R.color.PC_A_F);
            if (null != textStyle) {
                String pressedColor = textStyle.f();
                String normalColor = textStyle.e();
                if (!TextUtils.isEmpty(pressedColor) && !TextUtils.isEmpty(normalColor)) {
                    // parseColor throws IllegalArgumentException for an unknown string. The
                    // pressed color is assigned first, so a bad second string leaves the parsed
                    // pressed color paired with the default normal color.
                    try {
                        colorPressed = Color.parseColor(pressedColor);
                        colorNormal = Color.parseColor(normalColor);
                    } catch (Exception e) {
                        // malformed color strings: keep the default colors
                    }
                }
            }
            // A fresh drawable is built on each bind, so a changed style takes effect at once.
            btnConfirm.setBackgroundDrawable(getBtnConfirm(colorPressed, colorNormal));
        }
    }

    private StateListDrawable getBtnConfirm(int colorPressed, int colorNormal) {
        StateListDrawable drawable = new StateListDrawable();
        ColorDrawable colorPressedDrawable = new ColorDrawable(colorPressed);
        ColorDrawable colorNormalDrawable = new ColorDrawable(colorNormal);
        ColorDrawable colorDisableDrawable = new ColorDrawable(activity.getResources().getColor(
                R.color.PC_A_H));
        // StateListDrawable picks the first entry whose states match, so pressed-and-enabled must
        // come before the not-pressed entry. Any disabled state, pressed or not, falls through to
        // the last entry.
        drawable.addState(new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled},
                colorPressedDrawable);
        drawable.addState(new int[] {-android.R.attr.state_pressed, android.R.attr.state_enabled},
                colorNormalDrawable);
        drawable.addState(new int[] {-android.R.attr.state_enabled}, colorDisableDrawable);
        return drawable;
    }

    /**
     * The text is component.getTitle() followed by the price. For example, getTitle() of "X" and getPrice() of "12.50"
     * show "X12.50". A null or empty getPrice() shows "X0.00". Without a real-pay component the submit
     * component's getPriceTitle() is followed by "0.00". With neither component the text stays unchanged.
     */
    private void updateTotalPrice(RealPayComponent component, SubmitOrderComponent submitOrderComponent) {
        if (component == null) {
            if (null != submitOrderComponent) {
                tvTotalPrice.setText(submitOrderComponent.getPriceTitle() + "0.00");
            }
        } else {
            String price = component.getPrice();
            if (price == null || price.isEmpty()) {
                price = "0.00";
            }

            final String text = component.getTitle() + price;
            tvTotalPrice.setText(text);
        }

    }

}
