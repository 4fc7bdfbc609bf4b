/*
 * Shows a price as a currency sign followed by the amount, drawing the sign at dollarRatio size
 * and the decimals at three quarters size. setPrice picks the number format and builds the string.
 * applyDecimalSpan sizes the decimals, and a final pass in setPrice sizes the sign. XML attributes
 * feed the same setters, and setTextSize runs applyDecimalSpan again on the text already shown.
 */
package com.taobao.uikit.extend.feature.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import com.taobao.uikit.feature.view.TTextView;

import java.text.DecimalFormat;

import unnamed.UikitResources;

/** 
 * a price text, used for showing price.
 */
public class TPriceTextView extends TTextView
{
    // the ratio of the dollar signal ¥
    private float dollarRatio = 0.75f;

    private float price = 0f;

    public TPriceTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs, 0);
    }

    public TPriceTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs, defStyle);
    }

    private void applyAttributes(final AttributeSet attrs, final int defStyle) {
		// This runs after the superclass has applied its attributes, so it replaces any text color
		// given there.
		setTextColor(0xFFFF5000);
        if (null != attrs) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    UikitResources.Styleable.TPriceTextView);
            if (null != a) {
                // If an attribute is absent, the field default is kept: 0 for the price and 0.75
                // for the ratio.
                price = a.getFloat(0, price);
                dollarRatio = a.getFloat(1, dollarRatio);
                setDollarRatio(dollarRatio);
                setPrice(price);
                a.recycle();
            }
        }
    }

    public void setPrice(float price) {
        this.price = price;
        StringBuilder priceBuilder = new StringBuilder();
        DecimalFormat formatter = null;
        // Amounts of 10000 and up are divided by 10000 and shown with one decimal, followed by the
        // unit character. For example, 12345 becomes "1.2" and then "¥ 1.2" plus the unit.
        if (price >= 10000f) {
            price /= 10000f;
            formatter = new DecimalFormat("#0.0");
            priceBuilder.insert(0, "\u4E07");
        } else {
            formatter = new DecimalFormat("#0.00");
        }
        // Zero decimals are dropped, and such text gets no decimal span. For example, 19 formats
        // to "19.00" and shows "19", and 10000 formats to "1.0" and shows "1", while 19.9 keeps
        // ".90".
        String jiaGe = formatter.format(price);
        boolean hasDecimal = true;
        if (jiaGe.endsWith(".00")) {
            jiaGe = jiaGe.substring(0, jiaGe.length() - 3);
            hasDecimal = false;
        } else if (jiaGe.endsWith(".0")) {
            jiaGe = jiaGe.substring(0, jiaGe.length() - 2);
            hasDecimal = false;
        }
        // Each insert goes at index 0, so the text is built back to front: the number goes before
        // the unit, then the sign and a space go before the number.
        priceBuilder.insert(0, jiaGe);
        priceBuilder.insert(0, "\u00A5 ");
        if (hasDecimal) {
            applyDecimalSpan(priceBuilder.toString());
        } else {
            setText(priceBuilder.toString());
        }
        // The span covers the first two characters, the sign and its space. Copying getText keeps
        // the decimal span set above, and the length check skips text too short to hold both
        // characters.
        if (1f !=  dollarRatio) {
            Spannable spanText = new SpannableString(getText());
            if(spanText.length() > 2) {
                spanText.setSpan(new RelativeSizeSpan(dollarRatio), 0, 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(spanText);
        }
    }
    
    /**
     * A null argument means reuse the current text, keeping its size spans before the dot (such
     * as the currency sign's) and replacing the decimal one. For example, "¥ 19.90"
     * shrinks ".90", and "¥ 1.2万" shrinks only ".2" because the span stops before the unit.
     */
    private void applyDecimalSpan(String priceStr){
        CharSequence current = null;
        if (null == priceStr && null != getText()) {
            current = getText();
            priceStr = current.toString();
        }
        if (null == priceStr) {
            return;
        }
        // Text without a dot, such as "¥ 19", is left unchanged.
        int decimalIndex = priceStr.indexOf(".");
        if (-1 != decimalIndex) {
            int len = priceStr.length();
            int unitIndex = priceStr.indexOf("\u4E07");
            // When the unit character is present, the span ends there, so only the digits after
            // the dot shrink.
            int endIndex = -1 == unitIndex ? len : unitIndex;
            Spannable priceSpan = new SpannableString(priceStr);
            if (current instanceof Spanned) {
                Spanned old = (Spanned) current;
                // Only spans ending at or before the dot are copied. The old decimal span is
                // therefore dropped rather than stacked under the new one.
                for (RelativeSizeSpan span : old.getSpans(0, decimalIndex, RelativeSizeSpan.class)) {
                    if (old.getSpanEnd(span) <= decimalIndex) {
                        priceSpan.setSpan(span, old.getSpanStart(span), old.getSpanEnd(span),
                                old.getSpanFlags(span));
                    }
                }
            }
            priceSpan.setSpan(new RelativeSizeSpan(0.75f), decimalIndex,
                    endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(priceSpan);
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        applyDecimalSpan(null);
    }

    public void setDollarRatio(float ratio) {
        dollarRatio = ratio;
        // Only a non-negative price is drawn again, and that redraw applies the new ratio to the
        // sign.
        if (price >= 0) {
            setPrice(price);
        }
    }
}
