/*
 * Fetches the recent contact list from the cloud service, over either a TCP channel or HTTP as
 * isUseTcp decides. doRequest builds a ContactListRequestParams and sends it. The reply reaches
 * dispatchResponse directly for synchronous HTTP, or via onSuccess otherwise. The TCP parser
 * returns contacts plus each contact's last message, while the HTTP parser returns contacts only
 * and may re-request a token on two specific codes. Both report through the inherited listener,
 * and every response adds to a class-wide response-time average that is logged.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取最近联系人列表
 */
public class LatestContactTask extends CloudRequestBase {

    private static final String TAG = LatestContactTask.class.getSimpleName();
    private int count;
    private boolean autoMode;
    private String[] sites;
    private long beginTime; //开始获取的时间
    /**
     * Shared across all instances and guarded by the class lock in isTokenExpired, so the average
     * spans every request in the process.
     */
    private static long totalCost = 0L;
    private static long totalCount = 0L;

    public LatestContactTask(AccountContext context, int count, boolean useAutoOption,
                             long beginTime, int mode,
                             String[] sites, ResultCallback callback) {
        super(context, mode, callback);
        this.count = count;
        this.autoMode = useAutoOption;
        this.beginTime = beginTime;
        this.sites = sites;
    }

    @Override
    protected void doRequest(boolean sync) {
        // getSign supplies the actor uid, which is used both in the token hash and as the actor
        // parameter.
        String actorUid = getSign();
        String deliminator = ",";
        // Null sites becomes an empty string; otherwise, for example, {"a","b"} is sent as "a,b".
        String site = sites == null ? "" : TextUtils.join(deliminator,sites);
        ContactListRequestParams params = new ContactListRequestParams();
        try {
            // Server time is divided by 1000, so the token and "now" are both in seconds; each
            // reads getServerTime separately.
            params.generateToken(account.getCloudToken(), request.getServerTime()/1000, actorUid);
            params.setKey(account.getCloudUniqKey());
        } catch (RemoteException e) {
			CrashReporter.logErrorWithThrowable("WxException",e.getMessage(),e);
        }
        params.setActor(actorUid);
        params.setNow(request.getServerTime()/1000);
        params.setSite(site);
        params.setCount(count);
        // TCP takes an integer op type in the JSON body (1 for auto, 0 for manual), while HTTP
        // takes the string "auto" or "manual".
        if(autoMode) {
        	if(isUseTcp()){
        		params.setOpType(1);
        	} else{
        		params.setOpTypeString("auto");
        	}
        	
        } else {
        	if(isUseTcp()){
        		params.setOpType(0);
        	} else{
        		params.setOpTypeString("manual");
        	}
        }
        params.setBeginTime(beginTime);
        StatUtils.commitEvent(24215, "最近联系人","startRequestLatestContact");
        // The timer must be set before sending, because isTokenExpired reads its elapsed time on
        // every response path.
        timer = new CostTimer("getLatestContact",this.isUseTcp());
    	timer.start();
    	if(isUseTcp()) {
			this.request(params.toJsonString());
		} else {
			if (sync) {
				// Synchronous HTTP handles the reply on this thread. The asynchronous call passes
				// this task as the callback, so the body arrives in onSuccess.
				byte[] rspData = CloudService.getInstance().syncPost(CloudService.getImCloudUrl() + "imcloud/contact/recent", params.getParams());
				dispatchResponse(rspData);
			} else {
				CloudService.getInstance().asyncPost(CloudService.getImCloudUrl() + "imcloud/contact/recent", params.getParams(), this);
			}
		}
    }

    @Override
	protected int getCommandId() {
		return 4100;
	}

    /**
     * Expects exactly one String argument; any other shape, or null content, is reported as
     * failure code 11.
     */
    @Override
    public void onSuccess(Object... object) {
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
	    // Records timing before parsing, whatever the outcome.
	    this.isTokenExpired();
		if(isUseTcp()) {
			parseTcpResponse(data);
		} else {
			parseHttpResponse(data);
		}
	}

	/**
	 * Expects {"code":0,"result":{"timestamp","actor","cnts":[{"time","uid",...}]}}. A non-zero
	 * code or any exception maps to failure 254.
	 */
	private void parseTcpResponse(byte[] data) {
		JSONObject jsonObject;
		try {
			String rsp = new String(data);
			if(IMChannel.DEBUG) {
				CrashReporter.logDebug(TAG,"LatestContactCallback:"+rsp);
			}
			jsonObject = new JSONObject(rsp);
			int retCode = jsonObject.getInt("code");
			if(retCode == 0){
				Map<String,Entity> latestMessages = new HashMap<>();
				List<TokenInfo> list = new ArrayList<>();
				JSONObject child = jsonObject.getJSONObject("result");
				JSONArray array = child.getJSONArray("cnts");
				
                long timestamp =0;
                if(child.has("timestamp"))
                	timestamp = child.getLong("timestamp");
                String actor = child.getString("actor");
                actor = AccountUtils.isCntaobaoId(actor) ? AccountUtils.tbIdToHupanId(actor) : actor;
                if(array != null){
                    int size = array.length();
                    for(int i = 0;i<size;i++){
                        JSONObject cntObject = array.optJSONObject(i);
                        // Each entry must have time and uid. A missing key throws and fails the
                        // whole list, unlike the HTTP parser, which skips bad entries.
                        long timeStamp = cntObject.getLong("time");
                        String cntId = cntObject.getString("uid");
						if (AccountUtils.isCntaobaoId(cntId)) {
							cntId = AccountUtils.tbIdToHupanId(cntId);
						}
                        TokenInfo info = new TokenInfo();
                        info.setTimestamp(timeStamp);
                        info.setKey(cntId);
                        list.add(info);
						//解析每个会话的最后一条消息
						List<Entity> messages = MessageParser.parseMessage(cntObject, actor, cntId);
						if (!messages.isEmpty()) {
							// Keeps only the last element of the parsed list for each contact, and
							// contacts with no parsed messages get no map entry.
							latestMessages.put(cntId, messages.get(messages.size() - 1));
						}
                    }
                }
				if (listener != null) {
					listener.onSuccess(list, timestamp, latestMessages);
				}
                StatUtils.commitEvent(24215,"最近联系人","onSuccess");
			}else {
				CrashReporter.logDebug(TAG,"LatestContactCallback retcoparseHttpResult retcode="+retCode);
				onFailure(254, "");
			}
		}catch(Exception e){
			CrashReporter.logWarnException(TAG,e);
			e.printStackTrace();
			onFailure(254, "");
		}
	}

	/**
	 * The HTTP reply is decrypted first and carries "retCode" rather than "code".
	 */
	private void parseHttpResponse(byte[] data) {
		JSONObject jsonObject;
		try {
			String resultStr = decryptResponse(data);
			if(IMChannel.DEBUG) {
				CrashReporter.logDebug(TAG,"LatestContactCallback:"+resultStr);
			}
			
			jsonObject = new JSONObject(resultStr);
			int retCode = jsonObject.getInt("retCode");
			if(retCode == 0){
				List<TokenInfo> list = new ArrayList<>();
				
				JSONObject child = jsonObject.getJSONObject("result");
				JSONArray array = child.getJSONArray("cnts");
				long timestamp =0;
				if(child.has("timestamp"))
					timestamp = child.getLong("timestamp");
				if(array != null){
					int size = array.length();
					for(int i = 0;i<size;i++){
						JSONObject cntObject = array.optJSONObject(i);
						// Entries that are null or lack cntId are skipped rather than failing the
						// whole list.
						if(cntObject == null || !cntObject.has("cntId")) continue;
						String cntId = cntObject.getString("cntId");
						
						long timeStamp =0;
						long timeRcv = 0;
						long timeSnd = 0;
						// Contact time is the later of cntSnd and cntRcv. A missing cntRcv falls
						// back to cntSnd, and missing both gives 0. For example, cntSnd=100 with
						// no cntRcv gives 100, and cntSnd=100 with cntRcv=150 gives 150.
						if(cntObject.has("cntSnd"))
							timeSnd = cntObject.getLong("cntSnd");
						if(cntObject.has("cntRcv"))
							timeRcv = cntObject.getLong("cntRcv");
						else
							timeRcv = timeSnd;
						
						timeStamp = timeSnd>timeRcv?timeSnd:timeRcv;
						cntId = AccountUtils.isCntaobaoId(cntId) ? AccountUtils.tbIdToHupanId(cntId) : cntId;
						
						TokenInfo info = new TokenInfo();
						info.setTimestamp(timeStamp);
						info.setKey(cntId);
						list.add(info);
					}
				}
				if (listener != null) {
					listener.onSuccess(list, timestamp);
				}
				StatUtils.commitEvent(24215,"最近联系人","onSuccess");
			}else if(retCode == 51001 || retCode == 51003){
				retryCount++;
				if(retryCount<3){
					requestToken();
				}else {
					CrashReporter.logError(TAG,"循环次数过多");
					StatUtils.commitEvent(24215, "最近联系人","onError="+retCode);
					onFailure(254, "");
				}
			}else{
				onFailure(254, "");
			}
		} catch (JSONException e) {
			CrashReporter.logWarnException(TAG,e);
			CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
			onFailure(254, "");
		}
	}

    /**
     * Adds this request's elapsed time to the shared totals and logs the integer average per
     * transport. The class lock keeps concurrent tasks from interleaving the two updates; for
     * example, costs of 100 and 301 log avg 200 with count=2.
     */
    private void isTokenExpired() {
		//统计时间，用于tcp/http测试
		synchronized (LatestContactTask.class) {
		totalCost += timer.logElapsed();
		totalCount++;
		if(isUseTcp()) {
			CrashReporter.logInfo("CloudPref","getlatestcontact use tcp avg cost:"+totalCost/totalCount+" count="+totalCount);
		} else {
			CrashReporter.logInfo("CloudPref","getlatestcontact use http avg cost:"+totalCost/totalCount+" count="+totalCount);
		}
		}
    }

}
