/*
 * Runs one network call per request on an AsyncTask. In the background, the request builds its
 * MtopRequest and the call is made synchronously. The body is then parsed into the response class
 * the subclass names. The listener gets onSuccess or onError back on the main thread. Subclasses
 * only supply the response class, while context supplies the app context and ttid handed to Mtop.
 */
package com.taobao.tao.recommend.common;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.pnf.dex2jar3;

import java.io.UnsupportedEncodingException;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

public abstract class BaseBusiness {
	/**
	 * Fallback passed to onError when no response or no body came back.
	 */
	public static final MtopResponse ERROR = new MtopResponse("ANDROID_SYS_NETWORK_ERROR",
			"网络请求异常");
	protected Context context;

	public BaseBusiness(Context context) {
		this.context = context;
	}

	/**
	 * Each call creates a new task, because an AsyncTask instance can execute only once.
	 */
	@TargetApi(3)
	public void request(BaseRequest request, IBusinessListener listener) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		ApiTask apiTask = new ApiTask();
		apiTask.setBusinessListener(listener).execute(request);
	}

	public abstract Class<? extends BaseResponse> getResponseCalzz();

	@TargetApi(3)
	public class ApiTask extends AsyncTask<BaseRequest, Void, BaseResponse> {
		private IBusinessListener listenerWeakReference = null;

		protected ApiTask() {
		}

		public ApiTask setBusinessListener(IBusinessListener listener) {
			this.listenerWeakReference = listener;
			return this;// 链式
		}

		@Override
		protected void onPostExecute(BaseResponse response) {
			dex2jar3.b(dex2jar3.a() ? 1 : 0);
			super.onPostExecute(response);
			// Success needs both a successful API result and non-null parsed data. Every other
			// case goes to onError with the raw or fallback MtopResponse.
			if (response.isApiSuccess) {
				if (listenerWeakReference != null)
					listenerWeakReference.onSuccess(response.data);
			} else {
				if (listenerWeakReference != null)
					listenerWeakReference.onError(response.mtopResponse);
			}
		}

		@Override
		protected BaseResponse doInBackground(BaseRequest... params) {
			dex2jar3.b(dex2jar3.a() ? 1 : 0);
			// Only the first request in the varargs is used.
			MtopRequest request = params[0].toMtopRequest();
			MtopBuilder builder = Mtop.instance(context.mContext).build(request, context.ttid)
					.reqMethod(params[0].post ? MethodEnum.POST : MethodEnum.GET);
			if (params[0].wua) {
				builder = builder.useWua();
			}
			MtopResponse mtopResponse = builder.syncRequest();
			BaseResponse response = new BaseResponse();
			response.mtopResponse = mtopResponse;
			if (mtopResponse != null && mtopResponse.getBytedata() != null) {
				response.isApiSuccess = mtopResponse.isApiSuccess();
				String jsonStr = null;
				try {
					jsonStr = new String(mtopResponse.getBytedata(), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				try {
					// Parsing replaces the response built above, which is why isApiSuccess and
					// mtopResponse are set again afterwards.
					response = JSON.parseObject(jsonStr, getResponseCalzz());
				} catch (Exception e) {
					Log.e("Recommend", "BaseBusiness parse JSON", e);
				}
				// If parsing yields null, a failed BaseResponse is used. A parsed response whose
				// getData is null is also marked failed, even when the API itself succeeded.
				if (response == null) {
					response = new BaseResponse();
					response.isApiSuccess = false;
				} else {
					response.isApiSuccess = mtopResponse.isApiSuccess();
					if (response.getData() == null) {
						response.isApiSuccess = false;
					} else {
						response.data = response.getData();
					}
				}
				response.mtopResponse = mtopResponse;
			} else {
				response.isApiSuccess = false;
				response.mtopResponse = ERROR;
			}
			return response;
		}
	}

}
