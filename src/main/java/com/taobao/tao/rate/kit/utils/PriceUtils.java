/*
 * Renders a price into a TextView as the currency symbol from resources followed by the price
 * text, each part in its own absolute text size; a null or empty price hides the view instead.
 */
package com.taobao.tao.rate.kit.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.rate.kit.R;

public class PriceUtils {

    /**
     * Does nothing for a null view. Example: with a one-character symbol and price "12.50", the
     * symbol span covers indexes 0 to 1 and the value span 1 to 6.
     */
    public static void setPriceView(TextView tagView, String priceStr, int valueTextSize, int symbolTextSize){
        if(tagView == null){
            return;
        }
        
        if(TextUtils.isEmpty(priceStr)){
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            // 价格前拼接货币符号，符号与数值分别设置字号
            String priceSymbol = tagView.getResources().getString(R.string.rate_price_symbol);
            String finalPrice = priceSymbol + priceStr;
            SpannableString spannableString = new SpannableString(finalPrice);
            // AbsoluteSizeSpan with an int size measures in pixels, so both sizes passed in are
            // pixel values, not sp.
            spannableString.setSpan(new AbsoluteSizeSpan(symbolTextSize), 0, priceSymbol.length(),  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(valueTextSize), priceSymbol.length(), finalPrice.length(),  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tagView.setText(spannableString);
        }
    }
}
