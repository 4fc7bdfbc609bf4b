/*
 * Handles the page-track event for an item page. It saves a browsing history entry on a background
 * thread and sends a page tracking event with item, shop and selected referral parameters.
 * trackPage reads everything from the controller's data reader. trackEvent drops entries whose
 * fields are all empty and hands the values to a TrackRunnable, which does the storage.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

import java.util.Properties;

public class PageTrackHandler implements EventSubscriber {
    private DetailActivity activity;

    public PageTrackHandler(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(EventSource message) {
        return trackPage((TrackEvent) message);
    }

    public EventResult trackPage(TrackEvent pageTrackEvent) {
        ResultType result;
        if (activity == null || activity.destroyed()){
            // A missing or destroyed activity still reports SUCCESS, but nothing is tracked.
            result = ResultType.SUCCESS;
        } else {

            // 记录浏览历史
            DataReader dataReader = activity.getController().dataReader;
            String category = dataReader.getFirstTag();
            // A null first tag is replaced by an empty string before it becomes the history
            // category.
            category = TextUtils.isEmpty(category) ? "" : category;
            trackEvent(activity, "", category, dataReader.getItemName(), dataReader.detailData.priceNode.price.priceText,
                    dataReader.getCategoryId(), dataReader.getItemId());

            // 统计进入该页面
            Properties properties = new Properties();
            // Only non-empty values are put, since Properties, like Hashtable, rejects null
            // values.
            if (!TextUtils.isEmpty(dataReader.getItemId())) {
                properties.put("item_id", dataReader.getItemId());
            }
            if (!TextUtils.isEmpty(dataReader.getShopId())) {
                properties.put("shop_id", dataReader.getShopId());
            }

            // Of the event's params, only the four listed keys are forwarded, each only when its
            // value is non-empty.
            if (pageTrackEvent.params != null) {
                String[] trackKeys = new String[]{"weitao_user_id", "ref_wp_pk", "ref_wp_m",
                        "ref_wp_p"};

                for (String key : trackKeys) {
                    String value = pageTrackEvent.params.get(key);
                    if (!TextUtils.isEmpty(value)) {
                        properties.put(key, value);
                    }
                }
            }
            TrackingHelper.sendEventWithProperties(activity, DetailActivity.class.getName(), properties);
            result = ResultType.SUCCESS;
        }
        return result;

    }


    private void trackEvent(Context context, String adId, String categoryName, String keyword,
                            String price, String categoryID, String itemID){
        // An entry with every field empty is not stored; adId is not part of this test.
        if (TextUtils.isEmpty(categoryName) && TextUtils.isEmpty(keyword) && TextUtils.isEmpty(price) &&
                TextUtils.isEmpty(categoryID) && TextUtils.isEmpty(itemID)){
            return;
        }
        final String action = emptyIfNull(adId);
        final String eventvalue = emptyIfNull(categoryName);
        final String category = emptyIfNull(categoryID);
        // Values are passed by position: adId becomes eventName, the category name eventValue, the
        // item name the encoded value, the price category, the category id action, and the item id
        // label.
        TrackRunnable trackTask = new TrackRunnable(this, context, action, eventvalue, keyword, price, category, itemID);

        // AsyncTask.execute runs the storage on AsyncTask's shared background executor, off the
        // main thread.
        AsyncTask.execute(trackTask);
    }

    private String emptyIfNull(String value){
        return TextUtils.isEmpty(value) ? "" : value;
    }


    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
