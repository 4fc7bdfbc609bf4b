/*
 * Fetches description data and merges it into a description structure passed in at construction.
 * When onSuccess is called, an AsyncTask decodes the response bytes on a pool thread and passes
 * them, with the current structure, to the engine's applyData. The result is stored back in
 * mDescStructure. onPostExecute then reports it to the listener on the main thread, or calls
 * onFailure when the merge threw or returned null.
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

public class DescDataMtopClient extends MtopRequestClient<DescDataMtopParams, DetailDescStructure> {

    private static final String API_NAME = "mtop.taobao.detail.dwdetaildesc";
    private static final String API_VERSION = "6.0";

    public static final String TAG = "DescDataMtopClient";

    /**
     * mDescStructure is overwritten with whatever applyData returns, so the next response is
     * merged into the previous merge's output rather than the original structure.
     */
    DetailDescStructureEngine mEngine;
    DetailDescStructure mDescStructure;

    public DescDataMtopClient(final DescDataMtopParams params, String ttid,
                              MtopRequestListener<DetailDescStructure> listener, DetailDescStructureEngine engine,
                              DetailDescStructure structure) {
        super(params, ttid, listener);

        mEngine = engine;
        mDescStructure = structure;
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
        // THREAD_POOL_EXECUTOR runs tasks in parallel instead of serially, so two onSuccess calls
        // can run at once and both read and write mDescStructure.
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
                // Missing bytes leave descData null, and null is still passed to applyData. Bytes
                // are decoded with the platform default charset.
                if (responseClone.getBytedata() != null) {
                    descData = new String(responseClone.getBytedata());
                }

                // fill the existing structure with the response data
                try {
                    mDescStructure = mEngine.applyData(mDescStructure, descData);
                } catch (Throwable throwable) {
                    Log.e(TAG, "Desc structure engine rebuild error: ", throwable);
                    // Null here makes deliverResult call onFailure(response). mDescStructure keeps
                    // its earlier value because the assignment never ran.
                    return null;
                }
                return mDescStructure;
            }

            protected void deliverResult(DetailDescStructure descModel) {
                // If the reference yields no listener, the result is dropped without notice.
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
