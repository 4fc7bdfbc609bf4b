/*
 * Parameters for the recent chat log HTTP request. Besides the delegating overrides, it adds uids,
 * count, site, order and time-range fields that go only into the HTTP map, so toJsonString carries
 * just the base fields.
 */
package unnamed;

import java.util.Map;

/**
 * 获取聊天记录
 */
public class ChatLogRequestParams extends BaseRequestParams {

	@Override
    public  void setQpwd(String qpwd){
		super.setQpwd(qpwd);
    }

	@Override
	public  Map getParams(){
		return super.getParams();
	}

	@Override
	public  void setKey(String key){
		super.setKey(key);
	}

	@Override
	public  void setOpType(int opType){
		super.setOpType(opType);
	}

	@Override
	public String toJsonString() {
		return super.toJsonString();
	}

	@Override
	public void setActor(String actor) {
		super.setActor(actor);
	}

	/**
	 * Expects a comma-separated id list, as RecentChatLogTask builds it.
	 */
	public void setUids(String cntId) {
		httpParams.put("uids", cntId);
	}

	public void setCount(int count) {
		httpParams.put("count", Integer.toString(count));
	}

	public void setSite(String site) {
		httpParams.put("site", site);
	}

	@Override
	public void setOpTypeString(String opTypeString) {
		httpParams.put("optype", opTypeString);
	}

	public void setOrder(int order) {
		httpParams.put("order", Integer.toString(order));
	}

	/**
	 * btime and etime are sent as decimal strings; RecentChatLogTask passes seconds.
	 */
	public void setBeginTime(long beginTime) {
		httpParams.put("btime", Long.toString(beginTime));
	}

	public void setEndTime(long endTime) {
		httpParams.put("etime", Long.toString(endTime));
	}
}
