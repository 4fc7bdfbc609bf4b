/*
 * Parses a subscription-list response into MsgType objects for an ISubscribe callback. On failure,
 * TaobaoRegister.handleErrorCode gets the first chance at retCode. The subscriber hears of it only
 * when that call returns false, and then with code "504.2:" plus retCode. On success a non-empty
 * "status" is required. Each "msg_types" entry with a non-empty regType and name becomes a
 * MsgType.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.agoo.ISubscribe;
import com.taobao.agoo.MsgType;
import com.taobao.agoo.TaobaoRegister;

import java.util.ArrayList;
import java.util.List;

import org.android.agoo.client.MtopProxyResponseHandler;
import org.json.JSONArray;
import org.json.JSONObject;

public final class SubscribeResponseHandler implements MtopProxyResponseHandler {

    final Context context;
	final ISubscribe subscriber;

	public SubscribeResponseHandler(Context context, ISubscribe subscribe) {
        this.context = context;
		this.subscriber = subscribe;
	}

	@Override
	public void onFailure(String retCode, String retMsg) {
		if (!TaobaoRegister.handleErrorCode(this.context, retCode)) {
			subscriber.onFailure("504.2:" + retCode, retMsg);
		}
	}

	@Override
	public void onSuccess(String json) {
		try{
			List<MsgType> rets = new ArrayList<MsgType>();

			JSONObject jObj = new JSONObject(json);
			// getString throws when "status" is missing, which ends in the catch below.
			String status = jObj.getString("status");
			if (TextUtils.isEmpty(status)) {
				subscriber.onFailure("504.2", "status == null");
				return;
			}

			// A missing "msg_types" throws, so the whole response is reported as a failure even
			// though status was read.
			JSONArray jMsgTypes = jObj.getJSONArray("msg_types");
			if (jMsgTypes != null) {
				int len = jMsgTypes.length();
				for (int i = 0; i < len; i++) {
					JSONObject jMsgType = jMsgTypes.getJSONObject(i);
					if (jMsgType == null) {
						continue;
					}
					// A missing key throws and fails the whole response. A key that is present but
					// empty only skips this entry.
					String regType = jMsgType.getString("regType");
					String name = jMsgType.getString("name");
					if (TextUtils.isEmpty(regType) || TextUtils.isEmpty(name)) {
						continue;
					} else {
						MsgType msgType = new MsgType();
						msgType.setName(name);
						msgType.setRegType(regType);
						String subscribe = jMsgType.getString("subscribe");
                        // Only the exact string "true" sets subscribe, so "TRUE" or "1" leave the
                        // MsgType default. The "subscribe" key must still be present, or the parse
                        // fails.
                        if(TextUtils.equals("true", subscribe)) {
							msgType.setSubscribe(true);
						}
						rets.add(msgType);
					}					
				}
			}

			subscriber.onSuccess(status, rets);
		}catch(Throwable e){
			subscriber.onFailure("504.2", "parse data error--->[" + json + "]");
		}
		
	}
}
