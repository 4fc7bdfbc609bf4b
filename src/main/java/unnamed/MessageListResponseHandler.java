/*
 * Turns a successful response's "message_list" array into a list of JSON strings, one per message
 * object, and passes the list to IMessageHandler. Transport failures are forwarded with retCode
 * prefixed by "504.2:". Data that cannot be parsed is reported as "504.5".
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.agoo.IMessageHandler;

import java.util.ArrayList;
import java.util.List;

import org.android.agoo.client.MtopProxyResponseHandler;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessageListResponseHandler implements MtopProxyResponseHandler {
	final IMessageHandler handler;
	
	public MessageListResponseHandler(IMessageHandler handler){
		this.handler = handler;
	}

	@Override
	public void onFailure(String retCode, String retMsg) {
		handler.onFailure("504.2:" + retCode, retMsg);
	}

	@Override
	public void onSuccess(String data) {
		try {
			JSONObject jObj = new JSONObject(data);
			// A missing or non-array "message_list" throws JSONException, which reports "504.5"
			// with the raw data. An empty array yields an empty list on onSuccess.
			JSONArray array = jObj.getJSONArray("message_list");
			int len = array.length();
			List<String> ret = new ArrayList<String>();
			for(int i=0;i<len;i++){
				JSONObject msg = array.getJSONObject(i);
				if(msg == null){
					continue;
				}
				String json = msg.toString();
				if(TextUtils.isEmpty(json)){
					continue;
				}else{
					ret.add(json);
				}
			}

			handler.onSuccess(ret);
		} catch (JSONException e) {
			handler.onFailure("504.5", "parse data error--->[" + data + "]");
		}
		
	}
}
