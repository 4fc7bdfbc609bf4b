/*
 * Maps a MainViewModel to a new DetailViewHolder subclass by switching on its integer type code,
 * creating a fresh holder on every call with no caching. The returned holder is tied to the given
 * Activity. A null Activity, a null model or an unlisted code gives null, so callers must treat
 * null as "no holder for this model".
 */
package com.taobao.android.detail.kit.view.factory.impl;

import android.app.Activity;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.view.factory.base.IMainViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.holder.main.ComboViewHolder;
import com.taobao.android.detail.kit.view.holder.main.ContainerViewHolder;
import com.taobao.android.detail.kit.view.holder.main.DivisionViewHolder;
import com.taobao.android.detail.kit.view.holder.main.EntranceViewHolder;
import com.taobao.android.detail.kit.view.holder.main.ImageBarViewHolder;
import com.taobao.android.detail.kit.view.holder.main.NewTitleViewHolder;
import com.taobao.android.detail.kit.view.holder.main.O2OViewHolder;
import com.taobao.android.detail.kit.view.holder.main.PriceTagsViewHolder;
import com.taobao.android.detail.kit.view.holder.main.PriceViewHolder;
import com.taobao.android.detail.kit.view.holder.main.RateContentsViewHolder;
import com.taobao.android.detail.kit.view.holder.main.RateHeaderViewHolder;
import com.taobao.android.detail.kit.view.holder.main.RateTagsViewHolder;
import com.taobao.android.detail.kit.view.holder.main.RightsViewHolder;
import com.taobao.android.detail.kit.view.holder.main.ShopHeaderViewHolder;
import com.taobao.android.detail.kit.view.holder.main.ShopInfoViewHolder;
import com.taobao.android.detail.kit.view.holder.main.ShopPromotionViewHolder;
import com.taobao.android.detail.kit.view.holder.main.SkuViewHolder;
import com.taobao.android.detail.kit.view.holder.main.SubInfoViewHolder;
import com.taobao.android.detail.kit.view.holder.main.TipViewHolder;
import com.taobao.android.detail.kit.view.holder.main.TitleViewHolder;
import com.taobao.android.detail.kit.view.holder.main.jhs.JhsPriceViewHolder;
import com.taobao.android.detail.kit.view.holder.main.market.MarketFlashActivityViewHolder;
import com.taobao.android.detail.kit.view.holder.main.market.MarketHotActivityViewHolder;
import com.taobao.android.detail.kit.view.holder.main.market.MarketRecommendViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

public class MainViewHolderFactory implements IMainViewHolderFactory {

    @Override
    public DetailViewHolder<? extends MainViewModel> createViewHolder(Activity activity, MainViewModel viewModel) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);

        // Raw DetailViewHolder so that any holder subclass can be assigned; it stays null unless a
        // case below matches.
        DetailViewHolder viewHolder = null;

        // Both arguments are checked before the switch, so a null model never reaches
        // getViewModelType and simply yields null.
        if (activity != null && viewModel != null) {
            // Cases are matched by exact value, so their order here has no effect; a code
            // appearing in no case falls to default.
            switch (viewModel.getViewModelType()) {
                // For example a model whose type code is 30002 gets a TitleViewHolder, and 30031
                // below gets a NewTitleViewHolder instead.
                case 30002:
                    viewHolder = new TitleViewHolder(activity);
                    break;
                case 30003:
                    viewHolder = new PriceViewHolder(activity);
                    break;
                // Code 40002 maps to the holder from the jhs package, separate from the
                // PriceViewHolder used for 30003.
                case 40002:
                    viewHolder = new JhsPriceViewHolder(activity);
                    break;
                case 30004:
                    viewHolder = new PriceTagsViewHolder(activity);
                    break;
                case 30005:
                    viewHolder = new TipViewHolder(activity);
                    break;
                case 30027:
                    viewHolder = new ImageBarViewHolder(activity);
                    break;
                case 30007:
                    viewHolder = new SubInfoViewHolder(activity);
                    break;
                case 30031:
                    viewHolder = new NewTitleViewHolder(activity);
                    break;
                case 30008:
                    viewHolder = new RightsViewHolder(activity);
                    break;
                case 30029:
                    viewHolder = new O2OViewHolder(activity);
                    break;
                case 30011:
                    viewHolder = new ShopPromotionViewHolder(activity);
                    break;
                case 30030:
                    viewHolder = new ComboViewHolder(activity);
                    break;
                case 30012:
                    viewHolder = new SkuViewHolder(activity);
                    break;
                case 30013:
                    viewHolder = new RateHeaderViewHolder(activity);
                    break;
                case 30014:
                    viewHolder = new RateTagsViewHolder(activity);
                    break;
                case 30015:
                    viewHolder = new RateContentsViewHolder(activity);
                    break;
                case 30020:
                    viewHolder = new DivisionViewHolder(activity);
                    break;
                case 30017:
                    viewHolder = new ShopHeaderViewHolder(activity);
                    break;
                case 30018:
                    viewHolder = new ShopInfoViewHolder(activity);
                    break;
                // Code 46001 selects EntranceViewHolder, outside the 30000 range used by most
                // cases above.
                case 46001:
                    viewHolder = new EntranceViewHolder(activity);
                    break;
                // Codes 41001, 41002 and 41003 each select a different holder from the market
                // package.
                case 41001:
                    viewHolder = new MarketRecommendViewHolder(activity);
                    break;
                case 41002:
                    viewHolder = new MarketHotActivityViewHolder(activity);
                    break;
                case 41003:
                    viewHolder = new MarketFlashActivityViewHolder(activity);
                    break;
                // Code 47001 selects ContainerViewHolder.
                case 47001:
                    viewHolder = new ContainerViewHolder(activity);
                    break;
                // Unlisted codes leave viewHolder null, which is what the method returns.
                default:
                    break;
            }
        }

        // Null here means no holder was made, either from a null argument or an unlisted type
        // code.
        return viewHolder;
    }
}
