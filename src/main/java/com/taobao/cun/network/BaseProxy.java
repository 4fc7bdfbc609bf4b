/*
 * Runs one gateway request per Param on the shared pool. execute2 submits the Param, whose run
 * performs an optional delegate Param first, then onPrepare, a blocking sendRequest and
 * onComplete, and finally reports the outcome to the trace service and hands itself to the caller
 * through the Android Message it was built with. sendRequest decodes the reply into the response
 * class taken from the subclass's type argument and sorts the outcome into a ResponseType. A
 * cancel flag is checked between steps, so a canceled Param never notifies.
 */
package com.taobao.cun.network;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.Cancelable;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.intf.MtopBuilder;
import mtopsdk.mtop.util.MtopConvert;
import mtopsdk.mtop.util.ReflectUtil;

@Deprecated
public class BaseProxy {

	public final void execute2(Param param) {
		// The Param's run, including its blocking request, happens on one of the pool's five
		// threads rather than on the caller's thread.
		ThreadPool.getInstance().getExecutor().execute(param);
	}
	
	/**
	 * A Param must be created as a subclass with a concrete response type, such as new
	 * Param<FooOut>(msg) {}, because getResponseClass reads that type argument by reflection.
	 */
	public static class Param<Response extends BaseOutDo> implements Runnable, Cancelable {
		
		public void setRequestData(IMTOPDataObject requestData) {
			this.requestData = requestData;
		}

		/**
		 * Starts as FAILED so a Param read before it has run does not look successful.
		 */
		private ResponseType responseType = ResponseType.FAILED;
		private String retCode;
		private Response response;

		private IMTOPDataObject requestData;
		
		private Class<Response> responseClass;
		protected Message message;
		
		private String retMsg;
		
		public Response getResponse() {
			return response;
		}
		
		public Param(Message msg) {
			this.message = msg;
		}
		
		public ResponseType getResponseType() {
			return responseType;
		}
		
		public String getRetCode() {
			return retCode;
		}

		/** The gateway's message of the answer, kept by setResult. */
		public String getErrorMessage() {
			return retMsg;
		}

		public boolean isSuccess() {
			return ResponseType.isSuccess(responseType);
		}
		
		public Class<Response> getResponseClass() {
			// Resolved once and cached; a plain new Param<...>(msg) without a subclass has no
			// parameterized superclass, and the cast fails.
			if (responseClass == null) {
				// this会被生成成一个匿名子类, 获取泛型参数类型，用于解析mtop响应
				responseClass = (Class<Response>) ((ParameterizedType) getClass().
						getGenericSuperclass()).getActualTypeArguments()[0];
			}
			return responseClass;
		}
		
		public void setResult(Response response, String retCode, String retMsg,
                              ResponseType rType) {
			this.response = response;
			this.retCode = retCode;
			this.responseType = rType;
			this.retMsg = retMsg;
		}
		
		static class Status {
			/**
			 * Volatile so a cancel made on another thread is seen by the pool thread checking it
			 * in run.
			 */
			private volatile boolean canceled = false;
			private Bundle extras = new Bundle();

			private Status() {}
		}
		private Param delegate;
		private boolean notifyOnFinish = true;

		private Status status = new Status();

		@Override
		public void cancel() {
			status.canceled = true;
			// Removing from the executor drops the task only while it is still queued; a task
			// already running stops at its next isCanceled check.
			ThreadPool.getInstance().getExecutor().remove(this);
		}
		
		public boolean isCanceled() {
			return status.canceled;
		}
		
		private void reportAndNotify() {
			// A canceled Param sends neither trace events nor the message.
			if (!isCanceled()) {
				TraceService traceSErvice = BundlePlatform.getService(TraceService.class);
				
				String spm = null;
				if (this.response != null) {
					// The trace key is api$version, such as "mtop.foo.get$1.0"; with no response
					// it stays null.
					spm = this.response.getApi() + "$" + this.response.getV();
				}
				
				if (isSuccess()) {
					traceSErvice.sendPageEventWithSpm("CUN_BUNDLE_NETWORK", "Api", spm);
				} else {
					traceSErvice.sendFullEvent("CUN_BUNDLE_NETWORK", "Api", spm, retCode, retMsg);
				}
				
				if (message != null) {
					// The receiver gets this Param in obj and reads the result and response type
					// from it.
					this.message.obj = this;
					message.sendToTarget();
				}
			}
		}
		
		private void copyFrom(Param<Response> param) {
			this.retCode = param.retCode;
			this.response = param.response;
			this.responseType = param.responseType;
		}

		protected void onPrepare(){}

		public void onComplete(){}

		public MethodEnum getMethod() {
	        return MethodEnum.POST;
		}
		
		@Override
		public void run() {
			// A delegate runs first on the same thread; if it fails, its result is copied here and
			// this Param's own request is skipped.
			if (this.delegate != null) {
				if (isCanceled()) return;
				this.delegate.run();
				if (isCanceled()) return;
				if (!this.delegate.isSuccess()) {
					copyFrom(this.delegate);
	                if (notifyOnFinish) {
	                    reportAndNotify();
	                }

	                return;
				}
			}
			
			// Clears any earlier result; the state stays CANCEL if sendRequest returns early
			// because the Param was canceled or has no request data.
			setResult(null, null, null, ResponseType.CANCEL);

			if (isCanceled()) {
				return;
			}
			onPrepare();
			sendRequest();

			if (isCanceled()) {
				return;
			}
			onComplete();
			reportAndNotify();
		}
		
		public String getRetValue() {
			String retValue = null;
			if (this.response == null) {
				return retValue;
			}

			String[] rets = this.response.getRet();
			
			if (rets == null || rets.length == 0) {
				return retValue;
			}
			
			// Each entry has the form code::text. With no retCode the first such entry wins,
			// otherwise the one whose code equals retCode: rets {"A::x","B::y"} with retCode "B"
			// give "y", and an empty retCode gives "x". Entries without "::" are skipped.
			for (String ret : rets) {
				if (!TextUtils.isEmpty(ret)) {
					String[] kv = TextUtils.split(ret, "::");
					if (kv != null && kv.length > 1) {
						if (TextUtils.isEmpty(retCode)) {
							retValue = kv[1];
							break;
						} else if (retCode.equals(kv[0])) {
							retValue = kv[1];
							break;
						}
					}
				}
			}
			
			return retValue;
		}
		
		private Map<String, String> params;
		
		private void sendRequest() {
			if (isCanceled() || requestData == null) return;
			
			String key = CunAppContext.getUniqueKey();
			MtopBuilder builder;
			
			// Extra params are merged into the converted request's data map, and the data string
			// is rebuilt from that map so they travel with the request fields.
			if (params != null) {
	            MtopRequest request = MtopConvert.inputDoToMtopRequest(this.requestData);
	            request.dataParams.putAll(params);
	            request.setData(ReflectUtil.converMapToDataStr(request.dataParams));
	            builder = RemoteBusiness.build(request, key);
	        } else {
	        	builder = RemoteBusiness.build(this.requestData, key);
	        }
			
			// The pool thread blocks for up to 20 s to connect and 10 s on the socket.
			builder.reqMethod(getMethod())
					.setConnectionTimeoutMilliSecond(20 * 1000)
					.setSocketTimeoutMilliSecond(10 * 1000);
			
			if (CunAppContext.isProductionStage()) {
				builder.protocol(ProtocolEnum.HTTPSECURE);
			}
			
			MtopResponse mtopResponse = builder.syncRequest();
			
			BaseOutDo outDo = null;
			// An empty body leaves the response null, while the result type is still set from the
			// status.
			if (mtopResponse.getBytedata() != null && mtopResponse.getBytedata().length > 0) {
				outDo = MtopConvert.jsonToOutputDO(mtopResponse.getBytedata(),
						getResponseClass());
			}
            
			// 业务上分SESSION_INVALID, BIZ_ERROR(业务失败OK), FAILED(服务挂啦)
			ResponseType responseType;
			if (mtopResponse.isApiSuccess()) {
				responseType = ResponseType.SUCCESS;
			} else if (mtopResponse.isSessionInvalid()) {
				responseType = ResponseType.SESSION_INVALID;
			} else {
				// Transport, system, expiry, 41x, lock and SDK errors count as FAILED, and any
				// other unsuccessful reply is treated as a business error.
				if (mtopResponse.isSystemError() || mtopResponse.isNetworkError() || mtopResponse.isExpiredRequest()
                    || mtopResponse.is41XResult() || mtopResponse.isApiLockedResult() || mtopResponse.isMtopSdkError()) {
					responseType = ResponseType.FAILED;
				} else {
					responseType = ResponseType.BIZ_ERROR;
				}
			}
			
            setResult((Response)outDo, mtopResponse.getRetCode(), mtopResponse.getRetMsg(), responseType);
		}

		public void setParams(Map<String, String> params) {
			this.params = params;
		}
	}
	
	public enum ResponseType {
		SUCCESS, FAILED, SESSION_INVALID, BIZ_ERROR, CANCEL;
		
		/**
		 * A null type gives false rather than throwing.
		 */
		public static boolean isSuccess(ResponseType responseType) {
			return SUCCESS.equals(responseType);
		}
	}
}
