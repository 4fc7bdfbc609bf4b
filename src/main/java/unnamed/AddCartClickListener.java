/*
 * Handles a tap on a recommended item's cart button. It reads the item id from the row's root tag,
 * sends an AddCart tracking event, and posts a one-unit trade request to the event center for the
 * page's context. Nothing happens when the tag holds no id.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.protocol.model.constant.TrackType;

import java.util.HashMap;

class AddCartClickListener implements View.OnClickListener {
    final RecommendViewHolder2.RecommendItemHolder holder;
    final RecommendViewHolder2 outer;
    final String avType;

    AddCartClickListener(RecommendViewHolder2.RecommendItemHolder recommendItemHolder, RecommendViewHolder2 recommendViewHolder2, String avType) {
        holder = recommendItemHolder;
        outer = recommendViewHolder2;
        this.avType = avType;
    }

    @Override
    public void onClick(View v) {
        // The id comes from holder.root rather than v, because v is the cart button and only the
        // root carries the tag set when the row is bound.
        String itemId = (String) holder.root.getTag();
        if (!TextUtils.isEmpty(itemId)) {
            TrackingHelper.sendTypedEvent(TrackType.BUTTON, "AddCart", new String[]{"itemId=" + itemId, "avType=" + avType});
            HashMap<String, String> args = new HashMap<>();
            if (null != outer.model && !TextUtils.isEmpty(((Component41001) outer.model).tpId)) {
                args.put("tpId", ((Component41001) outer.model).tpId);
            }
            SkuTradeRequest request = new SkuTradeRequest.SkuTradeRequestBuilder()
                    .setBuyNum(1L)
                    .setItemId(itemId)
                    .setParams(args)
                    .build();
            RequestContext context = new RequestContext(request, false);
            EventCenterManager.post(outer.context, new ExtendedRequestItem(context));
        }
    }
}
