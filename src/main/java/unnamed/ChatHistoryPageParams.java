/*
 * Collects the parameters of a paged chat-history request in the two maps inherited from
 * BaseRequestParams. httpParams always receives string values, while jsonParams receives typed
 * numbers, except tribeid, which is a string in both. Keys can differ between the maps (nextkey
 * versus next_key), and setOrder writes only the HTTP map. The overridden methods only delegate to
 * the superclass.
 */
package unnamed;

import java.util.Map;

public class ChatHistoryPageParams extends BaseRequestParams {
	@SuppressWarnings("unused")
	private long endTime;
	private String tribeId;

	@Override
	public String toJsonString() {
		return super.toJsonString();
	}

	@Override
	public void setOpType(int opType) {
		super.setOpType(opType);
	}

	@Override
	public void setQpwd(String qpwd) {
		super.setQpwd(qpwd);
	}

	@Override
	public Map getParams() {
		return super.getParams();
	}

	@Override
	public void setKey(String key) {
		super.setKey(key);
	}

	@Override
	public void setActor(String actor) {
		super.setActor(actor);
	}

	@Override
	public void setOpTypeString(String optype) {
		super.setOpTypeString(optype);
	}

	/**
	 * ChatHistoryPage请求参数的设置
	 * */
	public ChatHistoryPageParams() {

	}

	/**
	 * The id is kept as a string in the field and in both maps, so a JSON reader sees "tribeid" as
	 * text, not a number.
	 */
	public void setTribeId(long tribeId) {
		this.tribeId = String.valueOf(tribeId);
		httpParams.put("tribeid", this.tribeId);
		jsonParams.put("tribeid", tribeId + "");
	}

	public void setBeginTime(long time) {
		httpParams.put("btime", String.valueOf(time));
		jsonParams.put("btime", time);
	}

	public void setToken(String token) {
		httpParams.put("nextkey", token);
		jsonParams.put("next_key", token);
	}

	public void setEndTime(long time) {
		this.endTime = time;
		httpParams.put("etime", time + "");
		jsonParams.put("etime", time);
	}

	public void setCount(int count) {
		httpParams.put("count", String.valueOf(count));
		jsonParams.put("count", count);
	}

	public void setOrder(String order) {
		httpParams.put("order", order);
	}
}
