/*
 * Receives pushed command messages from ACCS under the service id "motu-remote". init registers a
 * new instance as the data listener. Each onData call decodes the payload as UTF-8 text, logs it,
 * and hands it with the user and service ids to TLogCommandPareser.parseCommond; the bind, unbind,
 * send and response callbacks do nothing.
 */
package com.taobao.tao.log;

import android.content.Context;
import android.util.Log;

import com.taobao.accs.ACCSManager;
import com.taobao.accs.base.AccsAbstractDataListener;
import com.taobao.accs.base.TaoBaseService;

import java.io.UnsupportedEncodingException;

/**
 *  交互命令接收类,通过ACCS进行桥接
 */
public class CommandDataCenter extends AccsAbstractDataListener {
	private static final String TAG = "CommandDataCenter";

	/**
	 * 初始化ACCS消息接收器
	 */
	protected static void init(Context context) {
		ACCSManager.registerDataListener(context, "motu-remote",
				new CommandDataCenter());
	}

	/**
	 * 接收到交互命令
	 * @param serviceId 服务ID
	 * @param userId 用户ID
	 * @param dataId 数据ID
	 * @param data 数据内容
	 * @param extraInfo 附加信息
	 */
	public void onData(String serviceId, String userId, String dataId,
			byte[] data, TaoBaseService.ExtraInfo extraInfo) {
		// A null payload is dropped without logging or parsing.
		if (data != null) {
			String str = null;
			// If decoding fails, str stays null, and that null is still logged and passed to the
			// parser.
			try {
				str = new String(data,"utf-8");
			} catch (UnsupportedEncodingException e) {
			}
			Log.i(TAG, "CommandDataCenter.onData : " + str);

			TLogCommandPareser.parseCommond(str,userId,serviceId);
		}
	}

	public void onBind(String serviceId,int errorCode,TaoBaseService.ExtraInfo extraInfo){
	};

	public void onUnbind(String serviceId,int errorCode,TaoBaseService.ExtraInfo extraInfo){
	};

	public void onSendData(String serviceId,String dataId,int errorCode,TaoBaseService.ExtraInfo extraInfo){
	};

	public void onResponse(String serviceId,String dataId,int errorCode,byte[] responseData,TaoBaseService.ExtraInfo extraInfo){
	};
}
