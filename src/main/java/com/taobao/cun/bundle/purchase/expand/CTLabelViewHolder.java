/*
 * Label row that adds width limits and style handling to the kit's LabelViewHolder. makeView
 * measures sizes from the screen before the inherited view is built. bindData uses those sizes to
 * set the texts, show or hide the link and image icons, and cap the title width, then applies the
 * component's color, background, strike-through, bold and italic. The size fields are set only in
 * makeView, so bindData must follow it.
 */
package com.taobao.cun.bundle.purchase.expand;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.utils.PurchaseUtils;
import com.taobao.android.purchase.kit.view.holder.LabelViewHolder;
import com.taobao.android.purchase.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.LabelComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextStyle;

public class CTLabelViewHolder extends LabelViewHolder {

    private int labelMaxWidth;
    private int padding;
    private int imageSize;
    private int screenWidth;
    private int spaceWidth;

    public CTLabelViewHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView() {
        screenWidth = PurchaseUtils.getScreenWidth(context);
        // The title row is capped at 60% of the screen width; a 1080 px screen gives 648.
        labelMaxWidth = (int) (screenWidth * 0.6);
        padding = PurchaseUtils.dpToPx(context, 12.0F);
        imageSize = PurchaseUtils.dpToPx(context, 21.0F);
        spaceWidth = PurchaseUtils.dpToPx(context, 26.0F);

        return super.makeView();
    }

    @Override
    public void bindData() {
        LabelComponent labelComponent = (LabelComponent) component;

        // title
        valueView.setText(labelComponent.getValue());

        // label
        String labelText = labelComponent.getDesc();
        descView.setText(labelText);

        int labelWidth;
        if (TextUtils.isEmpty(labelComponent.getUrl())) {
            labelWidth = screenWidth - padding;
            linkIcon.setVisibility(View.GONE);
        } else {
            labelWidth = screenWidth - padding - spaceWidth;
            linkIcon.setVisibility(View.VISIBLE);
        }

        // Example at 1080 px and density 3: padding is 36, spaceWidth 78, imageSize 63. With a
        // URL, labelWidth is 966 and labelTextWidth 930; titleWidth is 612. An icon then lowers
        // these to 867 and 549.
        int labelTextWidth = labelWidth - padding;
        int titleWidth = labelMaxWidth - padding;

        // image
        String imageUrl = labelComponent.getIcon();
        if (TextUtils.isEmpty(imageUrl)) {
            icon.setVisibility(View.GONE);
        } else {
            // 按两倍处理
            ImageLoaderWrapper.loadImage(imageUrl, icon.getLayoutParams().width * 2, icon.getLayoutParams().height * 2, icon);
            icon.setVisibility(View.VISIBLE);

            labelTextWidth = labelTextWidth - imageSize;
            titleWidth = titleWidth - imageSize;
        }


        // 如果右侧标签文字为空，左侧title展示一整行
        if (TextUtils.isEmpty(labelText)) {
            valueView.setMaxWidth(labelTextWidth);
        } else {
            valueView.setMaxWidth(titleWidth);
        }

        applyStyle(labelComponent);
    }

    private void applyStyle(LabelComponent component) {
        // style
        TextStyle textStyle = component.getStyle();
        // Defaults to the kit's title color and a white background when the style is missing or a
        // color fails to parse.
        int textColor = context.getResources().getColor(R.color.Purchase_Title);
        int bgColor = Color.WHITE;
        // Starts from the view's current paint flags with strike-through cleared, so each bind
        // sets it from the style alone.
        int flags = valueView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG;
        int oldFlags = 0;

        // 设置样式
        if (textStyle != null) {
            String tmpColor = textStyle.getColor();
            if (!TextUtils.isEmpty(tmpColor)) {
                // Color.parseColor throws IllegalArgumentException on an unknown string; it is
                // swallowed so the default color stays.
                try {
                    textColor = Color.parseColor(tmpColor);
                } catch (Exception ignore) {
                }
            }

            tmpColor = textStyle.getBackgroundColor();
            if (!TextUtils.isEmpty(tmpColor)) {
                try {
                    bgColor = Color.parseColor(tmpColor);
                } catch (Exception ignore) {
                }
            }

            if (textStyle.isStrikeThrough()) {
                flags = flags | Paint.STRIKE_THRU_TEXT_FLAG;
            }

            // Typeface style bits are collected here; bold plus italic gives BOLD_ITALIC.
            if (textStyle.isBold()) {
                oldFlags = oldFlags | Typeface.BOLD;
            }

            if (textStyle.isItalic()) {
                oldFlags = oldFlags | Typeface.ITALIC;
            }
        }

        // The background goes on the whole row view, not only on the title text.
        view.setBackgroundColor(bgColor);
        valueView.setTextColor(textColor);
        valueView.setPaintFlags(flags);

        // Resetting to NORMAL first keeps the bold or italic of an earlier bind from carrying
        // over. setTypeface with a style fakes bold or skew when the font family lacks them.
        Typeface typeFace = Typeface.create(valueView.getTypeface(), Typeface.NORMAL);
        valueView.setTypeface(typeFace, oldFlags);
    }
}
