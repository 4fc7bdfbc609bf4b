/*
 * Runs the utility bill payment flow. It first fetches an app auth code URL and opens it in the h5
 * page with URL override hooks, page-load scripts and cleared alipay.com session cookies, then
 * reacts to the redirects reported through OverrideUrlMessage. An auth redirect yields an
 * auth_code, which is exchanged for a charge URL that is sent to the browser. A redirect from the
 * partner pay page has its query handed to the Alipay pay2 call. Network replies arrive on a
 * main-looper handler keyed by the message's what code, and the context and callback are held
 * weakly.
 */
package com.taobao.cun.business.service.alipay;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Keep;

import com.pnf.dex2jar3;
import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.alipay.AlipayProxy;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.invoke.InvokeTicket;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.bundle.publics.windvane.BrowserEvent;
import com.taobao.cun.bundle.publics.windvane.OverrideUrlMessage;
import com.taobao.cun.business.service.R;
import com.taobao.cun.business.service.alipay.mtop.AliPayMtopProxy;
import com.taobao.cun.business.service.alipay.mtop.GetAppAuthCodeUrl;
import com.taobao.cun.business.service.alipay.mtop.GetPucChargeUrl;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UrlBuilder;
import com.taobao.cun.util.UrlHelper;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 生活缴费
 */
@Keep
public class LifePayAction {
    /**
     * Handles both network replies on the main thread; any case that breaks instead of returning
     * falls through to notifyResult(false).
     */
    private Handler handler;
    /**
     * Holds the most recent request; each new request replaces it, so cancellation aborts only the
     * newest one.
     */
    private BaseProxy.Param lastParam;
    /**
     * Weak references keep a pending request from holding the page or the caller alive; once
     * either reference is cleared, toasts and completion are silently skipped.
     */
    private WeakReference<Context> androidContextRef;
    private WeakReference<InvokeCallback> callbackRef;
    
    private static final int GET_APP_AUTH_CODE = 1;
    private static final int GET_PUC_CHARGE_URL = 2;
    /**
     * The partner pay page; it is added to the override hooks, and the receiver matches incoming
     * URLs against this address.
     */
    private static final String LIFE_PAY_URL = "https://lifeexprod.alipay.com/h5/partnerpay.htm";
    private static final String ALIPAY_HIDE_HEAD = 
            "javascript:try{document.getElementsByClassName('head')[0].style.display = 'none';}catch(err){}";
    /**
     * Defines a stub AlipayJSBridge whose call does nothing, injected into the auth page after it
     * loads.
     */
    private static final String ALIPAY_JSBRIDGE = 
    		"javascript:var AlipayJSBridge = function(){this.call = function(m){}}";


    public LifePayAction() {
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(android.os.Message message) {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                switch (message.what) {
                    // The receiver is registered and the page opened only when the call succeeded,
                    // the URL is non-empty and the context is still alive; every other path breaks
                    // to the failure completion.
                    case GET_APP_AUTH_CODE: {
                        GetAppAuthCodeUrl requestResult = (GetAppAuthCodeUrl) message.obj;
                        if (requestResult.isSuccess() && StringUtil.isNotEmpty(requestResult.authCodeUrl)) {
                            Context context = androidContextRef != null ? androidContextRef.get() : null;
                            if (context != null) {
                            	// The override list holds the auth URL's redirect_uri and the pay
                            	// page, which are the two kinds of URL the receiver below
                            	// distinguishes.
                            	JSONArray hookUrl = getHookUrl(UrlHelper.getQueryParam(requestResult.authCodeUrl, "redirect_uri"));
                            	JSONObject jsPatch = getJsPatch(requestResult.authCodeUrl);
                            	// The receiver is registered before routing so that no redirect
                            	// from the opened page can arrive unheard.
                            	BundlePlatform.registerReceiver(OverrideUrlMessage.class, receiver);
                            	
                            	String url = new UrlBuilder()
                            		.setPath("h5_route")
                            		.addParam("url", requestResult.authCodeUrl)
                            		.addParam("_overrideUrl", hookUrl.toString())
                            		.addParam("_pageLoadedJs", jsPatch.toString())
                            		.addParam("_ctDisableSpm", "true")
                            		.addParam("_cleanSessionCookie", 
                            				getNeedCleanCookie().toString())
                            		.build();
                                BundlePlatform.route(context, url);
                                return true;
                            }
                        }
                        break;
                    }
                    // On success the browser gets BrowserEvent code 1 with the charge URL, and the
                    // callback stays pending until pay2 reports. On failure the browser gets code
                    // 0, the server's message (or the network-error string) is shown, and the case
                    // breaks so the callback completes with false.
                    case GET_PUC_CHARGE_URL: {
                        GetPucChargeUrl requestResult = (GetPucChargeUrl) message.obj;
                        if (requestResult.isSuccess() && StringUtil.isNotEmpty(requestResult.chargeUrl)) {
                        	BundlePlatform.sendMessage(new BrowserEvent(1, requestResult.chargeUrl));
                            return true;
                        }else{
                        	BundlePlatform.sendMessage(new BrowserEvent(0));
                            showTip(requestResult.getRetValue(), R.string.net_work_error);
                        }
                        break;
                    }
                }

                // Reached by every case that breaks and by any unknown what code.
                notifyResult(false);
                return true;
            }
        });

    }

    
    
    
    /**
     * Completes the caller only if it is still reachable; otherwise the result is dropped.
     */
    private void notifyResult(boolean success) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        InvokeCallback callback = callbackRef != null ? callbackRef.get() : null;
        if (callback != null) {
        	callback.completeWithResult(success);
        }
    }

    private void showTip(String tip, int fbTipsResId) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        Context context = androidContextRef != null ? androidContextRef.get() : null;
        if (context != null) {
            // An empty tip falls back to the resource string; the pay-failure path passes "" on
            // purpose to get that fallback.
            UIHelper.showIconToast(context, R.drawable.toast_error, StringUtil.defaultIfEmpty(tip, context.getString(fbTipsResId)));
        }
    }
    
    
    
    /**
     * url重定向Hook
     */
    private MessageReceiver<OverrideUrlMessage> receiver = new MessageReceiver(){
		@Override
		public void onMessage(Message message) {
			handleOverrideUrl((OverrideUrlMessage) message);
		}
    	
    	// A message the browser already marked as handled makes the receiver remove itself and do
    	// nothing more; unhandled messages are split by the URL they carry.
    	public void handleOverrideUrl(OverrideUrlMessage message) {
    		dex2jar3.b(dex2jar3.a() ? 1 : 0);
    		if(message.handled) {
    			BundlePlatform.unregisterReceiver(OverrideUrlMessage.class, this);
    		}else {
	        	// A URL containing the partner pay page address is sent to pay2 with the redirect
	        	// URL's query plus an appId parameter; any other URL is treated as the auth
	        	// redirect.
	        	if(message.url.contains("lifeexprod.alipay.com/h5/partnerpay.htm")) {
					Uri parsedUri = UrlHelper.parseUri(message.redirectUrl);
					if(parsedUri == null) {
						// If the redirect URL cannot be parsed, the caller is completed with
						// false.
						notifyResult(false);
					}else {
						String data = parsedUri.getQuery();
						data = data + "&appId=\"YOUR_ALIPAY_APP_ID\"";
						BundlePlatform.getService(AlipayProxy.class).pay2(CunAppActivitiesManager.getTopActivity(),
								data,
								new AlipayProxy.RequestCallback() {
									@Override
									public void onSuccess(String code, String msg, String result) {
										dex2jar3.b(dex2jar3.a() ? 1 : 0);
										// On success the browser is told with BrowserEvent code 2
										// and the caller completes with true; on failure the
										// pay-failed text is shown and the caller completes with
										// false.
										BundlePlatform.sendMessage(new BrowserEvent(2));
										notifyResult(true);
									}
									
									@Override
									public void onFailure(String code, String msg, String result) {
										dex2jar3.b(dex2jar3.a() ? 1 : 0);
										showTip("", R.string.service_pay_failed);
										notifyResult(false);
									}
								});
					}
	        	}else {
	        		// The auth code is exchanged for a charge URL, whose reply lands in the
	        		// GET_PUC_CHARGE_URL case; lastParam is replaced so that cancel targets this
	        		// request.
	        		String authCode = UrlHelper.getQueryParam(message.redirectUrl, "auth_code");
	                lastParam = new AliPayMtopProxy().getPucChargeUrl(authCode, handler.obtainMessage(GET_PUC_CHARGE_URL));
	        	}
	        }
    	}
    };
    
    /**
     * Builds the override list as [{"url": redirect_uri}, {"url": LIFE_PAY_URL}]; putOpt skips a
     * null value, so a missing redirect_uri leaves the first object empty.
     */
    private JSONArray getHookUrl(String originRedirectUrl){
    	 dex2jar3.b(dex2jar3.a() ? 1 : 0);
    	 JSONArray jsonArray = new JSONArray();
    	 JSONObject authUrl = new JSONObject();
    	 try {
			authUrl.putOpt("url", originRedirectUrl);
		} catch (Exception e) {
		}
    	 jsonArray.put(authUrl);
    	 
    	 JSONObject payUrl = new JSONObject();
    	 try {
			payUrl.putOpt("url", LIFE_PAY_URL);
		} catch (Exception e) {
		}
    	 jsonArray.put(payUrl);
    	 return jsonArray;
    }
    
    /**
     * Maps URL patterns to scripts run after page load: jiaofei.alipay.com pages get the
     * header-hiding script and the exact auth URL gets the bridge stub. A JSONException is
     * swallowed and leaves the object partly filled.
     */
    private JSONObject getJsPatch(String aliPayUrl) {
    	dex2jar3.b(dex2jar3.a() ? 1 : 0);
    	JSONObject jsPatch = new JSONObject();
    	try {
    		jsPatch.put("https://jiaofei.alipay.com/*", ALIPAY_HIDE_HEAD);
			jsPatch.put(aliPayUrl, ALIPAY_JSBRIDGE);
    	}catch(Exception e) {
    		
    	}
    	return jsPatch;
    }
    
    /**
     * Value for _cleanSessionCookie: it maps the domain alipay.com to the two cookie names ctoken
     * and ALIPAYJSESSIONID, separated by a semicolon.
     */
    private JSONObject getNeedCleanCookie(){
    	dex2jar3.b(dex2jar3.a() ? 1 : 0);
    	JSONObject cleanCookie = new JSONObject();
    	try {
    		cleanCookie.putOpt("alipay.com", "ctoken;ALIPAYJSESSIONID");
    	}catch(Exception e) {
    		
    	}
    	return cleanCookie;
    }

    @Keep
	public void execute(RouterMessage message, final InvokeCallback callback) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The references are stored before the request starts, so the handler and receiver can
        // reach them when replies arrive.
        androidContextRef = new WeakReference<>(message.context);
        callbackRef = new WeakReference<>(callback);
        
        callback.finishWithMessage(message.context.getString(R.string.service_life_pay_waiting));
        // Cancelling aborts the newest request and removes the redirect receiver, so later page
        // redirects no longer trigger charge or pay calls.
        callback.setCancelListener(new InvokeCallback.CancelListener() {
			@Override
			public void onCancel(InvokeTicket ticket) {
				dex2jar3.b(dex2jar3.a() ? 1 : 0);
				if (lastParam != null) {
		            lastParam.cancel();
		        }
				
				if(receiver != null) {
					BundlePlatform.unregisterReceiver(OverrideUrlMessage.class, receiver);
				}
			}
		});

        lastParam = new AliPayMtopProxy().getAppAuthCodeUrl(handler.obtainMessage(GET_APP_AUTH_CODE));
	}
}
