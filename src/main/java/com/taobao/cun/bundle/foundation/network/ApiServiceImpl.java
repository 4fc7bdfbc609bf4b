/*
 * Implements the network facade by funnelling every request overload into executeRequestWua. That
 * method builds one MtopApiExecutor per call and either hands it to an installed NetworkProxy or
 * dispatches it itself. Default dispatch flattens the parameter map to strings, attaches request
 * and parameters to the executor and runs it on the shared ThreadPool. The network call therefore
 * happens off the caller's thread, and the executor comes back at once for cancellation. Uploads
 * go through the FileUploadMgr singleton, downloads through FileDownloader, and the anti-attack
 * switch writes a static field of MtopProxyBase.
 */
package com.taobao.cun.bundle.foundation.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pnf.dex2jar2;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.bundle.foundation.network.callback.FileUploadAdapterListener;
import com.taobao.cun.bundle.foundation.network.download.DownloadOption;
import com.taobao.cun.bundle.foundation.network.download.DownloadTicket;
import com.taobao.cun.bundle.foundation.network.upload.FileUploadTask;
import com.taobao.cun.bundle.util.FileUploadHelper;
import com.taobao.cun.bundle.util.FileUploadListenerWrapper;
import com.taobao.cun.downloader.FileDownloader;
import com.taobao.cun.network.ThreadPool;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.MtopProxyBase;
import mtopsdk.mtop.antiattack.AntiAttackHandlerImpl;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.upload.FileUploadBaseListener;
import mtopsdk.mtop.upload.FileUploadMgr;
import mtopsdk.mtop.upload.domain.FileStreamInfo;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

public class ApiServiceImpl implements ApiService {

	/**
	 * Null until setNetworkProxy is called; while it is null, requests go through
	 * dispatchWithJsonParams.
	 */
	protected NetworkProxy proxy;

	@Override
	public <T extends BaseOutDo> ApiExecutor executeRequest(BaseRequest request, ApiCallback callback, Class<T> outputDO, Object... callbackArgs) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// Request code 0 is the default for callers that do not tell calls apart in a shared
		// callback.
		return executeRequest(0, request, callback, outputDO,callbackArgs);
	}

	@Override
	public <T extends BaseOutDo> ApiExecutor executeApi(final String apiName, final String version, ApiCallback callback, Map<String, Object> params,Class<T> outputDO,Object... callbackArgs) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// Also uses request code 0; the name and version become a fresh BaseRequest in
		// executeApiWithParams.
		return executeApiWithParams(0,apiName,version,callback,params,outputDO,callbackArgs);
	}

	@Override
	public <T extends BaseOutDo> ApiExecutor executeRequest(int requestCode,BaseRequest request, ApiCallback callback, Class<T> outputDO, Object... callbackArgs) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// The null parameter map leaves the executor's extra parameters null, so the request body
		// comes only from the BaseRequest fields.
		return executeRequestWithParams( requestCode,  request,  callback,null,outputDO,callbackArgs);
	}

	@Override
	public <T extends BaseOutDo> ApiExecutor executeApiWithParams(int requestCode,String apiName, String version, ApiCallback callback, Map<String, Object> params,Class<T> outputDO,Object... callbackArgs) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// Only API_NAME and VERSION are set; all business fields travel in params and are merged
		// into the request data later.
		BaseRequest request = new BaseRequest();
		request.API_NAME = apiName;
		request.VERSION = version;
		return executeRequestWithParams(requestCode,request,callback,params,outputDO,callbackArgs);
	}

	@Override
	public <T extends BaseOutDo> ApiExecutor executeRequestWithParams(int requestCode, BaseRequest request, ApiCallback callback, Map<String, Object> params, Class<T> outputDO, Object... callbackArgs) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// Every path without Wua ends here with useWua false.
		return executeRequestWua(requestCode,request,callback,params,outputDO,false,callbackArgs);
	}

	@Override
	public <T extends BaseOutDo> ApiExecutor executeRequestWua(int requestCode, BaseRequest request, ApiCallback callback, Map<String, Object> params, Class<T> outputDO,boolean useWua, Object... callbackArgs) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// A missing request fails at once on the caller's thread, before any executor exists or
		// any callback can fire.
		if(request == null){
			throw new RuntimeException("no request!");
		}

		// The executor keeps the callback, result type and callbackArgs, and echoes requestCode
		// back in each callback.
		MtopApiExecutor<T> apiExecutor = new MtopApiExecutor<T>(callback,outputDO,callbackArgs);
		apiExecutor.setRequestCode(requestCode);
		apiExecutor.setUseWua(useWua);

		// A proxy takes over dispatch and receives the raw Object map; without one, the map is
		// converted to strings first.
		if( proxy != null) {
			proxy.execute(request, params, apiExecutor);
		}
		else{
			dispatchWithJsonParams(request, params, apiExecutor);
		}

		// Returned before the request runs, so cancel on it can drop a queued job or suppress its
		// callbacks.
		return apiExecutor;
	}

	public void dispatch(BaseRequest request,Map<String,String> params,ApiExecutor apiExecutor){
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// A null executor is rejected with a runtime exception before anything is queued.
		if(apiExecutor == null){
			throw new RuntimeException("apiExecutor is null!");
		}
		// Request and params must be set before submission because run reads them on the pool
		// thread.
		apiExecutor.setRequest(request);
		apiExecutor.setExtraParams(params);
		// On the pool thread, run performs a blocking request and posts its callbacks to the main
		// looper.
		ThreadPool.getInstance().getExecutor().execute(apiExecutor);
	}

	// 非字符串参数转为JSON字符串后再派发
	public void dispatchWithJsonParams(BaseRequest request,Map<String,Object> params,ApiExecutor apiExecutor){
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		Map<String,String> mapData = null;
		// Example: {"id": 5, "tags": ["a"], "name": "x", "skip": null} becomes {"id": "5", "tags":
		// "[\"a\"]", "name": "x"}. Null values are dropped, and a null map stays null.
		if(params!= null){
			mapData = new HashMap<String, String>();
			for(String key : params.keySet()){
				Object value = params.get(key);
				if( value != null){
					if( value instanceof  String){
						mapData.put(key,value.toString());
					}
					else{
						// fastjson serialises numbers, lists and beans to JSON text, so 5 becomes
						// "5" and a list holding "a" becomes ["a"].
						mapData.put(key, JSON.toJSONString(value));
					}
				}
			}
		}
		dispatch(request,mapData,apiExecutor);
	}

	@Override
	public void setNetworkProxy(NetworkProxy proxy) {
		this.proxy = proxy;
	}

	@Override
	public void uploadFileWithListener(final String filePath, final String bizCode, final String convertCfg, final FileUploadAdapterListener listener){
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// Adapts the mtop listener to the app listener. Only onFinish with file info reports
		// success and only the three-argument onError reports errors; the other overloads do
		// nothing. A null listener would throw on the first event.
		FileUploadBaseListener uploadListener = new FileUploadBaseListener(){
			@Override
			public void onStart() {
				listener.onStart();
			}

			@Override
			public void onProgress(int progress) {
				listener.onProgress(progress);
			}

			@Override
			public void onFinish(mtopsdk.mtop.upload.domain.UploadFileInfo fileInfo, String url) {
				// Only the URL is passed on; the file info is discarded.
				listener.onSuccess(url);				
			}
			
			@Override
			public void onFinish(String fileUrl) {	
			}

			@Override
			public void onError(String errorCode, String errorMsg, String errorDetail) {
				// Errors go to onComplete carrying the code, message and detail.
				listener.onComplete(errorCode, errorMsg,errorDetail);
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {				
			}
		};
		
		UploadFileInfo file = new UploadFileInfo();
		file.setFilePath(filePath);
		file.setBizCode(bizCode);
		// A stream info holding only the conversion config is attached when convertCfg is
		// non-empty; null or "" uploads the file without one.
		if (!TextUtils.isEmpty(convertCfg)) {
			file.setFileStreamInfo(new FileStreamInfo(null, convertCfg));
		}

		// 执行上传
		FileUploadMgr uploadMgr = FileUploadMgr.getInstance();
		// Results are not returned here; they arrive later through the adapter above.
		uploadMgr.addTask(file, uploadListener);
	}

	@Override
	public void uploadFile(FileUploadTask fileUploadTask) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// The upload info and the listener wrapper are both built from the same task object.
		UploadFileInfo uploadFileInfo = FileUploadHelper.createUploadInfo(fileUploadTask);
		FileUploadMgr.getInstance().addTask(uploadFileInfo, new FileUploadListenerWrapper(fileUploadTask));
	}

	@Override
	public DownloadTicket download(String url, DownloadOption option) {
		// Delegates to the FileDownloader singleton and returns its ticket unchanged.
		return FileDownloader.getInstance().download(url, option);
	}

	@Override
	public void setAntiAttackEnabled(boolean status) {
		// antiAttackHandler is static, so the switch applies to the whole process rather than this
		// instance. Each enable installs a fresh AntiAttackHandlerImpl.
		if (status) {
			MtopProxyBase.antiAttackHandler = new AntiAttackHandlerImpl();
		} else {
			MtopProxyBase.antiAttackHandler = null;
		}
	}
}
