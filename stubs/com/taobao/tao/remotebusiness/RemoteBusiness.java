/*
 * Stand-in for the API gateway client's RemoteBusiness (outside SDK, not available): a request that
 * is sent on a worker thread; its answer is parsed into the output class the caller names and the
 * registered listener hears of it on the main thread: onSuccess, onError for a business error, and
 * onSystemError (IRemoteBaseListener) for gateway, network and session errors.
 */
package com.taobao.tao.remotebusiness;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.tao.remotebusiness.login.IRemoteLogin;
import com.taobao.tao.remotebusiness.login.RemoteLogin;
import com.taobao.tao.remotebusiness.login.onLoginListener;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.intf.MtopBuilder;
import mtopsdk.mtop.util.MtopConvert;
import mtopsdk.mtop.util.MtopSDKThreadPoolExecutorFactory;

/**
 * Sends a gateway request from a worker of the SDK pool and reports the answer on the main looper;
 * build overloads fall back to the global ttid that init stores when none is given. startRequest
 * clears the cancel flag, calls syncRequest, and turns a successful answer into outClass only when
 * that class extends BaseOutDo. A parser listener gets the raw answer on the worker; an invalid
 * session with showLoginUI on asks the registered login to run. The listener is captured before
 * posting, so dispatch reaches the one registered at that moment, skipped if cancelRequest ran
 * first. Dispatch calls onSuccess, onSystemError for base listeners on gateway, network or session
 * failures, and otherwise onError.
 */
public class RemoteBusiness extends MtopBuilder {

    private static final String TAG = "RemoteBusiness";

    private boolean showLoginUI = true;
    private volatile boolean cancelled;

    protected RemoteBusiness(MtopRequest request, String ttid) {
        super(request, ttid);
    }

    /** For subclasses that set their request later through the request field. */
    protected RemoteBusiness() {
        this(null, null);
    }

    /** Gives the client the app's context and the ttid that requests built without one are sent with. */
    public static void init(Context context, String ttid) {
        if (context != null) {
            Context app = context.getApplicationContext();
            SDKConfig.getInstance().setGlobalContext(app == null ? context : app);
        }
        SDKConfig.getInstance().setGlobalTtid(ttid);
    }

    public static RemoteBusiness build(IMTOPDataObject inputDo) {
        return build(inputDo, null);
    }

    public static RemoteBusiness build(IMTOPDataObject inputDo, String ttid) {
        return build(MtopConvert.inputDoToMtopRequest(inputDo), ttid);
    }

    public static RemoteBusiness build(Context context, IMTOPDataObject inputDo, String ttid) {
        init(context, ttid);
        return build(inputDo, ttid);
    }

    public static RemoteBusiness build(MtopRequest request) {
        return build(request, null);
    }

    public static RemoteBusiness build(MtopRequest request, String ttid) {
        return new RemoteBusiness(request, ttid != null ? ttid : SDKConfig.getInstance().getGlobalTtid());
    }

    public static RemoteBusiness build(Context context, MtopRequest request, String ttid) {
        init(context, ttid);
        return build(request, ttid);
    }

    public RemoteBusiness registeListener(MtopListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RemoteBusiness reqContext(Object requestContext) {
        super.reqContext(requestContext);
        return this;
    }

    /** Whether a request that finds the session invalid asks the app to log in. */
    public RemoteBusiness showLoginUI(boolean show) {
        this.showLoginUI = show;
        return this;
    }

    /** The listener hears nothing of the request after this. */
    public void cancelRequest() {
        cancelled = true;
    }

    public boolean isTaskCanceled() {
        return cancelled;
    }

    public void startRequest() {
        startRequest(0, null);
    }

    public void startRequest(Class<?> outClass) {
        startRequest(0, outClass);
    }

    /** Sends the request on a worker thread; requestType is handed back to the listener. */
    public void startRequest(final int requestType, final Class<?> outClass) {
        cancelled = false;
        MtopSDKThreadPoolExecutorFactory.submit(new Runnable() {
            @Override
            public void run() {
                final MtopResponse response = syncRequest();
                BaseOutDo outDo = null;
                if (response.isApiSuccess() && outClass != null && BaseOutDo.class.isAssignableFrom(outClass)) {
                    outDo = MtopConvert.jsonToOutputDO(response.getBytedata(), outClass.asSubclass(BaseOutDo.class));
                }
                final MtopListener current = listener;
                if (current instanceof IRemoteParserListener && !cancelled) {
                    ((IRemoteParserListener) current).parseResponse(response);
                }
                if (response.isSessionInvalid() && showLoginUI) {
                    askForLogin();
                }
                final BaseOutDo result = outDo;
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            dispatch(current, requestType, response, result);
                        }
                    }
                });
            }
        });
    }

    private void dispatch(MtopListener current, int requestType, MtopResponse response, BaseOutDo outDo) {
        if (!(current instanceof IRemoteListener)) {
            return;
        }
        IRemoteListener remoteListener = (IRemoteListener) current;
        if (response.isApiSuccess()) {
            remoteListener.onSuccess(requestType, response, outDo, requestContext);
        } else if (current instanceof IRemoteBaseListener && isSystemFailure(response)) {
            ((IRemoteBaseListener) current).onSystemError(requestType, response, requestContext);
        } else {
            remoteListener.onError(requestType, response, requestContext);
        }
    }

    private static boolean isSystemFailure(MtopResponse response) {
        return response.isSystemError() || response.isNetworkError() || response.isSessionInvalid()
                || response.isMtopSdkError() || response.isExpiredRequest() || response.is41XResult()
                || response.isApiLockedResult();
    }

    private static void askForLogin() {
        final IRemoteLogin login = RemoteLogin.getLoginImpl();
        if (login == null || login.isLogining()) {
            return;
        }
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                login.login(new onLoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        TBSdkLog.i(TAG, "login after an invalid session succeeded");
                    }

                    @Override
                    public void onLoginFail() {
                        TBSdkLog.w(TAG, "login after an invalid session failed");
                    }

                    @Override
                    public void onLoginCancel() {
                        TBSdkLog.w(TAG, "login after an invalid session cancelled");
                    }
                }, true);
            }
        });
    }

    private static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
