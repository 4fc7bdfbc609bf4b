/*
 * Fetches one page of an item's rates with a blocking MTOP GET call and turns the reply into a
 * DetailPageData. fetchItemRates copies the paging and filter values from the given Parameter into
 * the request data. On success it hands the raw bytes to parseRates, and on failure it fills in an
 * error code and a message for the user. parseRates reads the totals and the rate list, builds one
 * CommentDataObject per rate, and passes the ids of rates that allow interaction to
 * InteractManager for a query.
 */
package unnamed;

import android.content.Context;
import android.taobao.apirequest.ApiResponse;
import android.taobao.util.Parameter;

import com.alibaba.fastjson.JSON;
import com.taobao.wireless.detail.DetailConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

import org.json.JSONArray;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class ItemRateApi {

   /**
    * Never returns null and never throws. Any parsing exception sets errorCode to 1 and returns
    * whatever fields were filled before it.
    */
   private static DetailPageData parseRates(byte[] bytes_result) {
      Exist.b(Exist.a()?1:0);
      DetailPageData pageData = new DetailPageData();

      try {
         ApiResponse result = new ApiResponse();
         // The bytes are decoded as UTF-8, and the whole body is logged before parsing.
         String json = new String(bytes_result, "UTF-8");
         TrackLogger.info("Taobao", "detail comment url-resp:" + json);
         result.parseResult(json);
         int rateCount;
         if(result.success) {
            // On success, the server's own errCode and errInfo are kept as they are.
            pageData.errorCode = result.errCode;
            pageData.errStr = result.errInfo;
            if(result.data.has("total")) {
               // total arrives as a string and is trimmed before parsing; a non-numeric value
               // throws and ends in the error path.
               rateCount = Integer.parseInt(result.data.getString("total").trim());
               pageData.totalnum = rateCount;
            }

            if(result.data.has("feedAllCount")) {
               // The category counts are stored as strings in the url, title, image, price,
               // shopName and sellerNick fields, in that order.
               pageData.url = result.data.getString("feedAllCount");
            }

            if(result.data.has("feedGoodCount")) {
               pageData.title = result.data.getString("feedGoodCount");
            }

            if(result.data.has("feedNormalCount")) {
               pageData.image = result.data.getString("feedNormalCount");
            }

            if(result.data.has("feedBadCount")) {
               pageData.price = result.data.getString("feedBadCount");
            }

            if(result.data.has("feedPicCount")) {
               pageData.shopName = result.data.getString("feedPicCount");
            }

            if(result.data.has("feedAppendCount")) {
               pageData.sellerNick = result.data.getString("feedAppendCount");
            }

            if(result.data.has("allowInteract")) {
               // favorited holds the page-level allowInteract flag, which is true only for the
               // exact string true. It gates the per-rate allowInteract and hasDetail flags below.
               pageData.favorited = "true".equals(result.data.getString("allowInteract"));
            }

            ArrayList ids = new ArrayList();
            int picCount;
            int rateListLength;
            JSONObject rateJson;
            if(result.data.has("rateList")) {
               JSONArray jsonArray1 = result.data.getJSONArray("rateList");
               rateListLength = jsonArray1.length();
               if(rateListLength > 0) {
                  // One slot per rate, filled in order. The array stays unset when the list is
                  // missing or empty.
                  pageData.data = new CommentDataObject[jsonArray1.length()];

                  for(int i = 0; i < jsonArray1.length(); ++i) {
                     rateJson = jsonArray1.getJSONObject(i);
                     CommentDataObject comment = new CommentDataObject();
                     // These eight keys are read with getString, which throws when a key is
                     // absent, so one incomplete rate sends the whole page to the error path.
                     comment.userId = rateJson.getString("userId");
                     comment.userNick = rateJson.getString("userNick");
                     comment.userStar = rateJson.getString("userStar");
                     comment.headPicUrl = rateJson.getString("headPicUrl");
                     comment.anonymous = rateJson.getString("annoy");
                     comment.rateType = rateJson.getString("rateType");
                     comment.feedback = rateJson.getString("feedback");
                     comment.feedbackDate = rateJson.getString("feedbackDate");
                     if(rateJson.has("id")) {
                        comment.rateId = rateJson.getString("id");
                     }

                     if(rateJson.has("userMark")) {
                        comment.userMark = rateJson.getString("userMark");
                     }

                     // A rate joins the interaction query only when both the page and the rate
                     // allow interaction.
                     if(pageData.favorited && rateJson.has("allowInteract")) {
                        comment.allowInteract = "true".equals(rateJson.getString("allowInteract"));
                        if(comment.allowInteract) {
                           ids.add(comment.rateId);
                        }
                     }

                     if(pageData.favorited && rateJson.has("hasDetail")) {
                        comment.hasDetail = "true".equals(rateJson.getString("hasDetail"));
                     }

                     if(rateJson.has("userProfile")) {
                        comment.userProfile = rateJson.getString("userProfile");
                     }

                     if(rateJson.has("reply")) {
                        comment.reply = rateJson.getString("reply");
                     }

                     JSONObject shareJson;
                     if(rateJson.has("share")) {
                        shareJson = rateJson.getJSONObject("share");
                        // share is created whenever the key exists, even if none of its fields are
                        // present.
                        comment.share = new CommentDataObject.CommentTarget();
                        if(shareJson.has("shareSupport")) {
                           comment.share.shareSupport = "true".equals(shareJson.getString("shareSupport"));
                        }

                        if(shareJson.has("shareCover")) {
                           comment.share.shareCover = shareJson.getString("shareCover");
                        }

                        if(shareJson.has("shareURL")) {
                           comment.share.shareUrl = shareJson.getString("shareURL");
                        }
                     }

                     if(rateJson.has("skuMap")) {
                        JSONObject skuJson = rateJson.getJSONObject("skuMap");
                        Iterator keys = skuJson.keys();
                        String valueStr = "";

                        while(keys.hasNext()) {
                           String key = (String)keys.next();
                           // Each entry is written as key:value followed by two spaces. Example:
                           // color red and size M give "color:red  size:M  ", and dropping the
                           // last two characters leaves "color:red  size:M".
                           valueStr = valueStr + key + ":" + skuJson.getString(key) + "  ";
                        }

                        // drop the trailing separator
                        if(valueStr.length() > 2) {
                           // An empty map leaves valueStr empty, so skuInfo stays unset.
                           comment.skuInfo = valueStr.substring(0, valueStr.length() - 2);
                        }
                     }

                     if(rateJson.has("feedPicPathList")) {
                        JSONArray picArray = rateJson.getJSONArray("feedPicPathList");
                        picCount = picArray.length();
                        if(picCount > 0) {
                           // Picture arrays are created only for non-empty lists, so picUrls is
                           // null rather than empty when there are no pictures.
                           comment.picUrls = new String[picCount];

                           for(int k = 0; k < picCount; ++k) {
                              comment.picUrls[k] = picArray.getString(k);
                           }
                        }
                     }

                     if(rateJson.has("appendedFeed")) {
                        JSONObject appendJson = rateJson.getJSONObject("appendedFeed");
                        // An empty appended object is skipped. A non-empty one must contain
                        // appendedFeedback and intervalDay, or the parse fails.
                        if(appendJson.length() > 0) {
                           comment.appendedFeedback = appendJson.getString("appendedFeedback");
                           comment.intervalDay = appendJson.getString("intervalDay");
                           if(appendJson.has("reply")) {
                              comment.appendedReply = appendJson.getString("reply");
                           }

                           if(appendJson.has("appendFeedPicPathList")) {
                              JSONArray appendPicArray = appendJson.getJSONArray("appendFeedPicPathList");
                              int length1 = appendPicArray.length();
                              if(length1 > 0) {
                                 comment.appendedPicUrls = new String[length1];

                                 for(int k = 0; k < length1; ++k) {
                                    comment.appendedPicUrls[k] = appendPicArray.getString(k);
                                 }
                              }
                           }
                        }
                     }

                     pageData.data[i] = comment;
                  }
               }
            }

            // Interaction data is not stored in pageData; the collected ids are handed to
            // InteractManager, which requests them.
            if(!ids.isEmpty()) {
               InteractManager.getInstance().queryInteracts(ids);
            }
         } else {
            pageData.errorCode = "1";
            pageData.errStr = result.errCode;
            // NO_RATES is not treated as a failure: the result becomes SUCCESS with a total of 0
            // and no rate data.
            if(result.errCode.contains("NO_RATES")) {
               pageData.errorCode = "SUCCESS";
               pageData.errStr = result.errInfo;
               pageData.totalnum = 0;
            }
         }
      } catch (Exception e) {
         pageData.errorCode = "1";
         TrackLogger.logThrowable(e);
      }

      return pageData;
   }

   /**
    * Returns null when params is null, and a DetailPageData otherwise.
    */
   public static DetailPageData fetchItemRates(Context context, Parameter params) {
      Exist.b(Exist.a()?1:0);
      MtopRequest request = new MtopRequest();
      request.setApiName("mtop.wdetail.getItemRates");
      request.setVersion("3.0");
      DetailPageData pageData = null;
      if(params != null) {
         HashMap dataParams = new HashMap();
         dataParams.put("hasRateContent", params.getValue("hasRateContent"));
         dataParams.put("auctionNumId", params.getValue("auctionNumId"));
         dataParams.put("rateType", params.getValue("rateType"));
         dataParams.put("expression", params.getValue("expression"));
         dataParams.put("hasPic", params.getValue("hasPic"));
         // The parameter names page and n are sent as pageNo and pageSize, while the other five
         // keep their own names.
         dataParams.put("pageNo", params.getValue("page"));
         dataParams.put("pageSize", params.getValue("n"));
         request.setData(JSON.toJSONString(dataParams));
         // syncRequest blocks the calling thread until the reply arrives.
         MtopResponse response = Mtop.instance(context).build(request, DetailConfig.ttid).reqMethod(MethodEnum.GET).syncRequest();
         // Only an API-level success with a body is parsed. Anything else produces errorCode 1.
         if(response != null && response.isApiSuccess() && response.getBytedata() != null) {
            pageData = parseRates(response.getBytedata());
         } else {
            pageData = new DetailPageData();
            pageData.errorCode = "1";
            // A missing response, a system error or a 41X result all get the same generic message.
            // Other failures are checked in order for a locked API, then a network error, and
            // otherwise get the server's own message.
            if(response != null && !response.isSystemError() && !response.is41XResult()) {
               if(response.isApiLockedResult()) {
                  pageData.errStr = "\u54ce\u54df\u5582\uff0c\u88ab\u6324\u7206\u5566\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
               } else if(response.isNetworkError()) {
                  pageData.errStr = "亲，您的手机网络不太顺畅喔~";
               } else {
                  pageData.errStr = response.getRetMsg();
               }
            } else {
               pageData.errStr = "小二很忙，系统很累，请稍后重试";
            }
         }
      }

      return pageData;
   }
}
