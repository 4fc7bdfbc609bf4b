/*
 * Declares the network facade the app calls: typed API requests that return a cancellable
 * ApiExecutor and report through an ApiCallback, file uploads driven by a listener or a task
 * object, downloads that return a ticket, and two process-level switches. The request overloads
 * differ only in which of these the caller supplies: request code, parameter map, prebuilt request
 * or useWua flag. requestCode and callbackArgs are handed back in callbacks, so one callback can
 * serve several calls.
 */
package com.taobao.cun.bundle.foundation.network;

import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.bundle.foundation.network.callback.FileUploadAdapterListener;
import com.taobao.cun.bundle.foundation.network.download.DownloadOption;
import com.taobao.cun.bundle.foundation.network.download.DownloadTicket;
import com.taobao.cun.bundle.foundation.network.upload.FileUploadTask;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;

public interface ApiService {

	/**
	 * 执行指定的request
	 * 
	 * @param request
	 * @param callback
	 *            请求成功和失败的回调
	 * @param outputDO
	 *            返回值的类型
	 * @param callbackArgs
	 *            回调时携带用户参数 （回调时会在onSuccess中带回来）
	 */
	<T extends BaseOutDo> ApiExecutor executeRequest(BaseRequest request, ApiCallback callback, Class<T> outputDO, Object... callbackArgs);

	<T extends BaseOutDo> ApiExecutor executeRequestWua(int requestCode,BaseRequest request, ApiCallback callback, Map<String, Object> params,Class<T> outputDO, boolean useWua,Object... callbackArgs);

	<T extends BaseOutDo> ApiExecutor executeApi(String apiName, String version, ApiCallback callback, Map<String, Object> params,Class<T> outputDO,Object... callbackArgs);

	 <T extends BaseOutDo> ApiExecutor executeApiWithParams(int requestCode,String apiName, String version, ApiCallback callback, Map<String, Object> params,Class<T> outputDO,Object... callbackArgs);

	 <T extends BaseOutDo> ApiExecutor executeRequestWithParams(int requestCode,BaseRequest request, ApiCallback callback, Map<String, Object> params,Class<T> outputDO,Object... callbackArgs);

	<T extends BaseOutDo> ApiExecutor executeRequest(int requestCode,BaseRequest request,ApiCallback callback, Class<T> outputDO,Object... callbackArgs);

	 /**
	  * Uploads a local file under a business code. convertCfg is optional, and start, progress,
	  * success and error are reported through the adapter listener.
	  */
	 void uploadFileWithListener(final String filePath, String bizCode,
								 String convertCfg, FileUploadAdapterListener listener);

	/**
	 * 上传文件
	 */
	void uploadFile(FileUploadTask fileUploadTask);

	/**
	 * Once a proxy is installed, later request calls go through it instead of the default
	 * thread-pool dispatch.
	 */
	public void setNetworkProxy(NetworkProxy proxy);

	/**
     * 下载文件
     * 
     * @param url
     * @param option
     *            下载选项
     */
	DownloadTicket download(String url, DownloadOption option);

	/**
	 * 打开或关闭反穿透功能
	 */
	void setAntiAttackEnabled(boolean status);
}
