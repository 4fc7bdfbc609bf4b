/*
 * Builds floating buttons from server data and adds them to a container, replacing the whole set
 * whenever a different data list arrives. Each button is sized and placed from its style and ext
 * settings, loads its image, may post a click event, and may get a downloaded GIF overlay or a
 * scroll-to-show behavior. GIF downloads run through GifIniter objects; clearing the buttons
 * cancels them, and their results are applied on the main thread. One floating zone, holding the
 * title height as top and the tab height as bottom, is shared by every button.
 */
package com.taobao.cun.bundle.market.ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.foundation.network.download.DownloadCallback;
import com.taobao.cun.bundle.foundation.network.download.DownloadOption;
import com.taobao.cun.bundle.foundation.network.download.DownloadTicket;
import com.taobao.cun.bundle.home.R;
import com.taobao.cun.bundle.market.event.MarketingFloatButtonEvent;
import com.taobao.cun.bundle.market.model.FloatButtonData;
import com.taobao.cun.downloader.FileDownloader;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.ui.FloatButton;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.DynamicUtil;
import com.taobao.cun.ui.dynamic.behavior.BehaviorManager;
import com.taobao.cun.ui.dynamic.behavior.ScrollBehavior;
import com.taobao.cun.util.StringUtil;
import com.taobao.uikit.component.GifView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

public class MarketPageFloatButton {
	private ArrayList<FloatButton> buttons = new ArrayList<FloatButton>();
	private ArrayList<GifIniter> gifIniters = new ArrayList<MarketPageFloatButton.GifIniter>();
	private BehaviorManager behaviorManager;
	private ViewGroup container;
	/**
	 * Used as offsets, not as a rectangle: top holds the title bar height, bottom the tab bar
	 * height, and left and right stay 0.
	 */
	private Rect floatingZone = new Rect();
	/**
	 * Size of the button most recently laid out; positionButton and the image load read it right
	 * after layoutButton sets it.
	 */
	private Rect buttonBounds = new Rect();
	private ArrayList<FloatButtonData> floatButtonData;
	
	public MarketPageFloatButton(ViewGroup container, BehaviorManager behaviorManager) {
		this.container = container;
		this.behaviorManager = behaviorManager;
		Resources resources = CunAppContext.getApplication().getResources();
		floatingZone.set(0, resources.getDimensionPixelSize(R.dimen.market_page_title_height)
				, 0, resources.getDimensionPixelSize(R.dimen.main_tab_height));
	}
	
	/**
	 * Compares by reference, so passing the same list again does nothing even if its contents
	 * changed, while a new equal list rebuilds every button. Null just clears them.
	 */
	public void updateButtons(ArrayList<FloatButtonData> data) {
		if(floatButtonData == data) {
			return;
		}
		floatButtonData = data;
		clearButtons();
		if(data != null) {
			for (FloatButtonData buttonData : data) {
				FloatButton button = buildButton(buttonData);
				// Invalid data or a blank image yields null, and that entry is skipped.
				if(button != null) {
					buttons.add(button);
					container.addView(button);
				}
			}
		}
	}
	
	/**
	 * Also cancels pending GIF downloads, so a late result is not applied to a removed view.
	 */
	private void clearButtons(){
		for (FloatButton button : buttons) {
			container.removeView(button); 
		}
		buttons.clear();
		for (GifIniter initer : gifIniters) {
			initer.cancel();
		}
		gifIniters.clear();
	}
	
	private FloatButton buildButton(FloatButtonData data) {
		if(!FloatButtonData.isValid(data)) {
			return null;
		}
		// Only the first item's image and targetUrl are used, read after isValid has passed.
		String image = data.items.get(0).content.getString("image");
		final String targetUrl = data.items.get(0).content.getString("targetUrl");
		if(StringUtil.isEmptyOrWhitespace(image)) {
			return null;
		}
		FloatButton button = createFloatButton();
		// Order matters: positionButton and the image load below both read buttonBounds, which
		// layoutButton sets.
		layoutButton(data, button);
		positionButton(data, button);
		// A blank target leaves the button without a click listener.
		if(StringUtil.containsNonWhitespace(targetUrl)) {
			button.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					EventBus.getDefault().post(MarketingFloatButtonEvent.create(targetUrl));
					
				}
			});
		}
		DynamicUtil.loadImage(button, image, buttonBounds.width());
		// Without ext, there is no settled flag, GIF or behavior for this button.
		if(data.ext != null) {
			button.setSettled(data.ext.settled);
			addGifView(button, data.ext.gif);
			addBehavior(button, data.ext.behavior);
		}
		return button;
	}
	
	/**
	 * Width defaults to the screen width unless ext gives a nonzero fixed width. Height is that
	 * width times style.height used as a ratio, unless ext fixes it. Example: 1080 px and a ratio
	 * of 0.2 give 216 px.
	 */
	private void layoutButton(FloatButtonData data, View button) {
		int width = UIHelper.getScreenWidth(CunAppContext.getApplication());
		if(data.ext != null && data.ext.fixedWidth != 0) {
			width = data.ext.fixedWidth;
		}
		int height = (int)(width * data.style.height);
		if(data.ext != null && data.ext.fixedHeight != 0) {
			height = data.ext.fixedHeight;
		}
		buttonBounds.set(0, 0, width, height);
		button.setLayoutParams(new FrameLayout.LayoutParams(width, height));
	}
	
	/**
	 * A nonzero left padding wins over right padding, and top over bottom; zero means unset.
	 * Example: screen height 1920, button height 200, tab 150, paddingBottom 20 give maxHeight
	 * 1820 and a top margin of 1820-150-200-20=1450. With no style, the button sits half its width
	 * in from the right edge and half its height above the bottom offset.
	 */
	private void positionButton(FloatButtonData data, View button) {
		FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams)button.getLayoutParams();
		int width = buttonBounds.width();
		int height = buttonBounds.height();
		int maxWidth = UIHelper.getScreenWidth(CunAppContext.getApplication());
		int maxHeight = UIHelper.getScreenHeight(CunAppContext.getApplication()) - (height>>1);
		if(data.style != null) {
			if(data.style.paddingLeft != 0) {
				layout.leftMargin = data.style.paddingLeft;
			} else if(data.style.paddingRight != 0) {
				layout.leftMargin = maxWidth - width - data.style.paddingRight;
			} else {
				layout.leftMargin = 0;
			}
			
			if(data.style.paddingTop != 0) {
				layout.topMargin = floatingZone.top + data.style.paddingTop;
			} else if(data.style.paddingBottom != 0) {
				layout.topMargin = maxHeight - floatingZone.bottom - height - data.style.paddingBottom;
			} else {
				layout.topMargin = floatingZone.top;
			}
		} else {
			layout.leftMargin = maxWidth - width - (width>>1);
			layout.topMargin = maxHeight - floatingZone.bottom - height - (height>>1);
		}
	}
	
	/**
	 * Replaces the button's children with a full-size GIF view inset by the gif paddings and
	 * starts its download; a null gif or a blank URL leaves the button unchanged.
	 */
	private void addGifView(FloatButton button, FloatButtonData.GifContent gif) {
		if(gif == null || StringUtil.isEmptyOrWhitespace(gif.content)) {
			return ;
		}
		button.removeAllViews();
		GifView gifView = new GifView(CunAppContext.getApplication());
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.leftMargin = gif.paddingLeft;
		layoutParams.rightMargin = gif.paddingRight;
		layoutParams.topMargin = gif.paddingTop;
		layoutParams.bottomMargin = gif.paddingBottom;
		gifView.setLayoutParams(layoutParams);
		button.addView(gifView);
		// The initer is kept so that clearButtons can cancel it.
		gifIniters.add(new GifIniter(gifView, gif.content).start());
	}
	
	/**
	 * Only the scrollToShow type attaches a behavior; any other type, or a missing one, is
	 * ignored.
	 */
	private void addBehavior(FloatButton button, JSONObject behavior) {
		if(behavior == null) {
			return;
		}
		String type = behavior.getString("type");
		if("scrollToShow".equals(type)) {
			behaviorManager.addListener(new ScrollBehavior(button, behavior));
		}
	}
	
	private FloatButton createFloatButton() {
		FloatButton button = new FloatButton(CunAppContext.getApplication());
		button.setFloatingZone(floatingZone);
		return button;
	}
	
	/**
	 * Downloads one GIF and shows it on the main thread. The ticket acts as the guard: callbacks
	 * for other ids are ignored, and run clears the ticket so the result is applied only once.
	 */
	static class GifIniter implements DownloadCallback.DownloadFailCallback, DownloadCallback.DownloadSuccessCallback, Runnable {
		private DownloadTicket ticket;
		private GifView gifView;
		private String url;
		private boolean cancelled;
		
		public GifIniter(GifView gifView, String url) {
			this.gifView = gifView;
			this.url = url;
			gifView.setTag(this);
		}
		
		private GifIniter start() {
			DownloadOption option = new DownloadOption();
			// Up to 3 retries, each with a 3000 ms timeout.
			option.retryCount = 3;
			option.timeoutMillis = 3000;
			option.silent = true;
			option.callback = this;
			ticket = FileDownloader.getInstance().download(url, option);
			return this;
		}
		
		private void showGif(File file) {
			// A null or missing file hides the GIF view instead of showing an empty one.
			if(file==null || !file.exists()) {
				gifView.setVisibility(View.GONE);
			} else {
				gifView.setVisibility(View.VISIBLE);
				gifView.setGifFilePath(file.getAbsolutePath());
				gifView.autoPlay();
			}
		}

		@Override
		public void onFail(String id, int errorCode) {
			// Failure and success both end in run, which reads the ticket's file and hides the
			// view if the file is absent.
			if(ticket == null || !ticket.getId().equals(id)) {
				return;
			}
			ThreadPool.getInstance().runOnMainThread(this);
		}

		@Override
		public void onSuccess(String id) {
			if(ticket == null || !ticket.getId().equals(id)) {
				return;
			}
			ThreadPool.getInstance().runOnMainThread(this);
		}
		
		/**
		 * Sets cancelled first so that a run already queued on the main thread does nothing, then
		 * cancels and drops the download.
		 */
		private void cancel() {
			cancelled = true;
			if(ticket != null) {
				ticket.cancel();
				ticket = null;
			}
		}

		@Override
		public void run() {
			// Skipped once cancelled or after an earlier run, because clearing ticket below turns
			// any repeat run into a no-op.
			if(ticket != null && !cancelled) {
				showGif(ticket.getFile());
			}
			ticket = null;
		}
	}
}
