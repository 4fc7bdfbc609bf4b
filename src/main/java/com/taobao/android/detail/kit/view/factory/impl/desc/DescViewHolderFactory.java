/*
 * Builds the view holder for one description module by switching on the model's integer view type.
 * Each call creates a new holder from the given context and does not bind the model to it. Every
 * code from 35001 to 35021 has a case, as does 30020. Any other code returns null, so callers must
 * check the result. The class keeps no state, so one instance can serve any number of calls.
 */
package com.taobao.android.detail.kit.view.factory.impl.desc;

import android.content.Context;

import com.taobao.android.detail.kit.view.holder.desc.ContainerStyle1ViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ContainerStyle2ViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ContainerStyle3ViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ContainerStyle4ViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ContainerStyle5ViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ContainerStyle6ViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ContainerStyle7ViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.CouponViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.DividerViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.DivisionTitleViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.GoodsMatchingViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.HotAreaViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ImageWithTitleViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ItemInfo2ViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ItemInfoViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ModelWearHolder;
import com.taobao.android.detail.kit.view.holder.desc.PackingListViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.PictureJumperViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ProductInfoViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ServiceViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.SizeChartViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.SkuBarViewHolder;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;

public class DescViewHolderFactory {

    /**
     * The model must be non-null because getViewType() is called on it directly. The model is used
     * only to pick the holder class, and filling the holder from it is left to the caller.
     */
    public DescViewHolder createViewHolder(Context context, DescViewModel model) {
        // Stays null unless a case below matches.
        DescViewHolder viewHolder = null;

        // Codes do not follow class-name order. For example, 35017 gives
        // ContainerStyle7ViewHolder, while 35007 gives ItemInfoViewHolder. Check the exact code
        // before adding or moving a case.
        switch (model.getViewType()) {
            case 35001:
                viewHolder = new ContainerStyle1ViewHolder(context);
                break;
            case 35002:
                viewHolder = new ContainerStyle2ViewHolder(context);
                break;
            case 35003:
                viewHolder = new ContainerStyle3ViewHolder(context);
                break;
            case 35004:
                viewHolder = new ContainerStyle4ViewHolder(context);
                break;
            case 35005:
                viewHolder = new ContainerStyle5ViewHolder(context);
                break;
            case 35006:
                viewHolder = new ContainerStyle6ViewHolder(context);
                break;
            case 35017:
                viewHolder = new ContainerStyle7ViewHolder(context);
                break;
            // This is the only code here outside the 35xxx block. It maps to a plain divider
            // holder.
            case 30020:
                viewHolder = new DividerViewHolder(context);
                break;
            case 35015:
                viewHolder = new ProductInfoViewHolder(context);
                break;
            case 35007:
                viewHolder = new ItemInfoViewHolder(context);
                break;
            case 35012:
                viewHolder = new ItemInfo2ViewHolder(context);
                break;
            case 35018:
                viewHolder = new PackingListViewHolder(context);
                break;
            case 35008:
                viewHolder = new CouponViewHolder(context);
                break;
            case 35009:
                viewHolder = new DivisionTitleViewHolder(context);
                break;
            case 35013:
                viewHolder = new GoodsMatchingViewHolder(context);
                break;
            case 35011:
                viewHolder = new PictureJumperViewHolder(context);
                break;
            case 35010:
                viewHolder = new SkuBarViewHolder(context);
                break;
            case 35014:
                viewHolder = new SizeChartViewHolder(context);
                break;
            case 35016:
                viewHolder = new ImageWithTitleViewHolder(context);
                break;
            case 35019:
                viewHolder = new HotAreaViewHolder(context);
                break;
            // ModelWearHolder is the one class here without the ViewHolder suffix, but it is
            // created the same way.
            case 35020:
                viewHolder = new ModelWearHolder(context);
                break;
            case 35021:
                viewHolder = new ServiceViewHolder(context);
                break;
            // Any unlisted code, such as 35022 or 30021, falls here and leaves viewHolder null.
            default:
                break;
        }

        // A null return means this factory has no holder for the model's type.
        return viewHolder;
    }

}
