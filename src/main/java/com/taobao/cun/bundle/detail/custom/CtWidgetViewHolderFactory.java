/*
 * Creates view holders for widget models by type code: 10001 gives a SysButtonViewHolder and 20003
 * a CtBottomBarSeckillViewHolder. Each call creates a new holder, and null arguments or other
 * codes return null.
 */
package com.taobao.cun.bundle.detail.custom;

import android.app.Activity;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.view.factory.base.IWidgetViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.holder.main.SysButtonViewHolder;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

public class CtWidgetViewHolderFactory implements IWidgetViewHolderFactory {
    @Override
    public DetailViewHolder<? extends WidgetViewModel> createViewHolder(Activity activity, WidgetViewModel viewModel) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        DetailViewHolder viewHolder = null;
        // The activity serves as the holder's Context, so it must be non-null before any holder is
        // built.
        if (activity != null && viewModel != null) {
            switch (viewModel.getViewModelType()) {
                case 10001:
                    viewHolder = new SysButtonViewHolder(activity);
                    break;
                case 20003:
                    viewHolder = new CtBottomBarSeckillViewHolder(activity);
                    break;
                default:
                    break;
            }
        }
        return viewHolder;
    }
}
