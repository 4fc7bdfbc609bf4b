/*
 * startShareActivity only opens ShareImgActivity with the content and from_flag 1; the image
 * itself is sent by the static shareImageToQq, which receives a ready file. That method reads a
 * package name and a share switch from ConfigCenterService. On "system" it sends the file through
 * an explicit ACTION_SEND intent, on "sdk" it does nothing, and on any other value it just
 * launches the app. A missing app gives a toast, and a failure of the explicit intent falls back
 * to launching the app.
 */
package com.taobao.cun.bundle.share.handler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.share.R;
import com.taobao.cun.bundle.share.ShareContent;
import com.taobao.cun.bundle.share.activity.ShareImgActivity;
import com.taobao.cun.bundle.share.uitl.CunShareUtil;
import com.taobao.cun.ui.UIHelper;

import java.io.File;
import java.util.List;

public class CunQQShareHandler extends CunBasicShareHandler {

	public CunQQShareHandler(Activity activity, ShareContent content, int channelId, int channelResId) {
		super(activity, content, channelId, channelResId);
		this.activity = activity;
	}

	@Override
	public void startShareActivity() {
		Intent mIntent = new Intent(activity, ShareImgActivity.class);
		mIntent.putExtra("shareContent", shareContent);
		mIntent.putExtra("from_flag", 1);
		activity.startActivity(mIntent);
	}

	/**
	 * 分享图片到QQ
	 * 
	 * @param activity
	 * @param file
	 */
	public static void shareImageToQq(Activity activity, File file) {
		ConfigCenterService ccs = BundlePlatform.getService(ConfigCenterService.class);

		String packageName = ccs.getConfig("", "com.tencent.mobileqq");
		ccs.getConfig("", "com.tencent.mobileqq.activity.JumpActivity");

		// orange开关
		String shareSwitch = ccs.getConfig("orange_share_qq_switch", "system");

		// When the app is not installed, only the toast is shown and nothing is launched.
		if (!CunShareUtil.isAppInstalled(activity, packageName)) {
			UIHelper.showTypedToast(activity, 2, activity.getString(R.string.qq_not_installed_error));
		} else if (shareSwitch.trim().equals("system")) {

			if (isQqShareAvailable(activity)) {
				Intent intent = new Intent();
				try {
					// The explicit component means only that activity receives the image, which is
					// passed as a file Uri in EXTRA_STREAM.
					ComponentName componentName = new ComponentName("com.tencent.mobileqq",
							"com.tencent.mobileqq.activity.JumpActivity");
					intent.setComponent(componentName);
					intent.setAction(Intent.ACTION_SEND);
					intent.setType("image/*");
					intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
					activity.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					CunShareUtil.launchApp(activity, packageName);
				}
			} else {
				CunShareUtil.launchApp(activity, packageName);
			}
		} else if (shareSwitch.trim().equals("sdk")) {
			// sdk方式下不做处理
		} else {
			CunShareUtil.launchApp(activity, packageName);
		}
	}

	/**
	 * Returns false unless the app is installed, the launcher activity name is non-empty, and the
	 * PackageManager finds at least one activity for the explicit ACTION_SEND intent; an empty or
	 * null query result gives false.
	 */
	public static boolean isQqShareAvailable(Activity activity) {
		boolean result = false;

		ConfigCenterService ccs = BundlePlatform.getService(ConfigCenterService.class);
		String packageName = ccs.getConfig("", "com.tencent.mobileqq");
		String launcherActivity = ccs.getConfig("", "com.tencent.mobileqq.activity.JumpActivity");

		if (CunShareUtil.isAppInstalled(activity, packageName)) {
			if (!(TextUtils.isEmpty(launcherActivity) || TextUtils.isEmpty(launcherActivity))) {
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(packageName, launcherActivity));
				intent.setAction(Intent.ACTION_SEND);
				List<ResolveInfo> list = activity.getApplication().getPackageManager().queryIntentActivities(intent, 0);
				result = (list != null && list.size() != 0);
			}
		}
		return result;
	}
}
