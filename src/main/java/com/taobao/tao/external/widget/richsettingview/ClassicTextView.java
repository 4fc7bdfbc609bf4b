/*
 * Builds a settings row with a left main text and a right-aligned tip text, both 17dip dark grey,
 * capped at two lines and optionally restyled by one text appearance. The constructor adds both
 * TextViews and hides the inherited arrow. RichSettingsView then measures them and calls
 * childLayout to place them. hideTipRight hides the tip, widens the main text to the full usable
 * width and asks for a new layout.
 */
package com.taobao.tao.external.widget.richsettingview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.tao.detail.core.R;

@Deprecated
public class ClassicTextView extends RichSettingsView {
    private TextView contentText;

    private TextView rightTipText;

    public ClassicTextView(Context context, int attr_text_style, String text) {
        super(context, null, R.style.Theme_TextView_SpinnerNormal);

        contentText = new TextView(context);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        // Color.rgb forces full alpha, so the raw 0x333333 (alpha zero) becomes an opaque grey.
        contentText.setTextColor(Color.rgb(Color.red(0x333333), Color.green(0x333333), Color.blue(0x333333)));

        contentText.setMaxLines(2);

        rightTipText = new TextView(context);
        rightTipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        rightTipText.setTextColor(Color.rgb(Color.red(0x333333), Color.green(0x333333), Color.blue(0x333333)));

        rightTipText.setMaxLines(2);

        // -1 means no appearance; when one is given it is applied after size and colour, so it can
        // override them.
        if (attr_text_style != -1) {
            contentText.setTextAppearance(context, attr_text_style);
            rightTipText.setTextAppearance(context, attr_text_style);
        }

        do {
            android.view.ViewGroup.LayoutParams lp = new android.view.ViewGroup.LayoutParams(
                    (mScreenWidth - (int) (20 * mScreenDensity)) / 3 * 2, (int) (48 * mScreenDensity));
            contentText.setEllipsize(TruncateAt.valueOf("END"));
            contentText.setText(text);
            contentText.setGravity(Gravity.CENTER_VERTICAL);
            addView(contentText, lp);
        } while (false);

        do {
            android.view.ViewGroup.LayoutParams lp = new android.view.ViewGroup.LayoutParams(
                    (mScreenWidth - (int) (20 * mScreenDensity)) / 3, (int) (48 * mScreenDensity));
            rightTipText.setEllipsize(TruncateAt.valueOf("END"));
            rightTipText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            addView(rightTipText, lp);
        } while (false);

        // INVISIBLE rather than GONE, so the base class still measures and lays out the arrow but
        // does not draw it.
        setArrowRightVisibility(INVISIBLE);
    }

    public void hideTipRight() {
        rightTipText.setVisibility(GONE);

        do {
            android.view.ViewGroup.LayoutParams lp = new android.view.ViewGroup.LayoutParams(
                    mScreenWidth - (int) (20 * mScreenDensity), ViewGroup.LayoutParams.WRAP_CONTENT);
            contentText.setEllipsize(TruncateAt.valueOf("END"));
            contentText.setText(contentText.getText());
            contentText.setLayoutParams(lp);
        } while (false);

        this.requestLayout();
    }

    public void childLayout(int l, int t, int r, int b) {

        int left = (int) (10 * mScreenDensity);

        // Centres the main text vertically: row 144px, text 60px gives top1 = 42.
        int top1 = (b - t - contentText.getMeasuredHeight()) / 2;
        contentText.layout(left, top1, left + contentText.getMeasuredWidth(), top1 + contentText.getMeasuredHeight());

        // The tip's right edge sits mHorizontalPadding in from the row's right edge. It shares the
        // main text's top and height, not its own measured height.
        rightTipText.layout(r - l - mHorizontalPadding - rightTipText.getMeasuredWidth(), top1, r - l
                - mHorizontalPadding, top1 + contentText.getMeasuredHeight());
    }

    public TextView getTextView() {
        return contentText;
    }

    public TextView getRightTipView() {
        return rightTipText;
    }

    public int getWishedHeight() {
        // The base onMeasure uses this as the desired row height, e.g. 144px at density 3.
        return (int) (48 * mScreenDensity);
    }

    public static class ClassicTextData {
        public String titleText;
    }
}
