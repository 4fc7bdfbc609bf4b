/*
 * Fetches a description layout and builds a new description structure from it. When onSuccess
 * runs, an AsyncTask on the thread pool decodes the response bytes and passes them to the engine's
 * parseStructure. Back on the main thread, it gives the structure to the listener, or gives the
 * response to onFailure when parsing threw or returned null. Unlike the data client, it keeps no
 * structure between responses.
 */
package com.taobao.android.detail.sdk.request.desc;

import android.os.AsyncTask;
import android.util.Log;

import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.structure.desc.DetailDescStructure;
import com.taobao.android.detail.sdk.structure.desc.DetailDescStructureEngine;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class DescLayoutMtopClient extends MtopRequestClient<DescLayoutMtopParams, DetailDescStructure> {

    private static final String API_NAME = "mtop.taobao.detail.witemmoulddesc";
    private static final String API_VERSION = "6.0";

    public static final String TAG = "MtopDescLayoutClient";

    DetailDescStructureEngine mEngine;


    public DescLayoutMtopClient(final DescLayoutMtopParams params, String ttid,
                                MtopRequestListener<DetailDescStructure> listener, DetailDescStructureEngine engine) {
        super(params, ttid, listener);
        this.mEngine = engine;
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
    public void onSuccess(int requestType, final MtopResponse response, BaseOutDo baseOutDo, Object o) {
        // The anonymous task captures response so that deliverResult can pass the raw response to
        // onFailure.
        new AsyncTask<MtopResponse, Void, DetailDescStructure>() {

            @Override
            protected DetailDescStructure doInBackground(MtopResponse... params) {
                return buildStructure(params);
            }

            @Override
            protected void onPostExecute(DetailDescStructure descModel) {
                deliverResult(descModel);
            }

            protected DetailDescStructure buildStructure(MtopResponse... params) {
                MtopResponse responseClone = params[0];

                String descData = null;
                // Missing bytes pass null to parseStructure. Decoding uses the platform default
                // charset.
                if (responseClone.getBytedata() != null) {
                    descData = new String(responseClone.getBytedata());
                }

                // build structure with template engine
                DetailDescStructure descModel = null;
                // Any Throwable, errors included, is logged and becomes a null result. Parse
                // failures therefore reach the listener as onFailure(response) instead of escaping
                // the pool thread.
                try {
                    descModel = mEngine.parseStructure(descData);
                } catch (Throwable throwable) {
                    Log.e(TAG, "Desc structure building error", throwable);
                }
                return descModel;
            }

            protected void deliverResult(DetailDescStructure descModel) {
                // If the reference no longer yields a listener, the built structure is discarded
                // without notice.
                MtopRequestListener<DetailDescStructure> listener = mRequestListenerRef.get();
                if (listener != null) {
                    if (descModel == null) {
                        listener.onFailure(response);
                    } else {
                        listener.onSuccess(descModel);
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, response);
    }
}
