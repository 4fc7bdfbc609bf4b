/*
 * Receives tlog messages pushed by the server through ACCS. init registers a new listener for
 * SERVICE_ID, and onData turns each non-null payload into UTF-8 text, logs it, and passes it with
 * the user and service ids to TLogCommandPareser.parseCommond; the other callbacks are empty.
 */
package com.taobao.tao.log;

import android.content.Context;
import android.util.Log;

import com.taobao.accs.ACCSManager;
import com.taobao.accs.base.AccsAbstractDataListener;
import com.taobao.accs.base.TaoBaseService;

import java.io.UnsupportedEncodingException;

/**
 *  服务端推送接收tlog透传消息
 */
public class TLogAccsMsgAcceptor extends AccsAbstractDataListener {
	
	private static final String TAG = "TLogAccsMsgAcceptor";

	/**
	 * ACCS消息接收Service ID
	 */
	private static final String SERVICE_ID = "motu-remote";
	
	/**
	 * 初始化ACCS消息接收器
	 */
	public static void init(Context context){
		// Each call registers a fresh instance, and this class keeps no reference to it.
		ACCSManager.registerDataListener(context, SERVICE_ID,
				new TLogAccsMsgAcceptor());
	}


	@Override
	public void onBind(String serviceId, int errorCode, TaoBaseService.ExtraInfo extraInfo) {}

	/**
	 * 接受到ACCS消息
	 * @param serviceId 服务ID
	 * @param userId 用户ID
	 * @param dataId 数据ID
	 * @param data 数据内容
	 * @param extraInfo 附加信息
	 */
	@Override
	public void onData(String serviceId, String userId, String dataId,
			byte[] data, TaoBaseService.ExtraInfo extraInfo) {
		if(data != null){
			String str = null;
			try {
				// On an UnsupportedEncodingException the text stays null, and parseCommond
				// receives that null as the command.
				str = new String(data,"utf-8");
			} catch (UnsupportedEncodingException e) {}
			Log.i(TAG,TAG+" onData "+str);
			TLogCommandPareser.parseCommond(str,userId,serviceId);
		}
	}

	@Override
	public void onResponse(String serviceId, String dataId, int errorCode, byte[] responseData,TaoBaseService.ExtraInfo extraInfo) {}


	@Override
	public void onSendData(String serviceId, String dataId, int errorCode, TaoBaseService.ExtraInfo extraInfo) {}
	
	@Override
	public void onUnbind(String serviceId, int errorCode, TaoBaseService.ExtraInfo extraInfo) {}

}
