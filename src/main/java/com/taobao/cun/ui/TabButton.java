/*
 * A checkable tab item that stacks an ImageBadgeView above a CheckedTextView in a vertical,
 * centered LinearLayout. The checked flag lives in this view and is pushed to both children
 * whenever it changes. onCreateDrawableState turns that flag into the pressed state, so this
 * view's own drawables follow it. The other public methods forward text, image and badge calls to
 * the matching child.
 */
package com.taobao.cun.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

public class TabButton extends LinearLayout implements Checkable{

    /**
     * While checked, this is merged into the drawable state, so a background selector with a
     * pressed item shows that look on the selected tab.
     */
    private static final int[] PRESSED_STATE = { android.R.attr.state_pressed };
    
    private CheckedTextView titleView;
    private ImageBadgeView badgeView;
    
    private boolean checked = false;
    
    public TabButton(Context context){
        super(context);
        init(context);
    }
    
    public TabButton(Context context, AttributeSet attrs){
        super(context, attrs);
        // init must run first, because every attribute below is applied to badgeView or titleView,
        // which would still be null otherwise.
        init(context);
        
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabButton);
        try{
            // This is the default for both image dimensions. The bottom margin defaults to 0,
            // which setImageSize treats as leaving the margin unchanged.
            int defaultSize = UIHelper.toPixels(24, context.getResources());
            int imgWidth = a.getDimensionPixelSize(R.styleable.TabButton_imgWidth, defaultSize);
            int imgHeight = a.getDimensionPixelSize(R.styleable.TabButton_imgHeight, defaultSize);
            int bottomMargin = a.getDimensionPixelSize(R.styleable.TabButton_imgBottomMargin, 0);
            setImageSize(imgWidth, imgHeight, bottomMargin);
            badgeView.setImageDrawable(a.getDrawable(R.styleable.TabButton_img));
            
            titleView.setText(a.getString(R.styleable.TabButton_text));
            ColorStateList colorStateList = a.getColorStateList(R.styleable.TabButton_tabColor);
            // Without a tabColor attribute, the title falls back to a single black color for every
            // state.
            if(colorStateList==null){
                colorStateList = ColorStateList.valueOf(Color.BLACK);
            }
            titleView.setTextColor(colorStateList);
            // The size is read as a pixel dimension and applied with COMPLEX_UNIT_PX so it is not
            // scaled twice. The fallback 15 is therefore 15 raw pixels.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.TabButton_tabSize, 15));
            
            checked = a.getBoolean(R.styleable.TabButton_tabChecked, false);
            titleView.setChecked(checked);
            badgeView.setChecked(checked);
        }finally{
            a.recycle();
        }
    }
    
    @Override
    public void setChecked(boolean checked) {
        // Repeated calls with the same value do nothing, so the children and the drawable state
        // are touched only on a real change.
        if(this.checked!=checked){
            this.checked = checked;
            this.titleView.setChecked(checked);
            this.badgeView.setChecked(checked);
            // This rebuilds the drawable state through onCreateDrawableState, so the pressed look
            // matches the new value.
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }
    
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
       // One extra slot is requested because mergeDrawableStates writes PRESSED_STATE into the
       // free space after the states the superclass filled.
       final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
       if (this.checked) {
           mergeDrawableStates(drawableState, PRESSED_STATE);
       }
       return drawableState;
    }

    private void init(Context context){
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        
        badgeView = new ImageBadgeView(context);
        // Added first, so the badge sits above the title. setImageSize depends on these being
        // LinearLayout params.
        addView(badgeView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        
        titleView = new CheckedTextView(context);
        addView(titleView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        
    }
    
    /********************************public method****************************************/
    public void setText(int resId){
        titleView.setText(resId);
    }
    public void setText(CharSequence text){
        titleView.setText(text);
    }
    public void setTextColor(int color){
        titleView.setTextColor(color);
    }
    public void setTextColor(ColorStateList colors){
        titleView.setTextColor(colors);
    }
    
    public void setImageResource(int resId){
        badgeView.setImageResource(resId);
    }
    public void setImageDrawable(Drawable drawable){
        badgeView.setImageDrawable(drawable);
    }
    public View getImageView(){
        return badgeView;
    }
    /**
     * 0:表示不设置此项值
     */
    public void setImageSize(int widthPx, int heightPx, int bottomMarginPx){
        // The cast holds because init attached the badge view with LinearLayout.LayoutParams. For
        // example, setImageSize(48, 0, 8) sets width 48 and bottom margin 8 and keeps the current
        // height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)badgeView.getLayoutParams();
        if(widthPx>0)params.width = widthPx;
        if(heightPx>0)params.height = heightPx;
        if(bottomMarginPx>0)params.bottomMargin = bottomMarginPx;
        badgeView.setLayoutParams(params);
    }
    
    public void setNumber(int number) {
        badgeView.setNumber(number);
    }
    
    public void showBadge() {
        badgeView.showDot();
    }
    
    public void hideBadge() {
        badgeView.hide();
    }
    
    public int getNumber() {
        return badgeView.getNumber();
    }
    
    public boolean isShowBadge() {
        return badgeView.isShowBadge();
    }
}
