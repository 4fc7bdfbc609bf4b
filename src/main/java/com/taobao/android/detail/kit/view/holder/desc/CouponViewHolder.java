/*
 * Builds a new coupon view on every call instead of reusing one: makeView casts the data to
 * DescViewModel and bindView lays it out. The result is a white horizontal row with the price on
 * the left and, beside it, a vertical column of title, validity period and tips, each built by
 * newText.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.CouponViewModel;

/**
 * 描述模块 - 优惠券：左边金额，右边标题、有效期和说明。
 */
public class CouponViewHolder extends DescViewHolder {

    public CouponViewHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView(Object data) {
        // Data that is not a DescViewModel makes this cast throw ClassCastException; null passes
        // the cast and gets a blank view from bindView.
        return bindView((DescViewModel) data);
    }

    public View bindView(DescViewModel model) {
        if (!(model instanceof CouponViewModel)) {
            return new View(context);
        }
        CouponViewModel coupon = (CouponViewModel) model;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        // The same 10dp value pads all four sides and also separates the price from the text
        // column.
        int padding = CommonUtils.dp2px(10);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView price = newText(coupon.price, 24, Color.rgb(255, 80, 0));
        price.setPadding(0, 0, padding, 0);
        root.addView(price);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(newText(coupon.title, 14, Color.rgb(51, 51, 51)));
        texts.addView(newText(coupon.timePeriod, 12, Color.rgb(153, 153, 153)));
        texts.addView(newText(coupon.tips, 12, Color.rgb(153, 153, 153)));
        root.addView(texts);
        return root;
    }

    private TextView newText(String text, int sizeDp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setTextColor(color);
        view.setText(text);
        // Empty or null text collapses the line, so a coupon without tips shows only the title and
        // the period in the column.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return view;
    }
}
