package com.taobao.tao.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.tao.Globals;
import com.taobao.tao.util.ActivityHelper;
import com.taobao.taobaocompat.R;

/**
 * One tab: a glyph or drawable icon, a title label and a count badge.
 */
public class NavigationBarIcon extends FrameLayout {
    public enum NavigationBarIconMsgMode {
        DEFAULT, RED_POINT_INDICATOR
    }

    private NavigationBarIconMsgMode mode = NavigationBarIconMsgMode.DEFAULT;
    private TextView dotView;
    private boolean isSelected = false;
    private Object contentUnSelected = 0;
    private Object contentSelected = 0;
    private int textColorUnSelected = 0;
    private int textColorSelected = 0;
    private NavigationBarView.IconSourceType mIconSouceType = NavigationBarView.IconSourceType.TYPEFACE;

    public NavigationBarIcon(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.navigation_bar_icon, this);
        // The minimum size is 44x50 dp in pixels, e.g. density 3 gives 132x150 px.
        setMinimumHeight((int) (44 * context.getResources().getDisplayMetrics().density));
        setMinimumWidth((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public NavigationBarIcon(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.navigation_bar_icon, this);
        setMinimumHeight((int) (44 * context.getResources().getDisplayMetrics().density));
        setMinimumWidth((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public NavigationBarIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.navigation_bar_icon, this);
        setMinimumHeight((int) (44 * context.getResources().getDisplayMetrics().density));
        setMinimumWidth((int) (50 * context.getResources().getDisplayMetrics().density));
    }
    private static int num = 0;
    private static boolean animated = false;
    private TextView labelView;
    private String title;

    public void init(String text, Object contentUnSelected, Object contentSelected, int textColorUnSelected,
                     int textColorSelected, boolean isSelected) {
        this.contentUnSelected = contentUnSelected;
        this.contentSelected = contentSelected;
        this.textColorUnSelected = textColorUnSelected;
        this.textColorSelected = textColorSelected;
        if (!TextUtils.isEmpty(text)) {
            title = text;
            setContentDescription(text);
        }

        TextView textView = (TextView) findViewById(R.id.tv_name);
        textView.setIncludeFontPadding(false);

        labelView = (TextView) findViewById(R.id.tv_title);
        if (labelView != null && !TextUtils.isEmpty(text)) {
            labelView.setText(text);
        }

        // dotView stays null until init runs, so setNum must come after init.
        dotView = (TextView) findViewById(R.id.tv_dot);

        // Storing the inverse makes setIsSelect see a change, so the views are applied on the
        // first init.
        this.isSelected = !isSelected;
        setIsSelect(isSelected);
    }

    public void setIconType(NavigationBarView.IconSourceType s) {
        mIconSouceType = s;
    }

    public void setMode(NavigationBarIconMsgMode mode) {
        this.mode = mode;
    }

    protected void setIsSelect(boolean isSelect) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // No-op when the state is unchanged, so views are only touched on a real change.
        if (this.isSelected != isSelect) {
            this.isSelected = isSelect;

            TextView textView = (TextView) findViewById(R.id.tv_name);
            ImageView iconView = (ImageView) findViewById(R.id.iv_name);

            // In DRAWABLE mode both contents must be Drawables; otherwise they must be Strings.
            // The default contents are Integer 0, so calling this before init throws
            // ClassCastException.
            if (mIconSouceType == NavigationBarView.IconSourceType.DRAWABLE) {
                iconView.setImageDrawable(this.isSelected ? (Drawable) contentSelected : (Drawable) contentUnSelected);
                textView.setVisibility(View.GONE);
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setImageDrawable(null);
                iconView.setVisibility(View.GONE);

                String text = this.isSelected ? (String) contentSelected : (String) contentUnSelected;
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
                textView.setTextColor(this.isSelected ? textColorSelected : textColorUnSelected);
            }

            if (labelView != null) {
                labelView.setTextColor(this.isSelected ? textColorSelected : textColorUnSelected);
                labelView.setText(title);
            }
        }
    }

    @Override
    public boolean isSelected() {
        return this.isSelected;
    }

    public void setNum(int num) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // A negative count is ignored and leaves the badge as it was.
        if (num < 0) {
            return;
        }
        // num is static, so the last value set on any icon is shared by all icons. The badge below
        // is still drawn from this call's value.
        this.num = num;
        float density = Globals.getApplication().getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) dotView.getLayoutParams();
        if (mode == NavigationBarIconMsgMode.DEFAULT) {
            // Above 99 shows "99+" in a 23 dp badge, 10 to 99 uses 20 dp, 1 to 9 uses 17 dp, and 0
            // hides the badge.
            if (this.num > 99) {
                dotView.setText("99+");
                dotView.setVisibility(View.VISIBLE);
                // density is truncated before the multiply: at 2.75 this gives 2*23 = 46 px, not
                // 63.
                lp.width = (int) density * 23;
                lp.height = (int) density * 17;
                lp.bottomMargin = (int) density * 8;
                lp.rightMargin = 0;
                dotView.setLayoutParams(lp);
            } else if (this.num >= 10) {
                dotView.setText(this.num + "");
                dotView.setVisibility(View.VISIBLE);
                lp.width = (int) density * 20;
                lp.height = (int) density * 17;
                lp.bottomMargin = (int) density * 8;
                lp.rightMargin = 0;
                dotView.setLayoutParams(lp);
            } else if (this.num > 0) {
                dotView.setText(this.num + "");
                dotView.setVisibility(View.VISIBLE);
                lp.width = (int) density * 17;
                lp.height = (int) density * 17;
                lp.bottomMargin = (int) density * 8;
                lp.rightMargin = 0;
                dotView.setLayoutParams(lp);
            } else {
                dotView.setVisibility(View.GONE);
            }
        } else if (mode == NavigationBarIconMsgMode.RED_POINT_INDICATOR) {
            // Any nonzero count shows a fixed 11 dp dot without text.
            if (this.num == 0) {
                dotView.setVisibility(View.GONE);
            } else {
                dotView.setText("");
                lp.width = (int) density * 11;
                lp.height = (int) density * 11;
                lp.bottomMargin = (int) density * 14;
                lp.rightMargin = (int) density * 3;
                dotView.setLayoutParams(lp);
                dotView.setVisibility(View.VISIBLE);
            }
        }

    }

    public void hideNumLabel() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        ActivityHelper.setViewVisibility(this, R.id.tv_dot, View.GONE);
    }

    public boolean isNumLabelVisible() {
        return View.VISIBLE == findViewById(R.id.tv_dot).getVisibility();
    }
}
