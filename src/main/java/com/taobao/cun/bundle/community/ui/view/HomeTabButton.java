/*
 * A tab title control that inflates a layout into itself and keeps its RedTipTextView as
 * titleView, which every other method works on. Text, left and right padding, the checked state
 * and the red dot all go to that view, and the checked state also picks the text color: green when
 * checked, grey otherwise. All three constructors call init, so titleView is set before any setter
 * runs, provided the layout holds a RedTipTextView with that id.
 */
package com.taobao.cun.bundle.community.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.ui.UIHelper;

/**
 *
 * 首页头部按钮控件
 *
 */
public class HomeTabButton extends RelativeLayout{

    private RedTipTextView titleView;
    private boolean checked;

    public HomeTabButton(Context context) {
        super(context);
        init();
    }

    public HomeTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeTabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // The button's own layout params are replaced with wrap-content width, match-parent height
        // and zero side margins.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(lp);
        marginLayoutParams.leftMargin = 0;
        marginLayoutParams.rightMargin = 0;
        setLayoutParams(marginLayoutParams);

        // With attachToRoot true, the inflated layout becomes a child of this view, so
        // findViewById below can find the title inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_community_home_tab_title, this, true);
        titleView = (RedTipTextView) findViewById(R.id.title_name);
    }

    public void setText(String text) {
        // A null text is ignored, leaving the previous title in place.
        if (text != null) {
            titleView.setText(text);
        }
    }

    public void setPaddingLeft(int padding) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The argument is converted with UIHelper.toPixels before use, and the title's other three
        // paddings are kept as they are.
        int p = UIHelper.toPixels(padding, getResources());
        titleView.setPadding(p, titleView.getPaddingTop(), titleView.getPaddingRight(), titleView.getPaddingBottom());
    }

    public void setPaddingRight(int padding) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
    	int p = UIHelper.toPixels(padding, getResources());
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop(), p, titleView.getPaddingBottom());
    }

    /**
     * 设置选中
     */
    public void setChecked(boolean checked) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        this.checked = checked;
        if (checked) {
            titleView.setTextColor(Color.parseColor("#00c248"));
        } else {
            titleView.setTextColor(Color.parseColor("#888888"));
        }
    }

    /**
     * 返回是否为选中状态
     */
    public boolean isChecked() {
        return this.checked;
    }
    
    /**
     * 返回是否显示红色提示点
     */
    public boolean  isRedTipsShow(){
    	// This reads the dot flag kept by RedTipTextView, not the Android view visibility.
    	return this.titleView.isVisible();
    }
    
    /**
     * 设置是否显示红点
     */
    public void setRedTipsVisibility(boolean visibility){
    	// This calls RedTipTextView's boolean setVisibility overload, which toggles the dot and
    	// leaves the view itself shown.
    	this.titleView.setVisibility(visibility);
    }
}
