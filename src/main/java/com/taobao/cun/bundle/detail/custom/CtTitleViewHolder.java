/*
 * Title view holder that keeps the parent's layout and binding but hides the share icon and
 * removes the title's long-press action.
 */
package com.taobao.cun.bundle.detail.custom;

import android.content.Context;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.view.holder.main.TitleViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.TitleViewModel;

public class CtTitleViewHolder extends TitleViewHolder {
    public CtTitleViewHolder(Context context) {
        super(context);
    }

    @Override
    public void bindData(TitleViewModel viewModel) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        super.bindData(viewModel);

        // Runs after super.bindData, so the icon ends up hidden whatever the parent binding set.
        shareIconView.setVisibility(View.GONE);
    }

    @Override
    public View createView(Context context) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        View view = super.createView(context);

        // titleView is usable only once super.createView has run, so clearing the listener has to
        // follow it.
        titleView.setOnLongClickListener(null);

        return view;
    }
}
