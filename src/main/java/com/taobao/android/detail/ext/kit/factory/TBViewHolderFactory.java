/*
 * Maps a main view model's type code to the view holder that renders it: a gallery, a hybrid web
 * view, a quality-price block or a flash-sale price block. Any other code, or a null activity or
 * model, yields null.
 */
package com.taobao.android.detail.ext.kit.factory;

import android.app.Activity;

import com.taobao.android.detail.ext.kit.view.holder.ChinaQualityViewHolder;
import com.taobao.android.detail.ext.kit.view.holder.GalleryViewHolder;
import com.taobao.android.detail.ext.kit.view.holder.H5ViewHoler;
import com.taobao.android.detail.ext.kit.view.holder.QiangGouPriceViewHolder;
import com.taobao.android.detail.kit.view.factory.base.IMainViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

public class TBViewHolderFactory implements IMainViewHolderFactory {
    @Override
    public DetailViewHolder<? extends MainViewModel> createViewHolder(Activity activity, MainViewModel mainVM) {
        // Both arguments are required, since every holder is built from the activity and the
        // switch reads the model's type.
        if (activity != null && mainVM != null) {
            // 按视图类型创建对应的 ViewHolder
            switch (mainVM.getViewModelType()) {
                case 30001:
                    return new GalleryViewHolder(activity);
                case 34002:
                    return new H5ViewHoler(activity);
                case 44001:
                    return new ChinaQualityViewHolder(activity);
                case 44002:
                    return new QiangGouPriceViewHolder(activity);
            }
        }

        return null;
    }
}
