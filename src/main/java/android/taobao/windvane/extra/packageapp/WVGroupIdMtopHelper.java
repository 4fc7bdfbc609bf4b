/*
 * Fetches the package-app group ID over mtop and stores it locally. startRequest builds a getGroup
 * request with wvversion 8.0.0 and wraps it in a RemoteBusiness keyed by the global ttid. It then
 * registers a MyMtopListener and starts the call. The listener's onSuccess reads the result string
 * from the response data and saves it through ZipAppUtils against the global context; system
 * errors and errors are only logged.
 */
package android.taobao.windvane.extra.packageapp;

import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.packageapp.zipapp.utils.ZipAppUtils;
import android.util.Log;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class WVGroupIdMtopHelper {
	private static String TAG = "WVGroupIdMtopHelper";
	/**
	 * 启动网络请求
	 */
	public static void startRequest() {
		Exist.b(Exist.a() ? 1 : 0);
		MtopTaobaoWindvaneGetGroupRequest request = new MtopTaobaoWindvaneGetGroupRequest();
		// The version sent is fixed here, so every request reports 8.0.0.
		request.setWvversion("8.0.0");
		RemoteBusiness myRemoteBusiness=RemoteBusiness.build(request,GlobalConfig.getInstance().getTtid());
		// A new listener is registered on each call, before the request is started, so each
		// request gets its own callback object.
		myRemoteBusiness.registeListener(new MyMtopListener());
		myRemoteBusiness.startRequest();
	}

	/**
	 * Static nested class, so it keeps no reference to an outer instance; of its three callbacks
	 * only onSuccess acts on the response.
	 */
	static class MyMtopListener implements IRemoteBaseListener 
	{

		@Override
		public void onSystemError(int requestType, MtopResponse mtopResponse, Object requestContext) {
			Exist.b(Exist.a() ? 1 : 0);
			Log.d(TAG, "onSystemError");
		}

		@Override
		public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo outDo, Object requestContext) {
			Exist.b(Exist.a() ? 1 : 0);
			Log.d(TAG, "onSuccess");
			// A null response is only logged and leaves any stored group ID unchanged.
			if (mtopResponse==null) {
				Log.d(TAG, "onSuccess  response==null");
			}else{
				JSONObject json=mtopResponse.getDataJsonObject();
				if (json!=null) {
					try {
						// getString throws JSONException when the data has no result key; that is
						// caught and printed, so the stored group ID stays as it was.
						String result=json.getString("result");
						if (result!=null) {
							ZipAppUtils.setPackageAppgroupID(GlobalConfig.context, result);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}

		@Override
		public void onError(int requestType, MtopResponse mtopResponse, Object requestContext) {
			Exist.b(Exist.a() ? 1 : 0);
			Log.d(TAG, "onError");
		}
	}

}
