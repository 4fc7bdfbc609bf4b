/*
 * Opens an item's detail page when a recommended row is tapped. The clicked view is the row root,
 * whose tag holds the item id; with an id present it sends a GotoDetail event carrying the avType
 * and opens a page address built by inserting that id into a fixed pattern.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.protocol.model.constant.TrackType;

class DetailClickListener implements View.OnClickListener {
    final RecommendViewHolder2.RecommendItemHolder holder;
    final RecommendViewHolder2 outer;
    final String avType;

    DetailClickListener(RecommendViewHolder2.RecommendItemHolder recommendItemHolder, RecommendViewHolder2 recommendViewHolder2, String avType) {
        holder = recommendItemHolder;
        outer = recommendViewHolder2;
        this.avType = avType;
    }

    @Override
    public void onClick(View v) {

        String leftItemId = (String) v.getTag();
        if (!TextUtils.isEmpty(leftItemId)) {
            TrackingHelper.sendTypedEvent(TrackType.BUTTON, "GotoDetail", new String[]{"itemId=" + leftItemId, "avType=" + avType});
            String url = String.format("http://a.m.shop.example/i%s.htm", leftItemId);
            NavUtils.open(outer.context.getApplicationContext(), url);
        }
    }
}
