/*
 * Maps a detail page model's type code to a new item cell for the given activity;
 * ComponentListAdapter reaches it through ComponentManager.createItemComponent. A null activity or
 * model, or any unlisted code, yields null, so the manager can try another registered item
 * factory. If none matches, the adapter shows a blank row.
 */
package unnamed;

import android.app.Activity;

public class ItemComponentFactoryImpl implements ItemComponentFactory {

    @Override
    public BaseCell<? extends BaseComponentModel> createComponent(Activity activity, BaseComponentModel model) {

        if (activity != null && model != null) {
            // Each case builds a new cell and no cell is shared between rows; ComponentListAdapter
            // destroys these cells in releaseAll.
            switch (model.getType()) {
                case 30002:
                    return new TitleView(activity);
                case 30003:
                    return new PriceCell(activity);
                case 30004:
                    return new PriceTagsCell(activity);
                case 30005:
                    return new TipView(activity);
                case 30007:
                    return new TagRowView(activity);
                case 30008:
                    return new RightsView(activity);
                case 30011:
                    return new PromotionBar(activity);
                case 30012:
                    return new SkuView(activity);
                case 30013:
                    return new RateHeaderView(activity);
                case 30014:
                    return new RateTagsView(activity);
                case 30015:
                    return new RateCommentsView(activity);
                case 30017:
                    return new ShopHeaderView(activity);
                case 30018:
                    return new ShopInfoBlock(activity);
                case 30020:
                    return new CategoryCell(activity);
                case 30027:
                    return new ImageBarCell(activity);
                case 30029:
                    return new O2oCell(activity);
                case 30030:
                    return new ServiceCell(activity);
                case 30031:
                    return new TitleCell(activity);
                case 40002:
                    return new PlaceholderCell(activity);
                case 41001:
                    return new RecommendViewHolder2(activity);
                case 41002:
                    return new HotActivityViewHolder(activity);
                case 41003:
                    return new FlashActivityViewHolder(activity);
                case 46001:
                    return new AdCell(activity);
                case 47001:
                    return new BannerCell(activity);
            }
        }
        // Also reached when activity or model is null, before any type code is read.
        return null;
    }
}
