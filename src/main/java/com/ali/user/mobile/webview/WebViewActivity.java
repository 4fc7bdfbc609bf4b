/*
 * Shows a web page in a WebView and turns a navigation to the bridge callback URL into an activity
 * result. onCreate reads the token, start URL and security id from the intent, adds the callback
 * parameter to the URL and builds the WebView. A subclass must set mAPRelativeLayout and
 * mAPTitleBar and then call init, which attaches the view, configures its settings and clients and
 * loads the URL. Each navigation then goes through overrideUrlLoading: bridge URLs end the screen
 * with result code 258, two fixed agreement URLs open in HtmlActivity, and any other URL loads in
 * place.
 */
package com.ali.user.mobile.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.ali.user.mobile.utils.BundleUtil;

import java.lang.reflect.Method;

import pnf.this_.object.does.not.Exist;

public class WebViewActivity extends BaseActivity {
	String Tag = "WebViewActivity";
	/**
	 * Bridge endpoint: it is added to start URLs as the callback parameter, and WebUrlHelper
	 * compares its authority and path against each navigation to detect the end of the flow.
	 */
	protected static final String CALLBACK = "https://www.paygate.example/webviewbridge";
	/**
	 * While true, titles reported by the chrome client are copied into the title bar.
	 */
	public boolean allowReadTitle = true;
	protected WebView mWebView;
	protected String mToken, mUrl;
	/**
	 * Read only in onReceivedTitle, where it helps decide whether a title goes to the back button
	 * text or to the title text; nothing in this class sets it to true.
	 */
	protected boolean mNick = false;
    public RelativeLayout mAPRelativeLayout;
    public AUTitleBar mAPTitleBar;
    protected String mSecurityId;
    public WebUrlHelper urlHelper;
    /**
     * Guards onDestroy so the WebView is torn down at most once; it is cleared in the finally
     * block even when teardown throws.
     */
    private boolean isWebviewAlive = true;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		Exist.b(Exist.a() ? 1 : 0);
		super.onCreate(savedInstanceState);
		mToken = getIntent().getStringExtra("token");
		mUrl = getIntent().getStringExtra("UrlKey");
		// Applied once here, so the URL that init loads later already carries the callback
		// parameter.
		mUrl = addCallBack(mUrl);
		// Kept so it can be added to the bundle returned when a bridge callback arrives.
		mSecurityId = getIntent().getExtras().getString("securityId");
		urlHelper = new WebUrlHelper();
		// Only builds the view; it is not attached or configured until init runs.
		createWebView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Exist.b(Exist.a() ? 1 : 0);
		boolean result = false;
		// The back key always cancels the screen instead of going back in the WebView history, and
		// it reports the event as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			cancleOperation();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Reports RESULT_CANCELED to the caller and closes; both the back key and the title-bar back
	 * button use it.
	 */
	public void cancleOperation() {
		Exist.b(Exist.a() ? 1 : 0);
		setResult(RESULT_CANCELED);
		finish();
	}

	/**
	 * Matches exactly, so a URL with a query string or a trailing slash does not count as an
	 * agreement page.
	 */
	private boolean isProtocalUrl(String url) {
		Exist.b(Exist.a() ? 1 : 0);
		boolean isProtocol = false;
		if ("http://ab.paygate.example/agreement/contract.htm".equals(url)
				|| "http://www.shopmall.example/go/chn/member/agreement.php"
						.equals(url)) {
			isProtocol = true;
		}
		return isProtocol;
	}

	/**
	 * Adds the callback parameter unless CALLBACK already appears anywhere in the URL, using &
	 * when a ? is present: a URL ending in /login becomes /login?callback=..., and /login?x=1
	 * becomes /login?x=1&callback=.... A null URL is returned unchanged.
	 */
	public String addCallBack(String url) {
		Exist.b(Exist.a() ? 1 : 0);
		if (url != null && url.indexOf(CALLBACK) < 0) {
			if (url.indexOf("?") > -1) {
				url += "&callback=" + CALLBACK;
			} else {
				url += "?callback=" + CALLBACK;
			}
		}
		return url;
	}
    
    protected void createWebView(){
    	Exist.b(Exist.a() ? 1 : 0);
    	// On each ACTION_DOWN it calls onScrollChanged with the current scroll offsets as both the
    	// new and the old values, then lets normal touch handling run.
    	mWebView = new WebView(this){
    		@Override
    		public boolean onTouchEvent(MotionEvent event) {
    		    if(event.getAction() == MotionEvent.ACTION_DOWN) {
    		    	onScrollChanged(mWebView.getScrollX(), mWebView.getScrollY(), mWebView.getScrollX(), mWebView.getScrollY());
    		    }
    		    return super.onTouchEvent(event);
    		}
        };
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(params); 
    }
    
	/**
	 * Needs mAPRelativeLayout and mAPTitleBar to be set first, because both are dereferenced here;
	 * it also adds mWebView to the layout, so it must run only once.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void init() {
		Exist.b(Exist.a() ? 1 : 0);
        mAPRelativeLayout.addView(mWebView);
		mWebView.setVerticalScrollbarOverlay(true);
		initTitleBar(mUrl);
		WebSettings setting = mWebView.getSettings();
		setting.setSupportMultipleWindows(false);
		setting.setJavaScriptEnabled(true);
		setting.setSavePassword(false);
		setting.setJavaScriptCanOpenWindowsAutomatically(false);
		setting.setDomStorageEnabled(true);
		setting.setAppCachePath(getApplicationContext().getDir("cache", 0).getPath());
        setting.setAllowFileAccess(true);
        setting.setAppCacheEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setBuiltInZoomControls(false);
        // Calls setDomStorageEnabled a second time through reflection; a failure is only logged,
        // and the settings applied above stay in place.
        if(Build.VERSION.SDK_INT >= 7){
            try{
                Method m2 = mWebView.getSettings().getClass().getMethod("setDomStorageEnabled", new Class[] { Boolean.TYPE });
                if(m2 != null){
                    m2.invoke(mWebView.getSettings(), new Object[] { Boolean.valueOf(true) });
                }
            }catch(Exception e){
                AliUserLog.e(Tag, "2.2 setDomStorageEnabled Failed!");
            }
        }
        // The clients are installed before the load so that the first page's title and its
        // navigations are handled.
        setWebChromClient();
		setWebViewClient();
		webViewLoadUrl(mUrl);
	}

	public void initBackButton() {
		Exist.b(Exist.a() ? 1 : 0);
        mAPTitleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                cancleOperation();
            }
        });
    }
    
    private void initTitleBar(String url) {
		Exist.b(Exist.a() ? 1 : 0);
		// The close button is hidden for one specific app id, or when the caller passes
		// ShowCloseButton as false (it is shown by default); unlike the back button, it finishes
		// without setting a result.
		if (AppIdDef.currentAppId().equals("TAOBAO") || !getIntent().getExtras().getBoolean("ShowCloseButton", true)) {
            mAPTitleBar.setGenericButtonVisiable(false);
        } else {
        	mAPTitleBar.setGenericButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    finish();
                }
            });
        }
    }
    
	private void webViewLoadUrl(String url) {
		Exist.b(Exist.a() ? 1 : 0);
		// A null or empty URL loads nothing and leaves the WebView blank.
		if (!TextUtils.isEmpty(url)) {
			mWebView.loadUrl(url);
		}
	}

	private void setWebChromClient() {
		Exist.b(Exist.a() ? 1 : 0);
		mWebView.setWebChromeClient(new WebChromeClient() {

			public void onProgressChanged(WebView view, int newProgress) {
				Exist.b(Exist.a() ? 1 : 0);
				super.onProgressChanged(view, newProgress);
			}

			public void onReceivedTitle(WebView view, String title) {
				Exist.b(Exist.a() ? 1 : 0);
				// For that same app id, when mNick is false the page title replaces the back
				// button text; otherwise it becomes the title text.
				if (allowReadTitle) {
                    if (AppIdDef.currentAppId().equals("TAOBAO") && !mNick) {
                        mAPTitleBar.setBackButtonText(title);
                    } else {
                    	mAPTitleBar.setTitleText(title);
                    }
				}
				super.onReceivedTitle(view, title);
			}
		});
	}

	private void setWebViewClient() {
		Exist.b(Exist.a() ? 1 : 0);
		mWebView.setWebViewClient(new WebViewClient() {
			 public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Exist.b(Exist.a() ? 1 : 0);
				// Any exception from overrideUrlLoading is logged along with the URL, and the
				// method then returns false, so the WebView loads the URL itself.
				super.shouldOverrideUrlLoading(view, url);
		    	boolean ret = false;
		    	try{
		    		ret = overrideUrlLoading(view, url);
		    	}catch(Exception e){
		    		AliUserLog.e(Tag, "webview内跳转地址有问题" + url);
		    	}
				return ret;
			 }
			 
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				Exist.b(Exist.a() ? 1 : 0);
				AliUserLog.e(Tag, "已忽略证书校验的错误！");
				// Cancels the load on any certificate error, so such pages are not shown.
				handler.cancel(); 
			}
		});
	}
	
	/**
	 * Returns true when the navigation has been handled here. For a bridge URL, the query becomes
	 * a Bundle and securityId is added when known; if action is empty or quit, the intent plus the
	 * bundle is returned with code 258 and the activity ends, while any other action returns false
	 * so the WebView loads the URL. Agreement URLs open in HtmlActivity, and all others load in
	 * the same view.
	 */
	@SuppressLint("NewApi")
	public boolean overrideUrlLoading (WebView view, String url){
		Exist.b(Exist.a() ? 1 : 0);
		boolean result = false;
		if(urlHelper.checkWebviewBridge(url)){
			// bridge callback: hand the query parameters back as the result
			Bundle bundle = BundleUtil.serialBundle(Uri.parse(url).getQuery());
			// A null result is replaced by an empty bundle so securityId can still be added;
			// action then reads as empty, which counts as quit.
			if(bundle == null){
				bundle = new Bundle();
			}
			if(!TextUtils.isEmpty(mSecurityId)){
				bundle.putString("securityId", mSecurityId);
			}
			String action = bundle.getString("action");
			if(TextUtils.isEmpty(action) || "quit".equals(action)){
				result = true;
				setResult(258, getIntent().putExtras(bundle));
				finish();
			}else{
				result = false;
			}
		}else if(isProtocalUrl(url)){
			result = true;
			Intent i = new Intent();
            i.setClass(this, HtmlActivity.class);
            i.putExtra(HtmlActivity.URL, url);
            startActivity(i);
		}else{
			result = true;
			view.loadUrl(url);
		}
		return result;
	}

	@Override
	public void onDestroy() {
		Exist.b(Exist.a() ? 1 : 0);
		if(isWebviewAlive){
			try{
				mWebView.removeAllViews();
				mWebView.setVisibility(View.GONE);
				mWebView.destroy();
			}catch(Throwable e){
				e.printStackTrace();
			}finally{
				isWebviewAlive = false;
			}
		}
		super.onDestroy();
	}
	
	public class WebUrlHelper {
	    public boolean checkWebviewBridge(String webUrl) {
	        Exist.b(Exist.a() ? 1 : 0);
	        Uri uri = Uri.parse(webUrl);
	        Uri callback = Uri.parse(CALLBACK);
	        String authority = uri.getAuthority();
	        if (authority != null && authority.equalsIgnoreCase(callback.getAuthority())
	                && TextUtils.equals(uri.getPath(), callback.getPath())) {
	            return true;
	        }
	        return false;
	    }
	}

}
