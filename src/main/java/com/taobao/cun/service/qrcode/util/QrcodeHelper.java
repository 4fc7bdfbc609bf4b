/*
 * Routes a scan result. handleScanResult either parses the content locally through handleResult or
 * sends it to the server through ParseCodeProxy, and ParseCodeApiCallback handles the reply. Each
 * path ends in openUri, which routes to the URI with from=qrcode added, or in showDialog, which
 * shows the text with one action button. The context saved by handleScanResult is shared by all
 * later steps, so it must run before the others. The dialog field allows only one dialog at a
 * time.
 */
package com.taobao.cun.service.qrcode.util;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.network.NetworkManager;
import com.taobao.cun.service.qrcode.QrcodeInnerConstants;
import com.taobao.cun.service.qrcode.R;
import com.taobao.cun.service.qrcode.proxy.ParseCodeProxy;
import com.taobao.cun.service.qrcode.proxy.mtops.ParseCodeResponse;
import com.taobao.cun.service.qrcode.proxy.mtops.ParseCodeResponseData;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;
import com.taobao.ma.common.result.MaType;

import java.net.URI;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 
 * 主要功能是通过扫码结果解析，解析结果路由跳转
 * 
 */
public class QrcodeHelper {

	private final String tag = "QrcodeUtil";
	private Context context;
	/**
	 * showDialog does nothing while this is non-null; dismissDialog clears it so the next dialog
	 * can appear.
	 */
	private Dialog dialog;

	/**
	 * 匹配服务端规则或类型未知时由服务端解析，否则本地解析
	 */
	public void handleScanResult(Context ctx, String content, MaType type) {
		// A null content is dropped silently, with nothing logged.
		if (content == null) {
		} else if (ctx == null) {
			Logger.logError(tag, "context null");
		} else {
			Logger.logVerbose(tag, "scan result = " + content);
			context = ctx;
			// The pattern comes from the config center, with a built-in default, and matches()
			// needs the whole content to fit it, not just a part.
			Pattern pattern = Pattern.compile(BundlePlatform.getService(ConfigCenterService.class).getConfig("server_list_pattern", QrcodeInnerConstants.DEFAULT_SERVER_LIST_PATTERN));
			Matcher matcher = pattern.matcher(content);
			// Parsing is local only when the content misses the pattern and the discern type is
			// not 255; a match or type 255 goes to the server.
			if (!matcher.matches() && type.getDiscernType() != 255) {
				Logger.logVerbose(tag, "parse by local");
				handleResult(content);
			} else {
				Logger.logVerbose(tag, "parse by server");
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("appId", QrcodeInnerConstants.APP_ID);
				params.put("code", content);
				params.put("codeType", QrcodeInnerConstants.getCodeType(type));
				// Request code 1 is the value that onSuccess checks in its case 1.
				ParseCodeProxy.parseCode(1, new ParseCodeApiCallback(this), params);
			}
		}
	}

	class ParseCodeApiCallback extends WeakReferenceApiCallback<QrcodeHelper> {
		public ParseCodeApiCallback(QrcodeHelper target) {
			super(target);
		}
		@Override
		public void onPrepare(int requestCode, ApiExecutor executor) {}
		
		@Override
		public void onSuccess(int requestCode, Object returnValue,
				Object... context) {
			// If the weakly held helper is gone, the outer instance's context is used only to show
			// an error toast.
			final QrcodeHelper target_ = (QrcodeHelper) this.getTarget();
			if (target_ == null) {
				UIHelper.showShortToast(QrcodeHelper.this.context, "对不起,页面处理错误");
				return;
			}
			
			switch (requestCode) {
			case 1:
				ParseCodeResponse response = (ParseCodeResponse) returnValue;
				ParseCodeResponseData data = response.data;
				Logger.logVerbose(tag, String.format("codeUrl=%s,content=%s,type=%s", data.codeUri, data.content, data.type));
				// "route" and "internal" open the server's codeUri directly; "external" reruns
				// local parsing on the returned content; any other type shows the content in a
				// copy dialog.
				if ("route".equals(data.type) || "internal".equals(data.type)) {
					openUri(data.codeUri);
				} else if ("external".equals(data.type)) {
					target_.handleResult(data.content);	
				} else {
					target_.showDialog(data.content, 3);
				}
				break;
			}
		}
		
		@Override
		public void onFailure(int requestCode, ResponseMessage responseMessage) {
			// A networkType of -1 is treated as no network and offers the settings action (2); any
			// other failure toasts the server's ret code.
			if (NetworkManager.networkType == -1) {
				showDialog(context.getString(R.string.qr_no_network_content), 2);	
			} else {
				UIHelper.showShortToast(QrcodeHelper.this.context,
						responseMessage.getRetCode());
			}
		}
	}

	public void openUri(String codeUri) {
		//统一路由，添加from=qrcode参数
		Uri uri = Uri.parse(codeUri).buildUpon().appendQueryParameter("from", "qrcode").build();
		String codeUri_ = uri.toString();
		Logger.logDebug(tag, "uri = " + codeUri_);
		BundlePlatform.route(context, codeUri_);
	}

	public void handleResult(String content) {
		URI uri = null;
		try {
			uri = URI.create(content);
		} catch (IllegalArgumentException e) {
			Logger.logError("qrcode", "not a url,url = " + content);
		}

		if (uri != null) {
			String scheme = uri.getScheme();
			// scheme为空,直接显示在浮层, 否则跳转
			if (scheme == null || scheme.trim().length() == 0) {
				showDialog(content, 3);
			} else {
				openUri(content);
			}
		} else {
			showDialog(content, 3);
		}

	}

	/**
	 * Action 1 opens the content with ACTION_VIEW, 2 opens wireless settings, and 3 copies it to
	 * the clipboard. Any other value leaves the right button text null and its click only
	 * dismisses.
	 */
	private void showDialog(final String content,
			final int action) {

		if (dialog == null) {
			String rightButtonText = null;
			switch (action) {
			case 1:
				rightButtonText = context.getString(R.string.qr_dialog_goto);
				break;
			case 2:
				rightButtonText = context.getString(R.string.qr_dialog_setting);
				break;
			case 3:
				rightButtonText = context.getString(R.string.qr_dialog_copy);
				break;
			default:
				break;
			}
			dialog = UIHelper.showConfirmDialog(context, context.getString(R.string.qr_dialog_title), content, context.getString(R.string.qr_dialog_left), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissDialog();
				}
			}, rightButtonText, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dismissing first clears the field, so a later showDialog call is not blocked
					// by this one.
					dismissDialog();
					switch (action) {
					case 1:
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(content));
						context.startActivity(intent);
						break;
					case 2:
						Intent intentNetwork = new Intent(
								Settings.ACTION_WIRELESS_SETTINGS);
						context.startActivity(intentNetwork);
						break;
					case 3:
						ClipboardManager cmb = (ClipboardManager) context
								.getSystemService(Context.CLIPBOARD_SERVICE);
						cmb.setText(content);
						UIHelper.showTypedToast(QrcodeHelper.this.context,
								4,
								context.getString(R.string.qr_copy_success));
						break;
					}
				}
			});
		}
	}

	public void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
