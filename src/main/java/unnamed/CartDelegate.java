/*
 * Defines the host-side hooks the cart calls: tracking parameters, label formatting, login and
 * re-login prompts, page identity, lifecycle notifications and per-item loading. Each loadItem
 * overload gets a RequestHandler to report its result. updateItemState and clearItemState show and
 * remove an item's loading indicator around a request. LoadingCartDelegate decorates another
 * implementation, and NoOpCartDelegate supplies empty defaults for part of the interface.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface CartDelegate {
    public void setTrackParam(String key, String value);

    public String formatLabel(String key, int startIdx, int endIdx);

    /**
     * The callbacks passed in by RetryRequestHandler have no methods; they only hold a reference
     * back to that handler.
     */
    public void requestLogin(Context context, SuccessCallback cb, CancelCallback c1);

    public void requestRelogin(Context context, SuccessCallback cb, CancelCallback c1);

    public String getPageName();

    public String getPageTitle();

    public String getPageSpm();

    public void onCartCreate(Context context, Bundle dataBack);

    public void onCartStart(Context context, Bundle savedData);

    public void onCartPause(Context context, Bundle passData);

    public void onCartStop(Context context, Bundle toSaveData);

    public void onCartSave(Context context, Bundle toSaveData);

    public void onCartDestroy(Context context, Bundle passData);

    public void onCartLeave(Context context);

    public void onCartReset(Context context);


    /**
     * The overload is picked from the item's static type, so RetryRequestHandler casts its stored
     * item before calling in order to reach the matching one.
     */
    public void loadItem(Context context, StatusItem item, RequestHandler callback, View view);

    public void updateItemState(Context context, CartItem item, View view);

    public void clearItemState(Context context, CartItem item, View view);


    public void loadItem(Context context, ShopItem item, RequestHandler callback, View view);


    public void loadItem(Context context, PromoItem item, RequestHandler callback, View view);


    public void loadItem(Context context, BundleItem item, RequestHandler callback, View view);


    public void loadItem(Context context, CouponItem item, RequestHandler callback, View view);


    public void loadItem(Context context, VoucherItem item, RequestHandler callback, View onMoreClick);

    public void loadItem(Context context, GiftItem item, RequestHandler callback, View onMoreClick);

    /**
     * Empty marker types; the implementations in this package only store their owning
     * RetryRequestHandler.
     */
    public interface SuccessCallback {
    }

    public interface CancelCallback {
    }
}
