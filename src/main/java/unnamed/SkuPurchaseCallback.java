/*
 * Result listener for the area request that NavHelper.purchaseSku starts. It builds a purchase URL
 * from a DetailStructureWrapper, taking the item id from its cache key and the sku id and count
 * from its NewSkuModel. Partners who have a villager command get the commission check list and
 * optional villager fields. Others get the profile and order checks plus station, delivery id and
 * spm. JSON extras are appended, and the encoded result becomes the callback of a "redirectTo"
 * page opened through BundleHub.
 */
package unnamed;

import android.content.Context;

import com.taobao.tao.newsku.NewSkuModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

final class SkuPurchaseCallback implements AreaProxy.JsonParamsListener {
  final DetailStructureWrapper item;
  final String spm;
  final Context context;

  SkuPurchaseCallback(DetailStructureWrapper item, String spm,
      Context context) {
    this.item = item;
    this.spm = spm;
    this.context = context;
  }

  @Override
  public void onResult(boolean success, JSONObject options) {
    // skuModel is dereferenced below for the count and sku id, so the wrapper must carry one.
    NewSkuModel skuModel = item.skuModel;
    PersonalProxy personalProxy = BundleHub.get().getService(PersonalProxy.class);
    VillageManagerCommand villageManagerCommand = item.skuDetail;
    String buyNum = skuModel.getBuyNum() + "";
    // "0".endsWith(buyNum) holds only for "0" or the empty string, so a count of 0 is sent as
    // quantity 1.
    if ("0".endsWith(buyNum)) {
      buyNum = "1";
    }

    String redirectUrl;
    String purchaseUrl;
    if (personalProxy.isPartner() && villageManagerCommand != null) {
      String checkList = "login,commission";
      // The cache key serves as the itemId in both the redirect and the purchase URL.
      redirectUrl = "redirectTo?checkList=" + checkList + "&itemId=" + item.getCacheKey()
          + "&noProgress=true&callback=";
      StringBuilder sb = new StringBuilder()
          .append("purchase?")
          .append("purchase_from=2")
          .append("&")
          .append("itemId=")
          .append(item.getCacheKey())
          .append("&");

      // The skuId parameter is written only when the model has a sku id.
      if (skuModel.getSkuId() != null) {
        sb.append("skuId=")
            .append(skuModel.getSkuId())
        ;
      }
      sb.append("&")
          .append("quantity=")
          .append(buyNum)
          .append("&")
          .append("buyNow=")
          .append(Boolean.TRUE.toString());
      if (villageManagerCommand.hasVillager()) {
        // Only the villager name is URL-encoded here; the mirror id and mobile are appended as
        // returned.
        sb.append("&").append("ctVillagerMirrorId=").append(villageManagerCommand.getMirrorId())
            .append("&").append("ctVillagerName=").append(StringUtils2.urlEncode(villageManagerCommand.getVillagerName()))
            .append("&").append("ctVillagerMobile=").append(villageManagerCommand.getVillagerMobile());
      }

      purchaseUrl = sb.toString();
    } else {
      String checkList = "login,profile,complete,prepareOrder";
      redirectUrl = "redirectTo?checkList=" + checkList + "&itemId=" + item.getCacheKey() + "&noProgress=true&callback=";

      purchaseUrl = new StringBuilder()
          .append("purchase?")
          .append("purchase_from=2")
          .append("&")
          .append("ctRelStaId=")
          .append(personalProxy.getStation().stationId)
          .append("&")
          .append("deliveryId=")
          .append(personalProxy.getDeliveryAddress() == null ? "" : personalProxy.getDeliveryAddress().deliveryId)
          .append("&")
          .append("itemId=")
          .append(item.getCacheKey())
          .append("&")
          .append(skuModel.getSkuId() == null ? "" : "skuId=" + skuModel.getSkuId() + "&")
          .append("quantity=")
          .append(buyNum)
          .append("&")
          .append("buyNow=")
          .append(Boolean.TRUE.toString())
          .append("&")
          .append("spm=")
          .append(spm)
          .toString();
    }


    // Extras from the result JSON become "&key=value" pairs whatever the success flag says.
    if (options != null) {
      Iterator<String> iter = options.keys();
      while (iter.hasNext()) {
        String key = iter.next();
        try {
          purchaseUrl += "&" + key + "=" + options.get(key);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    try {
      // Encoding makes the whole purchase URL a single value after "callback=", so its own "?" and
      // "&" are not parsed as part of the redirect.
      purchaseUrl = URLEncoder.encode(purchaseUrl, "utf-8");
    } catch (UnsupportedEncodingException e) {
    }

    // Yields "redirectTo?checkList=...&itemId=<cacheKey>&noProgress=true&callback=<encoded
    // purchase URL>".
    BundleHub.get().openPage(context, redirectUrl + purchaseUrl);
  }
}
