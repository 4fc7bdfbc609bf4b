/*
 * Static entry points for the detail screen's actions. The chat methods encode a "chatWithFocus"
 * URL as the callback of a login-and-wangwang redirect, or show an internal-error toast when the
 * response has no seller nick. The purchase methods start an area request whose callback opens the
 * purchase page, and return a loading dialog built on that request. The remaining methods open the
 * detail web view, a login redirect or a commission redirect.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taobao.cun.bundle.detail.activity.BizDetailWebViewActivity;
import com.taobao.cun.bundle.proxy.ProviderResponseDate;
import com.taobao.cun.network.BaseProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import com.taobao.cun.bundle.cart.R;

public class NavHelper {


  public static void openChat(Activity activity, DetailStructureWrapper data,
      ProviderResponseDate resp) {
    if (resp != null && !StringUtils2.isBlank(resp.sellerNick)) {
      String nick = StringUtils2.urlEncode(resp.sellerNick);
      FocusItem info = SkuTextFormatter.buildItemInfo(data);
      String callback = null;
      try {
        // The focus JSON is encoded as a parameter value, and then the whole chatWithFocus URL is
        // encoded again so it fits in the outer callback parameter. The nick has already been
        // encoded by urlEncode.
        callback = "chatWithFocus?nick=" + nick + "&focus=" + URLEncoder.encode(info.toJson(), "utf-8");
        callback = URLEncoder.encode(callback, "utf-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      BundleHub.get().openPage(activity, "redirectTo?checkList=login,wangwang&callback=" + callback);
    } else {
      DialogHelper.showResourceToast(activity,
          R.string.exception_system_internal);
    }
  }


  public static void openDetailWeb(Context context,
      String title, String url, long skuId) {
    // Uses an explicit component, so the route table is bypassed. The skuId is passed as a long
    // extra under "productId".
    Intent intent = new Intent(context, BizDetailWebViewActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("url", url);
    intent.putExtra("productId", skuId);
    context.startActivity(intent);
  }

  public static void openLogin(Context context, String from) {
    // The "__onActivityResult" suffix on both hosts asks RouteAction to start the targets for a
    // result. The inner callback is left unencoded, and this page is opened through
    // VillageManagerBundle instead of BundleHub.
    String url = "redirectTo__onActivityResult?checkList=login&callback="
        + "villagemanager__onActivityResult?from=" + from;
    VillageManagerBundle.getInstance().openPage(context, url);
  }

  /**
   * 购买
   */
  public static MultiCancelProgressDialog purchaseSku(Context activity, DetailStructureWrapper data,
      String spm) {
    AreaRequest areaRequest = new AreaRequest();
    SkuPurchaseCallback purchaseCallback =
        new SkuPurchaseCallback(data, spm, activity);
    BaseProxy.RequestTask areaReqHandler =
        areaRequest.request(purchaseCallback, data.getCacheKey() + "", 1);
    return DialogHelper.showLoadingDialog(activity, areaReqHandler);
  }

  public static MultiCancelProgressDialog openCommission(Activity activity, String itemId) {
    String url = "redirectTo__onActivityResult?checkList=login,commission&itemId="
        + itemId + "&noProgress=true&callback=__onActivityResult";
    BundleHub.get().openPage(activity, url);
    // Opens the commission redirect immediately and returns a loading dialog with no request task
    // attached.
    return DialogHelper.showLoadingDialog(activity, (BaseProxy.RequestTask) null);
  }

  public static void openChatLegacy(Activity activity, DetailData2 data, ProviderResponseDate resp) {
    if (resp != null && !StringUtils2.isBlank(resp.sellerNick)) {
      String nick = StringUtils2.urlEncode(resp.sellerNick);
      // Same flow as openChat, but the focus comes from DetailData2 through buildItemInfoFromCart.
      FocusItem info = SkuTextFormatter.buildItemInfoFromCart(data);
      String callback = null;
      try {
        callback = "chatWithFocus?nick=" + nick + "&focus=" + URLEncoder.encode(info.toJson(), "utf-8");
        callback = URLEncoder.encode(callback, "utf-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      BundleHub.get().openPage(activity, "redirectTo?checkList=login,wangwang&callback=" + callback);
    } else {
      DialogHelper.showResourceToast(activity,
          R.string.exception_system_internal);
    }
  }

  /**
   * 购买
   */
  public static MultiCancelProgressDialog purchaseItem(Context activity, SkuRecord item,
      String spm) {
    AreaRequest areaRequest = new AreaRequest();
    BuyNowPurchaseCallback purchaseCallback =
        new BuyNowPurchaseCallback(item, spm, activity);
    // Same as purchaseSku, but keyed by the record's skuId and answered by BuyNowPurchaseCallback.
    BaseProxy.RequestTask areaReqHandler = areaRequest.request(purchaseCallback, item.skuId + "", 1);
    return DialogHelper.showLoadingDialog(activity, areaReqHandler);
  }

}
