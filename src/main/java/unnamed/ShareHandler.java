/*
 * Opens the share page for the current item. It reads the item id, name, tag and prices from the
 * controller's data reader and builds a share link carrying the current and original price. It
 * passes that link, the share title and any extra tracking params to MaskNavigator, then sends a
 * button tracking event with the item and shop ids.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

import java.util.HashMap;
import com.taobao.cun.bundle.cart.R;

public class ShareHandler implements EventSubscriber {

    private DetailActivity activity;

    public ShareHandler(DetailActivity activity){
        this.activity = activity;
    }
    @Override
    public EventResult handleEvent(EventSource message) {
        return shareItem((PlainItemSeven) message);
    }

    public EventResult shareItem(PlainItemSeven plainItemSeven) {
        Context context = activity;

        DetailController controller = activity.getController();
        // A missing controller or data reader reports FAILURE before anything is opened.
        if (controller == null){
            return ResultType.FAILURE;
        }

        DataReader dataReader = controller.dataReader;
        if (dataReader == null) {
            return ResultType.FAILURE;
        }

        DetailData detailData = dataReader.detailData;
        String itemId = dataReader.getItemId();

        String shopId = detailData.shopNode.shopId;

        String itemName = dataReader.getItemName();
        String category = dataReader.getFirstTag();

        String itemPrice = detailData.priceNode.price.priceText;

        // The original price is the entry returned by getPriceAt(2); when it is absent the link
        // gets no original_price parameter.
        PriceNode.PriceData originalPrice = detailData.priceNode.getPriceAt(2);
        // For items with a sales promotion, the shared name is wrapped between two string
        // resources.
        if (dataReader.hasSalesPromo()){
            itemName = context.getResources().getString(R.string.notice_share_juhuasuan) + itemName + context.getResources().getString(R.string.notice_share_tair);
        }
        // The link path embeds the item id; query parameters are added through the builder, which
        // encodes their values.
        Uri.Builder uriBuilder = Uri.parse("http://a.m.market.example/i" + itemId + ".htm").buildUpon();
        if (!TextUtils.isEmpty(itemPrice)) {
            uriBuilder.appendQueryParameter("price", itemPrice);
        }
        if (originalPrice != null) {
            uriBuilder.appendQueryParameter("original_price", originalPrice.priceText);
        }
        uriBuilder.appendQueryParameter("sourceType", "item");
        // Share tracking params are passed only when both shareExtra and its params map exist;
        // otherwise null is passed.
        HashMap trackParams = detailData.extraNode.shareExtra != null && detailData.extraNode.shareExtra.params != null ? detailData.extraNode.shareExtra.params : null;
        String shareTitle = context.getString(R.string.share_title_item);

        String shareUrl = uriBuilder.toString();
        MaskNavigator.openPageWithParams(activity, shareTitle, itemName, category, shareUrl, trackParams);
        String args1 = "item_id=" + itemId;
        String args2 = "shop_id=" + shopId;
        TrackingHelper.sendTypedEvent(TrackType.BUTTON, "TitleShare", new String[]{args1, args2});
        return ResultType.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
