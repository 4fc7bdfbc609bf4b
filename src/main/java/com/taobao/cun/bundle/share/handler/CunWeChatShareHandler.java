/*
 * Shares a page or an image to WeChat. startShareActivity opens ShareImgActivity with the current
 * ShareContent. The static shareImageToWeChat reads the WeChat package name, activity name and a
 * switch value from ConfigCenterService. The switch picks one of three routes: a system
 * ACTION_SEND intent, the WeChat SDK, or simply launching the WeChat app. isWeChatShareAvailable
 * decides whether the intent route can be tried, and several failure paths fall back to launching
 * the app.
 */
package com.taobao.cun.bundle.share.handler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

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
import java.util.List;

public class CunWeChatShareHandler extends CunBasicShareHandler {
    public CunWeChatShareHandler(Activity activity, ShareContent content, int channel, int from_flag) {
        super(activity, content, channel, from_flag);
        this.activity = activity;
    }

    @Override
    public void startShareActivity() {
        Intent intent = new Intent(activity, ShareImgActivity.class);
        intent.putExtra("shareContent", shareContent);
        // The extra carries a fixed from_flag of 2, not the from_flag given to the constructor.
        intent.putExtra("from_flag", 2);
        activity.startActivity(intent);
    }

    /**
     * 检查微信是否已安装且其图片分享页面可以被唤起。
     */
    public static boolean isWeChatShareAvailable(Activity activity) {
        ConfigCenterService configCenterService = BundlePlatform.getService(ConfigCenterService.class);
        String wechatPackage = configCenterService.getConfig("", "com.tencent.mm");
        String wechatActivity = configCenterService.getConfig("", "com.tencent.mm.ui.tools.ShareImgUI");

        // Returns false when any one check fails: the package isn't installed, either configured
        // name is empty, or nothing resolves the intent.
        if (!CunShareUtil.isAppInstalled(activity, wechatPackage)) {
            return false;
        }

        if (TextUtils.isEmpty(wechatPackage) || TextUtils.isEmpty(wechatActivity)) {
            return false;
        }

        Intent intent = new Intent();
        intent.setComponent(new ComponentName(wechatPackage, wechatActivity));
        intent.setAction(Intent.ACTION_SEND);
        // Asks PackageManager whether the explicit ACTION_SEND component resolves, so a WeChat
        // install without that share screen reports false.
        List<ResolveInfo> list = activity.getApplication().getPackageManager().queryIntentActivities(intent, 0);

        if (list == null || list.size() == 0) {
            return false;
        }

        return true;
    }

    public static void shareImageToWeChat(Activity activity, File imageFile) {
        ConfigCenterService configCenterService = BundlePlatform.getService(ConfigCenterService.class);
        String wechatPackage = configCenterService.getConfig("", "com.tencent.mm");
        String wechatActivity = configCenterService.getConfig("", "com.tencent.mm.ui.tools.ShareImgUI");
        // The trimmed switch value chooses the route: "system" uses the intent, "sdk" uses the
        // WeChat SDK, and any other value only launches the app.
        String abTestOrangeKey = configCenterService.getConfig("orange_share_wechat_switch", "system");

        // This check comes before every route, so the not-installed toast is shown whatever the
        // switch says.
        if (!CunShareUtil.isAppInstalled(activity, wechatPackage)) {
            UIHelper.showTypedToast(activity, 2, activity.getString(R.string.wechat_not_installed_error));
            return;
        }

        if (abTestOrangeKey.trim().equals("system")) {

            if (isWeChatShareAvailable(activity)) {
                try {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(wechatPackage, wechatActivity));
                    intent.setAction(Intent.ACTION_SEND);

                    // If the file is null or missing, the intent is sent without a type or stream,
                    // so WeChat opens its share screen with no image.
                    if (imageFile != null && imageFile.exists()) {
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                    }
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Logger.logError("CunWeChatShareHandler", "activity not found, wechat moment.");
                    CunShareUtil.launchApp(activity, wechatPackage);
                }
            } else {
                CunShareUtil.launchApp(activity, wechatPackage);
            }

        } else if (abTestOrangeKey.trim().equals("sdk")) {
            Logger.logVerbose("CunWeChatShareHandler", "orange switch, sdk.");
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "WECHAT_APP_ID");
            boolean isRegisterSuccess = api.registerApp("WECHAT_APP_ID");
            Logger.logVerbose("CunWeChatShareHandler", "register result = " + isRegisterSuccess);

            // Only this route reads the file as a bitmap; the intent route passes a file Uri.
            Bitmap shareImageBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            WXImageObject imageObject = new WXImageObject(shareImageBitmap);

            WXMediaMessage mediaMessage = new WXMediaMessage();
            mediaMessage.mediaObject = imageObject;

            // The thumbnail is a fixed 128x128 copy stored as PNG bytes. The full bitmap is
            // recycled only after the image object and the thumbnail have both been built from it.
            Bitmap shareThumbBitmap = Bitmap.createScaledBitmap(shareImageBitmap, 128, 128, true);
            shareImageBitmap.recycle();
            mediaMessage.thumbData = CunShareUtil.bitmapToPngBytes(shareThumbBitmap, true);

            SendMessageToWX.Req request = new SendMessageToWX.Req();
            // Gives each request a transaction id of "img" followed by the current milliseconds,
            // e.g. "img12345".
            request.transaction = appendTimestamp("img");
            request.message = mediaMessage;
            // The request uses scene 0, and the send result is only logged.
            request.scene = 0;
            boolean sendResult = api.sendReq(request);
            Logger.logVerbose("CunWeChatShareHandler", "sendResult = " + sendResult);
        } else {
            Logger.logVerbose("CunWeChatShareHandler", "orange switch, start app.");
            CunShareUtil.launchApp(activity, wechatPackage);
        }
    }

    /**
     * Writes straight into the shared ShareContent held by the base handler.
     */
    public void setShortUrl(String shortUrl) {
        shareContent.shortUrl = shortUrl;
    }

    public ShareContent getShareContent() {
        return this.shareContent;
    }

    /**
     * 返回当前传入的字符串加上时间戳的唯一标识。
     *
     * @param str 传入的字符串
     * @return 当前字符串加上时间戳的唯一标识
     */
    private static String appendTimestamp(String str) {
        // A null prefix gives just the milliseconds. Calls made in the same millisecond get the
        // same value.
        return (str == null) ? String.valueOf(System.currentTimeMillis()) : (str + System.currentTimeMillis());
    }
}
