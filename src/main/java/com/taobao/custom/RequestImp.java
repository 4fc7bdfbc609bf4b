/*
 * Wraps remote calls for a screen. request shows a progress dialog if asked, remembers the call,
 * and passes it to the dispatcher with the listener wrapped in a proxy. The proxy hides progress
 * and reacts to errors: on a network error it shows a connection error dialog, and on an invalid
 * session it calls the back handler. It then forwards the result to the real listener. The error
 * dialog's refresh and shake re-send the remembered call. The owner calls pause and destroy to
 * release the dialogs.
 */
package com.taobao.custom;

import android.app.ProgressDialog;
import android.content.Context;

import com.taobao.tao.connecterrordialog.ConnectErrorDialog;
import com.taobao.tao.connecterrordialog.ConnectErrorListener;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.IRemoteCacheListener;
import com.taobao.taobaocompat.R;

import java.util.Map;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class RequestImp implements ConnectErrorListener{
	
    private IDispatchRequest dispatcher;
    private Context context;
    private IBack backHandler;
    /**
     * Only the most recent call is kept, so a retry re-sends it with the same listener, params and
     * UI options.
     */
    private RequestInfo requestInfo;
	private ProgressDialog progressDialog;
	private ConnectErrorDialog connectErrorDialog;
	public RequestImp(Context context, IDispatchRequest dispatcher, IBack backHandler){
		this.context = context;
		this.dispatcher = dispatcher;
		this.backHandler = backHandler;
	}

	void destroy(){
		if (connectErrorDialog != null) {
			connectErrorDialog.onDestroy();
		}
		if (progressDialog != null){
			progressDialog.dismiss();
			progressDialog.setOnDismissListener(null);
		}
	}
	
	void pause(){
		if (connectErrorDialog != null) {
			connectErrorDialog.onPause();
		}
	}
    private void showProgress(){
    	if (progressDialog == null){
    		progressDialog = createProgressDialog();
    	}
    	progressDialog.show();
    }
    
    private void hideProgress(){
    	if (progressDialog !=null && progressDialog.isShowing()) {
    		progressDialog.dismiss();
		}
    }
    
    private void showConnectError(){
    	if(connectErrorDialog == null){
    		connectErrorDialog = new ConnectErrorDialog(context, this);
    	}
    	connectErrorDialog.setWarningMessage(null);
		connectErrorDialog.show();
    }
    
   private ProgressDialog createProgressDialog() {
		ProgressDialog progress = new ProgressDialog(context);
		progress.setTitle(R.string.custom_progress_title);
		progress.setMessage(context.getString(R.string.custom_progress_tip));
		// Not cancelable, so the dialog stays up until a proxy callback hides it or destroy
		// dismisses it.
		progress.setCancelable(false);
		return progress;
	}
	
	@Override
	public void refresh() {
		retryRequest();
	}

	@Override
	public void shake() {
		retryRequest();
	}

	@Override
	public void goBack() {
		if (backHandler != null) {
			backHandler.back();
		}
	}
	
	/**
	 * Does nothing before the first request. Otherwise request stores a fresh copy of the same
	 * values.
	 */
	private void retryRequest(){
		if (requestInfo != null) {
			request(requestInfo.apiId, requestInfo.listener, requestInfo.params, requestInfo.uiParam);
		}
	}

	public void request(int apiId, IRemoteBaseListener listener, Map<String, Object> params, UIParam uiParam) {
		// uiParam must not be null. showProgress defaults to false, so progress appears only when
		// the caller sets it.
		if (uiParam.showProgress) {
			showProgress();
		}
		requestInfo = new RequestInfo(apiId, listener, params, uiParam);
		// Results reach the caller's listener only through the proxy, after the dialogs are
		// handled.
		dispatcher.dispatch(apiId, new RemoteListenerProxy(listener), params);
	}
	
	
	class RequestInfo{
		int apiId;
		Map<String, Object> params;
		IRemoteBaseListener listener;
		UIParam uiParam;
		

		public RequestInfo(int apiId, IRemoteBaseListener listener,Map<String, Object> params, UIParam uiParam) {
			super();
			this.apiId = apiId;
			this.params = params;
			this.listener = listener;
			this.uiParam = uiParam;
		}
	  
	}
	
	class RemoteListenerProxy implements IRemoteBaseListener, IRemoteCacheListener {

		private IRemoteBaseListener mRemoteListener;

		public RemoteListenerProxy(IRemoteBaseListener mRemoteListener) {
			this.mRemoteListener = mRemoteListener;
		}

		@Override
		public void onError(int requestType, MtopResponse response, Object requestContext) {
			hideProgress();
			// A network error is checked before an invalid session. In either case the wrapped
			// listener still gets the error afterwards.
			if (response.isNetworkError()){
				showConnectError();
			}else if (response.isSessionInvalid()){
				goBack();
			}
			mRemoteListener.onError(requestType, response, requestContext);
		}

		@Override
		public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object requestContext) {
			hideProgress();
			mRemoteListener.onSuccess(requestType, response, outDo, requestContext);
		}

		@Override
		public void onCached(MtopCacheEvent event, BaseOutDo outDo, Object requestContext) {
			// Cached data is passed on only when the wrapped listener handles cache events.
			// Otherwise the progress dialog stays until onSuccess or an error arrives.
			if (mRemoteListener instanceof IRemoteCacheListener) {
				hideProgress();
				((IRemoteCacheListener) mRemoteListener).onCached(event, outDo, requestContext);
			}
		}

		@Override
		public void onSystemError(int requestType, MtopResponse response, Object requestContext) {
			hideProgress();
			if (response.isNetworkError()){
				showConnectError();
			}else if (response.isSessionInvalid()){
				goBack();
			}
			mRemoteListener.onSystemError(requestType, response, requestContext);
		}

	}




}
