/*
 * Maps the integer type of a main view model to a new view holder, acting as the counterpart of
 * CtViewModelFactory. The provider info, shop header, shop info and title models built there
 * return 80001 to 80004, and this switch picks the matching holder for each. Every call creates a
 * fresh holder. A null activity, a null model or any unlisted code yields null.
 */
package com.taobao.cun.bundle.detail.custom;

import android.app.Activity;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.view.factory.base.IMainViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

/**
 * 主组件视图工厂
 * 
 */
public class CtViewHolderFactory implements IMainViewHolderFactory {

    @Override
    public DetailViewHolder<? extends MainViewModel> createViewHolder(Activity activity,
                                                       MainViewModel viewModel) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        DetailViewHolder viewHolder = null;
        // Both arguments are required: the activity is the Context passed to each holder
        // constructor, and the model supplies the type code.
        if (activity != null && viewModel != null) {
            switch (viewModel.getViewModelType()) {
                case 80001:
                    viewHolder = new ProviderInfoViewHolder(activity);
                    break;
                case 80002:
                    viewHolder = new CtShopHeaderViewHolder(activity);
                    break;
                case 80003:
                    viewHolder = new CtShopInfoViewHolder(activity);
                    break;
                case 80004:
                    viewHolder = new CtTitleViewHolder(activity);
                    break;
                case 80005:
                    viewHolder = new CtSeckillViewHolder(activity);
                    break;
                case 80006:
                    viewHolder = new CtPackTradeViewHolder(activity);
                    break;
                case 46001:
                    viewHolder = new CtEntranceViewHolder(activity);
                    break;
                default:
                    break;
            }
        }
        return viewHolder;
    }
}
