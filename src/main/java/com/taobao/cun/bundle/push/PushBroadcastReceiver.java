/*
 * Receives the in-app push broadcast that PushIntentService sends, reads the message's type from
 * its JSON body, and hands the raw message to the shared listener list. Listeners with a blank
 * message type get every message; the others get only messages whose type matches theirs exactly.
 */
package com.taobao.cun.bundle.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar2;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.List;

public class PushBroadcastReceiver extends BroadcastReceiver {

	private static final String TAG = "PushBroadcastReceiver";

	/**
	 * This is the same list object that PushServiceImpl owns, so listeners added after
	 * registration are still reached.
	 */
	private List<PushServiceListener> mListeners = null;

	public PushBroadcastReceiver(List<PushServiceListener> listeners) {
		mListeners = listeners;
	}

	private void message(String message) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		Logger.logDebug(TAG, "command()[doSendMsg]");
		String mType = null;
		JSONObject msgBody = null;

		if (StringUtil.containsNonWhitespace(message)) {
			try {
				msgBody = JSON.parseObject(message);
			} catch (Exception e) {
				Logger.logErrorWithThrowable("PushBroadcast", "parse json error", e);
			}
			// A message that fails to parse stops here, so no listener sees it, not even a
			// catch-all one.
			if (msgBody == null)
				return;

			// type takes priority over msgType when both keys are present.
			if (msgBody.containsKey("type")) {
				mType = msgBody.getString("type");
			} else if (msgBody.containsKey("msgType")) {
				mType = msgBody.getString("msgType");
			}
		}Logger.logDebug(TAG, "msgType [" + mType + "]");

    if (mListeners != null && !mListeners.isEmpty()) {
    	for (PushServiceListener listener : mListeners) {
    		if (listener != null) {
          String msgType = listener.getMessageType();
      		// Example: body {"msgType":"order"} gives mType order, so a listener typed order and
      		// any blank-typed listener are called, while one typed refund is not. A blank message
      		// leaves mType null and reaches only blank-typed listeners. The category argument is
      		// always null.
      		if (StringUtil.isEmptyOrWhitespace(msgType)) {
      			listener.onMessage(null, message);
      		} else {
            if (StringUtil.containsNonWhitespace(mType) && msgType.equals(mType)) {
            	listener.onMessage(null, message);
            }
          }
    		}
    	}
    }
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		String command = null;
		try {
			command = intent.getStringExtra("command");
		} catch (Exception e) {
			e.printStackTrace();
		}

		Log.d(TAG, "command()[" + command + "]");

		// TextUtils.equals accepts a null command, and such a broadcast is simply ignored.
		if (TextUtils.equals(command, "message")) {
			try {
				String message = intent.getStringExtra("msgBody");
				message(message);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
