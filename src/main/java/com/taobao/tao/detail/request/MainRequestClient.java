/*
 * Client for the detail fetch API at version 6.0, whose listener expects a MainStructureResponse.
 * On success it does not convert the response itself. It hands the response, together with this
 * client, to a dfs task that runs on the shared thread pool.
 */
package com.taobao.tao.detail.request;

import android.content.Context;
import android.os.AsyncTask;

import com.taobao.tao.detail.structure.MainStructureResponse;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.dfs;

public class MainRequestClient extends MtopRequestClient<MainRequestParams, MainStructureResponse> {

    private static final String API_NAME = "mtop.taobao.detail.getDetail";
    private static final String API_VERSION = "6.0";
    public static final String TAG = MainRequestClient.class.getSimpleName();

    /**
     * The context and default layout come from the caller and are kept public on the client that
     * the dfs task receives.
     */
    public Context mContext;
    public String mDefaultLayout;

    public MainRequestClient(Context context, MainRequestParams requestParams, String ttid,
                             MtopRequestListener<MainStructureResponse> requestListener,
                             String defaultLayout) {
        super(requestParams, ttid, requestListener);
        this.mContext = context;
        this.mDefaultLayout = defaultLayout;
    }

    @Override
    protected String getApiName() {
        return API_NAME;
    }

    @Override
    protected String getApiVersion() {
        return API_VERSION;
    }

    @Override
    public void onSuccess(int action, MtopResponse mtopResponse, BaseOutDo data, Object extra) {
        // The response is passed both to the constructor and as the execute argument; the parsed
        // data object is not used.
        new dfs(this, mtopResponse)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mtopResponse);
    }

}
