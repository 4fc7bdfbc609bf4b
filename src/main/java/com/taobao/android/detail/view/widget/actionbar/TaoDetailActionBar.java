/*
 * A RelativeLayout action bar that callers fill with left, centre, right and custom views, using
 * fixed ids and relative rules. initialize then adds a hidden centred icon and a bottom divider
 * and applies transparency 0. setTransparency drives the bar's look: it fades the bar background
 * in and the item backgrounds out, moves item text from light to dark or theme colour, and at full
 * opacity shows the divider and loads the icon. setMsgCount pushes the count to every child that
 * listens for tip changes.
 */
package com.taobao.android.detail.view.widget.actionbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.pnf.dex2jar2;
import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.trade.protocol.ImageOption;
import com.taobao.cun.bundle.detail.R;

import java.util.ArrayList;

public class TaoDetailActionBar extends RelativeLayout {
    /**
     * Set through setNaviIconUrl; chooses the text colour above half transparency, the title
     * colour, and the badge backgrounds at full opacity.
     */
    private boolean lightTheme = false;
    /**
     * Last value given to setTransparency, clamped to 0..1.
     */
    private float transparency;
    /**
     * Set only by addDividerLine; while it is null, setTransparency skips the divider, icon and
     * badge handling.
     */
    private ArrayList<View> dividers;
    /**
     * Alpha 0..255 last applied to the bar background.
     */
    private int alpha = 0;
    private View leftView;
    private View centerView;
    private View customView;
    private ImageViewWithTip rightView;
    private AliImageView naviIcon;
    private String naviIconUrl;
    /**
     * Computed when the field is initialised, while alpha is still 0, so it is fully transparent
     * white; it is used as the text colour at exactly half transparency.
     */
    private int initialBackgroundColor = Color.argb(this.alpha, 255, 255, 255);
    private int msgCount;
    private Context context;
    private int lightRed = 255;
    private int lightGreen = 255;
    private int lightBlue = 255;
    /**
     * Colour components of the dark text used above half transparency when the light theme is off.
     */
    private int accentRed = 95;
    private int accentGreen = 100;
    private int accentBlue = 110;
    /**
     * Bar height in pixels; left, right and custom items are squares of this size, and items scale
     * their text from it.
     */
    private int naviHeight;
    private Resources resources;

    public TaoDetailActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initResources();
    }

    public TaoDetailActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initResources();
    }

    public TaoDetailActionBar(Context context) {
        super(context);
        this.initResources();
    }

    private void initResources() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        this.context = this.getContext();
        this.resources = this.context.getResources();
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        this.naviHeight = this.resources.getDimensionPixelOffset(R.dimen.taodetail_action_bar_height);
    }

    /**
     * addNaviIcon always leaves at least one child, so the divider check that follows passes on
     * the first call.
     */
    public void initialize() {
        this.addNaviIcon();
        this.addDividerLine();
        this.setTransparency(0.0F);
    }

    public int getNaviHeight() {
        return this.naviHeight;
    }

    /**
     * Only stores the URL; the image is loaded in setTransparency once the value reaches 1.
     */
    public void setNaviIconUrl(String url, boolean lightTheme) {
        this.naviIconUrl = url;
        this.lightTheme = lightTheme;
    }

    private void addNaviIcon() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if(this.naviIcon == null) {
            this.naviIcon = new AliImageView(this.context);
            // Converts 27 dp to pixels; at density 3 this gives 81 px.
            int iconHeight = (int)(27.0F * CommonUtils.screenDensity);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, iconHeight);
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT, so the icon sits in the middle over the
            // other items.
            params.addRule(13);
            this.naviIcon.setLayoutParams(params);
            this.naviIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.naviIcon.setVisibility(View.GONE);
            this.addView(this.naviIcon);
        }

    }

    /**
     * Rule 9 is ALIGN_PARENT_LEFT and 15 is CENTER_VERTICAL, with -1 meaning TRUE; id 9001 lets
     * the centre view anchor to this view.
     */
    public void addLeftView(View view) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        this.leftView = view;
        this.leftView.setId(9001);
        LayoutParams params = new LayoutParams(this.naviHeight, this.naviHeight);
        params.leftMargin = CommonUtils.defaultMargin;
        params.addRule(9, -1);
        params.addRule(15, -1);
        this.addView(this.leftView, params);
    }

    /**
     * Clearing the background removes the circular background set by createItemView. Rule 1 is
     * RIGHT_OF the left view, so without a left view the centre view sits at the left edge plus
     * the margin.
     */
    public void addCenterView(View view) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        this.centerView = view;
        view.setId(9002);
        view.setBackgroundResource(0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.leftMargin = CommonUtils.defaultMargin;
        if(this.leftView != null) {
            params.addRule(1, this.leftView.getId());
        }

        params.addRule(15, -1);
        this.addView(this.centerView, params);
    }

    public void addCustomView(View view) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        this.customView = view;
        view.setId(9003);
        LayoutParams params = new LayoutParams(this.naviHeight, this.naviHeight);
        params.leftMargin = CommonUtils.defaultMargin;
        params.rightMargin = CommonUtils.defaultMargin;
        params.addRule(15, -1);
        // Rule 0 is LEFT_OF the right view. If the right view is added only after this, both views
        // are pinned to the parent's right edge.
        if(this.rightView == null) {
            params.addRule(11, -1);
        } else {
            params.addRule(0, this.rightView.getId());
        }

        this.addView(this.customView, params);
    }

    public void addRightView(ImageViewWithTip view) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        this.rightView = view;
        // id 9004 is the anchor addCustomView uses for its LEFT_OF rule.
        this.rightView.setId(9004);
        LayoutParams params = new LayoutParams(this.naviHeight, this.naviHeight);
        params.rightMargin = CommonUtils.defaultMargin;
        params.addRule(11, -1);
        params.addRule(15, -1);
        this.addView(this.rightView, params);
    }

    /**
     * Adds a 1 px line across the bar at the bottom (rule 12 is ALIGN_PARENT_BOTTOM) and makes it
     * the only tracked divider.
     */
    private void addDividerLine() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if(this.getChildCount() > 0) {
            View divider = new View(this.context);
            divider.setBackgroundColor(this.resources.getColor(R.color.detail_action_bar_divider_bg));
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
            params.addRule(12, -1);
            this.addView(divider, params);
            ArrayList<View> dividerList = new ArrayList<>();
            dividerList.add(divider);
            this.setDividers(dividerList);
        }

    }

    /**
     * After this, dividers is null, so later setTransparency calls only fade the background and
     * text.
     */
    public void destroy() {
        if(this.dividers != null) {
            this.dividers.clear();
            this.dividers = null;
        }

    }

    public float getTransparency() {
        return this.transparency;
    }

    public void setTransparency(float value) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if(value < 0.0F) {
            value = 0.0F;
        } else if(value > 1.0F) {
            value = 1.0F;
        }

        this.transparency = value;
        // The bar is clickable only while it is at least partly opaque.
        this.setClickable(value > 0.0F);
        Drawable background = this.getBackground();
        // With no background set, the whole fade step is skipped, including item alpha and text
        // colour.
        if(background != null) {
            // Truncates, so 0.25 gives 63.
            this.alpha = (int)(value * 255.0F);
            background.setAlpha(this.alpha);
            if(value < 0.5F) {
                // Items fade twice as fast as the background grows; at 0.25 their alpha is 255 -
                // 126 = 129, and the text is white at that alpha.
                this.applyAlphaToViews(255 - this.alpha * 2);
                this.applyTextColor(Color.argb(255 - this.alpha * 2, this.lightRed, this.lightGreen, this.lightBlue));
            } else if(value == 0.5F) {
                this.applyAlphaToViews(0);
                this.applyTextColor(this.initialBackgroundColor);
            } else {
                this.applyAlphaToViews(0);
                if(this.lightTheme) {
                    this.applyTextColor(Color.argb(this.alpha * 2, this.lightRed, this.lightRed, this.lightRed));
                } else {
                    this.applyTextColor(Color.argb(this.alpha * 2, this.accentRed, this.accentGreen, this.accentBlue));
                }
            }
        }

        int index;
        // At any value below 1 the divider and icon are hidden; only a value clamped to exactly 1
        // shows them.
        if(this.dividers != null) {
            if(value < 1.0F) {
                for(index = 0; index < this.dividers.size(); ++index) {
                    if(this.dividers.get(index).getVisibility() == View.VISIBLE) {
                        this.dividers.get(index).setVisibility(View.GONE);
                    }
                }

                // No null check is needed: dividers is set only by initialize, which first creates
                // the icon.
                this.naviIcon.setVisibility(View.GONE);
                if(this.rightView != null) {
                    this.rightView.setMsgDotBackgroundResource(R.drawable.detail_actionbar_moreview_msgcount_bg);
                    this.rightView.setMsgCountBackgroundResource(R.drawable.detail_actionbar_moreview_msgcount_bg, this.resources.getColor(R.color.detail_white));
                }
            } else {
                for(index = 0; index < this.dividers.size(); ++index) {
                    if(this.dividers.get(index).getVisibility() == View.GONE) {
                        this.dividers.get(index).setVisibility(View.VISIBLE);
                    }
                }

                // The circle-cropped image is requested again on each call that reaches 1, as long
                // as a URL was given.
                if(!TextUtils.isEmpty(this.naviIconUrl)) {
                    ImageOption option = new ImageOption.ImageOptionBuilder().setCircleCrop(true).build();
                    DetailAdapterManager.getImageLoaderAdapter().loadImage(this.naviIconUrl, this.naviIcon, option);
                    this.naviIcon.setVisibility(View.VISIBLE);
                }

                // Without the light theme, the badges keep the backgrounds set by the last call
                // below 1.
                if(this.rightView != null && this.lightTheme) {
                    this.rightView.setMsgDotBackgroundResource(R.drawable.detail_actionbar_moreview_msgcount_double_bg);
                    this.rightView.setMsgCountBackgroundResource(R.drawable.detail_actionbar_moreview_msgcount_double_bg, this.resources.getColor(R.color.detail_theme_color));
                }
            }
        }

    }

    public void hideImageTitle(boolean hide) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if(this.naviIcon != null) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            this.naviIcon.setVisibility(hide?8:0);
        }

    }

    /**
     * Clamps to 0..255 before use. The centre view and the icon are not faded.
     */
    private void applyAlphaToViews(int viewAlpha) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if(viewAlpha < 0) {
            viewAlpha = 0;
        }

        if(viewAlpha > 255) {
            viewAlpha = 255;
        }

        this.applyAlpha(this.leftView, viewAlpha);
        this.applyAlpha(this.customView, viewAlpha);
        this.applyAlpha(this.rightView, viewAlpha);
    }

    /**
     * Changes only the background drawable's alpha, not the view alpha, so text and glyphs keep
     * their own colour.
     */
    private void applyAlpha(View view, int viewAlpha) {
        if(view != null) {
            Drawable background = view.getBackground();
            if(background != null) {
                background.setAlpha(viewAlpha);
            }
        }

    }

    /**
     * Left and custom views change colour only when they are icon-font text views; the centre view
     * is coloured only through setTitle.
     */
    private void applyTextColor(int color) {
        if(this.leftView != null && this.leftView instanceof TIconFontTextView) {
            ((TIconFontTextView)this.leftView).setTextColor(color);
        }

        if(this.customView != null && this.customView instanceof TIconFontTextView) {
            ((TIconFontTextView)this.customView).setTextColor(color);
        }

        if(this.rightView != null) {
            this.rightView.setTextColor(color);
        }

    }

    public void show() {
        this.setVisibility(View.VISIBLE);
    }

    public void hide() {
        this.setVisibility(View.GONE);
    }

    /**
     * Does nothing unless a centre view was added and it is a TextView; the colour depends only on
     * the light-theme flag, not on transparency.
     */
    public void setTitle(CharSequence title) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if(this.centerView != null && this.centerView instanceof TextView) {
            TextView titleView = (TextView)this.centerView;
            titleView.setText(title);
            if(this.lightTheme) {
                titleView.setTextColor(this.getResources().getColor(R.color.detail_action_bar_fg2));
            } else {
                titleView.setTextColor(this.getResources().getColor(R.color.detail_action_bar_fg));
            }
        }

    }

    private void setDividers(ArrayList<View> dividers) {
        this.dividers = dividers;
    }

    public int getMsgCount() {
        return this.msgCount;
    }

    public void setMsgCount(int msgCount) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        this.msgCount = msgCount;

        // Every child is checked, not only the right view, so any added listener child receives
        // the same count; -1 means show the dot.
        for(int index = 0; index < this.getChildCount(); ++index) {
            View child = this.getChildAt(index);
            if(child instanceof OnTipChangeListener) {
                ((OnTipChangeListener)child).onChange(this.msgCount);
            }
        }

    }

}
