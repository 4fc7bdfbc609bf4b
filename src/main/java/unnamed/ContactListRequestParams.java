/*
 * Parameters for the recent-contact list request used by LatestContactTask. Its added setters for
 * count, site and begin time write both the HTTP map and the JSON object, so one builder serves
 * both the HTTP and the TCP path.
 */
package unnamed;

import java.util.Map;

public class ContactListRequestParams extends BaseRequestParams {

	@Override
	public void setQpwd(String qpwd) {
		super.setQpwd(qpwd);
	}

	@Override
	public void setOpType(int opType) {
		super.setOpType(opType);
	}

	@Override
	public Map getParams() {
		return super.getParams();
	}

	@Override
	public void setKey(String key) {
		super.setKey(key);
	}

	public void setCount(int count) {
		httpParams.put("count", Integer.toString(count));
		jsonParams.put("count", count);
	}

	@Override
	public void setActor(String actor) {
		super.setActor(actor);
	}

	@Override
	public String toJsonString() {
		return super.toJsonString();
	}

	@Override
	public void setOpTypeString(String opType) {
		super.setOpTypeString(opType);
	}

	public void setSite(String site) {
		httpParams.put("site", site);
		jsonParams.put("site", site);
	}

	/**
	 * btime stays a number in the JSON but becomes decimal text in the HTTP map.
	 */
	public void setBeginTime(long btime) {
		httpParams.put("btime", String.valueOf(btime));
		jsonParams.put("btime", btime);
	}
}
