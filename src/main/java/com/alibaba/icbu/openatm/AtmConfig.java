/*
 * Keeps ATM settings and the last chat message in the "atm_config" store from LocalAccessor, with
 * getInstance creating one lazily built instance. Boolean settings are read and written by key.
 * The last message is saved as JSON tagged with the current account id and is read back only for
 * that same account, as a WxMessageModel.
 */
package com.alibaba.icbu.openatm;

import com.alibaba.icbu.app.util.LocalAccessor;
import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.provider.data.WxMessageModel;
import com.alibaba.icbu.openatm.util.AtmConfigUtil;
import com.alibaba.mobileim.channel.message.IMsg;

import org.json.JSONException;
import org.json.JSONObject;

public class AtmConfig {

	public static AtmConfig instance = null;

	public static AtmConfig getInstance() {
		if (instance == null) {
			synchronized (AtmConfig.class) {
				if (instance == null) {
					instance = new AtmConfig();
				}
			}
		}
		return instance;
	}

	private AtmConfig() {
		// Defaults are written only when "notifyAtmStatus_" is missing, so on a first run the
		// three flags start as false, true and true, and values saved later are kept.
		if (!LocalAccessor.getInstance("atm_config").contains("notifyAtmStatus_")) {
			LocalAccessor.getInstance("atm_config").put("notifyAtmStatus_", Boolean.valueOf(false));
			LocalAccessor.getInstance("atm_config").put("autoSyncCloudMsg_", Boolean.valueOf(true));
			LocalAccessor.getInstance("atm_config").put("pcOnlineNotify_ ", Boolean.valueOf(true));
		}
	}

	public boolean isNotifyAtmStatus() {
		return LocalAccessor.getInstance("atm_config").getBoolean("notifyAtmStatus_");
	}

	public void setNotifyAtmStatus(boolean on) {
		LocalAccessor.getInstance("atm_config").put("notifyAtmStatus_", Boolean.valueOf(on));
	}

	/**
	 * 是否同步云消息
	 */
	public boolean isAutoSyncCloudMsg() {
		// When AtmConfigUtil.isHiddenFlagH() is true this returns false, whatever value is stored.
		if (AtmConfigUtil.isHiddenFlagH()) {
			return false;
		}
		return LocalAccessor.getInstance("atm_config").getBoolean("autoSyncCloudMsg_").booleanValue();
	}

	/**
	 * 是否同步云消息
	 * @param on
	 */
	public void setAutoSyncCloudMsg(boolean on) {
		LocalAccessor.getInstance("atm_config").put("autoSyncCloudMsg_", Boolean.valueOf(on));
	}

	/**
	 * 是否接受PC上线提醒
	 */
	public boolean isPcOnlineNotify() {
		return LocalAccessor.getInstance("atm_config").getBoolean("pcOnlineNotify_ ");
	}

	/**
	 * 是否接受PC上线提醒
	 * @param on
	 */
	public void setPcOnlineNotify(boolean on) {
		LocalAccessor.getInstance("atm_config").put("pcOnlineNotify_ ", Boolean.valueOf(on));
	}
	
	public void saveLastMessage(IMsg message) {
		// Nothing is saved while there is no account id, because the stored record must carry its
		// owner for getLastMessage to match it.
		if (!StringUtil.isBlank(AtmModel.getAccountId())) {
			JSONObject obj = new JSONObject();
			try {
				obj.put("content", message.getContent());
				obj.put("author", message.getAuthorId());
				obj.put("id", message.getMsgId());
				obj.put("time", message.getTime());
				obj.put("account", AtmModel.getAccountId());
			} catch (JSONException e) {
				
			}
			// If a JSONException is thrown part way, the fields put so far are still stored.
			LocalAccessor.getInstance("atm_config").put("last_message", obj.toString());
		}
	}
	
	public IMsg getLastMessage() {
		String message = LocalAccessor.getInstance("atm_config").getString("last_message");
		if (StringUtil.isNotBlank(message)) {
			try {
				JSONObject obj = new JSONObject(message);
				// A record saved under another account gives null. For example, a message stored
				// for "a1" is not returned while the current account is "b2".
				if (obj.optString("account", "").equals(AtmModel.getAccountId())) {
					WxMessageModel wxMessageModel = new WxMessageModel();
					wxMessageModel.setMsgId(obj.optLong("id"));
					wxMessageModel.setContent(obj.optString("content"));
					wxMessageModel.setAuthorId(obj.optString("author"));
					wxMessageModel.setTime(obj.optLong("time"));
					return wxMessageModel;
				}
			} catch (JSONException e) {
			}
		}
		return null;
	}
}
