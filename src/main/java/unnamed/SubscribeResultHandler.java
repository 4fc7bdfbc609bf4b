/*
 * Parses the outcome of a subscribe request into MsgType objects for an ISubscribe callback.
 * Failure handling matches the list handler: TaobaoRegister.handleErrorCode may consume retCode,
 * and otherwise the subscriber gets "504.2:" plus retCode. On success a non-empty "status" is
 * required. Each "msg_types" entry needs a non-empty regType, subscribe and resultCode, and no
 * name is read.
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

public final class SubscribeResultHandler implements MtopProxyResponseHandler {
	final Context context;
	final ISubscribe subscriber;

	public SubscribeResultHandler(Context context, ISubscribe subscribe) {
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
		try {
			List<MsgType> rets = new ArrayList<MsgType>();

			JSONObject jObj = new JSONObject(json);
			// A missing "status" throws and is reported through the catch as a parse error.
			String status = jObj.getString("status");
			if (TextUtils.isEmpty(status)) {
				subscriber.onFailure("504.2", "status == null");
				return;
			}

			JSONArray jMsgTypes = jObj.getJSONArray("msg_types");
			if (jMsgTypes != null) {
				int len = jMsgTypes.length();
				for (int i = 0; i < len; i++) {
					JSONObject jMsgType = jMsgTypes.getJSONObject(i);
					if (jMsgType == null) {
						continue;
					}
					// Any of the three keys being absent throws and fails the whole response. An
					// empty value only skips this entry.
					String regType = jMsgType.getString("regType");
					String subscribe = jMsgType.getString("subscribe");
					String resultCode = jMsgType.getString("resultCode");//处理结果
					if (TextUtils.isEmpty(regType) || TextUtils.isEmpty(subscribe) || TextUtils.isEmpty(resultCode)) {
						continue;
					} else {
						MsgType msgType = new MsgType();
						msgType.setRegType(regType);
						// resultCode is copied as the raw string from the response, without being
						// parsed or checked.
						msgType.setResultCode(resultCode);
						//subscribe的值为true,说明订阅成功
						if(TextUtils.equals("true", subscribe)) {
							msgType.setSubscribe(true);
						}
						rets.add(msgType);
					}
				}
			}

			subscriber.onSuccess(status, rets);
		} catch (Throwable e) {
			subscriber.onFailure("504.2", "parse data error--->[" + json + "]");
		}

	}
}
