/*
 * Wires the detail page's event handling: registerSubscribers looks up the EventCenter that
 * EventCenterCluster gives for a DetailActivity and registers one subscriber per numeric event id
 * on it. Most subscribers are built with the activity so they can reach the page. Two
 * registrations go through a PreventRepetitionFilter, and one subscriber instance is registered
 * under two ids. The Ct-prefixed subscribers come from the com.taobao.cun.bundle.detail.subscriber
 * package and share the same EventCenter as the detail kit's own subscribers.
 */
package com.taobao.android.detail.event;

import com.taobao.android.detail.event.filter.basic.PreventRepetitionFilter;
import com.taobao.android.detail.event.subscriber.basic.GoBackSubscriber;
import com.taobao.android.detail.event.subscriber.basic.OpenSettingDialogSubscriber;
import com.taobao.android.detail.event.subscriber.basic.OpenUrlSubscriber;
import com.taobao.android.detail.event.subscriber.basic.PopPicGallerySubscriber;
import com.taobao.android.detail.event.subscriber.basic.RefreshDetailSubscriber;
import com.taobao.android.detail.event.subscriber.basic.ShowToastSubscriber;
import com.taobao.android.detail.event.subscriber.basic.UserTrackSubscriber;
import com.taobao.android.detail.event.subscriber.bottom.AddCartClickedSubscriber;
import com.taobao.android.detail.event.subscriber.bottom.BuyNowClickedSubscriber;
import com.taobao.android.detail.event.subscriber.bottom.OpenShopSubscriber;
import com.taobao.android.detail.event.subscriber.comment.OpenCommentViewSubscriber;
import com.taobao.android.detail.event.subscriber.comment.TBInitCommentFragmentSubscriber;
import com.taobao.android.detail.event.subscriber.desc.CheckSkuEventSubscriber;
import com.taobao.android.detail.event.subscriber.desc.CreateFullDescSubscriber;
import com.taobao.android.detail.event.subscriber.desc.DescPerformanceSubscriber;
import com.taobao.android.detail.event.subscriber.desc.OpenFullDescSubscriber;
import com.taobao.android.detail.event.subscriber.hot.HotOrderSubscriber;
import com.taobao.android.detail.event.subscriber.jhs.JoinJhsSubscriber;
import com.taobao.android.detail.event.subscriber.jhs.RemindJhsSubscriber;
import com.taobao.android.detail.event.subscriber.market.MarketAddCartSubscriber;
import com.taobao.android.detail.event.subscriber.miscellaneous.OpenCouponViewSubscriber;
import com.taobao.android.detail.event.subscriber.remind.CheckRemindSubscriber;
import com.taobao.android.detail.event.subscriber.remind.SetRemindSubscriber;
import com.taobao.android.detail.event.subscriber.size.CloseTBSizeChartSubscriber;
import com.taobao.android.detail.event.subscriber.size.OpenInterSizingChartSubscriber;
import com.taobao.android.detail.event.subscriber.size.OpenTBSizeChartSubscriber;
import com.taobao.android.detail.event.subscriber.sku.OpenSkuSubscriber;
import com.taobao.android.detail.event.subscriber.sku.QuerySkuChoiceSubScriber;
import com.taobao.android.detail.event.subscriber.track.TBTrackActivityRenderedSubscriber;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.cun.bundle.detail.subscriber.CtBuySubscriber;
import com.taobao.cun.bundle.detail.subscriber.CtCartAddSubscriber;
import com.taobao.cun.bundle.detail.subscriber.CtCartOpenSubscriber;
import com.taobao.cun.bundle.detail.subscriber.CtNativeRefreshSubscriber;
import com.taobao.cun.bundle.detail.subscriber.CtShareDetailSubscriber;
import com.taobao.cun.bundle.detail.subscriber.CtShopSubscriber;
import com.taobao.cun.bundle.detail.subscriber.CtWangxinSubscriber;
import com.taobao.tao.detail.activity.DetailActivity;

public class SubscribeManager {

    /**
     * Every subscriber except OpenUrlSubscriber and UserTrackSubscriber, which take no arguments,
     * is handed this activity. Each call builds fresh subscriber and filter instances.
     */
    public static void registerSubscribers(DetailActivity activity) {
        // The lines marked "// " register subscribers whose pages are not in the build yet: the
        // older description loader and the mini detail window. They come
        // back with those pages.
        EventCenter eventCenter = EventCenterCluster.getInstance(activity);

        // Built before the registrations because this same object is registered under two ids
        // further down.
        DescPerformanceSubscriber descPerformanceSubscriber = new DescPerformanceSubscriber(activity);

        // Only this registration and the SKU one at 20401 use registerWithFilter. Each gets its
        // own PreventRepetitionFilter object: this one from the no-argument constructor, the SKU
        // one from the constructor taking 200L.
        eventCenter.registerWithFilter(20001, new OpenUrlSubscriber(), new PreventRepetitionFilter());
        eventCenter.register(20019, new UserTrackSubscriber());
        eventCenter.register(20002, new GoBackSubscriber(activity));
        // The first Ct subscriber in the list; the others are spread among the detail kit's own
        // registrations rather than grouped.
        eventCenter.register(20201, new CtShareDetailSubscriber(activity));
        eventCenter.registerWithFilter(20401, new OpenSkuSubscriber(activity), new PreventRepetitionFilter(200L));
        eventCenter.register(20014, new PopPicGallerySubscriber(activity));
        eventCenter.register(20501, new OpenCommentViewSubscriber(activity));
        // Buy-now and Ct buy subscribers are separate objects under separate ids, 20605 and 20007,
        // as are add-cart at 20604 and Ct cart-add at 20009.
        eventCenter.register(20605, new BuyNowClickedSubscriber(activity));
        eventCenter.register(20007, new CtBuySubscriber(activity));
        eventCenter.register(20703, new JoinJhsSubscriber(activity));
        eventCenter.register(20009, new CtCartAddSubscriber(activity));
        eventCenter.register(20010, new MarketAddCartSubscriber(activity));
        eventCenter.register(20013, new CtWangxinSubscriber(activity));
        eventCenter.register(20702, new RemindJhsSubscriber(activity));
        eventCenter.register(20601, new OpenShopSubscriber(activity));
        eventCenter.register(20003, new OpenSettingDialogSubscriber(activity));
        eventCenter.register(20906, new CheckSkuEventSubscriber(activity));
        eventCenter.register(20604, new AddCartClickedSubscriber(activity));
        eventCenter.register(20005, new RefreshDetailSubscriber(activity));
        // eventCenter.register(29902, new OpenMiniDetailSubscriber(activity));
        // One shared instance handles both 20907 and 20908, so any state it keeps is common to the
        // two events.
        eventCenter.register(20907, descPerformanceSubscriber);
        eventCenter.register(20908, descPerformanceSubscriber);
        eventCenter.register(20104, new OpenFullDescSubscriber(activity));
        eventCenter.register(20015, new QuerySkuChoiceSubScriber(activity));
        eventCenter.register(29904, new SetRemindSubscriber(activity));
        eventCenter.register(21001, new HotOrderSubscriber(activity));
        eventCenter.register(29906, new CreateFullDescSubscriber(activity));
        eventCenter.register(29907, new CheckRemindSubscriber(activity));
        eventCenter.register(20020, new OpenCouponViewSubscriber(activity));
        // Two size-chart openers sit under different ids, 20801 here and 25001 below, each with
        // its own instance.
        eventCenter.register(20801, new OpenInterSizingChartSubscriber(activity));
        // The 26501 to 26503 block holds only Ct subscribers from the bundle package.
        eventCenter.register(26501, new CtCartOpenSubscriber(activity));
        eventCenter.register(26502, new CtShopSubscriber(activity));
        eventCenter.register(26503, new CtNativeRefreshSubscriber(activity));
        // The open and close subscribers for this chart are separate instances under consecutive
        // ids, 25001 and 25002.
        eventCenter.register(25001, new OpenTBSizeChartSubscriber(activity));
        eventCenter.register(25002, new CloseTBSizeChartSubscriber(activity));
        eventCenter.register(25003, new ShowToastSubscriber(activity));
        // From here on the ids are in the 251xx range and the subscribers take the TB prefix.
        eventCenter.register(25100, new TBTrackActivityRenderedSubscriber(activity));
        // eventCenter.register(25101, new TBInitDescSubscriber(activity));
        eventCenter.register(25102, new TBInitCommentFragmentSubscriber(activity));

    }

}
