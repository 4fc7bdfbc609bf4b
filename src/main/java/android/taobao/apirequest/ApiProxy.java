/*
 * Wraps one API invocation for the MTOP connector: it builds or reuses an MTOPConnectorHelper from
 * the input object and class, then hands it to ApiRequestMgr either synchronously or
 * asynchronously. Async results flow back through ProxyListener to the caller's
 * MultiTaskAsyncDataListener together with apicontext. When the server answers with result code
 * -8, ProxyListener schedules a delayed task through AsyncMtopTaskMgr; that task writes taskId and
 * async headers into the shared ApiProperty and reissues the call with the same ApiID. The ApiID
 * carries the helper and ApiProperty so that retries, sync replays and cancellation can reuse
 * them.
 */
package android.taobao.apirequest;

import android.os.Looper;
import android.taobao.common.SDKConfig;
import android.taobao.common.TaoSDK;
import android.taobao.util.Parameter;
import android.taobao.util.TaoLog;
import android.text.TextUtils;

import com.taobao.android.task.Coordinator;
import com.taobao.statistic.TBS;

import java.util.HashMap;
import java.util.Map;

public class ApiProxy implements IApiProxy {

	/**
	 * Leaves apiMetaData null, so isReadyToCall reports false for proxies built this way.
	 */
	public ApiProxy(Object apicontext) {
		this.apicontext = apicontext;
	}

	private MultiTaskAsyncDataListener listener;
	/**
	 * ch is the helper used by the most recent call; mych, once set through setMtopConnectHelper,
	 * is used instead of a freshly built helper on every later call.
	 */
	MTOPConnectorHelper ch, mych;
	boolean success;
	/**
	 * Empty means unset: the first call fills it with the result class's simple name, and it then
	 * stays for later calls; it is also the name sent with API error statistics.
	 */
	String apiName = "";
	ApiMetaData apiMetaData = null;
	private static final String TAG = "ApiProxy";

	/**
	 * Passed back unchanged as the first argument of every listener callback.
	 */
	Object apicontext = null;

	/**
	 * Takes the base URL from the SDK-wide config; property and convertor stay null.
	 */
	public ApiProxy(Object inputDO, Class<?> className, MultiTaskAsyncDataListener listener) {
		this.apiMetaData = new ApiMetaData();
		apiMetaData.inputDO = inputDO;
		apiMetaData.className = className;
		this.listener = listener;
		apiMetaData.baseUrl = SDKConfig.getInstance().getGlobalBaseUrl();
		apiMetaData.property = null;
		apiMetaData.convertor = null;
	}

	MultiTaskAsyncDataListener getListener() {
		return listener;
	}

	Object getInputDO() {
		return apiMetaData != null ? apiMetaData.inputDO : null;
	}

	String getBaseUrl() {
		return apiMetaData != null ? apiMetaData.baseUrl : null;
	}

	boolean isSuccess() {
		return success;
	}

	void setSuccess(boolean success) {
		this.success = success;
	}

	boolean isReadyToCall() {
		// only the presence of the metadata is required
		boolean ret = apiMetaData != null;
		return ret;
	}

	class ApiMetaData {
		String baseUrl;
		Object inputDO;
		Class<?> className;
		ApiProperty property;
		DataStrConvertor convertor;
	}

	public ApiProxy(Object apicontext, String apiName) {
		this.apicontext = apicontext;
		this.apiName = apiName;
	}

	public ApiProxy(Object apicontext, String apiName, String baseUrl, Object inputDO, Class<?> className, MultiTaskAsyncDataListener listener, ApiProperty property, DataStrConvertor convertor) {
		this.apicontext = apicontext;
		this.apiName = apiName;
		this.apiMetaData = new ApiMetaData();
		apiMetaData.baseUrl = baseUrl;
		apiMetaData.inputDO = inputDO;
		apiMetaData.className = className;
		this.listener = listener;
		apiMetaData.property = property;
		apiMetaData.convertor = convertor;
	}

	/**
	 * Has effect only after a call has built ch; before that the parameter is dropped.
	 */
	void setExcludeDataParam(Parameter p) {
		if (ch != null) {
			ch.setExcludeDataParam(p);
		}
	}

	public void setApicontext(Object apicontext) {
		this.apicontext = apicontext;
	}

	/**
	 * Bridges ApiRequestMgr callbacks to the outer listener; as an inner class it reads the
	 * proxy's listener, apicontext and apiName at callback time, so a later call that replaces
	 * listener also redirects callbacks still pending.
	 */
	class ProxyListener implements AsyncDataListener {

		ApiID apiID;
		ApiProxy proxy;
		MTOPConnectorHelper m_ch;
		ApiProperty m_property;

		ProxyListener(MTOPConnectorHelper ch, ApiProperty property) {
			this.m_ch = ch;
			this.m_property = property;
		}

		public void setProxy(ApiProxy proxy) {
			this.proxy = proxy;
		}

		public void setApiID(ApiID apiID) {
			this.apiID = apiID;
		}

		public ApiID getApiID() {
			return apiID;
		}

		public ApiProxy getProxy() {
			return proxy;
		}

		@Override
		public void onProgress(String apiName, int isTotalOrDeltaSize, int destSize) {
			if (listener != null) {
				listener.onProgress(apicontext, apiName, isTotalOrDeltaSize, destSize);
			}
		}

		/**
		 * Removes the headers addTaskIdToHeader added, so a reused ApiProperty does not send a
		 * stale taskId on its next request.
		 */
		private void clearAsyncHeaderParam(ApiProperty property) {
			if (property != null) {
				Map<String, String> inputConnectionHeader = property.getInputConnectionHeader();
				if (inputConnectionHeader != null) {
					inputConnectionHeader.remove("taskId");
					inputConnectionHeader.remove("async");
				}
			}
		}

		@Override
		public void onDataArrive(ApiResult apiResult) {
			// A null result becomes a code -1000 failure so the listener is still told.
			if (apiResult == null) {
				apiResult = new ApiResult(-1000, "内部错：结果对象为空", null);
			}

			if (m_property == null) {
				m_property = new ApiProperty();
			}
			// Post-increment on a property object shared with the ApiID, so the count survives
			// across retries: a -8 at counts 0 through 4 schedules a retry, giving five retries,
			// and the sixth -8 (count 5) turns into a -1000 failure.
			int retryTime = m_property.asymtopRetryTime++;
			if (apiResult.resultCode == -8) {
				if (retryTime > 4) {
					apiResult = new ApiResult(-1000, "内部错：重试超过最大次数", null);
				} else {
					// When AsyncMtopTaskMgr runs the task, it either reports cancellation as a
					// code -1 result through this same listener, or writes the server's taskId and
					// async flag into the headers and reissues the request with the same ApiID.
					final AsyncMtopResult asyncResult = apiResult.getAsyncResult();
					CancelableTask task = new CancelableTask() {

						@Override
						public boolean call() {
							if (cancel) {
								onDataArrive(new ApiResult(-1, "内部错：请求被取消", null));
							} else if (proxy != null && apiID != null) {
								proxy.addTaskIdToHeader(apiID, asyncResult);
								proxy.asyncRetryApiCall(apiID);
							}
							return false;
						}
					};
					// Registered under the server's taskId with its timeout so cancelApiCall can
					// remove it; on success nothing reaches the listener yet.
					boolean succ = AsyncMtopTaskMgr.getInstance().addTask(asyncResult.getTaskId(), task, asyncResult.getTimeout());
					if (succ) {
						return;
					} else {
						apiResult = new ApiResult(-1000, "内部错：异步化加入任务失败", null);
					}
				}
			}
			// Any result that gets delivered ends the async sequence, so the counter and headers
			// are reset for the next use of this property.
			m_property.asymtopRetryTime = 0;
			clearAsyncHeaderParam(m_property);

			if (listener != null) {
				if (apiResult == null || !(apiResult instanceof ApiResult) || !apiResult.isSuccess()) {
					listener.onDataArrive(apicontext, apiResult);
					TaoLog.Logd(TAG, "Response obj is null or not instance of ApiResult");
				} else {
					// A successful transport result without a parsed object still holds raw bytes,
					// which the helper parses here; the bytes are released once parsed.
					if (apiResult.data == null) {
						ApiResult apiRet = (ApiResult) m_ch.syncPaser(apiResult.bytedata);
						apiResult.bytedata = null;

						// An API-level failure is logged and sent to the statistics event with
						// error code, description and, when a helper exists, the request URL; the
						// parsed result is still delivered.
						if (m_property == null || !apiRet.isApiSuccess()) {
							String descStr = "Error Code," + apiRet.errCode + ",DESC," + apiRet.errDescription;
							if (m_ch != null) {
								String Url = m_ch.getApiUrl();
								descStr += ",URL," + Url;
							}
							TaoLog.Loge("TaoSdk.ApiRequest", "api error caught:" + descStr);
							TBS.Ext.commitEvent("Api_PersistStat", 17778, apiName, descStr);
						} else {
							success = true;
							if (m_property.getCacheKey() != null) {
								// The cache entry lives for the shorter of the server's and the
								// caller's expiry; for example, server 300 and property 60 give
								// 60.
								int expireTime = apiResult.expireTime < m_property.expireTime ? apiResult.expireTime : m_property.expireTime;
								ApiCache.getInstance().setCacheData(m_property.getCacheKey(), apiRet, m_property.getCachePolicy(), m_property.getCacheStoragePolicy(), expireTime);
							}
						}
						listener.onDataArrive(apicontext, apiRet);
					} else {
						listener.onDataArrive(apicontext, apiResult);
					}
				}
			}
		}
	}

	/**
	 * The shorter overloads fill in a fresh ApiProperty and a null convertor, sid or ttid, and all
	 * end in the eight-argument asyncApiCall.
	 */
	public ApiID asyncApiCall(String baseUrl, Object inputDO, Class<?> className, MultiTaskAsyncDataListener listener, String sid) {
		return asyncApiCall(baseUrl, inputDO, className, listener, new ApiProperty(), null, sid);
	}

	public ApiID asyncApiCall(String baseUrl, Object inputDO, Class<?> className, MultiTaskAsyncDataListener listener) {
		return asyncApiCall(baseUrl, inputDO, className, listener, new ApiProperty(), null);
	}

	public ApiID asyncApiCall(String baseUrl, Object inputDO, Class<?> className, MultiTaskAsyncDataListener listener, ApiProperty property, DataStrConvertor convertor) {
		return asyncApiCall(baseUrl, inputDO, className, listener, property, convertor, null, null);
	}

	public ApiID asyncApiCall(String baseUrl, Object inputDO, Class<?> className, MultiTaskAsyncDataListener listener, ApiProperty property, DataStrConvertor convertor, String sid) {
		return asyncApiCall(baseUrl, inputDO, className, listener, property, convertor, sid, null);
	}

	/**
	 * Returns null when TaoSDK.waitInit() is false or when the property marks a TOP call (m_bTop),
	 * since only the MTOP branch issues a request.
	 */
	private ApiID _asyncApiCall(String baseUrl, Object inputDO, Class<?> className, MultiTaskAsyncDataListener listener, ApiProperty m_apiProperty, DataStrConvertor convertor, String sid, String ttid) {
		ApiID id = null;
		if (TaoSDK.waitInit()) {
			if (m_apiProperty == null) {
				m_apiProperty = new ApiProperty();
			}
			// Replaces the proxy-wide listener, which ProxyListener reads when results arrive.
			this.listener = listener;
			if (apiName.equalsIgnoreCase("")) {
				apiName = className.getSimpleName();
			}

			boolean bNativeAPI = m_apiProperty.m_bTop;

			if (!bNativeAPI) {// mtop
				if (mych != null)
					ch = mych;
				else
					ch = new MTOPConnectorHelper(className, baseUrl);
				ch.setInputObj(inputDO);
				ch.setCustomTtid(ttid);
				if (!TextUtils.isEmpty(sid)) {
					ch.updateSid(sid);
				}
				// Priority is forced to 1 whatever the caller set.
				m_apiProperty.m_priority = 1;
				if (null != convertor) {
					ch.setConvertor(convertor);
				}
				ProxyListener lis = new ProxyListener(ch, m_apiProperty);
				ch.setMachineCheck(m_apiProperty.getMachineCheck());

				// The listener exists before the ID, so the ID and this proxy are attached right
				// after asyncConnect returns; the ID also keeps the helper and property for
				// asyncRetryApiCall and cancelApiCall.
				id = ApiRequestMgr.getInstance().asyncConnect(ch.getApiUrl(), lis, m_apiProperty);
				lis.setApiID(id);
				lis.setProxy(this);
				id.m_mtopConnectorHelper = ch;
			}
			if (id != null) {
				id.m_apiProperty = m_apiProperty;
			}
		}
		return id;
	}

	public ApiID asyncApiCall(final String baseUrl, final Object inputDO, final Class<?> className, final MultiTaskAsyncDataListener listener, final ApiProperty property, final DataStrConvertor convertor, final String sid, final String ttid) {
		ApiID id;
		// Before SDK init on the main thread, the real call is not made here but wrapped in a
		// runnable handed to Coordinator.a.
		if (!TaoSDK.inited() && Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
			TaoLog.Loge("TaoSdk.ApiRequest", "asyncApiCall in main loop waiting for sdk init");
			Coordinator.a(new Coordinator.TaggedRunnable("apiProxy asyncApiCall") {
				@Override
				public void run() {
					_asyncApiCall(baseUrl, inputDO, className, listener, property, convertor, sid, ttid);
				}
			});
			// This ApiID is created here and is not the one the deferred call produces, so it
			// carries no helper or property.
			id = new ApiID();
		} else {
			id = _asyncApiCall(baseUrl, inputDO, className, listener, property, convertor, sid, ttid);
		}
		return id;
	}

	public void setMtopConnectHelper(MTOPConnectorHelper helper) {
		mych = helper;
	}

	@Override
	public ApiID asyncRetryApiCall(ApiID id) {
		ApiID retVal = null;
		if (id != null && id.m_mtopConnectorHelper != null) {
			ProxyListener lis = new ProxyListener(id.m_mtopConnectorHelper, id.m_apiProperty);
			lis.setApiID(id);
			lis.setProxy(this);

			retVal = ApiRequestMgr.getInstance().asyncConnect(id.m_mtopConnectorHelper.getApiUrl(), lis, id.m_apiProperty);
		}
		return retVal;
	}

	public ApiID asyncApiCall(Object inputDO, Class<?> className, MultiTaskAsyncDataListener listener, ApiProperty property) {
		return asyncApiCall(null, inputDO, className, listener, property, null);
	}

	public ApiID asyncApiCall(Object inputDO, Class<?> className, MultiTaskAsyncDataListener listener, ApiProperty property, String ttid) {
		return asyncApiCall(null, inputDO, className, listener, property, null, null, ttid);
	}

	public ApiID asyncApiCall(Object inputDO, Class<?> className, MultiTaskAsyncDataListener listener) {
		return asyncApiCall(null, inputDO, className, listener);
	}

	@Override
	public boolean cancelApiCall(ApiID id) {
		// Drops any pending async retry task for this ID before cancelling the connection itself.
		AsyncMtopTaskMgr.getInstance().removeTask(id.getTaskId());
		return ApiRequestMgr.getInstance().cancelConnect(id);
	}

	public interface DataStrConvertor {
		public String convert(String exceptionData);
	}

	public ApiResult syncApiCall(Object inputDO, Class<?> className) {
		return syncApiCall(null, inputDO, className, null, null, null);
	}

	public ApiResult syncApiCall(Object inputDO, Class<?> className, String sid) {
		return syncApiCall(null, inputDO, className, null, null, sid);
	}

	/**
	 * Uses the same helper setup as the async path, but without listener, ttid or machine check,
	 * and blocks on ApiRequestMgr.syncConnect; returns null for TOP calls or when the connector's
	 * result is not an ApiResult.
	 */
	public ApiResult syncApiCall(String baseUrl, Object inputDO, Class<?> className, ApiProperty m_apiProperty, DataStrConvertor convertor, String sid) {
		if (m_apiProperty == null) {
			m_apiProperty = new ApiProperty();
		}
		if (apiName.equalsIgnoreCase("")) {
			apiName = className.getSimpleName();
		}
		ApiResult ret = null;
		boolean bNativeAPI = m_apiProperty.m_bTop;

		if (!bNativeAPI) {
			if (mych != null) {
				ch = mych;
			} else {
				ch = new MTOPConnectorHelper(className, baseUrl);
			}
			ch.setInputObj(inputDO);
			if (!TextUtils.isEmpty(sid)) {
				ch.updateSid(sid);
			}
			m_apiProperty.m_priority = 1;
			if (null != convertor) {
				ch.setConvertor(convertor);
			}

			Object obj = ApiRequestMgr.getInstance().syncConnect(ch, m_apiProperty);
			if (obj instanceof ApiResult) {
				ret = (ApiResult)obj;
				// Storing the helper and property on the result's ID lets syncRetryApiCall replay
				// the request.
				if (ret.syncApiID != null) {
					ret.syncApiID.m_mtopConnectorHelper = ch;
				}
			}
		}

		if (ret != null && ret.syncApiID != null) {
			ret.syncApiID.m_apiProperty = m_apiProperty;
		}

		return ret;
	}

	public ApiResult syncRetryApiCall(ApiID id) {
		// Replays with the stored helper's URL and property; a null ID yields null.
		return id != null ? ApiRequestMgr.getInstance().syncConnect(id.m_mtopConnectorHelper.getApiUrl(), id.m_apiProperty) : null;
	}

	/**
	 * Creates the header map if absent and writes async in its string form; these headers stay on
	 * the property shared with the ID until onDataArrive clears them.
	 */
	public void addTaskIdToHeader(ApiID id, AsyncMtopResult asyncResult) {
		if (id != null && id.m_apiProperty != null && asyncResult != null) {
			if (id.m_apiProperty.getInputConnectionHeader() == null) {
				id.m_apiProperty.setInputConnectionHeader(new HashMap<String, String>());
			}
			id.m_apiProperty.getInputConnectionHeader().put("taskId", asyncResult.getTaskId());
			id.m_apiProperty.getInputConnectionHeader().put("async", asyncResult.getAsync() + "");
		}
	}

}
