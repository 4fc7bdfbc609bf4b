/*
 * Shows one line of tip text inside a horizontal container and styles both through RenderManager.
 * A valid bind shows the container, sets the text, takes a style prefix from the model's
 * component, empty when it is absent, and a style name from the theme, then renders both views. A
 * null or invalid model hides the container and clears the text, and recycle clears the text too.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.vmodel.main.TipViewModel;
import com.tmall.stylekit.manager.RenderManager;

public class TipViewHolder extends DetailViewHolder<TipViewModel> {
    private LinearLayout container;// 容器
    private TextView tipText;
    /**
     * Set from the model's theme on each valid bind, before renderStyle reads it.
     */
    private String themeStyle;
    public TipViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER_VERTICAL);
        tipText = new TextView(mContext);
        tipText.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            12);
        tipText.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = mContext.getResources().getDimensionPixelOffset(R.dimen.detail_d10);
        // The padding is applied on the left only.
        tipText.setPadding(padding, 0, 0, 0);
        container.addView(tipText);
        return container;
    }

    @Override
    protected void bindData(TipViewModel vm) {
        if (vm != null && vm.isValid()) {
            String text = vm.text;
            container.setVisibility(View.VISIBLE);
            tipText.setText(text);
            String style = "";
            if(vm.component != null) {
                // A missing component or a null style gives an empty prefix, so the names become
                // just "TipText" and "Tip".
                style = DetailModelUtils.nullToEmpty(vm.component.style);
            }
            themeStyle = ThemeEngine.getStyleName(vm.theme);
            renderStyle(style);

        } else {
            container.setVisibility(View.GONE);
            clearView();
        }
    }

    /**
     * The prefix is put in front of fixed names, e.g. style "Foo" renders "FooTipText" on the
     * text and "FooTip" on the container.
     */
    private void renderStyle(String s){
        RenderManager.getInstance().renderSingleView(tipText,s + "TipText", themeStyle);
        RenderManager.getInstance().renderSingleView(container, s + "Tip", themeStyle);
    }

    @Override
    public void recycle() {
        super.recycle();
        clearView();
    }

    private void clearView() {
        if (container != null) {
            // Clears the tip text; the container and its text view are kept for the next bind.
            tipText.setText("");
        }

    }
}
