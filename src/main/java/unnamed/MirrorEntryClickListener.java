/*
 * Mirror entry click handler that sends a button tracking event carrying the item and seller ids,
 * then opens a fixed URL with a bundle that holds the item id and an origin marker.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.taobao.android.detail.protocol.model.constant.TrackType;

import pnf.this_.object.does.not.Exist;

class MirrorEntryClickListener implements View.OnClickListener {
    final ProductCarousel2 this_;
    final Component30001 component;

    MirrorEntryClickListener(ProductCarousel2 this_, Component30001 component) {
        this.this_ = this_;
        this.component = component;
    }

    public void onClick(View view) {
        Exist.mark(Exist.check() ? 1 : 0);
        // The tracking argument joins key=value pairs with a comma, for example
        // item_id=123,seller_id=456.
        String btnArg = "item_id=" + this.component.itemId + "," + "seller_id=" + this.component.sellerId;
        TrackingHelper.sendTypedEvent(TrackType.BUTTON, "MirrorEntry", btnArg);
        Bundle bundle = new Bundle();
        bundle.putString("itemId", this.component.itemId);
        bundle.putString("origin", "Origin_Detail");
        NavUtils.openWithBundle(ProductCarousel2.access$7400(this_), "http://mirror.store.example/mirror/index.htm", bundle);
    }
}
