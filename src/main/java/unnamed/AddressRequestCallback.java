/*
 * Takes the JSON parameters gathered for a request and sends them as extra data through the
 * BundleRequester service, together with the biz id, type and current SKU id. It then shows the
 * activity's dialog for the returned request, and ProxyRequestListener handles the outcome.
 */
package unnamed;

import com.taobao.cun.bundle.detail.activity.BizDetailActivity;
import com.taobao.cun.network.BaseProxy;

import org.json.JSONObject;

public class AddressRequestCallback implements ParamsProvider.JsonParamsListener {

	final BizDetailActivity activity;
	final int type;
	final long bizId;

	public AddressRequestCallback(BizDetailActivity activity, int type,
			long bizId) {
		this.activity = activity;
		this.type = type;
		this.bizId = bizId;
	}

	@Override
	public void onResult(boolean arg0, JSONObject obj) {
		// A null JSON object becomes an empty extra-data string.
		String extraData = obj != null ? obj.toString() : "";
		BundleRequester requester = BundleHub.get()
				.getService(BundleRequester.class);
		// A type of 0 is sent as 1; any other value passes unchanged, so 3 stays 3.
		BaseProxy.Param request = (BaseProxy.Param) requester.requestData(bizId,
				type == 0 ? 1 : type,
				BizDetailActivity.getSkuModel(activity).getSkuId(), extraData,
				new ProxyRequestListener(this));
		BizDetailActivity.showDialogFor(activity, request);
	}

}
