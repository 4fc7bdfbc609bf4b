/*
 * Runs one mtop API call synchronously on a worker thread and delivers the outcome to an
 * ApiCallback on the main thread. The service sets the request, extra string parameters, request
 * code and useWua flag, then runs the executor on a pool. run notifies the prepare callback,
 * performs the blocking request, stores the response and converted result, then posts success or
 * failure handling. A volatile cancel flag is checked between steps so a cancelled job sends no
 * callbacks, though a request already in flight still completes. A callback implements only the
 * interfaces it needs, because each stage checks the callback's type.
 */
package com.taobao.cun.bundle.foundation.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.bundle.foundation.network.callback.ApiFailureCallback;
import com.taobao.cun.bundle.foundation.network.callback.ApiPrepareCallback;
import com.taobao.cun.bundle.foundation.network.callback.ApiSuccessCallback;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.util.Logger;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.intf.MtopBuilder;
import mtopsdk.mtop.util.MtopConvert;
import mtopsdk.mtop.util.ReflectUtil;

public class MtopApiExecutor<Response extends BaseOutDo> extends ApiExecutor {

	/**
	 * The flag is volatile so a cancel from another thread is seen by the pool thread running this
	 * job.
	 */
	static class Status {
		private volatile boolean cancelled = false;
		private Bundle bundle = new Bundle();

		private Status() {}
	}

	private ApiCallback callback;
	private Object result;
	private ResponseMessage message;
	private Class<Response> responseClass;

	private MtopApiExecutor previous;

	private boolean notifyEnabled = true;

	private Status status = new Status();
	private MtopRequest mtopRequest;
	private MtopResponse mtopResponse;
	private BaseRequest request;

	private Object[] callbackArgs;

	private Map<String, String> extraParams;

	private boolean useWua;

	private int requestCode;

	/**
	 * callbackArgs are passed back unchanged in onSuccess; a null responseClass makes the result
	 * the raw response bytes.
	 */
	public MtopApiExecutor(ApiCallback callback,Class<Response> responseClass, Object... callbackArgs) {
		this.callback = callback;
		this.responseClass = responseClass;
		this.callbackArgs = callbackArgs;
	}

	public void setUseWua(boolean useWua){
		this.useWua = useWua;
	}

	@Override
	public void setRequest(BaseRequest request) {
		this.request = request;
	}

	/**
	 * Success needs a response, API-level success and, when a result type was given, a parsed
	 * object with non-null data. Example: with responseClass null, an API success counts even if
	 * the body was empty and result is null.
	 */
	public boolean isSuccess() {
		if (mtopResponse == null) {
			return false;
		}

		if (!mtopResponse.isApiSuccess()) {
			return false;
		}

		if (responseClass != null
				&& !(result instanceof BaseOutDo && ((BaseOutDo) result).getData() != null)) {
			return false;
		}

		return true;
	}

	@Override
	public void cancel() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// The flag stops every later step of run. Removing this job from the shared pool's
		// executor can also drop it before it starts.
		status.cancelled = true;
		ThreadPool.getInstance().getExecutor().remove(this);
	}

	@Override
	public void setExtraParams(Map<String, String> extraParams) {
		this.extraParams = extraParams;
	}

	public void setRequestCode(int requestCode){
		this.requestCode = requestCode;
	}

	public boolean isCancelled() {
		return status.cancelled;
	}

	private void dispatchCallback() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);

		// Checked on the worker thread before posting, so a cancel after the post does not stop
		// the callback.
		if (isCancelled()) {
			return;
		}
		if (callback == null) {
			return;
		}

		// A new Handler on the main looper runs the callback on the UI thread. The empty message
		// carries nothing; all state is read from this executor's fields.
		new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				dex2jar2.b(dex2jar2.a() ? 1 : 0);
				TraceService traceService = BundlePlatform.getService(TraceService.class);
				String ut = null;
				if(mtopRequest != null) {
					// The trace label is apiName$version, or null when sendRequest returned before
					// building a request.
					ut = mtopRequest.getApiName()+ "$" + mtopRequest.getVersion();
				}

				if (isSuccess()) {
					traceService.sendPageEventWithSpm("CUN_BUNDLE_NETWORK", "Api", ut);
					if (callback instanceof ApiSuccessCallback) {
						// Exceptions from the success callback are logged and swallowed so they do
						// not escape the main-thread handler.
						try {
							((ApiSuccessCallback) callback).onSuccess(requestCode, result,callbackArgs);
						} catch (Exception e) {
							Logger.logErrorWithThrowable("network", "success callback ", e);
						}
					}
				} else {
					// With no response at all both values are null, and the message formats as the
					// common error.
					String retCode = mtopResponse != null ? mtopResponse.getRetCode() : null;
					String retMsg = mtopResponse != null ? mtopResponse.getRetMsg() : null;
					message = new MtopResponseMessage(retCode, retMsg);
					traceService.sendFullEvent("CUN_BUNDLE_NETWORK", "Api", ut, message.getMessage(), message.getErrorCode());

					if (callback instanceof ApiFailureCallback) {
						((ApiFailureCallback) callback).onFailure(requestCode,message);
					}
				}
			}
		}.sendEmptyMessage(0);
	}

	private void copyResultFrom(MtopApiExecutor<Response> other) {
		this.result = other.result;
		this.message = other.message;
		this.mtopResponse = other.mtopResponse;
	}

	protected void notifyPrepare() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// Posted to the main looper, so onPrepare may run after the request has started on the
		// worker thread. It receives this executor so the caller can cancel it.
		if (callback instanceof ApiPrepareCallback) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					dex2jar2.b(dex2jar2.a() ? 1 : 0);
					((ApiPrepareCallback) callback).onPrepare(requestCode,MtopApiExecutor.this);
				}
			});
		}
	}

	@SuppressWarnings("rawtypes")
	protected void prepareRequest() {}

	@SuppressWarnings("rawtypes")
	protected MethodEnum getMethod() {
		// Subclasses can override this to change the HTTP method.
		return MethodEnum.POST;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {

		if (previous != null) {
			if (isCancelled()) {
				return;
			}
			previous.run();
			if (isCancelled()) {
				return;
			}
			if (!previous.isSuccess()) {
				this.copyResultFrom(previous);
				if (notifyEnabled) {
					dispatchCallback();
				}
				return;
			}
		}

		// Checked just before sending so a job cancelled while queued does nothing.
		if (isCancelled()) {
			return;
		}
		notifyPrepare();
		// Blocks this pool thread until the response arrives or a timeout ends the call.
		sendRequest();
		// A cancel during the blocking request suppresses all callbacks, even though the result is
		// already stored.
		if (isCancelled()) {
			return;
		}
		// Subclass hook called after the response is stored and before callbacks are posted.
		prepareRequest();
		dispatchCallback();
	}

	@SuppressWarnings("unchecked")
	private void sendRequest() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);

		if (isCancelled()) {
			return;
		}

		// With no request nothing is sent and mtopResponse stays null, so the later dispatch
		// reports a failure with null codes.
		if (request == null) {
			return;
		}

		MtopResponse response;
		Object result;

		// The app's unique key is sent as the ttid of the call.
		String ttid = CunAppContext.getUniqueKey();

		MtopBuilder business;
		// With extra parameters, the bean is converted to a raw request and the strings are merged
		// into its data map, overriding same-named fields. The data string is then rebuilt from
		// the merged map. Without extra parameters the bean is used directly.
		if (null != extraParams) {
			MtopRequest mtopRequest = MtopConvert.inputDoToMtopRequest(request);
			mtopRequest.dataParams.putAll(extraParams);
			mtopRequest.setData(ReflectUtil.converMapToDataStr(mtopRequest.dataParams));
			business = RemoteBusiness.build(mtopRequest, ttid);
		} else {
			business = RemoteBusiness.build(request, ttid);
		}
		// Applied only when requested through executeRequestWua.
		if(useWua) {
			business.useWua();
		}
		// Uses a 20000 ms connection timeout and a 10000 ms socket timeout.
		business.reqMethod(getMethod())
				.setConnectionTimeoutMilliSecond(20000).setSocketTimeoutMilliSecond(10000);
		// Only the production stage forces the secure protocol; other stages keep the builder's
		// default.
		if (CunAppContext.isProductionStage()) {
			business.protocol(ProtocolEnum.HTTPSECURE);
		}
		// Assigned to the field so dispatchCallback can build the trace label from it.
		mtopRequest = business.request;
		response = business.syncRequest();
		byte[] data = response.getBytedata();
		// An empty or missing body gives a null result. Otherwise the body is parsed into
		// responseClass, or kept as raw bytes when no class was given.
		if (data != null && data.length > 0) {
			if (responseClass != null) {
				result = MtopConvert.jsonToOutputDO(response.getBytedata(), responseClass);
			} else {
				result = response.getBytedata();
			}
		} else {
			result = null;
		}

		// Stored only after conversion; isSuccess reads both later on the main thread.
		mtopResponse = response;
		this.result = result;
	}
}
