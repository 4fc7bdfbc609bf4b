/*
 * Builds a gateway request in its constructor and passes failures to a listener held through a
 * weak reference. The constructor first wraps the callback if needed. It then fills a MtopRequest
 * with the subclass's API name and version and the parameters, builds the RemoteBusiness with the
 * ttid, registers itself as its listener and calls configRemoteBusiness. Handling a successful
 * answer is left to subclasses. execute starts the request and cancel stops it.
 */
package com.taobao.android.detail.sdk.request;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import unnamed.MtopCallback2;

/**
 * 详情页网关请求的基类：由参数组成请求，交给网关，把失败交回监听者；成功的应答由子类解析后交回。
 * The listener is held weakly, so a screen that has gone away gets no callback.
 */
@SuppressWarnings("unchecked")
public abstract class MtopRequestClient<P extends MtopRequestParams, T> implements IRemoteBaseListener {

    protected P mParams;

    protected String mTtid;

    protected WeakReference<MtopRequestListener<T>> mRequestListenerRef;

    protected RemoteBusiness mRemoteBusiness;

    /**
     * A plain MtopCallback2 is wrapped, and the wrapper is held here so that the weak reference keeps it.
     */
    private MtopRequestListener<T> mWrappedListener;

    public MtopRequestClient(P params, String ttid, final MtopCallback2<T> requestListener) {
        mParams = params;
        mTtid = ttid;
        MtopRequestListener<T> listener;
        // A null callback, or one that already is a MtopRequestListener, is used as it is; any
        // other MtopCallback2 gets an adapter that forwards both calls.
        if (requestListener == null || requestListener instanceof MtopRequestListener) {
            listener = (MtopRequestListener<T>) requestListener;
        } else {
            listener = new MtopRequestListener<T>() {
                @Override
                public void onSuccess(T result) {
                    requestListener.onSuccess(result);
                }

                @Override
                public void onFailure(MtopResponse response) {
                    requestListener.onFailure(response);
                }
            };
            // Without this strong field, the adapter would be reachable only through the weak
            // reference and could be collected before the answer arrives, silently dropping the
            // callback.
            mWrappedListener = listener;
        }
        mRequestListenerRef = new WeakReference<MtopRequestListener<T>>(listener);
        MtopRequest mtopRequest = new MtopRequest();
        // This runs inside the superclass constructor, before a subclass's own fields are set, so
        // getApiName, getApiVersion and buildParams must not read such fields.
        configMtopRequest(mtopRequest);
        mRemoteBusiness = RemoteBusiness.build(mtopRequest, ttid);
        mRemoteBusiness.registeListener(this);
        // This hook does nothing here; a subclass overrides it to adjust the built RemoteBusiness
        // before execute is called.
        configRemoteBusiness(mRemoteBusiness);
    }

    protected abstract String getApiName();

    protected abstract String getApiVersion();

    /**
     * Sets the API name and version and the parameters, sent as a JSON object.
     */
    protected void configMtopRequest(MtopRequest mtopRequest) {
        mtopRequest.setApiName(getApiName());
        mtopRequest.setVersion(getApiVersion());
        // A null params object and a null map both become an empty map, so the request data is at
        // least the text {}.
        HashMap<String, String> data = mParams == null ? null : mParams.buildParams();
        if (data == null) {
            data = new HashMap<String, String>();
        }
        mtopRequest.setDataParams(data);
        mtopRequest.setData(JSON.toJSONString(data));
    }

    protected void configRemoteBusiness(RemoteBusiness remoteBusiness) {
    }

    public void execute() {
        if (mRemoteBusiness != null) {
            mRemoteBusiness.startRequest();
        }
    }

    public void cancel() {
        if (mRemoteBusiness != null) {
            mRemoteBusiness.cancelRequest();
        }
    }

    @Override
    public void onError(int requestType, MtopResponse response, Object requestContext) {
        // If the listener has already been collected, the failure is dropped without notice.
        MtopRequestListener<T> requestListener = mRequestListenerRef.get();
        if (requestListener != null) {
            requestListener.onFailure(response);
        }
    }

    @Override
    public void onSystemError(int requestType, MtopResponse response, Object requestContext) {
        // A system error is handled like any other error: the listener's onFailure receives the
        // response.
        onError(requestType, response, requestContext);
    }
}
