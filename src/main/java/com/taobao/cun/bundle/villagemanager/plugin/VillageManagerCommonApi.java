/*
 * Answers the page's common-service calls: network state, network listening, client details,
 * posting a villager pick, opening the SMS composer and back-key interception. execute parses the
 * parameters once and routes by action name. Each handler replies through the base class helpers,
 * except setDisappearIntercept, which re-reads the raw string and replies with the bare static
 * strings. Handlers that need the host check that the plugin's context is the village-manager web
 * activity. The SMS path sends no reply itself; instead it passes the callback, the query
 * selection and this plugin to a listener queued on that activity.
 */
package com.taobao.cun.bundle.villagemanager.plugin;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.util.Log;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.profile.VillagerMessage;
import com.taobao.cun.bundle.villagemanager.activity.VillageManagerWebActivity;
import com.taobao.cun.config.AppConfig;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppEnvironment;
import unnamed.SendCommandRunnable;
import unnamed.SmsQueryResultListener;
import unnamed.StringUtils2;
import unnamed.VillageManagerCommand;

public class VillageManagerCommonApi extends VillageManagerBaseApi {
	/**
	 * Request code used to start the SMS composer. The host activity forwards results of every
	 * request code to all queued listeners.
	 */
	public static final int ACT_RETURN_CODE_SENDSMSREQUEST = 2500;
	/**
	 * Static, so one value is shared by every instance of this plugin in the process.
	 */
	public static long LAST_SEND_TIME = 0L;
	public static VillageManagerCommand LAST_MESSAGE;

	@Override
	public boolean execute(String action, final String params,
			WVCallBackContext callbackContext) {
		Log.d("API", "start request api:" + action + "," + "param=" + params);
		boolean ret = true;
		// 转义参数，转化成json,在各方法内转化
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(params);
		} catch (Exception e) {
			jsonObject = null;
			Log.e("API", "parse params error");
		}

		// A params string that does not parse as a JSON object makes execute return false with no
		// callback at all.
		if (jsonObject == null) {
			// 如果不能正确解析参数，直接返回系统参数非法，解析失败
			ret = false;
			Log.e("API", "params is empty");
		} else {
			if (StringUtils2.equals("getNetworkInfo", action)) {
				getNetworkInfo(jsonObject, callbackContext);
			} else if (StringUtils2.equals("networkListener", action)) {
				networkListener(jsonObject, callbackContext);
			} else if (StringUtils2.equals("getClientInfo", action)) {
				getClientInfo(jsonObject, callbackContext);
			} else if (StringUtils2.equals("postMessage", action)) {
				postMessage(jsonObject, callbackContext);
			} else if (StringUtils2.equals("sendSMS", action)) {
				sendSMS(jsonObject, callbackContext);
			} else if ("setDisappearIntercept".equals(action)) {
				setDisappearIntercept(callbackContext, params);
			}else {
				packSuccessResult(null, callbackContext);
			}
			Log.d("API", "request api:" + action + "," + "param=" + params);
		}
		return ret;

	}

	/**
	 * 获取当前客户端信息
	 * 
	 * @param data
	 * @param callBackContext
	 */
	private void getClientInfo(JSONObject data, WVCallBackContext callBackContext) {
		try {
			JSONObject result = new JSONObject();
			result.put("appID", "cuntao_android");
			// The tag joins language and country with a hyphen: zh and CN give "zh-CN", and an
			// empty country leaves "zh-".
			result.put("lang", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());

			AppEnvironment environment = AppEnvironment.getInstance();
			// The environment fields are added only when an instance exists; otherwise the reply
			// holds just appID and lang.
			if (environment != null) {
				result.put("deviceId",environment.getDeviceId());
				result.put("platform", environment.getPlatform());
				result.put("clientVersion", environment.getClientVersion());
				result.put("platformVersion",environment.getPlatformVersion());
				result.put("app_channelId", environment.getChannelId());
				result.put("mobBrand", environment.getMobBrand());
			}

			packSuccessResult(result, callBackContext);
		} catch (Exception e) {
			Log.e("API", "getClientInfo error, e=", e);
			packFailResult(callBackContext);
		}
	}

	/**
	 * 格式： "messageName": String;// 消息名称 optional匹配对象 "ctVillagerMirrorId":
	 * String;// 镜像id optional "ctVillagerName": String; // 村民姓名 optional
	 * "ctVillagerMobile": String; //村民手机号码 optional 如果没有匹配对象，则只接收一个messageName字段，其他字段为空
	 */
	private void postMessage(JSONObject data, WVCallBackContext callBackContext) {
		VillageManagerCommand message = new VillageManagerCommand(1);
		// The same pick for the detail and order pages, which hear it on the bundle platform.
		final VillagerMessage villager = new VillagerMessage(1);
		try {
			JSONObject result = new JSONObject();
			// With no or empty parameters, both objects keep the value passed to their
			// constructors rather than type 0, and the reply still goes out.
			if (data != null && data.length() > 0) {
				String messageName = data.optString("messageName");
				String villagerMirrorId = data.optString("ctVillagerMirrorId");
				String villagerName = data.optString("ctVillagerName");
				String villagerMobile = data.optString("ctVillagerMobile");
				message.setType(0);
				message.setMessageName(messageName);
				message.setVillagerMobile(villagerMobile);
				message.setVillagerMirrorId(villagerMirrorId);
				message.setVillagerName(villagerName);
				villager.setType(0);
				villager.setName(messageName);
				villager.setPhone(villagerMirrorId);
				villager.setAddress(villagerName);
				villager.setRemark(villagerMobile);
			}

			// The reply is sent first. The command and the message are posted to run 500 ms later.
			packSuccessResult(result, callBackContext);
			// new Handler() binds to the calling thread's Looper, so both delayed tasks run on the
			// thread that handled this call.
			new Handler().postDelayed(new SendCommandRunnable(this,message), 500);
			new Handler().postDelayed(() -> BundlePlatform.sendMessage(villager), 500);
			Log.d("API", "post message msg=" + message.toString());
		} catch (Exception e) {
			Log.e("API", "postMessage error, e=", e);
			packFailResult(callBackContext);
		}

	}

	/**
	 * "receiver": string[]; //收件人手机号码列表 "smsText": string; // 短信内容 }
	 */
	private void sendSMS(JSONObject data, final WVCallBackContext callBackContext) {
		try {

			// Outside the web activity, this returns without opening the composer or replying.
			if (this.mContext instanceof VillageManagerWebActivity) {
				VillageManagerWebActivity activity = (VillageManagerWebActivity) this.mContext;
				// A missing or empty receiver array throws below, and the catch turns that into
				// the standard failure reply.
				JSONArray phones = data.optJSONArray("receiver");
				String smsText = data.optString("smsText");
				String phone;
				StringBuilder phoneNumbers = new StringBuilder();
				StringBuilder selection = new StringBuilder("(");
				// One slot per receiver, plus a last slot for the time bound.
				String[] selectionArgs = new String[phones.length() + 1];
				for (int i = 0, len = phones.length(); i < len; i++) {
					phone = phones.optString(i);
					selectionArgs[i] = phone;
					selection.append("address LIKE ? OR ");
					phoneNumbers.append(phone).append(';');
				}
				// Trims the trailing separators. For receivers 123 and 456 the numbers become
				// "123;456" and the selection "(address LIKE ? OR address LIKE ?) AND date > ?",
				// with arguments 123, 456 and the current time in milliseconds.
				phoneNumbers.deleteCharAt(phoneNumbers.length() - 1);
				selection.delete(selection.length() - 4, selection.length());
				selection.append(") AND date > ?");
				selectionArgs[selectionArgs.length - 1] = String
						.valueOf(System.currentTimeMillis());
				// The listener is queued before the composer starts, so it is in place when the
				// result returns. The callback context goes with it, because no reply is made
				// here.
				activity.addActivityResultListener(new SmsQueryResultListener(
						this, selection, selectionArgs, callBackContext));
				Uri uri = Uri.parse("smsto:"+phoneNumbers.toString());
				Intent mmsIntent = new Intent(Intent.ACTION_VIEW, uri);
				mmsIntent.putExtra("sms_body", smsText);
				activity.startActivityForResult(mmsIntent, ACT_RETURN_CODE_SENDSMSREQUEST);
			}
		} catch (Exception e) {
			Log.e("API", "sendSms error, e=", e);
			packFailResult(callBackContext);
		}
	}

	/**
	 * Returns true when the query finds at least one row. A null cursor, no rows or an error while
	 * reading gives false, and a cursor that was obtained is always closed.
	 */
	public final boolean retrievalSMSPhone(ContentResolver contentResolver,Uri uri,String selection,String[] selectionArgs) {
		
		Cursor cursor = contentResolver
				.query(uri,new String[] { "_id" },selection, selectionArgs,null);
		if (cursor != null) {
			try {
				if (cursor.moveToNext()) {
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}
		}
		return false;
	}

	/**
	 * 添加/移除网络状态监听
	 * 
	 * @param data
	 * @param callBackContext
	 */
	private void networkListener(JSONObject data,
			WVCallBackContext callBackContext) {
		try {
			if (this.mContext instanceof VillageManagerWebActivity) {
				VillageManagerWebActivity activity = (VillageManagerWebActivity) this.mContext;
				String oper = data.optString("oper");
				// Any oper other than add or remove changes nothing but still replies success.
				if (StringUtils2.equals("add", oper)) {
					// 注册网络监听事件
					activity.registerNetworkListener();
				} else if (StringUtils2.equals("remove", oper)) {
					// 移除网络监听事件
					activity.unregisterNetworkListener();
				}
				packSuccessResult(new JSONObject(), callBackContext);
			} else {
				// Outside the web activity the standard failure reply is sent.
				packFailResult(callBackContext);
			}
		} catch (Exception e) {
			Log.e("API", "add/remove networkListener error, e=", e);
			packFailResult(callBackContext);
		}
	}

	/**
	 * 获取网络信息
	 * 
	 * @param data
	 * @param callBackContext
	 */
	private void getNetworkInfo(JSONObject data,
			WVCallBackContext callBackContext) {
		try {
			JSONObject json = new JSONObject();
			// Only connection value 0 counts as Wi-Fi, the same value the activity's network
			// listener maps to 2.
			if (AppConfig.revision == 0) {// 0：wifi
				json.put("isWifi", true);
			} else {
				json.put("isWifi", false);
			}
			packSuccessResult(json, callBackContext);
		} catch (JSONException e) {
			Log.e("API", "get network info error, e=", e);
			packFailResult(callBackContext);
		}
	}
	
	private void setDisappearIntercept(WVCallBackContext callBackContext,
										 String paramStr) {
		try {
			// Reads the raw params string itself. A missing flag gives false, which turns
			// interception off.
			JSONObject param = new JSONObject(paramStr);
			boolean isIntercept = param
					.optBoolean("disappearIntercept", false);
			if (mContext instanceof VillageManagerWebActivity) {
				VillageManagerWebActivity webActivity = (VillageManagerWebActivity) mContext;
				webActivity.setDisappearIntercept(isIntercept);
			} else {
				// Replies here use the bare strings from the base class, where result is an empty
				// string, not the pack helpers.
				callBackContext.error(toResultSimpleError());
				return;
			}
			callBackContext.success(toResultSimpleSuccess());
		} catch (Exception e) {
			e.printStackTrace();
			callBackContext.error(toResultSimpleError());
		}

	}

}
