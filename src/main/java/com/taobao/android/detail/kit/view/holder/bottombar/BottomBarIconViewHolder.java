/*
 * Creates a single icon-font text view and, on each bind, runs the parent binding before setting
 * that view's text from the model.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarIconViewModel;
import com.taobao.uikit.extend.feature.view.TIconFontTextView;

/**
 * An icon on the bottom bar: the template's icon glyph in the icon font.
 */
public class BottomBarIconViewHolder extends BottomBarWgtViewHolder<BottomBarIconViewModel> {
    private TIconFontTextView iconView;

    public BottomBarIconViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        iconView = new TIconFontTextView(context);
        return iconView;
    }

    @Override
    protected void bindData(BottomBarIconViewModel viewModel) {
        super.bindData(viewModel);
        // A null iconText clears the text, so a reused view does not keep the previous glyph.
        iconView.setText(viewModel.iconText == null ? "" : viewModel.iconText);
    }
}
