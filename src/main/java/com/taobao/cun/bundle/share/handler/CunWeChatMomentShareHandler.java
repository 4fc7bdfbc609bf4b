/*
 * Shares an image to the WeChat timeline. startShareActivity opens ShareImgActivity with from_flag
 * 4, and the static shareImageToMoments later posts a prepared file. A config switch picks the
 * route: "system" sends an explicit ACTION_SEND to the timeline screen, "sdk" sends an SDK image
 * request for the timeline scene, and any other value launches the app. A missing app gives a
 * toast, and when the inherited isWeChatShareAvailable returns false the app is launched instead.
 */
package com.taobao.cun.bundle.share.handler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.share.R;
import com.taobao.cun.bundle.share.ShareContent;
import com.taobao.cun.bundle.share.activity.ShareImgActivity;
import com.taobao.cun.bundle.share.uitl.CunShareUtil;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;

public class CunWeChatMomentShareHandler extends CunWeChatShareHandler {

	public CunWeChatMomentShareHandler(Activity activity, ShareContent content, int channelId, int channelResId) {
		super(activity, content, channelId, channelResId);
		this.activity = activity;
	}

	@Override
	public void startShareActivity() {
		Intent mIntent = new Intent(activity, ShareImgActivity.class);
		mIntent.putExtra("shareContent", shareContent);
		mIntent.putExtra("from_flag", 4);
		activity.startActivity(mIntent);
	}

	/**
	 * 分享图片到微信朋友圈
	 * 
	 * @param activity
	 * @param file
	 */
	public static void shareImageToMoments(Activity activity, File file) {

		ConfigCenterService ccs = BundlePlatform.getService(ConfigCenterService.class);

		String packageName = ccs.getConfig("", "com.tencent.mm");
		ccs.getConfig("", "com.tencent.mm.ui.tools.ShareImgUI");

		// orange开关
		String shareSwitch = ccs.getConfig("orange_share_wechat_switch", "system");

		// When the app is not installed, only the toast is shown and no route is tried.
		if (!CunShareUtil.isAppInstalled(activity, packageName)) {
			UIHelper.showTypedToast(activity, 2,
					activity.getString(R.string.wechat_not_installed_error));
		} else if (shareSwitch.trim().equals("system")) {

			if (isWeChatShareAvailable(activity)) {
				Intent intent = new Intent();
				try {
					ComponentName componentName = new ComponentName("com.tencent.mm",
							"com.tencent.mm.ui.tools.ShareToTimeLineUI");
					intent.setComponent(componentName);
					intent.setAction(Intent.ACTION_SEND);
					// If the file does not exist, the intent is still sent without a type or
					// stream, so the timeline screen opens with no image attached.
					if (file.exists()) {
						intent.setType("image/*");
						intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
					}
					activity.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Logger.logError("CunWeChatMomentShareHandler", "activity not found, wechat.");
					CunShareUtil.launchApp(activity, packageName);
				}
			} else
				CunShareUtil.launchApp(activity, packageName);
		} else if (shareSwitch.trim().equals("sdk")) {
			// 通过WXAPIFactory工厂,获取IWXAPI的实例
			Logger.logVerbose("CunWeChatMomentShareHandler", "orange switch, sdk.");
			// A new API instance is created on each call; none is kept between shares.
			IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
			
			Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
			WXImageObject imgObj = new WXImageObject(bmp);

			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = imgObj;

			// Both sides are fixed at 128, so aspect ratio is lost; a 1000x500 image becomes
			// 128x128.
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 128, 128, true);
			// Recycling must come after the scaled copy is made, because a recycled bitmap cannot
			// be read.
			bmp.recycle();
			msg.thumbData = CunShareUtil.bitmapToPngBytes(thumbBmp, true);
			
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The transaction is "img" followed by the current millisecond clock value, so
			// requests sent in different milliseconds get different IDs.
			req.transaction = appendTimestamp("img");
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			wxApi.sendReq(req);

		} else {
			Logger.logVerbose("CunWeChatMomentShareHandler", "orange switch, start app.");
			CunShareUtil.launchApp(activity, packageName);
		}
	}
	
	/**
	 * A null prefix gives the bare millisecond value.
	 */
	private static String appendTimestamp(String raw) {
		return raw == null ? String.valueOf(System.currentTimeMillis())
				: raw + String.valueOf(System.currentTimeMillis());
	}
}
