/*
 * Fetches the latest chat message for each user in a list, over HTTP only. doRequest builds a
 * ChatLogRequestParams covering the last thirty days and posts it synchronously or asynchronously.
 * dispatchResponse decrypts and checks the reply, and parseResult reduces each user's messages to
 * the last one. The result is keyed by converted user id and handed to the listener.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.exception.WXRuntimeException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取最近n条(目前只有1条)消息
 */
public class RecentChatLogTask extends CloudRequestBase {
	private static final String TAG = RecentChatLogTask.class.getSimpleName();
	private boolean autoMode;
	private List<String> uids;
	private String[] sites;
	
	public RecentChatLogTask(AccountContext context, List<String> uids, String[] sites, boolean useAutoOption, int mode, ResultCallback callback) {
		super(context, mode, callback);
		this.autoMode = useAutoOption;
		this.uids = uids;
		this.sites = sites;
	}

	@Override
	protected void doRequest(boolean sync) {
		StringBuilder sb = new StringBuilder();
		// Each uid goes through hupanIdToTbId, and the ids are joined with commas and the trailing
		// comma removed. So ["a","b"] yields "a,b", and an empty list yields "".
		for (String uid : uids) {
			sb.append(AccountUtils.hupanIdToTbId(uid)).append(",");
		}
		if(sb.length()>0){
			sb.replace(sb.length()-1, sb.length(), "");
		}

		String actor = getSign();
		String site = "";
		if(sites!=null) {
			String deliminator = ",";
			site = TextUtils.join(deliminator, sites);
		}
		// Seconds are used for the token, now and the time window alike.
		long now = request.getServerTime()/1000;
		ChatLogRequestParams params = new ChatLogRequestParams();
		try {
			params.generateToken(account.getCloudToken(), now, actor);
			params.setKey(account.getCloudUniqKey());
		} catch (RemoteException e) {
			CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
			onFailure(254, "");
			return;
		}
		params.setNow(now);
		params.setActor(actor);
		params.setCount(1);
		params.setSite(site);
		params.setOrder(1);
		params.setEndTime(now);
		// The window is the last 30 days: 30*24*3600 = 2,592,000 seconds before now.
		params.setBeginTime(now-30*24*3600);
		params.setUids(sb.toString());
		// Without autoMode no optype string is set, so the HTTP map has no optype.
		if (autoMode) {
			params.setOpTypeString("auto");
		}
		if (sync) {
			byte[] rspData = CloudService.getInstance().syncPost(CloudService.getImCloudUrl() + "imcloud/chat/log/rcntlog", params.getParams());
			dispatchResponse(rspData);
		} else {
			CloudService.getInstance().asyncPost(CloudService.getImCloudUrl() + "imcloud/chat/log/rcntlog", params.getParams(), this);
		}
	}
	
	@Override
    protected int getCommandId() {
        throw new WXRuntimeException("just for debug");
    }

	@Override
	public void onSuccess(Object... object) {
	    // Expects exactly one String argument; any other shape, or null content, is reported as
	    // failure code 11.
	    if (object != null && object.length == 1) {
            String content = (String)object[0];
            if (content != null) {
                byte[] data = content.getBytes();
                dispatchResponse(data);
                return;
            }
        }
        onFailure(11, "");
	}
	
	private void dispatchResponse(byte[] data) {
	    String resultStr = decryptResponse(data);
		JSONObject jsonObject;
	    try {
	        jsonObject = new JSONObject(resultStr);
	        int retCode = jsonObject.getInt("retCode");
	        // Success returns early so failure is not also reported. A non-zero retCode logs the
	        // full decrypted body and falls through to 254.
	        if(retCode ==0){
	            Map<String, Entity> result = parseResult(jsonObject.getJSONObject("result"));
				if (listener !=null) {
					listener.onSuccess(result);
				}
				return;
	        } else {
	           CrashReporter.logDebug(TAG, resultStr) ; 
	        }
	    } catch (JSONException e) {
			CrashReporter.logWarnException(TAG, e);
			CrashReporter.logErrorWithThrowable("WxException",e.getMessage(),e);
        }
        onFailure(254, "");
	}
	
	/**
	 * A missing actor is logged and leaves actor empty, which yields an empty map rather than a
	 * failure. Otherwise, messages are grouped per user with request.getFormattedId(), ids passing
	 * isCntaobaoId are converted, and only the last message of each non-empty list is kept.
	 */
	private Map<String, Entity> parseResult(JSONObject result) {
		Map<String, Entity> latestMessages = new HashMap<>();
		String actor = "";
		try {
			actor = result.getString("actor");
		} catch (JSONException e) {
			CrashReporter.logErrorWithThrowable("WxException",e.getMessage(),e);
		}
		if(!TextUtils.isEmpty(actor)){
			Map<String, List<Entity>> result2 = MessageParser.parseMessagesByUser(result, request.getFormattedId());
			for (Map.Entry<String, List<Entity>> entry : result2.entrySet()) {
				String touid = entry.getKey();
				touid = AccountUtils.isCntaobaoId(touid) ? AccountUtils.tbIdToHupanId(touid) : touid;
				List<Entity> list = entry.getValue();
				if (list != null && list.size() > 0) {
					latestMessages.put(touid, list.get(list.size() - 1));
				}
			}
		}
		return latestMessages;
	}

}
