/*
 * Lays out CheckedTextView options in rows that wrap when the next option would cross the right
 * padding edge. setItems unbinds and removes the previous views, then builds one CheckedTextView
 * per RadioItem, sized from its measured label text. Each item is bound to its view so that its
 * enabled and checked state reach the view. onMeasure computes the wrapped height once and caches
 * it until the next setItems, and onLayout repeats the same row walk to place the children. Clicks
 * go through a CheckableClickListener built with this group, and clearOtherChecks unchecks every
 * other child.
 */
package com.taobao.cun.bundle.detail.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import java.util.List;

import unnamed.CheckableClickListener;
import unnamed.DialogHelper;
import unnamed.ResourceIds;

/**
 * 只能作用于CheckedTextView的一个组装布局方案
 */
public class AutoFormatRadioGroup extends FrameLayout {

    /**
     * 游离子项
     */
    public static class RadioItem{

        /**
         * Also set as the option view's tag, so the key can be read back from a clicked view.
         */
        private String key;
        private CharSequence label;
        /**
         * Applied to the view only in bindView; later check changes on the view are not written
         * back here.
         */
        private boolean checked;
        private CheckedTextView view;
        private boolean enabled = true;

        public RadioItem(String key, CharSequence label, boolean checked){
            this.key = key;
            this.label = label;
            this.checked = checked;
        }

        public void setEnabled(boolean enabled){
            this.enabled = enabled;
            if(view != null){
                view.setEnabled(enabled);
                // Disabling also unchecks the bound view, while the stored checked flag stays as
                // it was and is reapplied on the next bind.
                if(!enabled){
                    view.setChecked(false);
                }
            }
        }

        public String getKey(){
            return key;
        }

        private void bindView(CheckedTextView view){
            this.view = view;
            view.setText(label);
            view.setEnabled(enabled);
            view.setChecked(checked);
        }

        /**
         * Dropping the reference stops setEnabled from touching views already removed from the
         * group.
         */
        private void unbindView(){
            this.view = null;
        }
    }

    private int textSize;

    private int itemHeight;

    private int itemPadding;

    private int itemMargin;

    /**
     * -1 means the wrapped height must be recomputed. Only setItems resets it, so width changes
     * after the first measure reuse the old height.
     */
    private int cachedHeight = -1;

    private Paint paint;

    private List<RadioItem> options;

    /**
     * 供点击监听器调用：清除其他孩子的选中状态
     */
    public static void clearOtherChecks(AutoFormatRadioGroup group, View checkedChild){
        group.uncheckSiblings(checkedChild);
    }

    public AutoFormatRadioGroup(Context context) {
        super(context);
        initDimens();
    }

    public AutoFormatRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimens();
    }

    public AutoFormatRadioGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDimens();
    }

    public void setItems(List<RadioItem> options, OnClickListener onclickListener){
        clearOptions();
        // Reset so the next onMeasure recomputes rows for the new option set. A null list leaves
        // the group empty and keeps the previous list reference, whose views were already unbound.
        cachedHeight = -1;

        //生成选项
        if(options != null){
            this.options = options;
            for(RadioItem radio: options){
                addView(createOption(radio, onclickListener));
            }
        }
    }

    private void clearOptions(){
        if(options != null){
            for(RadioItem radio: options){
                radio.unbindView();
            }
        }
        removeAllViews();
    }

    private void initDimens(){
        Resources res = getContext().getResources();
        // The Paint uses the same 14dp size as each option's text, so the measured label widths
        // match what the views draw.
        textSize = DialogHelper.dpToPx(14, res);
        itemHeight = DialogHelper.dpToPx(34, res);
        itemPadding = DialogHelper.dpToPx(10,
        		getContext().getResources());
        itemMargin = DialogHelper.dpToPx(6,
        		getContext().getResources());
        
        paint = new Paint();
        paint.setTextSize(textSize);
    }

    private CheckedTextView createOption(RadioItem option, OnClickListener onclickListener){

        // Runs before measuring, so a space appended for the one matched device model is included
        // in the width.
        padGbLabel(option);
        CheckedTextView textView = new CheckedTextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTextColor(getResources().getColorStateList(ResourceIds.ColorRes.biz_detail_sku_item_text_color));
        textView.setBackgroundResource(ResourceIds.DrawableRes.biz_detail_sku_item_drawable);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(itemPadding,0,itemPadding,0);
        textView.setSingleLine(false);

        CharSequence text = option.label;
        int height = itemHeight;
        // Width is the label's text width plus padding on both sides; e.g. a 40px label with 20px
        // padding gives 80px, while height is fixed at itemHeight.
        int width = (int)(paint.measureText(text, 0, text.length()) + itemPadding*2);
        LayoutParams params = new LayoutParams(width, height);
        params.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
        textView.setLayoutParams(params);
        CheckableClickListener clickListener = new CheckableClickListener(this, onclickListener);
        textView.setOnClickListener(clickListener);
        textView.setTag(option.key);
        option.bindView(textView);
        return textView;
    }
    
    private void padGbLabel(RadioItem option){
        if("vivo Y17T".equals(Build.MODEL)
                && option.label != null
                && option.label.toString().endsWith("GB")){
            option.label = option.label + " ";
        }
    }

    private void uncheckSiblings(View checkChild){
        for(int i=0, N=getChildCount(); i<N; i++){
            View view = getChildAt(i);
            // Only other CheckedTextView children are cleared; the clicked child keeps its state,
            // and RadioItem.checked is not touched.
            if(checkChild != view && view instanceof CheckedTextView){
                CheckedTextView checkedTextView = (CheckedTextView)view;
                checkedTextView.setChecked(false);
            }
        }
    }

    private void measureItems(){
        int N, top=0, left=0, right=0,
            tempLeft, width, height=0;
            
        N = getChildCount();
        top = getPaddingTop();
        left = tempLeft = getPaddingLeft();
        right = getMeasuredWidth()-getPaddingRight();
        // Each slot spans the child size plus a margin on both sides, that is, twice itemMargin.
        int margin = itemMargin<<1;
        
        View view;
        ViewGroup.LayoutParams params;
        for(int i=0; i<N; i++){
            view = getChildAt(i);
            params = view.getLayoutParams();
            width = params.width+margin;
            height = params.height+margin;
            // Wrap when the slot would pass the right edge. With a width of 300, no padding and
            // 124px slots, the first two slots end at 124 and 248, and the third would reach 372,
            // so it moves to a new row.
            if(width + left > right){
                left = tempLeft;
                top += height;
            }
            left += width;
        }
        
        // Height is the last row's top plus that row's slot height and the bottom padding. With no
        // children, height stays 0 and only the vertical padding remains.
        cachedHeight = top + getPaddingBottom()+height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(cachedHeight == -1){
            measureItems();
        }
        setMeasuredDimension(getMeasuredWidth(), cachedHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int N = getChildCount();
        ViewGroup.LayoutParams params;
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        // Uses the same wrap rule as measureItems, so placement matches the cached height.
        int tempRight = right - left - getPaddingRight();
        int height, width;
        View view;
        int margin = itemMargin<<1;
        for(int i=0; i<N; i++){
            view = getChildAt(i);
            params = view.getLayoutParams();
            width = params.width+margin;
            height = params.height+margin;
            if(childLeft + width > tempRight){
                childLeft = getPaddingLeft();
                childTop += height;
            }
            // The child is placed at the slot's top-left corner with its own size, so both margins
            // show up as a gap to its right and below it.
            view.layout(childLeft, childTop, childLeft+params.width, childTop+params.height);
            childLeft += width;
        }
    }
}
