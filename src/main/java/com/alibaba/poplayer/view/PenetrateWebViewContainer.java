/*
 * Hosts one popup: it inflates pop_layer_container into this FrameLayout, which gives it a
 * PopLayerPenetrateFrame that holds a single IWVWebView, a close button and a SandoContainer.
 * Callers must set a web view with setWebView before they call loadUrl or getUrl, because both
 * throw PoplayerException while none is set. displayMe shows the container and brings it to the
 * front, then notifies the PopLayer singleton, the page and the listener in that order. removeMe
 * runs only on the main thread; it detaches the container, blanks and destroys the web view, tears
 * down the frame and sando, and then notifies the listener and PopLayer.
 */
package com.alibaba.poplayer.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.taobao.windvane.webview.IWVWebView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.R;
import com.alibaba.poplayer.exception.PoplayerException;
import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.sando.SandO;
import com.alibaba.poplayer.utils.PopLayerLog;
import com.alibaba.poplayer.utils.WebViewCompat;

import java.lang.ref.WeakReference;

/**
 * 外部弹框容器。
 */
public class PenetrateWebViewContainer extends FrameLayout {
	/**
	 * 嵌套的webview
	 */
	private IWVWebView webView;

    /**
     * 是否是嵌入页面
     */
	private boolean embed;

	/**
	 * 弹出框，内部主要端透遮罩
	 */
	private PopLayerPenetrateFrame popLayerView;

	/**
	 * 关闭按钮
	 */
	private View closeButton;
	
	/**
	 * SandO容器。
	 */
	private SandoContainer sandoContainer;

	/**
	 * activity的弱引用，防泄露
	 */
	private WeakReference<Activity> activityRef;

	/**
	 * 配置对象
	 */
	private IConfigItem configItem;

	/**
	 * 事件对象
	 */
	private PopLayer.Event popLayerEvent;
	
	/**
	 * 创建时间
	 */
	public final long birthday;

	/**
	 * SandO对象
	 */
	public final SandO sando;

	/**
	 * 超时时间
	 */
	private double timeoutWhenNext;

	/**
	 * Callbacks fired by displayMe and removeSelf; each call runs inside a synchronized block on
	 * the listener object.
	 */
	public interface OnEventListener {
		void onDisplay();

		void onRemove();
	}

	/**
	 * Optional; while it is null, display and removal send no listener callbacks.
	 */
	private OnEventListener eventListener;

	 /**
	  * A click on the close button runs removeMe, and any Throwable is logged here so it does not
	  * reach the click dispatch.
	  */
	 class CloseButtonLsn implements OnClickListener {
		private CloseButtonLsn() {}

		@Override
		public void onClick(View v) {
			try{
				removeMe();
			}catch(Throwable e){
				PopLayerLog.logError("CloseButtonLsn.onClick.fail."+e.toString(),e);
			}
		}

	}

	/**
	 * All three constructors take the same steps: they stamp birthday with wall-clock millis,
	 * create a SandO bound to this container, and only then inflate the layout.
	 */
	public PenetrateWebViewContainer(Context context) {
		super(context);
		birthday = System.currentTimeMillis();
		sando = new SandO(this);
		initView(context);
	}

	public PenetrateWebViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		birthday = System.currentTimeMillis();
		sando = new SandO(this);
		initView(context);
	}

	public PenetrateWebViewContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		birthday = System.currentTimeMillis();
		sando = new SandO(this);
		initView(context);
	}
	
	public PopLayerPenetrateFrame getPopLayerView(){
		return this.popLayerView ;
	}

	/**
	 * The layout must supply poplayer_view as a PopLayerPenetrateFrame, btn_close, and
	 * sando_container as a SandoContainer; a missing id leaves a null view, and the next call on
	 * it throws.
	 */
	private void initView(final Context context) {
		View.inflate(context, R.layout.pop_layer_container, this);
		popLayerView = (PopLayerPenetrateFrame) findViewById(R.id.poplayer_view);
		closeButton = findViewById(R.id.btn_close);
		closeButton.setOnClickListener(new CloseButtonLsn());
		sandoContainer = (SandoContainer) findViewById(R.id.sando_container);
		// Gives the sando container a back reference to this popup container.
		sandoContainer.setPopLayerContainer(this);
		PopLayerLog.logInfo("PenetrateWebViewContainer.initialize.success?this=%s", this);
	}

	public void loadUrl(final String url) {
		if (webView == null) {
			throw new PoplayerException("PenetrateWebViewContainer haven't been setted a webview");
		}
		webView.loadUrl(url);
	}

	public String getUrl() {
		if (webView == null) {
			throw new PoplayerException("PenetrateWebViewContainer haven't been setted a webview");
		}
		return webView.getUrl();
	}

	/**
	 * 设置webview，替换之前添加进弹窗的webview
	 */
	public void setWebView(IWVWebView newWebview) {
		// Passing the current instance again does nothing, so the view is not removed and
		// re-added; this includes passing null before any web view has been set.
		if (newWebview == this.webView) {
			return;
		}

		Context context = getContext();
		// The new web view is configured against this container before it is placed in the frame.
		attachWebView(context, newWebview);
		// Only the previous web view leaves the frame, and the new one is added after it, so the
		// frame holds one web view at a time.
		if (this.webView != null) {
			// old webview
			popLayerView.removeView((View) this.webView);
		}
		// The IWVWebView must also be a View, because the cast to View throws otherwise.
		this.popLayerView.addView((View) newWebview);
		this.webView = newWebview;
		PopLayerLog.logInfo("PenetrateWebViewContainer.setWebView.success");
	}

	public void setEventListener(OnEventListener eventListener) {
		this.eventListener = eventListener;
	}

	public IWVWebView getWebView() {
		return webView;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void attachWebView(Context context, IWVWebView webView) {

		WebViewCompat.configureWebView(context, webView, this);
		
	}


	/**
	 * Alpha lives only in the frame; this container keeps no copy of it.
	 */
	public void setPenetrateAlpha(int alpha) {
		popLayerView.setPenetrateAlpha(alpha);
	}

	public int getPenetrateAlpha() {
		return popLayerView.getPenetrateAlpha();
	}

	/**
	 * Stored for callers; nothing in this class reads it.
	 */
	public void setEmbed(boolean currentModeIsEmbed) {
		this.embed = currentModeIsEmbed;
	}

	public boolean isEmbed() {
		return this.embed;
	}

	/**
	 * Stored for callers; nothing in this class reads it.
	 */
	public void setTimeoutWhenNext(double timeout){
		this.timeoutWhenNext = timeout;
	}

	public double getTimeoutWhenNext(){
		return this.timeoutWhenNext;
	}
	
	/**
	 * Matches the current thread id against the main looper's thread. Off the main thread the call
	 * returns and does nothing, and nothing is posted to run later.
	 */
	public void removeMe() {
		
		if(Thread.currentThread().getId()==Looper.getMainLooper().getThread().getId()){
			removeSelf();
		}
	}

    /**
     * Acts only while the container is attached to a ViewGroup, so a second call after removal
     * finds no parent and does nothing.
     */
    private void removeSelf() {
		try {
			ViewParent parent = this.getParent();
			if (parent instanceof ViewGroup) {
				// The page is blanked before the view is detached and destroyed.
				this.webView.loadUrl("about:blank");
				((ViewGroup) parent).removeView(PenetrateWebViewContainer.this);
				WebViewCompat.destroyWebView(this.webView);
				popLayerView.destroy();
				sando.end();
				// The listener and PopLayer hear about the removal only after the teardown steps
				// have finished.
				if (eventListener != null) {
					synchronized (eventListener) {
						eventListener.onRemove();
					}
				}
				PopLayer instance = PopLayer.getInstance();
				if (null != instance) {
					instance.notifyRemoved(this);
				}
				PopLayerLog.logInfo("PenetrateWebViewContainer.removeMe.success");
			}
		} catch (Throwable e) {
			// Any failure is logged, and the remaining steps, including both notifications, are
			// skipped.
			PopLayerLog.logError("PenetrateWebViewContainer.removeMeOnMainThread", e);
		}
	}
	
	/**
	 * Has no guard against repeat calls: each call notifies PopLayer and the listener again.
	 */
	public void displayMe() {
		this.setVisibility(View.VISIBLE);
		this.bringToFront();

		PopLayer instance = PopLayer.getInstance();
		if (null != instance) {
			instance.notifyDisplayed(this);
		}

		// Fires a "PopLayer.Displayed" event into the page of the current web view.
		sendEventToWindVane("PopLayer.Displayed");

		if (eventListener != null) {
			synchronized (eventListener) {
				eventListener.onDisplay();
			}
		}

		PopLayerLog.logInfo("PenetrateWebViewContainer.displayMe.success");
	}
	
	/**
	 * GONE rather than INVISIBLE, so a hidden button takes no layout space.
	 */
	public void showCloseButton(boolean show) {
		int visibility = show ? View.VISIBLE : View.GONE;
		closeButton.setVisibility(visibility);
		PopLayerLog.logInfo("PenetrateWebViewContainer.showCloseButton.show{%s}", show);
	}

	/**
	 * GONE rather than INVISIBLE, so a hidden container takes no layout space.
	 */
	public void showSandoContainer(boolean show) {
		int visibility = show ? View.VISIBLE : View.GONE;
		sandoContainer.setVisibility(visibility);
		PopLayerLog.logInfo("PenetrateWebViewContainer.showSandoContainer?show=%s", show);
	}
	
	public SandoContainer getSandoContainer(){
		return this.sandoContainer;
	}
	/**
	 * 设置当前渲染的配置
	 */
	public void setConfigItem(IConfigItem config) {
		this.configItem = config;
	}
	
	/**
	 * 设置当前触发事件
	 */
	public void setPopLayerEvent(final PopLayer.Event event) {
		this.popLayerEvent = event;
	}

	/**
	 * 获取当前渲染的配置
	 */
	public IConfigItem getConfigItem() {
		return configItem;
	}

	/**
	 * 获取触发事件
	 */
	public PopLayer.Event getPopLayerEvent() {
		return popLayerEvent;
	}

	/**
	 * 设置activity
	 * @param activity 当前activity
	 */
	public void setActivity(final Activity activity) {
		// The weak reference lets the activity be collected even while this container is alive.
		this.activityRef = new WeakReference<>(activity);
	}
	
	/**
	 * 获取activity
	 */
	public Activity getActivity() {
		// Returns null if no activity was ever set or the activity has been collected.
		return this.activityRef == null ? null : this.activityRef.get();
	}

	/**
	 * The event carries no data; null is passed as its payload.
	 */
	private void sendEventToWindVane(String eventType) {
		PopLayerLog.logInfo("sendEventToWindVane eventType:%s.", eventType);
        getWebView().fireEvent(eventType, null);
	}
}
