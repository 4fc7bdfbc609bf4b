/*
 * Handles the pirate call from a web page. It parses the JSON parameters into PirateParams and
 * then, by methodName, executes an egg or starts or stops an animation through PirateEngine,
 * replying success to the page. On a parse failure parseParams sends the error itself and the
 * handler does nothing more. An unknown methodName gets HY_PARAM_ERR, and an exception thrown
 * while dispatching gets HY_FAILED. The toLong, toBoolean and toText helpers turn loosely typed
 * JSON values into defaults instead of failing.
 */
package android.taobao.promotion.core.jsbridge;

import android.content.Context;
import android.taobao.promotion.util.StringUtils;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.util.TaoLog;
import android.text.TextUtils;

import com.taobao.pirateenginebundle.common.PirateCallBack;
import com.taobao.pirateenginebundle.common.PirateEngine;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PirateBridge {
  public static void handlePirate(final WVCallBackContext context, final Context mContext, JSONObject param,
      String callback, String callbackID, boolean isMonitor) {
    try {
      PirateParams pirateParams = new PirateParams();
      // When this returns false, parseParams has already sent HY_PARAM_ERR to the page, so nothing
      // more is reported here.
      if (parseParams(context, param, pirateParams)) {
        PirateCallBack pirateCallBack = createCallBack(context);
        if (pirateParams.methodName.equals("execute")) {
          Map<String, String> businessParams = new HashMap<String, String>();
          // A sellerId of 0, which is what an absent or unparsable value becomes, is left out of
          // the business parameters.
          if (pirateParams.sellerId != 0) {
            businessParams.put("sellerId", pirateParams.sellerId + "");
          }
          PirateEngine.exectueEggs(pirateParams.name, pirateParams.animation, businessParams, pirateCallBack, mContext);
          WVResult result = new WVResult();
          result.setSuccess();
          // Success is sent as soon as the engine call returns without throwing.
          context.success(result);
        } else if (pirateParams.methodName.equals("stopAnimation")) {
          PirateEngine.stopAnimation();
          WVResult result = new WVResult();
          result.setSuccess();
          context.success(result);
        } else if (pirateParams.methodName.equals("startAnimation")) {
          Map<String, String> businessParams = new HashMap<String, String>();
          if (pirateParams.sellerId != 0) {
            businessParams.put("sellerId", pirateParams.sellerId + "");
          }
          // The area name is copied in as areaName only when it is non-empty; it is also passed as
          // the first engine argument either way.
          if (!TextUtils.isEmpty(pirateParams.name)) {
            businessParams.put("areaName", pirateParams.name);
          }
          PirateEngine.startAnimation(pirateParams.name, pirateParams.resId, businessParams, mContext);
          WVResult result = new WVResult();
          result.setSuccess();
          context.success(result);
        } else {
          TaoLog.e(PromotionBridge.TAG, "pirate: error, methodName err");
          WVResult result = new WVResult();
          result.setResult("HY_PARAM_ERR");
          context.error(result);
        }
      }
    } catch (Exception e) {
      // Any exception from the engine calls or from the replies above ends here and is answered
      // with HY_FAILED.
      TaoLog.e(PromotionBridge.TAG, "pirate: error, msg=" + e.getMessage());
      WVResult result = new WVResult();
      result.setResult("HY_FAILED");
      context.error(result);
    }
  }

  private static PirateCallBack createCallBack(final WVCallBackContext context) {
    // An anonymous PirateCallBack that adds no members of its own; handlePirate passes it only to
    // exectueEggs.
    return new PirateCallBack() {
    };
  }

  private static boolean parseParams(WVCallBackContext context, JSONObject param, PirateParams pirateParams) {
    boolean result = true;
    try {
      // JSONObject.get throws when the key is absent, so name and methodName are both required;
      // the outer catch then answers HY_PARAM_ERR.
      pirateParams.name = toText(param.get("name"));
      pirateParams.methodName = toText(param.get("methodName"));
      if (param.has("animation")) {
        // animation keeps its default of false when the key is absent.
        pirateParams.animation = toBoolean(param.get("animation"));
      }
      if (param.has("businessParams")) {
        pirateParams.businessParams = toText(param.get("businessParams"));
      }

      // businessParams is read again as a nested object only when its text form is non-blank; a
      // value that is not a JSON object makes getJSONObject throw, which is answered with
      // HY_PARAM_ERR.
      if (StringUtils.isNotBlank(pirateParams.businessParams)) {
        JSONObject businessParams = null;
        try {
          if (param.has("businessParams")) {
            businessParams = param.getJSONObject("businessParams");
          }
          if (businessParams != null && businessParams.has("sellerId")) {
            // An unparsable sellerId such as "abc" becomes 0, and handlePirate then leaves it out.
            pirateParams.sellerId = toLong(businessParams.get("sellerId"));
          }
          if (businessParams != null && businessParams.has("resId")) {
            pirateParams.resId = toText(businessParams.get("resId"));
          }
        } catch (Exception e) {
          // Both catch blocks send the error themselves and return false, so the caller must not
          // reply again.
          result = false;
          TaoLog.e(PromotionBridge.TAG, "pirate: businessParams parse to JSON error, businessParams="
              + pirateParams.businessParams);
          WVResult waResult = new WVResult();
          waResult.setResult("HY_PARAM_ERR");
          context.error(waResult);
        }
      }
    } catch (Exception e) {
      result = false;
      TaoLog.e(PromotionBridge.TAG, "pirate: param parse to JSON error, param=" + param.toString());
      WVResult waResult = new WVResult();
      waResult.setResult("HY_PARAM_ERR");
      context.error(waResult);
    }
    return result;
  }

  public static long toLong(Object value) {
    long result = 0;
    try {
      // Any failure gives 0, including a null value or text like "12.5"; "42" or an Integer 42
      // give 42.
      result = Long.parseLong(value.toString());
    } catch (Exception e) {
    }
    return result;
  }

  public static boolean toBoolean(Object value) {
    boolean isTrue = false;

    // Only a Boolean or the exact lowercase string "true" count as true; "TRUE" or 1 give false.
    if (value instanceof Boolean) {
      isTrue = ((Boolean) value).booleanValue();
    } else if ((value instanceof String && "true".equals(value))) {
      isTrue = true;
    }
    return isTrue;
  }

  public static String toText(Object object) {
    // A null becomes an empty string, so callers never have to check the result for null.
    return object == null ? "" : object.toString();
  }
}
