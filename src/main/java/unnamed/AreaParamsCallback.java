/*
 * Receives the area-parameter result for one item and turns it into the main detail request on the
 * DetailLoader that created it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

class AreaParamsCallback implements ParamsRequest.JsonParamsListener {


	AreaParamsCallback( DetailLoader detailLoader, String areaId, long itemId) {
		this.owner = detailLoader;
		this.areaId = areaId;
		this.requestId = itemId;
	}

	final DetailLoader owner;
	final String areaId;
	final long requestId;

	@Override
	public void onResult(boolean succeed, JSONObject params) {
		HashMap<String, String> map = new HashMap<String, String>();
		if(areaId != null){
			map.put("areaId", areaId);
		}
		if(params != null){
			Iterator<String> iterator = params.keys();
			while(iterator.hasNext()){
				String key = iterator.next();
				// Each value is cast to String. A non-string value throws, is printed, and its key
				// is left out. A key named areaId here replaces the constructor's areaId, because
				// it is put later.
				try {
					map.put(key, (String)params.get(key));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Runs whether or not succeed is true, with the item id passed as its decimal string, e.g.
		// 123 becomes "123".
		owner.executeRequest("" + requestId, map);
	}

}
