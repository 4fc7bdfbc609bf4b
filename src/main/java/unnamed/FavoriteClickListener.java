/*
 * Handles clicks on the favourite view: logs an add or cancel tracking event, then asks the owner
 * to send a request, with both choices made from the owner's current collectionState.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.sdk.event.params.CollectionParams;

class FavoriteClickListener implements View.OnClickListener {
    final FavoriteBar owner;

    FavoriteClickListener(FavoriteBar favoriteBar) {
        this.owner = favoriteBar;
    }

    @Override
    public void onClick(View view) {
        boolean favorite;
        if (CollectionParams.NORMAL == this.owner.collectionState) {
            TrackingHelper.sendTypedEvent(TrackType.BUTTON, "AddToFavorite", new String[]{"item_id=" + this.owner.itemId, "shop_id=" + this.owner.shopId});
        } else {
            TrackingHelper.sendTypedEvent(TrackType.BUTTON, "CancelFavorite", new String[]{"item_id=" + this.owner.itemId, "shop_id=" + this.owner.shopId});
        }
        FavoriteBar favoriteBar = this.owner;
        // NORMAL means not yet favourited, so the request adds (true); any other state removes
        // (false), and WAITING cannot reach here because it makes the view unclickable.
        if (this.owner.collectionState == CollectionParams.NORMAL) {
            favorite = true;
        } else {
            favorite = false;
        }
        favoriteBar.sendFavoriteRequest(favorite);
    }
}
