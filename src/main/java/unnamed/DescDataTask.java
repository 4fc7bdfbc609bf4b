/*
 * Parses an MTOP response body off the main thread into the data client's shared description
 * structure, then reports the outcome on the main thread to the callback held by that client.
 * doInBackground feeds parseDescData, whose return value reaches onPostExecute and then
 * notifyResult. A null structure becomes onFailure with the response given to the constructor.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.taobao.android.detail.sdk.request.desc.DescDataMtopClient;

import mtopsdk.mtop.domain.MtopResponse;

import pnf.this_.object.does.not.Exist;

public class DescDataTask extends AsyncTask {
    /**
     * Kept only to hand back to onFailure; the response that gets parsed comes from execute's
     * argument instead.
     */
    final MtopResponse response;
    final DescDataMtopClient client;

    public DescDataTask(DescDataMtopClient client, MtopResponse response) {
        super();
        this.client = client;
        this.response = response;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        Exist.b(Exist.a() ? 1 : 0);
        return parseDescData((MtopResponse) objects[0]);
    }

    @Override
    protected void onPostExecute(Object o) {
        Exist.b(Exist.a() ? 1 : 0);
        notifyResult((DescStructure) o);
    }
    protected DescStructure parseDescData(MtopResponse... response) {
        Exist.b(Exist.a() ? 1 : 0);
        String result = null;
        // A missing body leaves result null, and that null is still passed to bindData.
        if (response[0].getBytedata() != null) {
            result = new String(response[0].getBytedata());
        }
        try {
            // A bind error is logged and returns null, which counts as failure.
            client.mDescStructure = client.mEngine.bindData(client.mDescStructure, result);
        } catch (Throwable e) {
            Log.e("DescDataMtopClient", "Desc structure engine rebuild error: ", e);
            return null;
        }
        // The same object is stored on the client and returned, so a later bind starts from this
        // structure.
        return client.mDescStructure;
    }
    protected void notifyResult(DescStructure result) {
        Exist.b(Exist.a() ? 1 : 0);
        MtopCallback2 callback = ((MtopCallback2) client.mListenerRef.get());
        if (callback != null) {
            if (result == null) {
                callback.onFailure(response);
            } else {
                callback.onSuccess(result);
            }
        }
    }
}
