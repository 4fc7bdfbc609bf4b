/*
 * Builds holders for bottom bar view models by switching on the model's type code.
 */
package com.taobao.android.detail.kit.view.factory.impl;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IBottomBarViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarViewHolder;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarBaseViewModel;

/**
 * 底部方案模块 Holder Factory
 *
 */
public class BottomBarViewHolderFactory implements IBottomBarViewHolderFactory {

    @Override
    public DetailViewHolder<? extends BottomBarBaseViewModel> createViewHolder(Activity activity, BottomBarBaseViewModel viewModel) {

        BottomBarViewHolder viewHolder = null;

        // Every branch, including default, creates a plain BottomBarViewHolder, so the result is
        // never null; a null viewModel throws here because getViewModelType is called without a
        // check.
        switch (viewModel.getViewModelType()) {
            case 20003:
                viewHolder = new BottomBarViewHolder(activity);
                break;
            case 20014:
                viewHolder = new BottomBarViewHolder(activity);
                break;
            case 20016:
                viewHolder = new BottomBarViewHolder(activity);
                break;

            default:
                viewHolder = new BottomBarViewHolder(activity);
                break;
        }
        return viewHolder;
    }
}
