/*
 * Shows one icon-font button whose text is the model's icon text or, when that is empty, its icon
 * number. Its enabled state follows the model, and ThemeEngine styles it under the key "SysBtn". A
 * null or invalid model hides the button, and recycle drops the view reference.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.view.holder.WidgetViewHolder;
import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.taobao.android.detail.sdk.vmodel.main.SysButtonViewModel;

public class SysButtonViewHolder extends WidgetViewHolder<SysButtonViewModel> {

    TIconFontTextView iconTextView;

    public SysButtonViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        iconTextView = (TIconFontTextView) View.inflate(context, R.layout.detail_main_sys_button, null);

        return iconTextView;
    }

    @Override
    protected void bindData(SysButtonViewModel vm) {
        if (vm != null && vm.isValid()) {
            iconTextView.setVisibility(View.VISIBLE);
            String iconText = vm.iconText;
            String iconNumber = vm.iconNumber;
            // The model's enabled flag is passed straight to setEnabled.
            boolean isFullDis = vm.enabled;

            // The icon number is shown only when the icon text is null or empty.
            if (TextUtils.isEmpty(iconText)) {
                iconTextView.setText(iconNumber);
            } else {
                iconTextView.setText(iconText);
            }
            iconTextView.setEnabled(isFullDis);
            applyTheme();
        } else {
            // An invalid model hides the button; the reference is kept for later binds.
            iconTextView.setVisibility(View.GONE);
        }
    }

    private void applyTheme(){
        ThemeEngine.applyStyle(iconTextView, mViewModel, "SysBtn");
    }

    @Override
    public void recycle() {
        super.recycle();

        clearView();
    }

    /**
     * Only the reference is dropped; the view itself is not changed.
     */
    private void clearView() {
        if (iconTextView != null) {
            iconTextView = null;
        }
    }
}
