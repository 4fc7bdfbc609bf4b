/*
 * Implements ShareService by storing the activity, content and result callback, then starting
 * ShareEntryActivity with the content as a Parcelable extra. Results arrive later as a
 * ShareResultEvent on the default EventBus. The constructor subscribes, and unregister must be
 * called to stop delivery. shareFromJson turns a flat JSON object into a ShareContent with a
 * CShareNormalModel and then calls share. Only the latest callback is kept, so a second share
 * before the first result replaces it.
 */
package com.taobao.cun.bundle.share;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.bundle.share.activity.ShareEntryActivity;
import com.taobao.cun.bundle.share.event.ShareResultEvent;
import com.taobao.cun.bundle.share.model.CShareNormalModel;
import com.taobao.cun.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 统一分享服务实现
 *
 */
public class ShareServiceImpl implements ShareService {
    private Activity activity;
    
    /** 分享内容、分享完成回调函数 */
    private ShareContent content;
    private ShareResultCallback callback;
    
    public ShareServiceImpl() {
        // 注册 eventbus
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread. Success passes {shareType, shortUrl} and failure
     * passes null. Events that arrive with no stored callback are dropped.
     */
    public void onEventMainThread(ShareResultEvent event) {
    	if (event != null && null != callback) {
    		if (event.success) {
    			// 分享成功
    			JSONObject response = new JSONObject();
    			response.put("shareType", event.shareType);
    			response.put("shortUrl", event.shortUrl);
    			callback.onSuccess(response);
    		} else {
    			callback.onFailure(null);
    		}
        }
    }
    
    /** 以shareContent的结构传入分享 */
    @Override
    public void share(Activity context, ShareContent shareContent, ShareResultCallback shareResultCallback) {
    	// A null shareContent does nothing: no activity starts, and the callback is neither stored
    	// nor called.
    	if (shareContent != null) {
    		this.activity = context;
    		this.content = shareContent;
    		this.callback = shareResultCallback;

    		Intent it = new Intent(context, ShareEntryActivity.class);
    		it.putExtra("shareContent", shareContent);
            context.startActivity(it);
        }
    }
    
    /** json格式:{"channel":"0","title": "分享标题", "content": "分享内容", "shortUrl" : "http://xxx", "imageUrl": "http://xxx", "scene": "1", "pageUrl": "http://xxx"} */
    public void shareFromJson(Activity context, JSONObject json, ShareResultCallback shareCallback) {
    	if (json != null) {
    		ShareContent shareContent = new ShareContent();
    		// channel and scene arrive as strings and are converted with StringUtil.toIntOrZero.
    		shareContent.channel = StringUtil.toIntOrZero(json.getString("channel"));
    		shareContent.title = json.getString("title");
    		shareContent.content = json.getString("content");
    		shareContent.shortUrl = json.getString("shortUrl");
    		shareContent.imgUrl = json.getString("imageUrl");
    		shareContent.scene = StringUtil.toIntOrZero(json.getString("scene"));
    		
    		String pageUrl = json.getString("pageUrl");
    		
			// Short-link params are built only when pageUrl is present: {appId: cuntao, pageName:
			// webview, requestMap: {url: pageUrl}}. Otherwise requestParams stays null.
			if (pageUrl != null) {
				HashMap<String, Object> reqParam = new HashMap<String, Object>();
				reqParam.put("appId", "cuntao");
				reqParam.put("pageName", "webview");
				HashMap<String, Object> reqMap = new HashMap<String, Object>();
				reqMap.put("url", pageUrl);
				reqParam.put("requestMap", reqMap);
				shareContent.requestParams = reqParam;
			}
			
			// 设置设计稿参数
			String tmpTitle = json.getString("tmpTitle");
			String tmpSubTitle = json.getString("tmpSubTitle");
			String tmpImgUrl = json.getString("tmpImgUrl");
			String tmpLogoUrl = json.getString("tmpLogoUrl");
			String tmpHint = json.getString("tmpHint");
			String tmpExtra = json.getString("tmpExtra");

			// The model is attached even when every tmp key is absent, in which case its fields
			// stay null.
			CShareNormalModel model = new CShareNormalModel();
			model.title = tmpTitle;
			model.subTitle = tmpSubTitle;
			model.imgUrl = tmpImgUrl;
			model.logoUrl = tmpLogoUrl;
			model.extra = tmpExtra;
			model.hints = tmpHint;
			shareContent.shareModel = model;
    		
    		// Goes through share, so the null-content guard and the callback replacement apply
    		// here too.
    		share(context, shareContent, shareCallback);
    	}
    }
}
