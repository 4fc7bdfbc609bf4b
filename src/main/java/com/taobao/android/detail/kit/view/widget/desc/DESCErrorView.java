/*
 * Builds a full-size white vertical layout that centres three children in order: an icon-font
 * glyph, a tip line and a reload button. The button is visible from construction until
 * showButton(false) sets it to GONE, which also frees its space. Button clicks go to the
 * registered listener together with the clicked view.
 */
package com.taobao.android.detail.kit.view.widget.desc;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.uikit.extend.feature.view.TIconFontTextView;

/**
 * The description's error page: an icon (an icon-font character), a tip and, when asked for, a
 * reload button.
 */
public class DESCErrorView extends LinearLayout {

    public interface OnErrorViewButtonClickListener {
        void onErrorViewButtonClick(View view);
    }

    private final TIconFontTextView iconView;
    private final TextView tipView;
    private final Button reloadButton;

    public DESCErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        iconView = new TIconFontTextView(context);
        // Sized in dip, so the glyph follows screen density and ignores the user's font scale.
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 48);
        iconView.setTextColor(Color.rgb(153, 153, 153));
        addView(iconView);

        tipView = new TextView(context);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tipView.setTextColor(Color.rgb(102, 102, 102));
        tipView.setGravity(Gravity.CENTER);
        addView(tipView);

        reloadButton = new Button(context);
        reloadButton.setText("重新加载");
        addView(reloadButton);
    }

    public void showButton(boolean show) {
        // GONE rather than INVISIBLE, so the icon and tip re-centre without the button's space.
        reloadButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnReloadButtonClickListener(final OnErrorViewButtonClickListener listener) {
        // A null listener clears the click handler instead of wrapping null. The parameter is
        // final so the anonymous class can capture it.
        reloadButton.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onErrorViewButtonClick(v);
            }
        });
    }

    /** The icon: a string resource holding the icon-font character. */
    public void setErrorIconRes(int resId) {
        // setText(int) resolves the string resource, and an unknown id throws
        // Resources.NotFoundException.
        iconView.setText(resId);
    }

    public void setErrorTip(String tip) {
        tipView.setText(tip);
    }
}
