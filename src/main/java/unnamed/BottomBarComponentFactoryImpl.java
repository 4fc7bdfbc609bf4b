/*
 * Maps a MeasuredComponent's type code to a new bottom bar cell for the given activity. A null
 * activity or model, or a type code not listed, yields null. That null lets ComponentManager move
 * on to another registered bottom bar factory.
 */
package unnamed;

import android.app.Activity;

import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarSeckillViewHolder;

public class BottomBarComponentFactoryImpl implements BottomBarComponentFactory {

    @Override
    public BaseCell<? extends MeasuredComponent> createComponent(Activity activity, MeasuredComponent param) {
        if (activity != null && param != null) {
            // Each call builds a fresh holder and nothing is cached, so two calls with the same
            // model give two distinct cells.
            switch (param.getType()) {
                case 10001:
                    return new BottomBarBuyViewHolder(activity);

                case 20003:
                    return new BottomBarSeckillViewHolder(activity);

                case 20006:
                    return new SysButtonView(activity);

                case 20007:
                    return new BuyButtonHolder(activity);

                case 20008:
                    return new CartButtonHolder(activity);

                case 20012:
                    return new FavButtonHolder(activity);

                case 20013:
                    return new JhsBottomBarBuy(activity);

                case 20014:
                    return new BottomBarSmCartViewHolder(activity);

                case 20015:
                    return new ShopItemView(activity);

                case 20016:
                    return new BottomBarPriceHolder(activity);

                case 20017:
                    return new HotCountdownHolder(activity);

                case 20018:
                    return new BottomBarCouponHolder(activity);

                case 48001:
                    return new BottomBarEntryHolder(activity);
            }
        }
        // Reached both for null input and for any unlisted type code.
        return null;

    }
}
