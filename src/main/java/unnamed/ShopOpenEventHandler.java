/*
 * Opens the shop's mobile page by appending shop and item query parameters to a fixed shop index
 * URL and navigating there from the activity.
 */
package unnamed;

import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

public class ShopOpenEventHandler implements EventSubscriber {
    DetailActivity activity;

    public ShopOpenEventHandler(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(EventSource eventSource) {
        return handleShopOpen((ItemInfoWrapper) eventSource);
    }

    public EventResult handleShopOpen(ItemInfoWrapper dataWapper) {
        ItemInfo itemInfo = dataWapper.itemInfo;
        String url = "http://shop.m.example/shop/shop_index.htm";

        // The query values are the item info's title and subtitle, appended in that order as
        // shop_id then item_id.
        url = UrlQueryAppender.appendQueryParam(url, "shop_id", itemInfo.title);
        url = UrlQueryAppender.appendQueryParam(url, "item_id", itemInfo.subtitle);
        NavUtils.open(activity, url);

        return ResultType.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
