/*
 * Handles UI requests from a WindVane JavaScript bridge. execute parses the JSON param, picks a
 * private handler by action name, and answers through the WVCallBackContext, either directly or
 * through the listener objects it hands to dialogs. Handlers work on the context held by the base
 * class. Title, right-bar and history actions act only when that context is a
 * VillageManagerWebActivity, while back needs any Activity. The dialog handlers pass the callback
 * and the JSON items to their listeners, so any answer to a user's choice is left to those
 * listeners.
 */
package com.taobao.cun.bundle.villagemanager.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.util.Log;
import android.webkit.WebView;

import com.taobao.cun.bundle.villagemanager.activity.VillageManagerWebActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityStack;
import unnamed.DialogItemClickListener;
import unnamed.UiActionClickListener;
import unnamed.ShowDefaultDialogClickListener;
import unnamed.NoopClickListener2;
import unnamed.SelectItemClickListener;
import unnamed.FailClickListener;
import unnamed.RightBarClickListener;
import unnamed.DateSetListener;
import unnamed.SoftInputDatePickerDialog;
import unnamed.DialogHelper;
import unnamed.StringUtils2;

/**
 * 和UI有关的api
 */
public class VillageManagerUIApi extends VillageManagerBaseApi {

	/**
	 * Returns false only when param is not valid JSON. Every parsed request returns true,
	 * including an unknown action, and unknown actions get packSuccessResult with no data.
	 */
	@Override
	public boolean execute(String action, String param, WVCallBackContext callbackContext) {
	    Log.d("API", "start request api:" + action + ",param=" + param);
		JSONObject paramsJsonObject = null;
			// A parse failure is only logged here; the null check below turns it into the false
			// return.
			try {
			    paramsJsonObject = new JSONObject(param);
		    } catch (Exception e) {
			    Log.e("API", "parse params error");
		    }
        if (paramsJsonObject == null) {
            Log.e("API", "params is null");
            return false;
        }

        if (StringUtils2.equals("setTitle", action)) {
            setTitle(paramsJsonObject, callbackContext);
        } else if (StringUtils2.equals("setRightBarButton", action)) {
            setRightBarButton(paramsJsonObject, callbackContext);
        } else if (StringUtils2.equals("back", action)) {
            goBack(paramsJsonObject, callbackContext);
        } else if (StringUtils2.equals("back2Index", action)) {
            goBack2Index(paramsJsonObject, callbackContext);
        } else if (StringUtils2.equals("backHistory", action)) {
            goBackHistory(paramsJsonObject, callbackContext);
        } else if (StringUtils2.equals("showToast", action)) {
            showToast(paramsJsonObject, callbackContext);
        } else if (StringUtils2.equals("showSingleSelect", action)) {
            showSingleSelect(paramsJsonObject, callbackContext);
        } else if (StringUtils2.equals("alert", action)) {
            showDialog(paramsJsonObject, callbackContext);
		} else if (StringUtils2.equals("showItemsDialog", action)) {
			// showItemsDialog and showDatePicker receive the raw param string and parse it again
			// themselves.
			showItemsDialog(callbackContext, param);
		} else if ("showDatePicker".equals(action)) {
			showDatePicker(callbackContext, param);
        } else {
        		packSuccessResult(null, callbackContext);
        }
        Log.d("API", "request api:" + action + ",param=" + param);

        return true;
	}
	
    /**
     * 跳转至指定ViewPage
     */
    private void goBack2Index(JSONObject paramsObject ,WVCallBackContext callbackContext) {
            // optInt gives 0 for a missing or non-numeric index, so such requests close nothing.
            // No callback is sent either way.
            Integer idx = paramsObject.optInt("index", 0);

            if (idx > 0) {
	             // For example, index 2 passes 2 to ActivityStack.finishTopActivities.
	             ActivityStack.finishTopActivities(idx);
            }
    }

    /**
     * Builds a single-choice list from each item's name. The checked row comes from selected, or
     * failing that from the first item whose code equals selectedValue.
     */
    private void showSingleSelect(JSONObject paramsObject ,WVCallBackContext callbackContext) {
	    try {
		    String title = paramsObject.optString("title");
		    JSONArray items = paramsObject.optJSONArray("items");
		    int defaultIndex = paramsObject.optInt("selected", -1);
		    String defaultSelectedValue = paramsObject.optString("selectedValue");
		    List<String> itemArray = new ArrayList<String>();
		    if (items != null) {
			    int count = items.length();
			    for (int i = 0; i < count; i++) {
				    itemArray.add(items.getJSONObject(i).optString("name"));
				    // The defaultIndex < 0 test stops the search after the first match and lets an
				    // explicit selected win. Example: items [{name:A,code:x},{name:B,code:y}],
				    // selectedValue y and no selected give defaultIndex 1.
				    if (defaultIndex < 0 && StringUtils2.isNotBlank(defaultSelectedValue) &&
						    StringUtils2.equals(defaultSelectedValue, items.getJSONObject(i).optString("code"))) {
					    defaultIndex = i;
				    }
			    }
		    }
		    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            if (StringUtils2.isNotBlank(title)) {
                builder.setTitle(title);
            }
		    // A defaultIndex of -1 leaves no row checked. The listener receives the original JSON
		    // items, so it can map a clicked position back to its item.
		    builder.setSingleChoiceItems(itemArray.toArray(new String[0]), defaultIndex,
				    new DialogItemClickListener(this, items, callbackContext));

		    builder.create().show();
	    } catch (Exception e) {
		    // Malformed items, such as a non-object entry, land here and report failure.
		    Log.e("API", "select item error, e=", e);
		    packFailResult(callbackContext);
	    }
    }
    
    private void showToast(JSONObject paramsObject ,WVCallBackContext callbackContext) {
            String msgString = paramsObject.optString("msg");
            // A blank msg shows nothing and sends no callback.
            if (StringUtils2.isBlank(msgString)) {
                return ;
            }
        // optBoolean yields false when forLong is absent, so only an explicit true gives a long
        // toast.
        Boolean longToast = paramsObject.optBoolean("forLong");
        if (longToast != null && longToast) {
	        DialogHelper.showLongToast(mContext, msgString);
        } else {
            DialogHelper.showShortToast(mContext, msgString);
        }
    }
    
	/**
	 * Expects at least two items: the first two names label two buttons, and a third button reads
	 * cancel. A single item makes getJSONObject(1) throw, and that exception is only printed.
	 */
	private void showMenuDialog(JSONObject paramsObject ,WVCallBackContext callbackContext) {
		try {
			JSONArray menus = paramsObject.getJSONArray("items");
			if (menus == null || menus.length() == 0) {
				return;
			}
			String menu1Text = menus.getJSONObject(0).get("name").toString();
			String menu2Text = menus.getJSONObject(1).get("name").toString();
			DialogHelper.showAlertButtonDialog(mContext, menu1Text, new UiActionClickListener(this), menu2Text,
				new ShowDefaultDialogClickListener(this, callbackContext), "cancel", new NoopClickListener2(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }

    /**
     * Works like showSingleSelect but shows a plain list with no checked row. Any parse or item
     * error is reported with toResultSimpleError.
     */
    private void showItemsDialog(WVCallBackContext callbackContext, String paramsString) {
		try {
            JSONObject paramsObject = new JSONObject(paramsString);
            String title = paramsObject.optString("title");
            JSONArray items = paramsObject.optJSONArray("items");
            List<String> itemArray = new ArrayList<String>();
            if (items != null) {
                int count = items.length();
                for (int i = 0; i < count; i++) {
                    itemArray.add(items.getJSONObject(i).optString("name"));
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            if (StringUtils2.isNotBlank(title)) {
                builder.setTitle(title);
            }
            builder.setItems(itemArray.toArray(new String[0]),
                    new SelectItemClickListener(this, items, callbackContext));

            builder.create().show();
		} catch (Exception e) {
			callbackContext.error(toResultSimpleError());
		}
	}
    
    /**
     * 弹框
     */
    public void showDialog(JSONObject paramsObject ,WVCallBackContext callbackContext) {
        String msgString = paramsObject.optString("msg");
        // A blank msg returns without a dialog or a callback.
        if (StringUtils2.isBlank(msgString)) {
                    return ;
                }
        String confirmText = paramsObject.optString("confirmBtnTitle");
        // The title and the other two buttons are left empty, so only the confirm button is set,
        // labelled with confirmBtnTitle and handled by FailClickListener.
        DialogHelper.showThreeButtonDialog(mContext, "", msgString, "", null, confirmText, new FailClickListener(this, callbackContext), "", null);
        
    }

    
    /**
     * 回到上一页
     */
    private void goBack(JSONObject paramsObject ,WVCallBackContext callbackContext) {
        // Works for any Activity context; other contexts are ignored. No result is sent back.
        if (mContext instanceof Activity) {
            ((Activity)mContext).finish();
        }
    }
    
    
	private void goBackHistory(JSONObject paramsObject ,WVCallBackContext callbackContext){
	    if(this.mContext instanceof VillageManagerWebActivity){
			VillageManagerWebActivity activity = (VillageManagerWebActivity)mContext;
			
			WebView webView = activity.getWebView();
			// Steps back in the page history first, and closes the activity only when no history
			// remains.
			if (webView.canGoBack()) {
				webView.goBack();
			}else{
				activity.finish();
			}
		}
        
	}
    

    
    /**
     * 设置导航条右上角
     */
    private void setRightBarButton(JSONObject paramsObject ,WVCallBackContext callbackContext) {
    	String type = paramsObject.optString("type");
        String name = paramsObject.optString("name");
        
        if(mContext instanceof VillageManagerWebActivity){
            VillageManagerWebActivity activity = (VillageManagerWebActivity)mContext;
            // For img, the type string itself is passed to showNextButton; for text, name becomes
            // the label. Any other type still gets the listener and a success result.
            if (StringUtils2.equals("img", type)) {
                activity.showNextButton(type);
            } else if (StringUtils2.equals("text", type)) {
                activity.setNextText(name);
            }
            activity.setNextClickListener(new RightBarClickListener(this, activity));
            packSuccessResult(null, callbackContext);
        }
    }
	
    /**
     * 设置标题
     */
    private void setTitle(JSONObject paramsObject ,WVCallBackContext callbackContext) {
        // Outside VillageManagerWebActivity nothing happens and no callback is sent.
        if( mContext instanceof VillageManagerWebActivity){
            VillageManagerWebActivity activity = (VillageManagerWebActivity)mContext ;
            // A missing title becomes an empty string through optString.
            String title = paramsObject.optString("title");
            activity.showTitle(title);
            packSuccessResult(null, callbackContext);
        }
    }
    
    /**
     * Opens an SMS screen with recipients and body filled in instead of sending directly. A
     * missing receiver array, or any other failure, ends in packFailResult.
     */
    public final void sendSMS(JSONObject params, WVCallBackContext callbackContext) {
        try {
			if (mContext instanceof VillageManagerWebActivity) {
				VillageManagerWebActivity activity = (VillageManagerWebActivity)mContext ;
				JSONArray receiverArray = params.optJSONArray("receiver");
				String smsText = params.optString("smsText");
                // 多个目标号码
                StringBuilder recipients = new StringBuilder();
                //用来构造可变查询参数
                StringBuilder whereSb = new StringBuilder("(");
                //可变参数，一个保存各个号码，一个保存发送日期时间戳，用来表示从何时开始
                String[] whereParmas = new String[receiverArray.length() + 1];
                // Each receiver fills one placeholder slot and one address clause. The extra last
                // slot is kept for the timestamp.
                for (int i = 0, count = receiverArray.length(); i < count; i++) {
                    whereParmas[i] = receiverArray.optString(i);
                    whereSb.append("address LIKE ? OR ");
                    recipients.append(whereParmas[i]).append(';');
                }
                // Drops the trailing separator. An empty receiver array makes this index -1, which
                // throws into the catch. Example: receivers 123 and 456 give smsto:123;456.
                recipients.deleteCharAt(recipients.length() - 1);
                // Removes the final " OR ", which gives (address LIKE ? OR address LIKE ?) AND
                // date > ? for two receivers.
                whereSb.delete(whereSb.length() - 4, whereSb.length());
                whereSb.append(") AND date > ?");
                //添加一个日期值
                whereParmas[whereParmas.length - 1] = String.valueOf(System.currentTimeMillis());
                // 根据上面设置的目标号码设置发送信息的 URI
                Uri uri = Uri.parse("smsto:" + recipients.toString());

                // 创建一个新的意图
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                // sms_body is the extra that fills in the message text.
                sendIntent.putExtra("sms_body", smsText);
               
				activity.startActivity(sendIntent);
			}
		} catch (Exception e) {
		    Log.e("API", "sendSms error, e=", e);
		    packFailResult(callbackContext);
		}

    }
    
	private void showDatePicker(WVCallBackContext callbackContext, String paramsString) {
	    try {
		    JSONObject paramsObj = new JSONObject(paramsString);
		    // The month is zero-based, as in Calendar.MONTH. Missing fields read as 0 through
		    // optInt.
		    int initYear = paramsObj.optInt("year");
		    int initMonth = paramsObj.optInt("monthOfYear");
		    int initDay = paramsObj.optInt("dayOfMonth");

		    // If any part is missing or out of range, all three are replaced by today, not just
		    // the bad one. For example, a year and month without dayOfMonth open on today.
		    if (initYear <= 0 || initMonth < 0 || initDay <= 0) {
			    Calendar calendar = Calendar.getInstance();
			    initYear = calendar.get(Calendar.YEAR);
			    initMonth = calendar.get(Calendar.MONTH);
			    initDay = calendar.get(Calendar.DAY_OF_MONTH);
		    }
		    // The listener gets this API and the callback context.
		    SoftInputDatePickerDialog dialog = new SoftInputDatePickerDialog(
				    mContext, new DateSetListener(this, callbackContext),
				    initYear, initMonth, initDay);
		    dialog.show();
	    } catch (Exception e) {
		    e.printStackTrace();
		    callbackContext.error(toResultSimpleError());
	    }
	}
}
