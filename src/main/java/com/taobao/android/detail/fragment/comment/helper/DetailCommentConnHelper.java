/*
 * Fetches one page of an item's reviews through a synchronous MTOP GET call and turns the reply
 * into a CommentPageDataObj. fetchCommentPage copies the caller's Parameter values into the
 * request JSON and sends the request. It then either passes the raw reply bytes to
 * parseCommentPage or builds an error object from the response flags. parseCommentPage reads the
 * page counters and each entry of rateList into DetailCommentItem objects, and collects the ids of
 * entries open to interaction. After the list is parsed, those ids go to
 * DetailCommentOpHelper.queryInteract, which fetches like and view counts separately from the page
 * returned here.
 */
package com.taobao.android.detail.fragment.comment.helper;

import android.content.Context;
import android.taobao.apirequest.ApiResponse;
import android.taobao.util.Parameter;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.model.comment.CommentPageDataObj;
import com.taobao.android.detail.model.comment.DetailCommentItem;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.cun.util.StringUtil;
import com.taobao.android.detail.protocol.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tao App Comment连接辅助类
 */
public class DetailCommentConnHelper {

	/**
	 * Returns null when paras is null; otherwise it returns a non-null object, and every failure
	 * path below sets errorCode to "1". The request uses syncRequest, so this call blocks the
	 * calling thread until the reply arrives.
	 */
	public static CommentPageDataObj fetchCommentPage(Context context, Parameter paras) {
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName("mtop.wdetail.getItemRates");
        mtopRequest.setVersion("3.0");
        final CommentPageDataObj data;
        if(paras==null){
        	data=null;
        }
        else{
            Map<String,String> requestParams = new HashMap<String, String>();
            requestParams.put("hasRateContent", paras.getValue("hasRateContent"));
            requestParams.put("auctionNumId", paras.getValue("auctionNumId"));
            requestParams.put("rateType", paras.getValue("rateType"));
            requestParams.put("expression", paras.getValue("expression"));
            requestParams.put("hasPic", paras.getValue("hasPic"));
            
            // The caller's "page" and "n" values are renamed to the server's pageNo and pageSize,
            // while the other five keys keep their names.
            requestParams.put("pageNo", paras.getValue("page"));
            requestParams.put("pageSize", paras.getValue("n"));
            
            mtopRequest.setData(JSON.toJSONString(requestParams));
        	
            MtopResponse mtopResponse= Mtop.instance(context).build(mtopRequest, CommonUtils.getTtid()).reqMethod(MethodEnum.GET).syncRequest();
           
            // Only an API success that carries a body is parsed. A success with null bytes falls
            // into the error branch below and gets errorCode "1".
            if(mtopResponse!=null&&mtopResponse.isApiSuccess()&&mtopResponse.getBytedata()!=null){
                data=parseCommentPage(mtopResponse.getBytedata());
            }
            else {
            	data=new CommentPageDataObj();
            	data.errorCode = "1";
            	// The null check comes first so that no method is called on a missing response.
            	// System errors and 41X results share the busy message, then API lock and network
            	// error get their own messages, and any other failure shows the server's retMsg.
            	if(mtopResponse==null||mtopResponse.isSystemError()||mtopResponse.is41XResult()){
                	data.errStr = "小二很忙，系统很累，请稍后重试";
            	}
            	else if(mtopResponse.isApiLockedResult()){
            		data.errStr = "哎哟喂，被挤爆啦，请稍后重试";
            	}
            	else if(mtopResponse.isNetworkError()){
            		data.errStr = "亲，您的手机网络不太顺畅喔~";
            	}
            	else{
            		data.errStr = mtopResponse.getRetMsg();
            	}
            }
        }
        return data;
	}

    /**
     * 解析评论页面数据
     */
    private static CommentPageDataObj parseCommentPage(byte[] btdata) {
        // The result is created before the try so the catch can still return it, marked with
        // errorCode "1" and holding whatever fields were set before the failure.
        final CommentPageDataObj rateObj = new CommentPageDataObj();
        try {
            ApiResponse response = new ApiResponse();
            final String respResult = new String(btdata, "UTF-8");
            LogUtils.debug("Taobao", "detail comment url-resp:" + respResult);
            response.parseResult(respResult);
            // On success the server's errCode and errInfo are copied unchanged. Each counter below
            // is read only when its key is present, so absent keys leave the object's defaults.
            if (response.success) {
                rateObj.errorCode = response.errCode;
                rateObj.errStr = response.errInfo;

                if (response.data.has("total"))
                    rateObj.totalnum = StringUtil.toIntOrZero(response.data.getString("total").trim());
                // The feed counters are stored as strings in differently named fields:
                // feedAllCount in pageId, feedGoodCount in pageName, feedNormalCount in pageType,
                // feedBadCount in pageTitle, feedPicCount in pageUrl and feedAppendCount in
                // pageSource.
                if (response.data.has("feedAllCount"))
                    rateObj.pageId = response.data.getString("feedAllCount");
                if (response.data.has("feedGoodCount"))
                    rateObj.pageName = response.data.getString("feedGoodCount");
                if (response.data.has("feedNormalCount"))
                    rateObj.pageType = response.data.getString("feedNormalCount");
                if (response.data.has("feedBadCount"))
                    rateObj.pageTitle = response.data.getString("feedBadCount");
                if (response.data.has("feedPicCount"))
                    rateObj.pageUrl = response.data.getString("feedPicCount");
                if (response.data.has("feedAppendCount"))
                    rateObj.pageSource = response.data.getString("feedAppendCount");
                // hasMore is true only for the exact string "true". It gates the per-entry
                // allowInteract and hasDetail reads below; when it is false, both keep their
                // defaults and no interaction query is sent.
                if (response.data.has("allowInteract"))
                    rateObj.hasMore = "true".equals(response.data.getString("allowInteract"));

                // Holds the ids of entries whose allowInteract is "true", for one batched
                // interaction query after the loop.
                final ArrayList<String> arrayList = new ArrayList<String>();
                if (response.data.has("rateList")) {
                    JSONArray rateArray = response.data.getJSONArray("rateList");
                    // An empty or absent rateList leaves data unassigned rather than setting a
                    // zero-length array.
                    if (rateArray.length() > 0) {
                        rateObj.data = new DetailCommentItem[rateArray.length()];
                        for (int i = 0; i < rateArray.length(); i++) {
                            JSONObject rateJson = rateArray.getJSONObject(i);
                            final DetailCommentItem commentItem = new DetailCommentItem();
                            // These eight keys are read with org.json getString, which throws when
                            // a key is missing. The outer catch then marks the whole page with
                            // errorCode "1", and later slots of data stay null.
                            commentItem.userId = rateJson.getString("userId");
                            commentItem.userNick = rateJson.getString("userNick");
                            commentItem.userStar = rateJson.getString("userStar");
                            commentItem.userHeadPicUrl = rateJson.getString("headPicUrl");
                            commentItem.annoy = rateJson.getString("annoy");
                            commentItem.rateType = rateJson.getString("rateType");
                            commentItem.feedback = rateJson.getString("feedback");
                            commentItem.feedbackDate = rateJson.getString("feedbackDate");
                            if (rateJson.has("id"))
                                commentItem.id = rateJson.getString("id");
                            if (rateJson.has("userMark"))
                                commentItem.userMark = rateJson.getString("userMark");
                            if (rateObj.hasMore && rateJson.has("allowInteract")){
                                commentItem.allowInteract = "true".equals(rateJson.getString("allowInteract"));
                                if(commentItem.allowInteract)
                                    arrayList.add(commentItem.id);
                            }
                            if (rateObj.hasMore && rateJson.has("hasDetail"))
                                commentItem.hasDetail = "true".equals(rateJson.getString("hasDetail"));
                            if (rateJson.has("userProfile"))
                                commentItem.userProfile = rateJson.getString("userProfile");
                            if (rateJson.has("reply"))
                                commentItem.reply = rateJson.getString("reply");
                            // A CommentShareItem is created whenever the share key exists, even if
                            // none of its three inner keys are present.
                            if(rateJson.has("share")){
                            	JSONObject shareJson=rateJson.getJSONObject("share");
                            	commentItem.share=new DetailCommentItem.CommentShareItem();
                            	if(shareJson.has("shareSupport"))
                            		commentItem.share.shareable="true".equals(shareJson.getString("shareSupport"));
                            	if(shareJson.has("shareCover"))
                            		commentItem.share.coverUrl=shareJson.getString("shareCover");
                            	if(shareJson.has("shareURL"))
                            		commentItem.share.targetUrl=shareJson.getString("shareURL");
                            }

                            // 解析SKU信息
                            if (rateJson.has("skuMap")) {
                                // Each key and value is appended as "key:value" plus two spaces,
                                // and the final two spaces are then cut. For
                                // {"color":"red","size":"M"} in that iteration order, "color:red
                                // size:M  " becomes "color:red  size:M". An empty map gives "",
                                // which fails the length check and leaves sku unset.
                                JSONObject skuJson = rateJson.getJSONObject("skuMap");
                                String sku = "";
                                for (Iterator it = skuJson.keys(); it.hasNext();) {
                                    String key = (String) it.next();
                                    String value = skuJson.getString(key);
                                    sku += (key + ":" + value + "  ");
                                }
                                if (sku.length() > 2)
                                    commentItem.sku = sku.substring(0, sku.length() - 2);
                            }
                            // 解析图片地址列表
                            if (rateJson.has("feedPicPathList")) {
                                // Picture paths are copied only when the array is non-empty, so an
                                // empty array leaves feedPicPathList as it was.
                                JSONArray picArray = rateJson.getJSONArray("feedPicPathList");
                                int len = picArray.length();
                                if (len > 0) {
                                    commentItem.feedPicPathList = new String[len];
                                    for (int k = 0; k < len; k++) {
                                        String picPath = picArray.getString(k);
                                        commentItem.feedPicPathList[k] = picPath;
                                    }
                                }
                            }
                            // 追评解析
                            if (rateJson.has("appendedFeed")) {
                                JSONObject appendJSON = rateJson.getJSONObject("appendedFeed");
                                // A non-empty appended feed must carry appendedFeedback and
                                // intervalDay, or getString throws and the page fails as above.
                                // Its reply and picture list are optional.
                                if (appendJSON.length() > 0) {
                                    commentItem.appendedFeedback = appendJSON.getString("appendedFeedback");
                                    commentItem.intervalDay = appendJSON.getString("intervalDay");
                                    if (appendJSON.has("reply"))
                                        commentItem.nextreply = appendJSON.getString("reply");
                                    if (appendJSON.has("appendFeedPicPathList")) {
                                        JSONArray appendPicArray = appendJSON.getJSONArray("appendFeedPicPathList");
                                        int appendlen = appendPicArray.length();
                                        if (appendlen > 0) {
                                            commentItem.appendedfeedPicPathList = new String[appendlen];
                                            for (int k = 0; k < appendlen; k++) {
                                                String picPath = appendPicArray.getString(k);
                                                commentItem.appendedfeedPicPathList[k] = picPath;
                                            }
                                        }
                                    }
                                }
                            }
                            rateObj.data[i] = commentItem;
                        }
                    }
                }
                
                // Sends the collected ids to the shared helper. Its query result reaches the
                // helper's listeners later and is not part of the returned page.
                if (!arrayList.isEmpty()) {
                    DetailCommentOpHelper.getInstance().queryInteract(arrayList);
                }


            } else {
                // On a failed response, errStr holds the error code rather than a message. Any
                // errCode containing "NO_RATES" is reclassified as a success: errorCode becomes
                // "SUCCESS", errStr gets the server's errInfo, and the total is zero.
                rateObj.errorCode = "1";
                rateObj.errStr = response.errCode;
                if(response.errCode.contains("NO_RATES")){
                	rateObj.errorCode="SUCCESS";
                	rateObj.errStr = response.errInfo;
                	rateObj.totalnum = 0;
                }
            }
        } catch (Exception e) {
            // Any decode or parse exception, including a missing required key, resets errorCode to
            // "1" and is logged. errStr keeps whatever value was set before the exception.
            rateObj.errorCode = "1";
            LogUtils.error(e);
        }
        return rateObj;
    }

}
