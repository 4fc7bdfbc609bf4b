/*
 * Result listener for the area request that NavHelper.purchaseItem starts. When it fires, it
 * builds a "purchase?..." URL for a SkuRecord and opens it as the callback of a "redirectTo" page
 * that runs a check list first. Partners who have a villager command get the commission check plus
 * optional villager fields. Everyone else gets the profile and order checks with station, delivery
 * address and spm. Key/value pairs from the result JSON are appended, and then the whole purchase
 * URL is encoded into the redirect.
 */
package unnamed;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

final class BuyNowPurchaseCallback implements AreaProxy.JsonParamsListener {
  final SkuRecord item;
  final String spm;
  final Context context;

  BuyNowPurchaseCallback(SkuRecord item, String spm,
      Context context) {
    this.item = item;
    this.spm = spm;
    this.context = context;
  }

  @Override
  public void onResult(boolean success, JSONObject options) {
    PersonalProxy personalProxy = BundleHub.get().getService(PersonalProxy.class);
    VillageManagerCommand villageManagerCommand = item.villagerCommand;
    String buyNum = item.itemId + "";
    // "0".endsWith(buyNum) holds only for "0" or the empty string, so a count of 0 is sent as
    // quantity 1.
    if ("0".endsWith(buyNum)) {
      buyNum = "1";
    }

    String redirectUrl;
    String purchaseUrl;
    // Both conditions must hold; a partner without a villager command takes the regular branch
    // below.
    if (personalProxy.isPartner() && villageManagerCommand != null) {
      String checkList = "login,commission";
      redirectUrl = "redirectTo?checkList=" + checkList + "&itemId=" + item.skuId
          + "&noProgress=true&callback=";
      StringBuilder sb = new StringBuilder()
          .append("purchase?")
          .append("purchase_from=2")
          .append("&")
          .append("itemId=")
          .append(item.skuId)
          .append("&");

      // skuName is written as the value of the skuId parameter, and only when it is non-null.
      if (item.skuName != null) {
        sb.append("skuId=")
            .append(item.skuName)
        ;
      }
      sb.append("&")
          .append("quantity=")
          .append(buyNum)
          .append("&")
          .append("buyNow=")
          .append(Boolean.TRUE.toString());
      // Mirror id, name and mobile are appended only when the command reports a villager.
      if (villageManagerCommand.hasVillager()) {
        sb.append("&").append("ctVillagerMirrorId=").append(villageManagerCommand.getMirrorId())
            .append("&").append("ctVillagerName=").append(villageManagerCommand.getVillagerName())
            .append("&").append("ctVillagerMobile=").append(villageManagerCommand.getVillagerMobile());
      }

      purchaseUrl = sb.toString();
    } else {
      String checkList = "login,profile,complete,prepareOrder";
      redirectUrl =
          "redirectTo?checkList=" + checkList + "&itemId=" + item.skuId + "&noProgress=true&callback=";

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
          .append(item.skuId)
          .append("&")
          .append(item.skuName == null ? "" : "skuId=" + item.skuName + "&")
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


    // Each JSON key is appended as "&key=value" using the value's string form. The success flag is
    // not consulted, so these pairs are added on either outcome.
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
      // Encoding escapes "?", "&" and "=" so the whole purchase URL becomes the single value after
      // "callback=" in redirectUrl. UTF-8 is a standard charset, so the empty catch is not
      // reached.
      purchaseUrl = URLEncoder.encode(purchaseUrl, "utf-8");
    } catch (UnsupportedEncodingException e) {
    }

    // The page opened has the form
    // "redirectTo?checkList=...&itemId=<skuId>&noProgress=true&callback=<encoded purchase URL>".
    BundleHub.get().openPage(context, redirectUrl + purchaseUrl);
  }
}
