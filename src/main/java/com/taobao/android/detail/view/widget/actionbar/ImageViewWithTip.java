/*
 * A RelativeLayout that wraps an icon-font text view and adds two badges, a numeric count and a
 * dot, inflated from a layout. Text, colour, size and background calls go to the inner icon rather
 * than the layout, so the badges keep their own backgrounds. onChange turns an incoming count into
 * badge state: -1 shows the dot, 0 hides both, and any other value goes through setTipCount.
 * Showing the count hides the dot and showing the dot hides the count, so at most one badge is
 * visible through these methods.
 */
package com.taobao.android.detail.view.widget.actionbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.taobao.cun.bundle.detail.R;

public class ImageViewWithTip extends RelativeLayout implements OnTipChangeListener {
    private TIconFontTextView iconView;
    private TextView msgCountView;
    private TextView msgDotView;

    public ImageViewWithTip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews();
    }

    public ImageViewWithTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public ImageViewWithTip(Context context) {
        super(context);
        this.initViews();
    }

    /**
     * Every constructor calls this, so both badges start hidden whichever constructor the layout
     * or code uses.
     */
    private void initViews() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // With attachToRoot true the returned root is this layout, so the lookups below search its
        // inflated children.
        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.detail_actionbar_imageviewwithtip, this, true);
        this.iconView = (TIconFontTextView)root.findViewById(R.id.detail_actionbar_moreview_img);
        this.msgCountView = (TextView)root.findViewById(R.id.detail_actionbar_moreview_msgcount);
        this.msgDotView = (TextView)root.findViewById(R.id.detail_actionbar_moreview_msgdot);
        this.msgCountView.setVisibility(View.GONE);
        this.msgDotView.setVisibility(View.GONE);
    }

    public CharSequence getText() {
        return this.iconView == null?null:this.iconView.getText();
    }

    public void setText(CharSequence text) {
        if(this.iconView != null) {
            this.iconView.setText(text);
        }

    }

    public void setTextColor(int color) {
        if(this.iconView != null) {
            this.iconView.setTextColor(color);
        }

    }

    public void setTextSize(int unit, float size) {
        if(this.iconView != null) {
            this.iconView.setTextSize(unit, size);
        }

    }

    public void setMsgDotBackgroundResource(int resId) {
        if(this.msgDotView != null) {
            this.msgDotView.setBackgroundResource(resId);
        }

    }

    public void setMsgCountBackgroundResource(int resId, int textColor) {
        if(this.msgCountView != null) {
            this.msgCountView.setBackgroundResource(resId);
            this.msgCountView.setTextColor(textColor);
        }

    }

    /**
     * Sets the badge text even when the count is zero or negative, but hides the badge in that
     * case.
     */
    public void setTipCount(int count) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if(count <= 0) {
            this.msgCountView.setVisibility(View.GONE);
        } else {
            this.msgCountView.setVisibility(View.VISIBLE);
        }

        // Hiding the dot keeps only one badge visible at a time.
        if(this.msgDotView.getVisibility() == View.VISIBLE) {
            this.msgDotView.setVisibility(View.GONE);
        }

        // For example, 7 shows "7" and 150 shows "99+".
        String countText = count + "";
        if(count > 99) {
            countText = "99+";
        }

        this.msgCountView.setText(countText);
    }

    public void hideTipCount() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if(this.msgCountView.getVisibility() == View.VISIBLE) {
            this.msgCountView.setVisibility(View.GONE);
        }

    }

    public void showTipDot() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if(this.msgCountView.getVisibility() == View.VISIBLE) {
            this.msgCountView.setVisibility(View.GONE);
        }

        this.msgDotView.setVisibility(View.VISIBLE);
    }

    public void hideTipDot() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        this.msgDotView.setVisibility(View.GONE);
    }

    /**
     * Returns the icon's background rather than the layout's, so the action bar's alpha fading on
     * this view acts on the circular icon background.
     */
    @Override
    public Drawable getBackground() {
        return this.iconView.getBackground();
    }

    @Override
    public void setBackgroundResource(int resId) {
        this.iconView.setBackgroundResource(resId);
    }

    /**
     * For example, -1 shows the dot, 0 hides both badges and 12 shows "12"; any other negative
     * value, such as -5, goes to setTipCount, which hides both badges.
     */
    @Override
    public void onChange(int count) {
        if(count == -1) {
            this.showTipDot();
        } else if(count == 0) {
            this.hideTipCount();
            this.hideTipDot();
        } else {
            this.setTipCount(count);
        }

    }

}
