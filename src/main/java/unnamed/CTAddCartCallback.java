/*
 * Add-to-cart parameter callback for the CT detail screen. It merges the activity's tracking
 * params into the received JSON and sends it as extra data through BundleRequester with the biz
 * id, quantity and page param. It then shows a dialog for the returned request while
 * CTAddCartListener handles the result.
 */
package unnamed;

import com.taobao.cun.bundle.detail.activity.CTDetailActivity;
import com.taobao.cun.network.BaseProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class CTAddCartCallback implements ParamsProvider.JsonParamsListener {

	final CTDetailActivity activity;
	final long bizId;
	final int quantity;

	public CTAddCartCallback(CTDetailActivity activity, long bizId,
			int quantity) {
		this.activity = activity;
		this.bizId = bizId;
		this.quantity = quantity;
	}

	@Override
	public void onResult(boolean arg0, JSONObject obj) {
		// Stays empty when no JSON object arrives, and in that case the tracking params are not
		// sent either.
		String extraData = "";
		if (obj != null) {
			// Each tracking entry overwrites a JSON key of the same name; a failed put is logged
			// and the loop moves on to the next key.
			if (activity.trackParams != null) {
				for (String key : activity.trackParams.keySet()) {
					try {
						obj.put(key, activity.trackParams.get(key));
					} catch (JSONException e) {
						LogUtils2.errorWithThrowable("addCart", "", e);
					}
				}
			}
			extraData = obj.toString();
		}
		BaseProxy.Param request = (BaseProxy.Param) BundleHub.get().getService(
				BundleRequester.class).requestData(bizId, quantity,
				activity.pageParam, extraData, new CTAddCartListener(this));
		CTDetailActivity.showDialogFor(activity, request);
	}

}
