/*
 * Creates the view holder that matches a view model's type code: 0 item container, 1 item info, 2
 * picture title, 3 shop activity, 4 text title, 5 venue info, 6 brand title. RecommendContent and
 * ItemContainerViewHolder call make() for each row or child they show, and each call builds a new
 * holder.
 */
package com.taobao.tao.recommend.core.factory;

import android.content.Context;
import android.util.Log;

import com.taobao.tao.recommend.core.viewholder.BrandTitleViewHolder;
import com.taobao.tao.recommend.core.viewholder.ItemContainerViewHolder;
import com.taobao.tao.recommend.core.viewholder.ItemInfoViewHolder;
import com.taobao.tao.recommend.core.viewholder.PicTitleViewHolder;
import com.taobao.tao.recommend.core.viewholder.RecommendViewHolder;
import com.taobao.tao.recommend.core.viewholder.ShopActivityViewHolder;
import com.taobao.tao.recommend.core.viewholder.TextTitleViewHolder;
import com.taobao.tao.recommend.core.viewholder.VenueInfoViewHolder;
import com.taobao.tao.recommend.core.viewmodel.BrandTitleViewModel;
import com.taobao.tao.recommend.core.viewmodel.ItemContainerViewModel;
import com.taobao.tao.recommend.core.viewmodel.ItemInfoViewModel;
import com.taobao.tao.recommend.core.viewmodel.PicTitleViewModel;
import com.taobao.tao.recommend.core.viewmodel.RecommendViewModel;
import com.taobao.tao.recommend.core.viewmodel.ShopActivityViewModel;
import com.taobao.tao.recommend.core.viewmodel.TextTitleViewModel;
import com.taobao.tao.recommend.core.viewmodel.VenueInfoViewModel;

public class ViewHolderFactory {

    /**
     * Returns null for a type code outside 0 to 6. Null is also returned, after logging under the
     * recomendSDK tag, for a null view model, a view model whose class does not fit the cast for
     * its code, or a holder constructor that throws, so callers must check the result.
     */
    public RecommendViewHolder make(Context context, RecommendViewModel viewModel) {
        RecommendViewHolder viewHolder = null;
        try {
            switch (viewModel.getViewModelType()) {
                case 0:
                    viewHolder = new ItemContainerViewHolder(context,(ItemContainerViewModel)viewModel);
                    break;
                case 1:
                    viewHolder = new ItemInfoViewHolder(context,(ItemInfoViewModel)viewModel);
                    break;
                case 2:
                    viewHolder = new PicTitleViewHolder(context,(PicTitleViewModel)viewModel);
                    break;
                case 3:
                    viewHolder = new ShopActivityViewHolder(context,(ShopActivityViewModel)viewModel);
                    break;
                case 4:
                    viewHolder = new TextTitleViewHolder(context,(TextTitleViewModel)viewModel);
                    break;
                case 5:
                    viewHolder = new VenueInfoViewHolder(context,(VenueInfoViewModel)viewModel);
                    break;
                case 6:
                    viewHolder = new BrandTitleViewHolder(context,(BrandTitleViewModel)viewModel);
                    break;
            }
        } catch (Exception e) {
            Log.d("recomendSDK", "ViewHolderFactory", e);
        }
        return viewHolder;
    }
}
