/*
 * Hosts a hybrid WebView page inside an activity. onCreate takes the start URL from the intent
 * data or the "myBrowserUrl" extra and reads display and post options from the extras. It then
 * either posts data straight to the WebView or runs the URL through a preload filter before
 * loading it. Later control mostly arrives as message codes posted to the SafeHandler and switched
 * in handleMessage; unknown codes go to BrowserController.dispatchMessage. Action-bar items live
 * in fields and are rebuilt by onCreateOptionsMenu whenever a case calls
 * supportInvalidateOptionsMenu. onDestroy undoes the listener, filter, cookie and receiver setup
 * made during creation.
 */
package com.taobao.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.taobao.windvane.extra.jsbridge.TBUploadService;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.api.WVCamera;
import android.taobao.windvane.monitor.WVMonitorService;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.webview.WVMetaManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.taobao.android.nav.Nav;
import com.taobao.browser.ui.ActionBarMenuItem;
import com.taobao.browser.urlFilter.BrowserUrlFilter;
import com.taobao.browser.urlFilter.UrlFilter;
import com.taobao.browser.urlFilter.UrlPreloadFilter;
import com.taobao.browser.utils.AdapterUtils;
import com.taobao.browser.utils.ApiFilter;
import com.taobao.browser.utils.BrowserUtil;
import com.taobao.browser.utils.TBBrowserConstants;
import com.taobao.browser.utils.Usertrackhelper;
import com.taobao.browser.view.FlowBar;
import com.taobao.browser.view.TabBar;
import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.foundation.debug.DebugService;
import com.taobao.cun.bundle.foundation.media.listener.OnActivityResultListener;
import com.taobao.cun.bundle.foundation.media.listener.OnActivityResultRegListener;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.download.DownloadCallback;
import com.taobao.cun.bundle.foundation.network.download.DownloadOption;
import com.taobao.cun.bundle.foundation.network.download.DownloadTicket;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.publics.windvane.BrowserEvent;
import com.taobao.cun.bundle.publics.windvane.OverrideUrlMessage;
import com.taobao.cun.h5container.R;
import com.taobao.cun.network.NetworkManager;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.drawable.InverseColorDrawable;
import com.taobao.cun.ui.manager.UIKitGlobalManager;
import com.taobao.cun.ui.materialtheme.bean.MaterialThemeColorBean;
import com.taobao.cun.util.Logger;
import android.taobao.util.SafeHandler;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UrlHelper;
import com.taobao.tao.BaseActivity;
import com.taobao.tao.TrackBuried;
import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.uc.webview.export.CookieManager;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrowserActivity extends BaseActivity implements Handler.Callback,
        OnActivityResultRegListener,
        NetworkManager.OnNetworkChangedListener{
		/**
		 * Extra key read in onCreate. Its boolean is later handed to setSafeFormatData on the
		 * WebView and is taken as true when the extra is absent.
		 */
		public static final String IN_PARAM_SAVE_FORMAT_DATA = "SAVE_FORMAT_DATA";
    		private static final String TAG = "BrowserActivity";
    		/**
    		 * Created from the layout in onCreate and set to null in onDestroy, which is why the
    		 * handlers and callbacks that can run late check it for null first.
    		 */
    		protected BrowserHybridWebView browserWebView;
    		/**
    		 * Built in onCreate around the handler and the WebView. processFilter adds the
    		 * intent's override rules to it, so it has to exist before handleCtParam runs.
    		 */
    		private BrowserUrlFilter filter;
    		/**
    		 * Loading indicator taken out of the layout and given to the WebView's UI model.
    		 * Message 400 shows it and messages 401, 402 and 1103 hide it. Back handling reads its
    		 * visibility to choose between stopping the load and navigating.
    		 */
    		private View progress;
    		/**
    		 * Single-file chooser callback, stored by message 1106 or setUploadMsg. For request
    		 * code 2688 onActivityResult answers it and then clears both chooser callbacks.
    		 */
    		private ValueCallback<Uri> mUploadMsg;
    		/**
    		 * Multi-file chooser callback stored by message 1107. onActivityResult only answers it
    		 * on success when the single-file callback is null; on cancel both are answered with
    		 * null.
    		 */
    		private ValueCallback<Uri[]> mMultiUploadMsg;
    		public static final String KEY_IMAGE_LIST = "imagelist";
    
    		/**
    		 * Set by a BrowserEvent of type 3. The next onResume clears it and reloads the page,
    		 * and in that case the pop event is not fired.
    		 */
    		private boolean needRefresh;

    		/**
    		 * Target URL after preload filtering. handleSpm may append an spm parameter to it, and
    		 * onNewIntent replaces it, possibly with null. Messages 400 and 401 pass it to the
    		 * trace service.
    		 */
    		private String url;
    		/**
    		 * Last URL reported by message 401 when a page finishes. It drives page tracking and
    		 * the injected-script lookup, and onRestart reports it again.
    		 */
    		private String mYyzUrl;
    		/**
    		 * Parsed from the _cleanSessionCookie extra as a map from domain to a
    		 * semicolon-separated list of cookie names; onDestroy blanks each listed cookie. It
    		 * stays null if the extra is missing or is not JSON.
    		 */
    		private JSONObject cleanCookie;
    		
    		/**
    		 * Flow bar views keyed by the string FlowBar.init returns. Showing a bar whose key
    		 * already exists first removes the old view.
    		 */
    		private HashMap<String, RelativeLayout> flowBarMap = new HashMap<String, RelativeLayout>();
    		/**
    		 * The one tab bar view. showTabBar only adds a bar while this is null, and
    		 * hiddenTabBar sets it back to null after removing it.
    		 */
    		private RelativeLayout mTabBarLayout = null;
    
    		// default true
		private boolean saveFormatData = true;
   	
   	/**
   	 * Makes the menu rebuild in onWindowFocusChanged happen at most once per instance.
   	 */
   	private boolean invalidateOnce = false;
		/**
		 * When true, onCreateOptionsMenu adds the add-to-home-screen entry. Message 1117 sets it;
		 * a hide request or reSetActionbarDefault clears it.
		 */
		private boolean isaddDesktop = false;
		/**
		 * Set after the page script declined a back press and a back key was replayed. The
		 * replayed press then skips the script query and takes the plain back path, which resets
		 * this flag.
		 */
		private boolean isHookNativeBackByJs = false;
		/**
		 * Turned on by message 1126. While it is on, onPanelKeyDown first asks the page's
		 * back-control function before doing any native back. onDestroy resets it.
		 */
		private boolean isHookNativeBack = false;
		/**
		 * Taken from the _hideTBNaviBar extra. When true a setNaviBarHidden API filter is applied,
		 * and onDestroy removes that filter again.
		 */
		private boolean disableHideBar = false;
		/**
		 * Set by message 1111. When false, titles from message 1104 are blanked unless that
		 * message's arg1 is 111.
		 */
		private boolean readTitle = true;
		/**
		 * Can be turned off by an extra, or by a page URL with disallowback=true. Once off, back
		 * always closes the activity instead of walking WebView history.
		 */
		private boolean alloweWebViewHistoryBack = true;

		/**
		 * Highest title priority applied so far. A 1104 title replaces the current one only if its
		 * arg2 is at least this value. Example: after a priority 2 title is shown, a priority 1
		 * title is ignored and another priority 2 title is shown.
		 */
		private int titlePriority = 0;
    		/**
    		 * Handled by finishing with a slide-out animation. preBrowserFilter posts it when a
    		 * new intent carries no URL.
    		 */
    		private static final int MSG_FINISH = 900;
    		/**
    		 * Used both as a handleMessage code and as the request code for the card-binding
    		 * activity it starts; MYTAOXIAOPU_BIND_CARD below works the same way.
    		 */
    		public static final int MYTAOBAO_BIND_CARD = 1001;
    		public static final int MYTAOXIAOPU_BIND_CARD = 1003;
   
    
    		/**
    		 * Handler given to the WebView, the URL filters and the bridge plugins, which post the
    		 * message codes that handleMessage turns into UI work. onDestroy releases it and sets
    		 * it to null.
    		 */
    		protected SafeHandler mHandle;

		/**
		 * Icon URL for a custom link item, set by message 1109. Once the icon is downloaded and
		 * decoded into bitmap, the menu shows an item whose click runs mlinkonclick as script.
		 */
		private String mlinkhref = null;
		private String mlinkonclick = null;
		/**
		 * Ticket of the pending link-icon download. The success callback only accepts a finished
		 * download whose id matches this ticket, and onDestroy cancels a download still pending.
		 */
		private DownloadTicket mlinkTicket = null;
		/**
		 * Decoded link icon shown in the menu; onDestroy recycles it.
		 */
		private Bitmap bitmap = null;
		
		/**
		 * Shortcut data stored by message 1117 and used when the add-to-home-screen item is
		 * clicked. shortcut_bitmap comes from an inline byte array when one is given, otherwise
		 * from a file path.
		 */
		private String shortcut_title = null;
		private String shortcut_icon = null;
		private String shortcut_url = null;
		private String shortcut_buttonText = null;
		private Bitmap shortcut_bitmap = null;
		
    		/**
    		 * Gives other components the handler to post message codes to. Returns null after
    		 * onDestroy.
    		 */
    		public SafeHandler getHandler() {
            return mHandle;
        	}
		/**
		 * Subclasses may return another layout, but it must still contain the progressLayout and
		 * BrowserWebView ids that onCreate looks up.
		 */
		protected int getContentLayoutResId() {
				return R.layout.browser;
		}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        supportDisablePublicMenu();
        
        // The intent data string wins. The "myBrowserUrl" extra is only read when the data string
        // is empty, and a failing read is just logged.
        String originalurl = intent.getDataString();
        if (TextUtils.isEmpty(originalurl)) {
            try {
            		originalurl = getIntent().getStringExtra("myBrowserUrl");
            } catch (Exception e) {
                TaoLog.e(TAG ,"fail to get intent data");
            }
        }
        
        // With no URL the base onCreate still runs before finish, because the platform requires
        // every activity to complete its base onCreate.
        if (TextUtils.isEmpty(originalurl)) {
            super.onCreate(savedInstanceState);
            TaoLog.w(TAG, "originalurl is null, and finish activity.");
            finish();
        } else {
            originalurl = originalurl.trim();
		        // When the config value "webview_forcehttp2https" is "y" (default "n"), an http:
		        // scheme becomes https: and the rest of the URL is kept as is.
		        if(StringUtil.isEqual("y", BundlePlatform.getService(ConfigCenterService.class).getConfig("webview_forcehttp2https", "n")) && originalurl.startsWith("http:")){
		        	originalurl = "https:"+originalurl.substring("http:".length());
		        }
		        
		        		boolean hideTitle = false;
		        		boolean isPostUrl = false;
            		Bundle mbundle = null;
            		boolean isPostEncode64 = true;
            		Uri myUri = null;
            try{
                mbundle = intent.getExtras();
            }catch (Exception e){
                TaoLog.e(TAG,"fail to get intent extras");
            }


            myUri = Uri.parse(originalurl);
            // Extras are only read for hierarchical URIs, because getQueryParameter throws on
            // opaque URIs. An opaque URL therefore keeps every default, including isPostUrl false.
            if(mbundle != null && myUri != null && myUri.isHierarchical())
            {
            		hideTitle = mbundle.getBoolean("myBrowserHideTitle", false);
           			if(hideTitle){
				        	AdapterUtils.hideTitleBar(this);
				    	}
            		
	            // Accepts either a String, where only "true" means true, or a Boolean. A missing
	            // value or one of another type leaves the default of true.
	            Object obj = mbundle.get("alloweWebViewHistoryBack");
	            if(obj != null){
	            	if(obj instanceof String){
	            		alloweWebViewHistoryBack = "true".equals(obj);
	            	}else if(obj instanceof Boolean){
	            		alloweWebViewHistoryBack = (Boolean)obj;
	            	}
	            }
	            
	            String hasCustomBtn = myUri.getQueryParameter("hasCustomButton");
				if (hasCustomBtn != null && "true".equals(hasCustomBtn.trim())) {
					hasCustomButton = true;
				}
				//默认为true
				saveFormatData = mbundle.getBoolean(IN_PARAM_SAVE_FORMAT_DATA,true);
				// Both flags are string extras compared with "true". isPostEncode64 defaults to
				// "true", so post data is Base64 encoded unless the caller turns that off.
				isPostUrl = "true".equals(mbundle.getString("isPostUrl", "false"));
				isPostEncode64 = "true".equals(mbundle.getString("isPostEncode64", "true"));
            }
            
            super.onCreate(savedInstanceState);
		
						// finish the oldest paused browser page once more than two are kept
						if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			            // The queue holds paused instances in the order they paused. With more
			            // than two entries, the oldest is polled and finished if it is still
			            // alive. Example: with three paused pages, the first to pause is finished
			            // and two remain. This only runs on KitKat and later.
			            if(pausedInstance.size() > 2){
			              Activity activity = pausedInstance.poll().get();
			                 if(activity != null) activity.finish();
			            
			            }
        		}
        		// The key includes hashCode so each instance can remove its own listener in
        		// onDestroy.
        		NetworkManager.addListener("h5_container" + hashCode(), this);
            setContentView(getContentLayoutResId());
		        progress = findViewById(R.id.progressLayout);
		        // The handler has to exist before the WebView, plugins and filters are created,
		        // because each of them is handed this handler.
		        mHandle = new SafeHandler(this);
            browserWebView = (BrowserHybridWebView) findViewById(R.id.BrowserWebView);
            browserWebView.setOutHandler(mHandle);
            ((ViewGroup) progress.getParent()).removeView(progress);
            
            browserWebView.getWvUIModel().enableShowLoading();
            //set progress view
            browserWebView.getWvUIModel().setLoadingView(progress);
            Usertrackhelper.trackPageLoad(this, className, originalurl, intent);
            CunJsApiManager.initCompatPlugin(this, browserWebView, mHandle);
            WVCamera.registerUploadService(TBUploadService.class);
            filter = new BrowserUrlFilter(this, mHandle, browserWebView);
            browserWebView.setFilter(filter);
            // Post path: posts the data to the original URL and returns early. This skips the
            // preload filter, the title extra, handleCtParam (including receiver registration) and
            // handleSpm.
            if(isPostUrl){
            		String postData  = mbundle.getString("postdata");
            		if(postData != null){
									// Bytes use the platform default charset and are Base64
									// encoded (DEFAULT flags, which add line breaks) when
									// isPostEncode64 is true.
									byte[] postBuf = postData.getBytes();
	            			if(isPostEncode64){
	            				postBuf = Base64.encode(postBuf, Base64.DEFAULT);
	            			}
	            			browserWebView.postUrl(originalurl,postBuf);
		                TaoLog.w(TAG, "post Url originalurl is  " + originalurl);
		                return;
            		}
            }
            
            //支持forceAllH5，强制使用H5
            if(myUri.isHierarchical())
            {
	            String forceAllH5 = myUri.getQueryParameter("forceAllH5");
		        if (forceAllH5 != null && "true".equals(forceAllH5.trim())) {
		            forceWebView = true;
		        }
            }
            filter.setForceWebView(forceWebView);
            UrlPreloadFilter preloadfilter = new UrlPreloadFilter(BrowserActivity.this, getIntent(), mHandle, browserWebView);
            // preprocessUrl returns null when the original URL should be loaded directly with
            // superLoadUrl. If it returns a URL the filter has already handled, nothing more
            // happens here.
            url = preloadfilter.preprocessUrl(originalurl);
            if (url == null) {
                browserWebView.superLoadUrl(originalurl);
                TaoLog.w(TAG, "UrlpreLoadFilter result is null, and call superLoadUrl.");
            } else if(!preloadfilter.isHandled(url)){
                // A URL the filter marks as finishing closes the activity without loading
                // anything.
                if(preloadfilter.shouldFinish(url)){
                	finish();
                }else{
		            Uri uri = Uri.parse(url);
                // The page loads here if the intent carries either hybrid category, if WebView is
                // forced, or if the navigation check returns false for the URI. Otherwise the
                // activity finishes.
                if( intent.hasCategory("com.taobao.intent.category.HYBRID_UI") || 
                	intent.hasCategory("com.taobao.intent.category.MORE_WINDOW") || forceWebView
                    || !Nav.a(this).b().a(uri)){
                    
                    if(Boolean.parseBoolean(intent.getStringExtra("disableSameOriginPolicy")) && BrowserFacade.isSameOrigin(url) && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    	
                    }
                    
		            if (mbundle != null) {
		                String title = mbundle.getString("myBrowserTitle");
		                // Static and shared by every instance; onDestroy resets it to null.
		                TBBrowserConstants.currentTitle = title;
		                if (title != null) {
		                    getSupportActionBar().setTitle(title);
		                }
		            }

                // handleCtParam and handleSpm run before loadUrl because handleSpm can rewrite url
                // with an spm parameter.
                handleCtParam(intent);
                handleSpm(intent);
		            browserWebView.loadUrl(url);
					  browserWebView.setSafeFormatData(saveFormatData);
		            if(hideTitle){
		            	AdapterUtils.hideActionBar(this);
		            }
		            ActionBar actionBar = getSupportActionBar();
		            if (null != actionBar) {
		                actionBar.setHomeAsUpIndicator(R.drawable.back);
		            }
		            
		            // The user-agent hint is optional, so any exception is only logged.
		            try {
		                String ua = browserWebView.getUserAgentString();
		                BundlePlatform.getService(DebugService.class).showUCKernelEnabledHint(ua);
		            } catch (Exception e) {
		                Logger.logException(e);
		            }
		            BundlePlatform.getService(TraceService.class).skipPage(this);
	            } else {
	
	                finish();
	
	            }
            }
          }

       }
    }
    
    /**
     * Unless the _ctDisableSpm extra is "true", appends the trace service's page name as an spm
     * query parameter. This only happens when a page name exists and url has no non-empty spm yet.
     * Example: with page name P, "…?a=1" gets spm=P added, while "…?spm=Q" is left unchanged.
     */
    private void handleSpm(Intent intent){
    	if(!Boolean.parseBoolean(intent.getStringExtra("_ctDisableSpm"))){
    		String spm = BundlePlatform.getService(TraceService.class).getPageName(this);
    		if(StringUtil.isNotEmpty(spm)){
					Uri uri = Uri.parse(url);
    			if(StringUtil.isEmpty(uri.getQueryParameter("spm"))){
    				url = UrlHelper.appendQueryParam(url, "spm", spm);
    			}
    		}
    	}
    }
    /**
     * Applies the control extras in order: navigation-bar hiding, the global URL-check switch,
     * session cookies to clear, injected scripts and URL override rules. Last, it registers the
     * BrowserEvent receiver that onDestroy unregisters.
     */
    private void handleCtParam(Intent intent){
		disableHideBar  = Boolean.parseBoolean(intent.getStringExtra("_hideTBNaviBar"));
    	if(disableHideBar){
    		ApiFilter.applyFilter("setNaviBarHidden", browserWebView);
    	}

		// The switch is global in BrowserFacade, so onDestroy sets it back to false. A missing
		// extra parses as false.
		BrowserFacade.setUrlCheckDisabled(Boolean.parseBoolean(intent.getStringExtra("_ctDisableCheckUrl")));
		
		
			// A missing extra or invalid JSON throws here and is ignored, so cleanCookie stays
			// null and no cookies are cleared.
			try {
				cleanCookie = new JSONObject(intent.getStringExtra("_cleanSessionCookie"));
			} catch (Exception e) {
			}
			processJsPatch(intent);
			processFilter(intent);
			BundlePlatform.registerReceiver(BrowserEvent.class, receiver);
    }
    /**
     * Reads the _pageLoadedJs extra as a JSON object mapping URL patterns to scripts and copies
     * each pair into jsPatch. getJsPatch picks a script from this map when a page finishes.
     * Invalid JSON adds nothing.
     */
    private void processJsPatch(Intent intent){
			String injectJS = intent.getStringExtra("_pageLoadedJs");
			if(StringUtil.isNotEmpty(injectJS)){
				JSONObject patchJs = null;
				try {
					patchJs = new JSONObject(injectJS);
				} catch (Exception e) {
				}
				if(patchJs != null){
					Iterator<String> keys = patchJs.keys();
					while(keys.hasNext()){
						String key = keys.next();
						jsPatch.put(key, patchJs.optString(key));
					}
				}
			}
    }
    
    /**
     * Reads the _overrideUrl extra as a JSON array of rules with "url" and "needExit" fields and
     * adds one filter that checks them. Rules are tried in order, and the first whose pattern
     * matches the navigated URL decides the result. If none match, the filter returns false and
     * the URL is not claimed.
     */
    private void processFilter(Intent intent){
    	if(filter != null){
    		String overrideUrl = intent.getStringExtra("_overrideUrl");
        	if(!StringUtil.isEmpty(overrideUrl)){
        		JSONArray overrideArray = null;
        		try {
    				overrideArray = new JSONArray(overrideUrl);
    			} catch (JSONException e) {
    				Logger.logException(e);
    			}
    			if(overrideArray != null){
    				// Recorded so onDestroy sends a final OverrideUrlMessage marked handled for
    				// this instance.
    				hasBizUrlOverrided = true;
    				// Copied into a final local so the anonymous filter can capture it.
    				final JSONArray rules = overrideArray;
        			filter.addUrlFilter(new UrlFilter.URLFilterinterface() {
        				
        				@Override
        				public boolean accept(Context context, String url) {
        					boolean accept = false;
        					Uri uri = UrlHelper.parseUri(url);
        					if(uri != null){
        						for(int i=0;i<rules.length();i++){
        							JSONObject rule = rules.optJSONObject(i);
        							if(rule != null){
            							String patternUrl = rule.optString("url");
            							boolean needExit = rule.optBoolean("needExit");
            							// On a match the URL is accepted. needExit true finishes
            							// the activity; otherwise a message carrying the pattern
            							// and the actual URL is broadcast with handled false. The
            							// break stops at the first match.
            							if(UrlHelper.matchesUri(uri, UrlHelper.parseUri(patternUrl))){
            								accept = true;
            								if(needExit){
                								finish();
            								}else{
                								// The message id is this activity's hashCode, the
                								// same id onDestroy uses for its closing message.
                								OverrideUrlMessage message = new OverrideUrlMessage(BrowserActivity.this.hashCode());
            									message.url = patternUrl;
            									message.redirectUrl = url;
            									message.handled = false;
            									BundlePlatform.sendMessage(message);
            								}
            								break;
            							}
        							}
        						}
        					}

        					return accept;
        				}
        			});
    			}
        	}
    	}
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        TaoLog.d(TAG, "onResume.");
        if (browserWebView != null) {
            browserWebView.resume();
            if (needRefresh) {
                needRefresh = false;
                browserWebView.reload();
            } else {
                if (TBBrowserConstants.fromWebViewPop) {
                    TBBrowserConstants.fromWebViewPop = false;
                    browserWebView.getWVCallBackContext().fireEvent("WindVane.fromWebViewPop", "{}");
                }
            }
        }
    }
    
    @Override
    protected void onRestart(){
    	 if(!TextUtils.isEmpty(TrackBuried.list_Type)){
	      Map<String,String> map = new HashMap<String,String>();
	      map.put("action","kpv");
	      if(!TextUtils.isEmpty(mYyzUrl)){
	      	map.put("url",mYyzUrl);
	      }
	      TrackBuried.effectupdatePageProperties(className,map);
       }
    	TaoLog.d(TAG, "onRestart.");
    	super.onRestart();
    }

    @Override
    public void onLowMemory() {
      if(browserWebView != null){
        browserWebView.onLowMemory();
      }
    }
    
    @Override
    protected void onDestroy() {


        TBBrowserConstants.currentTitle = null;

        TaoLog.d(TAG, "onDestroy.");
        CunAppActivitiesManager.removeActivity(this);
        // Loops until remove returns false, so every copy of this instance's weak reference leaves
        // the shared queue.
        while(pausedInstance.remove(weakthis)){
        	
        }
        NetworkManager.removeListener("h5_container" + hashCode());
	      BrowserFacade.setUrlCheckDisabled(false);
	      if(disableHideBar){
	      	ApiFilter.removeFilter("setNaviBarHidden", browserWebView);
	      }
        if(mHandle != null){
        	mHandle.release();
        	mHandle = null;
        }
        // Bitmaps are recycled before their references are dropped; the menu items below are
        // recycled the same way.
        if(bitmap!=null){
        	bitmap.recycle();
        	bitmap=null;
        }

        if(menuItemSubRight!=null){
            if(menuItemSubRight.iconBitmap!=null){
                menuItemSubRight.iconBitmap.recycle();
                menuItemSubRight=null;
            }
        }
        if(menuItemRight!=null){
            if(menuItemRight.iconBitmap!=null){
                menuItemRight.iconBitmap.recycle();
                menuItemRight=null;
            }
        }
        if(menuItemList!=null&&menuItemList.size()>0){
            for(ActionBarMenuItem item:menuItemList){
                if(item.iconBitmap!=null){
                   item.iconBitmap.recycle();
                }
            }
            menuItemList = null;
        }

        // Filter and handler are detached before destroy, so the WebView no longer holds this
        // activity's filter or handler once it is gone.
        if (browserWebView != null) {
            browserWebView.setFilter(null);
            browserWebView.setOutHandler(null);
            browserWebView.setVisibility(View.GONE);
            browserWebView.removeAllViews();
            browserWebView.destroy();
            browserWebView = null;
        }
				
				if(mlinkTicket != null){
					mlinkTicket.cancel();
					mlinkTicket = null;
				}
				// For each domain key, every name in its semicolon list is set to an empty quoted
				// value on that domain. Example: {"d": "sid;tok"} sets sid="" and tok="", each
				// with domain=d. Names are not trimmed, so "sid; tok" would set " tok".
				if(cleanCookie != null){
					CookieManager cm = CookieManager.getInstance();
					Iterator<String> domains = cleanCookie.keys();
					while(domains.hasNext()){
						String domain = domains.next();
						String cookieStr = cleanCookie.optString(domain);
						if(StringUtil.isNotEmpty(cookieStr)){
							String[] pairs = cookieStr.split(";");
							for(String pair : pairs){
								cm.setCookie(domain, pair + "=\"\"; domain=" + domain);
							}
						}
					}
				}
				
				// Only sent when processFilter installed override rules. Listeners can match it to
				// this instance through the hashCode id.
				if(hasBizUrlOverrided){
					OverrideUrlMessage message = new OverrideUrlMessage(hashCode());
					message.handled = true;
					BundlePlatform.sendMessage(message);
				}
				BundlePlatform.unregisterReceiver(BrowserEvent.class, receiver);
        super.onDestroy();
	    	isHookNativeBack = false;
	    	mOnActivityResultListeners4Media.clear();
    }
    
    @Override
    protected void onPause() {
        if (browserWebView != null) {
            browserWebView.pause();
        }
        // Each instance is queued at most once, however often it pauses; onCreate of a later
        // instance may finish it from there.
        if(!pausedInstance.contains(weakthis)){
          pausedInstance.offer(weakthis);
        }
        TaoLog.d(TAG, "onPause.");
        super.onPause();
    }

    
    @Override
    public boolean handleMessage(android.os.Message msg) {
        boolean ret = true;

        switch (msg.what) {
        case MSG_FINISH:
            finish();
            overridePendingTransition(R.anim.h5container_push_right_in, R.anim.h5container_push_right_out);
            break;
        // Loads a URL chosen by a filter and records a measure event; msg.obj must be the URL
        // string.
        case 59: {
        		BundlePlatform.getService(TraceService.class).sendMeasureEvent("Page_Browser","BrowserActivity.handleMessage.HANDLER_WHAT_FILTERURLSID", 1.0);
            browserWebView.loadUrl((String) msg.obj);
            break;
        }
        case 88: {
            // return the data to the caller, then go back or close
            String backData = (String) msg.obj;
            Intent backIntent = getIntent();
            backIntent.putExtra("data", backData);
            setResult(RESULT_OK, backIntent);
            // Closes the activity only when back() reports there was no history to go back to.
            if (!browserWebView.back()) {
                finish();
                overridePendingTransition(R.anim.h5container_push_right_in, R.anim.h5container_push_right_out);
            }
            break;
        }
        // Page started: the trace page name is set from url and the loading view is shown.
        case 400:
        		BundlePlatform.getService(TraceService.class).setPageName(url);
            if (!progress.isShown()) {
                progress.setVisibility(View.VISIBLE);
            }
            break;
        // Page finished: records the finished URL, updates tracking, hides the loading view,
        // injects any matching script and refreshes meta info.
        case 401: {
        		BundlePlatform.getService(TraceService.class).setPageAlias(url);
        		mYyzUrl = (String)msg.obj;
					//在页面跳转完成后，设置url
			  	Usertrackhelper.trackPageUpdate(className, mYyzUrl, mYyzUrl);
						if (progress.isShown()) {
								progress.setVisibility(View.INVISIBLE);
						}
						// On KitKat and later the script is evaluated directly. Older versions
						// pass the same string to loadUrl unchanged.
						String patchJs = getJsPatch(mYyzUrl);
						if(StringUtil.isNotEmpty(patchJs)){
							if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
								browserWebView.evaluateJavascript(patchJs, null);
							}else{
								browserWebView.loadUrl(patchJs);
							}
							
						}
						handleMetaInfo();
            break;
        }
        // Load failure: hides the loading view and shows a network error toast.
        case 402: 
            if (progress.isShown()) {
				progress.setVisibility(View.INVISIBLE);
            }

        		UIHelper.showImageTextToast(this, R.drawable.toast_error, getString(R.string.network_err_tip));
            break;
		// Sets the action bar title. A customtitle query parameter on the current URL overrides
		// the page title. An empty title is never applied and leaves titlePriority unchanged, so a
		// blanked title cannot lower the bar.
		case 1104: {
                String title = (String) msg.obj;
    				int priority = msg.arg2;
        		if (browserWebView!=null && browserWebView.getUrl()!=null) {	
        			String customTitle=Uri.parse(browserWebView.getUrl()).getQueryParameter("customtitle");
        			if(StringUtil.isNotEmpty(customTitle))
        				title=customTitle;
        		}

        		if(!readTitle && msg.arg1 != 111 ){
    				title = "";
        		}

    	    	if(!TextUtils.isEmpty(title) && priority >= titlePriority){
    	    		getSupportActionBar().setTitle(title);
    	    		titlePriority = priority;
    	    	}
        	break;
        	}
        // Opens msg.obj with an external VIEW intent. When no installed app can handle it, a
        // centered long toast is shown instead of crashing.
        case 136:
            String uri = (String) msg.obj;
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast toast = Toast.makeText(this, "对不起，您的设备找不到相应程序", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

            break;
        case 1106:
            mUploadMsg = (ValueCallback<Uri>) msg.obj;
            break;
        case 1107:
            mMultiUploadMsg = (ValueCallback<Uri[]>) msg.obj;
            break;
        case 1109:
        	// Stores the link item's href and click script. When both are empty nothing is
        	// downloaded; otherwise the icon download starts and the success callback decodes the
        	// file and rebuilds the menu.
        	Bundle lbundle = (Bundle) msg.obj;
        		mlinkhref = lbundle.getString("linkhref");
				mlinkonclick = lbundle.getString("linkonclick");
        	if(TextUtils.isEmpty(mlinkhref) && TextUtils.isEmpty(mlinkonclick)){
        	}else{
				try {
				  DownloadOption option = new DownloadOption();
				  option.callback = new DownloadCallback.DownloadSuccessCallback() {
					
					@Override
					public void onSuccess(String downloadId) {
						if(mlinkTicket != null && StringUtil.isEqual(mlinkTicket.getId(), downloadId)){
							File file = mlinkTicket.getFile();
							bitmap = BitmapFactory.decodeFile(file.getPath());
							if(bitmap != null){
								supportInvalidateOptionsMenu();
							}
							mlinkTicket = null;
						}
					}
				};
					mlinkTicket = BundlePlatform.getService(ApiService.class).download(mlinkhref, option);
				} catch (Exception e) {
					Logger.logException(e);
				}
        	}
			break;
		case 1110:
                	// arg1 1 shows and arg1 0 hides the action bar. Other values do nothing, and
                	// the bar is only touched when its state would change.
                	if(msg.arg1 == 1 && !getSupportActionBar().isShowing()){
                	    	getSupportActionBar().show();
                	}else if(msg.arg1 == 0 && getSupportActionBar().isShowing()){
                	    	getSupportActionBar().hide();
                	    	
                	}

                break;
        
        case 1111:
            int showTitle = msg.arg1;
            // Only arg1 1 enables page titles; any other value disables them.
            readTitle = (showTitle == 1);
            break;

        case 1112:
        case 1119:
			// Both codes finish with result code 1, not RESULT_OK, and return msg.obj as the
			// "data" extra.
			String data = (String) msg.obj;
			Intent resultIntent = new Intent();
    		resultIntent.putExtra("data", data);
    		setResult(1, resultIntent);
    		finish();
			break;
        case 1113:
            // The hide flag is read from the message's data bundle, while the new item comes in
            // msg.obj. If neither applies, the current sub-right item is kept.
            if (msg.getData().getBoolean("hideActionBarItem", false)) {
                menuItemSubRight = null;
                supportInvalidateOptionsMenu();
            } else if (msg.obj instanceof ActionBarMenuItem) {
                menuItemSubRight = (ActionBarMenuItem) msg.obj;
                supportInvalidateOptionsMenu();
            }
            break;
        case 1114: {
            // A non-empty title takes precedence over any icon. Native icons and icon fonts count
            // as valid when the setter returns 0 or more, and remote icons when loadIcon succeeds.
            // Only a valid item replaces menuItemRight.
            Bundle ibundle = (Bundle) msg.obj;
            if (ibundle.getBoolean("hideActionBarItem", false)) {
                menuItemRight = null;
                supportInvalidateOptionsMenu();
                break;
            }
            ActionBarMenuItem rightItem = new ActionBarMenuItem();
            String itemTitle = ibundle.getString("title");
            String itemIcon = ibundle.getString("icon");
            boolean valid;
            if (StringUtil.isNotEmpty(itemTitle)) {
                rightItem.title = itemTitle;
                valid = true;
            } else if (ibundle.getBoolean("fromNative")) {
                if (ibundle.getBoolean("iconFont")) {
                    new TIconFontTextView(this).setText(BrowserUtil.getIconFontId(itemIcon));
                    valid = rightItem.setIconFont(itemIcon) >= 0;
                } else {
                    valid = rightItem.setNativeIcon(itemIcon) >= 0;
                }
            } else {
                valid = rightItem.loadIcon(itemIcon, getActionBarHeight());
            }
            if (valid) {
                menuItemRight = rightItem;
                supportInvalidateOptionsMenu();
            }
            break;
        }
        case 1115: {
            // Native callers pass a map. Title takes precedence over icon, which takes precedence
            // over iconFont. A supplied onClick listener is called on click in place of the page
            // event. The item always replaces menuItemRight, even when the map holds none of these
            // keys.
            HashMap params = (HashMap) msg.obj;
            ActionBarMenuItem clickItem = new ActionBarMenuItem();
            if (params.containsKey("title")) {
                clickItem.title = (String) params.get("title");
            } else if (params.containsKey("icon")) {
                clickItem.setNativeIcon((String) params.get("icon"));
            } else if (params.containsKey("iconFont")) {
                clickItem.setIconFont(params.get("iconFont").toString());
            }
            if (params.containsKey("onClick")) {
                clickItem.clickListener = (View.OnClickListener) params.get("onClick");
            }
            menuItemRight = clickItem;
            supportInvalidateOptionsMenu();
            break;
        }
        case 1116: {
            // The list is cleared before parsing, so a hide request or a parse error leaves it
            // empty. After a parse error the break skips the menu rebuild.
            if (menuItemList == null) {
                menuItemList = new ArrayList<ActionBarMenuItem>();
            } else {
                menuItemList.clear();
            }
            Bundle listBundle = (Bundle) msg.obj;
            if (!listBundle.getBoolean("hideActionBarItem", false)) {
                String param = listBundle.getString("param");
                JSONArray items;
                try {
                    items = new JSONObject(param).optJSONArray("items");
                } catch (JSONException e) {
                    TaoLog.e(TAG, "actionbar_menu_list parse param error, param: " + param);
                    break;
                }
                if (items != null) {
                    // Items with empty text are skipped, but each kept item stores its position in
                    // the JSON array. Example: for [{"text":""},{"text":"A"}], item A reports
                    // index 1 when clicked.
                    for (int index = 0; index < items.length(); index++) {
                        JSONObject itemJson = items.optJSONObject(index);
                        ActionBarMenuItem listItem = new ActionBarMenuItem();
                        String text = itemJson.optString("text");
                        if (!TextUtils.isEmpty(text)) {
                            listItem.title = text;
                            boolean fromNative = itemJson.optBoolean("fromNative", false);
                            boolean iconFont = itemJson.optBoolean("iconFont", false);
                            String icon = itemJson.optString("icon");
                            if (fromNative) {
                                if (iconFont) {
                                    listItem.setIconFont(icon);
                                } else {
                                    listItem.setNativeIcon(icon);
                                }
                            } else {
                                listItem.loadIcon(icon, getActionBarHeight());
                            }
                            listItem.intent = new Intent();
                            listItem.intent.putExtra("index", index);
                            menuItemList.add(listItem);
                        }
                    }
                }
            }
            supportInvalidateOptionsMenu();
            break;
        }
        case MYTAOBAO_BIND_CARD:
    			// Builds the card-binding launch from the JSON in the message's "data" entry. The
    			// whole parse sits in one try, so fields before a failing one are kept and the
    			// rest are dropped. A failure to start the activity is only logged.
    			BundlePlatform.getService(TraceService.class).sendMeasureEvent("Page_Browser","BrowserActivity.handleMessage.MYTAOBAO_BIND_CARD", 1.0);
        		Bundle b = msg.getData();
        		Intent mybind = new Intent();
        		mybind.setAction("com.taobao.tao.mytaobao.bindcard");
        		mybind.setData(Uri.parse("http://m.shop.example/go/goPayBindCard.htm"));
        		Bundle cb = new Bundle();
        		try {
        			JSONObject jsbundle = new JSONObject(b.getString("data"));
        			cb.putInt("fromSource", Integer.valueOf(jsbundle.getString("fromSource")));
        			cb.putBoolean("bind_card_switch", jsbundle.getBoolean("bind_card_switch"));
        			cb.putString("user_id", jsbundle.getString("user_id"));
				} catch (Exception e) {
				}
	        	mybind.putExtras(cb);
	        	try {
	        		startActivityForResult(mybind, BrowserActivity.MYTAOBAO_BIND_CARD);
	        		
	        	} catch (Exception e) {
	        		TaoLog.i(TAG, "start BindCardActivity failed: " + e.toString());
	        	}
        	break;
        case MYTAOXIAOPU_BIND_CARD:
    			// Same as the case above, plus a tb_user_id field.
    			BundlePlatform.getService(TraceService.class).sendMeasureEvent("Page_Browser","BrowserActivity.handleMessage.MYTAOIAOPU_BIND_CARD", 1.0);
        		Bundle b2 = msg.getData();
        		Intent mybind2 = new Intent();
        		mybind2.setAction("com.taobao.tao.mytaobao.bindcard");
        		mybind2.setData(Uri.parse("http://m.shop.example/go/goPayBindCard.htm"));
        		Bundle cb2 = new Bundle();
        		try {
        			JSONObject jsbundle2 = new JSONObject(b2.getString("data"));
        			cb2.putInt("fromSource", Integer.valueOf(jsbundle2.getString("fromSource")));
        			cb2.putBoolean("bind_card_switch", jsbundle2.getBoolean("bind_card_switch"));
        			cb2.putString("user_id", jsbundle2.getString("user_id"));
        			cb2.putString("tb_user_id", jsbundle2.getString("tb_user_id"));
				} catch (Exception e) {
				}
	        	mybind2.putExtras(cb2);
	        	try {
	        		startActivityForResult(mybind2, BrowserActivity.MYTAOXIAOPU_BIND_CARD);
	        		
	        	} catch (Exception e) {
	        		TaoLog.i(TAG, "start BindCardActivity failed: " + e.toString());
	        	}

        	break;
		// Hides the loading view and, when the start URL had hasCustomButton=true, loads the
		// configured custom-button URL.
		case 1103:
			if (progress.isShown()) {
					progress.setVisibility(View.INVISIBLE);
			}
			if(browserWebView!=null && hasCustomButton){
				browserWebView.loadUrl(TBBrowserConstants.customButtonUrl);
			}
			break;
		case 1124:
		    // true hides the bar and locks landscape; false shows it and locks portrait. msg.obj
		    // must be a Boolean.
		    boolean isShow = ((Boolean)msg.obj).booleanValue();
		    if(isShow){
					getSupportActionBar().hide();
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		    }else{
					getSupportActionBar().show();
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		    }
		    break;
		case 1125:
		    String status = (String)msg.obj;
		    // Only the string "1" hides the action bar; any other value, including null, shows it.
		    if("1".equals(status)){
		    	getSupportActionBar().hide();
		    }else {
				getSupportActionBar().show();    		
		    }
		    break;
		case 1102:
			// When opened from a push message, navigates to the home URL instead of finishing.
			if (getIntent().hasExtra("isfrompushMsg")) {
				Nav.a(getApplicationContext()).b("http://m.shop.example/index.htm");
				break;
			}
			finish();
			break;
			
		case 1126:
			isHookNativeBack = true;
			break;
		case 1127:
			browserController.attach(msg.obj);
			break;
		case 1128:
			browserController.detach(msg.obj);
			break;
		// Enters fullscreen landscape. Message 1130 reverses it, also clearing
		// FLAG_LAYOUT_NO_LIMITS.
		case 1129:
			getSupportActionBar().hide();
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			break;
		case 1130: {
			getSupportActionBar().show();
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attrs);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			break;
		}
		// Flow and tab bar messages take their JSON from the message's "params" data entry and are
		// ignored when it is missing; hiding a flow bar takes its key there.
		case 1120:{
			Bundle fbundle = (Bundle) msg.getData();
			if(fbundle != null &&fbundle.getString("params")!= null){
				showFlowBar(fbundle.getString("params"));
			}
			break;
		}
		
		case 1121:{
			Bundle fbundle = (Bundle) msg.getData();
			if(fbundle != null &&fbundle.getString("params")!= null){
				showTabBar(fbundle.getString("params"));
			}
			break;
		}
		
		case 1122:{
			Bundle fbundle = (Bundle) msg.getData();
			if(fbundle != null &&fbundle.getString("params")!= null){
				hiddenFlowBar(fbundle.getString("params"));
			}
			break;
		}
		case 1123:{
			hiddenTabBar();
			break;
		}
		
		case 1117:{
			// Stores the shortcut fields, or with hideActionBarItem only drops the menu entry and
			// keeps the stored fields. The menu is rebuilt either way.
			Bundle fbundle = (Bundle)msg.obj;
			if(fbundle.getBoolean("hideActionBarItem",false)){
				isaddDesktop = false;
			}else{
				shortcut_title = fbundle.getString("title");
				shortcut_icon = fbundle.getString("icon");
				shortcut_url = fbundle.getString("url");
                shortcut_buttonText = fbundle.getString("buttonText");
                byte[] bitmapData = fbundle.getByteArray("bitmap");
                String filePath = fbundle.getString("bitmap_file");
                if(bitmapData != null){
                	shortcut_bitmap = android.graphics.BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
				}else if(StringUtil.isNotEmpty(filePath)){
					shortcut_bitmap = android.graphics.BitmapFactory.decodeFile(filePath);
				}
				isaddDesktop = true;
			}
			supportInvalidateOptionsMenu();
			break;
		}
        default:
        	ret = BrowserController.dispatchMessage(this, browserWebView, msg, msg.what);
            break;
        }

        return ret;
    }
// -------------------------------jsPatch-------------------------------
    private String getJsPatch(String url){
			Uri target = UrlHelper.parseUri(url);
			if(target != null){
				for(Map.Entry<String, String> entry : jsPatch.entrySet()){
					Uri sourceUri = UrlHelper.parseUri(entry.getKey());
					if(UrlHelper.matchesUri(sourceUri, target)){
						return entry.getValue();
					}
				}
			}
    		
    		return null;
    }
    
//    ---------------------------jsPatch end -------------------
    private String preBrowserFilter(String originalurl) {
        // Runs a new intent's URL through the preload filter and returns the URL onNewIntent
        // should load, or null. An empty URL posts MSG_FINISH. A null filter result loads the
        // original URL directly, and a finishing result is returned as null.
        String apmurl = null;
        if (TextUtils.isEmpty(originalurl)) {
            TaoLog.w(TAG, "originalurl is null, and finish activity.");
            mHandle.sendEmptyMessage(MSG_FINISH);
        } else {
            UrlPreloadFilter preloadfilter = new UrlPreloadFilter(this, getIntent(), mHandle, browserWebView);
            apmurl = preloadfilter.preprocessUrl(originalurl);
            if (apmurl == null) {
                browserWebView.superLoadUrl(originalurl);
                TaoLog.w(TAG, "UrlpreLoadFilter result is null, and call superLoadUrl.");
            } else {
                if (preloadfilter.shouldFinish(apmurl)) {
                    apmurl = null;
                }
            }
        }

        return apmurl;

    }

    @Override
    protected void onNewIntent(Intent intent) {
        TaoLog.d(TAG, "onNewIntent.");
        if(intent != null) {
            setIntent(intent);
            String myurl = null;
            try{
                myurl = intent.getStringExtra("myBrowserUrl");
            }catch (Exception e){
                TaoLog.e(TAG,"fail to get intent extras");
            }

            String data = TextUtils.isEmpty(myurl)?intent.getDataString():myurl;

            String apmurl = preBrowserFilter(data);
            url = apmurl;
            TaoLog.d("CunTao", "Browser : onNewIntent 2:" + apmurl);
            if (browserWebView != null && apmurl != null) {
	            reSetActionbarDefault();
	            browserWebView.loadUrl(apmurl);
            }
	        // If the activity is already finishing, the URL is passed to the navigation helper
	        // together with the hybrid category.
	        if (isFinishing()) {
	            Nav.a(this).a("com.taobao.intent.category.HYBRID_UI").b(apmurl);
	        }
        }
        super.onNewIntent(intent);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (browserWebView.canGoBack()) {
                browserWebView.back();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    
    protected boolean forceWebView = false;
    private boolean hasCustomButton = false;
    /**
     * One weak reference object per instance. WeakReference compares by identity, so contains and
     * remove on the queue only find this exact object.
     */
    private WeakReference<Activity> weakthis = new WeakReference<Activity>(this);
    /**
     * Static, so it is shared by every instance in the process. Weak references keep queued
     * activities collectable.
     */
    private static Queue<WeakReference<Activity>> pausedInstance = new LinkedList<WeakReference<Activity>>();
    private HashMap<String, String> jsPatch = new HashMap<String, String>();
    private BrowserController browserController = new BrowserController();
	/**
	 * Refreshes the registered meta keys and evaluates the meta script in the page. The returned
	 * string is stored in the meta manager, and each registered key with a non-empty value is
	 * collected and dispatched. Nothing happens when there is no script.
	 */
	protected void handleMetaInfo(){
		CunMetaApiManager.refreshMetaKeys();
    	String metaScript = BrowserUtil.getMetaScript();
    	
		if(metaScript != null){
			browserWebView.evaluateJavascript(metaScript, new ValueCallback() {

				@Override
				public void onReceiveValue(Object object) {
					applyMetaData((String)object);
				}
				
				private void applyMetaData(String metaData){
			        WVMetaManager.getInstance().setMetaData(metaData);
			        JSONObject metaInfo = WVMetaManager.getInstance().getMetaData();
			        if(metaInfo != null){
			        	HashMap<String, String> map = new HashMap<String, String>();
						for(String key : WVMetaManager.getInstance().getMetaKeys()){
							String value = metaInfo.optString(key); 
							if(StringUtil.isNotEmpty(value)){
								map.put(key, value);
							}
						}
						CunMetaApiManager.dispatchMeta(BrowserActivity.this, browserWebView, map);
			        }
				}
			});
		}
	}

    @Override
    protected boolean onPanelKeyDown(int keyCode, KeyEvent event) {
    	boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && browserWebView != null) {
        		// Hook path: asks the page's back-control function asynchronously and consumes the
        		// key at once. A page without that function answers 'false'.
        		if(isHookNativeBack && !isHookNativeBackByJs){
        			String jsString = "(function() {if(typeof(_windvane_backControl)!=='undefined') return _windvane_backControl(); else return 'false';})()";
                    	browserWebView.evaluateJavascript(jsString, new ValueCallback<String>() {
        					@Override
        					public void onReceiveValue(String value) {
        						handleBackControlResult(value);
        					}
        					
        					private void handleBackControlResult(String s){
        						boolean controlNative = true;
        						// evaluateJavascript returns JSON-encoded text, so a page answer
        						// of false arrives as "\"false\"" and becomes false after the
        						// quotes are stripped. Any other answer lets the page handle back
        						// through wvBackClickEvent.
        						if("false".equals(s.replace("\"", "").replace("\'", ""))){
        							controlNative = false;
        						}
        						if(controlNative){
        							browserWebView.getWVCallBackContext().fireEvent("wvBackClickEvent", "{}");
        						}else{
        							Runtime runtime = Runtime.getRuntime();
        							try {
        								// Key code 4 is the back key. Replaying it sends a fresh
        								// back press, and the flag set below routes that press to
        								// the plain back path.
        								Process process = runtime.exec("input keyevent 4");
        								process.getOutputStream().close();
        								process.getInputStream().close();
        								process.getErrorStream().close();
        							} catch (IOException e) {
        								e.printStackTrace();
        							}
        							isHookNativeBackByJs = true;
								
        						}
        					}
                    	});
        			ret = true;
            	}else{
            		// Cleared here, so the press after this one asks the page again.
            		isHookNativeBackByJs = false;
            	browserWebView.getWVCallBackContext().fireEvent("WV.Event.Key.Back", "{}");
            	if (WVMonitorService.getPerformanceMonitor() != null) {
					WVMonitorService.getPerformanceMonitor().didExitAtTime(browserWebView.getUrl(), System.currentTimeMillis());
            	}
	            // While a page is loading, back stops the load instead of navigating.
	            if(progress.isShown()){
	                progress.setVisibility(View.INVISIBLE);
	                browserWebView.stopLoading();
	                ret = true;
	            } else{
		        		String curURL = browserWebView.getUrl();
	             		if (!TextUtils.isEmpty(curURL)) {
	             			try {
	             				Uri url = Uri.parse(curURL);
	             				if(null != url){
	             					// A disallowback=true parameter on the current page turns off
	             					// history back for the rest of this activity's life.
	             					String tmp = url.getQueryParameter("disallowback");
	             					if("true".equals(tmp)){
	             						alloweWebViewHistoryBack = false;
	             					}
	             				}
							} catch (Exception e) {
							}
	             		}

	            		if(!alloweWebViewHistoryBack){
	            			finish();
			                ret = true;
	            		}else{
		            		if (this.browserWebView.canGoBack()) {
				                this.browserWebView.back();
				                ret = true;
				            } else {
				                finish();
				                ret = true;
				            }
	            		}
	            }
        	}
        }
        return ret;
    }

    private boolean hasBizUrlOverrided;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
			browserWebView.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 2688) {
	            if(intent != null && resultCode == RESULT_OK){
	             if(mUploadMsg != null){
	               mUploadMsg.onReceiveValue(intent.getData());
	             }else if(mMultiUploadMsg != null){
	                // A single returned URI is wrapped in a one-item array. Otherwise, on Jelly
	                // Bean and later, every ClipData item is used. If neither is present, null is
	                // delivered.
	                Uri[] mUpress = null;
	                if(StringUtil.isNotEmpty(intent.getDataString())){
	                    mUpress = new Uri[1];
	                    mUpress[0] = Uri.parse(intent.getDataString());
	                }else{
	                    
	                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            ClipData clipData = null;
                            clipData = intent.getClipData();
                            if (clipData != null) {
                                mUpress = new Uri[clipData.getItemCount()];
                                for (int i = 0; i < clipData.getItemCount(); i++) {
                                    ClipData.Item item = clipData.getItemAt(i);
                                    mUpress[i] = item.getUri();
                                }
                            }
                       }
	                   
	                }
	                mMultiUploadMsg.onReceiveValue(mUpress);
	             }
	        }else{
			    if(mUploadMsg != null){
				  mUploadMsg.onReceiveValue(null);
			    }
			    if(mMultiUploadMsg != null){
			    	mMultiUploadMsg.onReceiveValue(null);
			    }
	        }
	        
	        mUploadMsg = null;
	        mMultiUploadMsg = null;
	    }else if(requestCode == 7000){
	    		try {
	    			if(intent != null){
	    				String str = intent.getStringExtra("data");
	                browserWebView.setDataOnActive(str);
	    			}
				} catch (Exception e) {
				}
        	
	    }else{
    		// Listeners are walked from the end so that removing one by index does not skip the
    		// next.
    		for(int i = mOnActivityResultListeners4Media.size() - 1; i >= 0; i--){
    			OnActivityResultListener l = mOnActivityResultListeners4Media.get(i);
    			l.onActivityResult(requestCode, resultCode, intent);
    			if(l.isNeedRemoveAfterInvoke()){
    				mOnActivityResultListeners4Media.remove(i);
    			}
    		}
	    }
    }


    public void setUploadMsg(ValueCallback<Uri> uploadMsg){
      mUploadMsg = uploadMsg;
    }
    
    /**
     * Drops the page-specific menu state before a new page loads. The link item disappears because
     * mlinkhref is cleared, while the sub-right item and the decoded link bitmap are kept.
     */
    public void reSetActionbarDefault(){
        isaddDesktop = false;
		mlinkhref=null;
    	menuItemRight = null;
        menuItemList=null;
		supportInvalidateOptionsMenu();
    }

    /**
     * actionbar menu item
     */
    private ActionBarMenuItem menuItemSubRight = null;
    private ActionBarMenuItem menuItemRight = null;
    private List<ActionBarMenuItem> menuItemList = null;

    /**
     * Reads the theme's action bar size in pixels, or 0 when the attribute is absent, and recycles
     * the TypedArray. Remote icons are scaled using this height.
     */
    private float getActionBarHeight(){
        TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        float height = a.getDimension(0, 0.0F);
        a.recycle();
        return height;
    }


    private String className = BrowserActivity.class.getName();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	MaterialThemeColorBean themeColor=UIKitGlobalManager.getInstance().getCustomColorBean();
		Drawable drawable = ContextCompat.getDrawable(this,R.drawable.tb_icon_actionbar_refresh);
		InverseColorDrawable drawable2 = new InverseColorDrawable(drawable,themeColor.getSubtitleTextColor());
        MenuItem m_refreshMenuItem = menu.add("刷新").setIcon(
            drawable2);
        MenuItemCompat.setShowAsAction(m_refreshMenuItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
        m_refreshMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItemClicked) {
                // A click while the loading view is visible does nothing and returns false;
                // otherwise the page gets a refresh event and reloads.
                boolean isPageSync = false;
                if(progress != null &&  progress.getVisibility() != View.VISIBLE){
	                BundlePlatform.getService(TraceService.class).sendPageEvent("RefreshWebView", (Map) null);
	                if(browserWebView != null){
				browserWebView.getWVCallBackContext().fireEvent("WV.Event.Page.Refresh");
	                	browserWebView.reload();
	                }
                	isPageSync = true;
                }
               	return isPageSync;
            }
        });
        // The link item needs both an href and a decoded icon, so it only appears after the
        // download callback has rebuilt the menu.
        if(!TextUtils.isEmpty(mlinkhref) && bitmap != null){
			BitmapDrawable bd = new BitmapDrawable(getResources(), bitmap);
			MenuItem linkIconBarMenuItem = menu.add("自定义").setIcon(bd);
			MenuItemCompat.setShowAsAction(linkIconBarMenuItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
			linkIconBarMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem menuItemClicked) {
					boolean isPageSync = false;
					if (!TextUtils.isEmpty(mlinkonclick) && browserWebView != null) {
						browserWebView.loadUrl("javascript:" + mlinkonclick);
						isPageSync = true;
					}
					return isPageSync;
				}
			});
		}
        if (browserWebView != null) {
            // Refreshed on every rebuild. The click callbacks read the field when clicked, not
            // when built.
            wvContext = browserWebView.getWVCallBackContext();
        }

        if(menuItemSubRight != null){
            MenuItem m_subRightItem = menu.add(StringUtil.nullToEmpty(menuItemSubRight.title));
            if(menuItemSubRight.iconResId > 0){
                m_subRightItem.setIcon(menuItemSubRight.iconResId);
            }else if(menuItemSubRight.iconFontResId > 0){
                setIconFontItem(m_subRightItem, menuItemSubRight.iconFontResId);
            }else if(menuItemSubRight.iconBitmap != null){
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), menuItemSubRight.iconBitmap);
                m_subRightItem.setIcon(bitmapDrawable);
            }
            // Always shown as an action, and with text only when the title is non-empty.
            MenuItemCompat.setShowAsAction(m_subRightItem,MenuItemCompat.SHOW_AS_ACTION_ALWAYS|(StringUtil.isEmpty(menuItemSubRight.title) ? 0 : MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT));
            m_subRightItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if(wvContext != null){
                        wvContext.fireEvent("didClickSubRightButton", "{}");
                    }
                    return true;
                }
            });
        }

        if(menuItemRight != null){
            MenuItem m_right = menu.add(StringUtil.nullToEmpty(menuItemRight.title));
            if(menuItemRight.iconResId > 0){
                m_right.setIcon(menuItemRight.iconResId);
            }else if(menuItemRight.iconFontResId > 0){
                setIconFontItem(m_right, menuItemRight.iconFontResId);
            }else if(menuItemRight.iconBitmap != null){
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), menuItemRight.iconBitmap);
                m_right.setIcon(bitmapDrawable);
            }
            MenuItemCompat.setShowAsAction(m_right,MenuItemCompat.SHOW_AS_ACTION_ALWAYS|(StringUtil.isEmpty(menuItemRight.title) ? 0 : MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT));
            // Captured when the menu is built, so the click uses the listener of the item that was
            // current then.
            final View.OnClickListener clickListener = menuItemRight.clickListener;
            m_right.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (clickListener != null){
                        clickListener.onClick(item.getActionView());
                    }else if(wvContext != null){
                        wvContext.fireEvent("TBNaviBar.rightItem.clicked", "{}");
                    }
                    return true;
                }
            });
        }
        
        if(menuItemList !=null && !menuItemList.isEmpty()){
            for(ActionBarMenuItem item:menuItemList){
                MenuItem mItem = menu.add(item.title);
                if(item.iconResId > 0){
                    mItem.setIcon(item.iconResId);
                }else if(item.iconFontResId > 0){
                    setIconFontItem(mItem,item.iconFontResId);
                }else{
                    BitmapDrawable bitmapDrawable=new BitmapDrawable(getResources(),item.iconBitmap);
                    mItem.setIcon(bitmapDrawable);
                }
                mItem.setIntent(item.intent);
                // No IF_ROOM or ALWAYS bit is set, so list items stay in the overflow menu.
                MenuItemCompat.setShowAsAction(mItem, MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                mItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The event payload is {"index": n}, or {} when the item carries no index.
                        JSONObject result = new JSONObject();
                        int index = -1;
                        if(item.getIntent() != null){
                            index = item.getIntent().getIntExtra("index",-1);
                        }

                        if(index >= 0){
                            try {
                                result.put("index",index);
                            } catch (JSONException e) {

                            }
                        }

                        if(wvContext != null){
                            wvContext.fireEvent("TBNaviBar.moreItem.clicked", result.toString());
                        }
                        return true;
                    }
                });
            }
        }
// 添加到桌面
    	if (isaddDesktop) {
			// An empty button text falls back to the built-in label.
			if(TextUtils.isEmpty(shortcut_buttonText))
				shortcut_buttonText="添加到桌面";
	    	 MenuItem shortcutMenuItem = menu.add(shortcut_buttonText).setIcon(R.drawable.browser_addtodesktop);
	          MenuItemCompat.setShowAsAction(shortcutMenuItem, MenuItemCompat.SHOW_AS_ACTION_NEVER);
	          shortcutMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
	              @Override
	              public boolean onMenuItemClick(MenuItem menuItemClicked) {
	            	  boolean isPageSync = true;
	            	  BrowserUtil.addShortcut(BrowserActivity.this, shortcut_url, shortcut_title, shortcut_bitmap);
	            	  return isPageSync;
	              }
	          });
		}
        return super.onCreateOptionsMenu(menu);
    }
    
    private WVCallBackContext wvContext;
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (android.os.Build.MANUFACTURER != null && android.os.Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            if (!invalidateOnce) {
                supportInvalidateOptionsMenu();
                invalidateOnce = true;
            }
        }

    }

	/**
	 * Builds a flow bar from its JSON arguments. An existing bar with the same key is removed
	 * first, so each key has at most one view in the content layout.
	 */
	private void showFlowBar(String args) {
		FlowBar bar = new FlowBar(this);
		String key = bar.init(args);
		if (flowBarMap.containsKey(key)) {
			hiddenFlowBar(key);
		}
		RelativeLayout layout = bar.createLayout();
		ViewGroup group = (ViewGroup) findViewById(android.R.id.content);
		group.addView(layout);
		flowBarMap.put(key, layout);
	}

	/**
	 * An unknown key is ignored; a known key leaves the map even when its view has already lost
	 * its parent.
	 */
	private void hiddenFlowBar(String key) {
		RelativeLayout tmpLayout = flowBarMap.get(key);
		ViewGroup parentview = (ViewGroup)findViewById(android.R.id.content);
		if(flowBarMap.containsKey(key)){
		    flowBarMap.remove(key);
		}
		if (tmpLayout != null){
			if(tmpLayout.getParent() != null){
				parentview.removeView(tmpLayout);
			}
		}
	}

	/**
	 * Creates and adds the tab bar only when none is shown, so later calls are ignored until
	 * hiddenTabBar runs. wvContext is only set once onCreateOptionsMenu has run.
	 */
	private void showTabBar(String args){
		if(mTabBarLayout ==null){
			TabBar tabBar = new TabBar(this);
			tabBar.init(args,wvContext);
			mTabBarLayout = tabBar.createLayout();
			((ViewGroup) findViewById(android.R.id.content)).addView(mTabBarLayout);
		}
	}

	private void hiddenTabBar(){
		ViewGroup parentview = (ViewGroup)findViewById(android.R.id.content);
		if(mTabBarLayout !=null && mTabBarLayout.getParent() !=null){
			parentview.removeView(mTabBarLayout);
			mTabBarLayout = null;
		}
	}

    /**
     * Renders an icon-font glyph into a bitmap and uses it as the menu icon: 18 units, fake bold,
     * a fixed gray, with the typeface from the uik_iconfont.ttf asset.
     */
    private void setIconFontItem(MenuItem m_subRight,int textid){
        TIconFontTextView textview=new TIconFontTextView(this);
        textview.setText(textid);
        textview.setTextSize(18f);//设置字体大小
        textview.getPaint().setFakeBoldText(true);//设置字体为粗体
        textview.setTextColor(Color.parseColor("#5f646e"));
        textview.setTypeface(Typeface.createFromAsset(getAssets(),"uik_iconfont.ttf"));
        Bitmap bitmap = BrowserUtil.renderToBitmap(textview);
        BitmapDrawable bitmapDrawable=new BitmapDrawable(getResources(),bitmap);
        m_subRight.setIcon(bitmapDrawable);
    }

	@Override
	public void addOnActivityResultListener(OnActivityResultListener listener) {
		if(listener != null && !mOnActivityResultListeners4Media.contains(listener)){
			mOnActivityResultListeners4Media.add(listener);
		}
	}
	private final List<OnActivityResultListener> mOnActivityResultListeners4Media = new ArrayList<OnActivityResultListener>();
	
	@Override
	public void onNetworkChanged(int networkType) {
    	browserController.handleNetworkChanged(networkType);
	}

	private MessageReceiver<BrowserEvent> receiver = new MessageReceiver() {

		@Override
		public void onMessage(Message message) {
			dispatchBrowserEvent((BrowserEvent)message);
		}
		
		// event types: 0 close, 1 open url, 2 go back, 3 refresh on resume
		private void dispatchBrowserEvent(BrowserEvent event){
			// An id of -1 targets every open browser page. Any other id must equal this instance's
			// hashCode, and unknown event types are ignored. Type 3 only sets a flag; the reload
			// waits for the next onResume.
			if(event.eventId == -1L || BrowserActivity.this.hashCode() == event.eventId){
				if(event.eventType == 0){
					finish();
					overridePendingTransition(R.anim.h5container_push_right_in, R.anim.h5container_push_right_out);
				}else if(event.eventType == 1){
					if(browserWebView != null){
		            	browserWebView.loadUrl((String)event.payload);
					}
				}else if(event.eventType == 2){
					if(browserWebView != null){
						browserWebView.goBack();
					}
				}else if(event.eventType == 3){
					needRefresh = true;
				}
			}
		}
	};
}
