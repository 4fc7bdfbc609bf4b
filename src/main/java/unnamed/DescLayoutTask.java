/*
 * Builds a fresh description structure from an MTOP layout response on a background thread and
 * reports it on the main thread to the layout client's callback. Unlike the data task, it does not
 * store the result on the client. A parse error is logged and leaves the result null, which
 * notifyResult turns into onFailure with the constructor's response.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.taobao.android.detail.sdk.request.desc.DescLayoutMtopClient;

import mtopsdk.mtop.domain.MtopResponse;

import pnf.this_.object.does.not.Exist;

public class DescLayoutTask extends AsyncTask {

    final DescLayoutMtopClient client;
    final MtopResponse response;

    public DescLayoutTask(DescLayoutMtopClient client, MtopResponse response) {
        super();
        this.client = client;
        this.response = response;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        Exist.b(Exist.a() ? 1 : 0);
        return parseLayout((MtopResponse[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        Exist.b(Exist.a() ? 1 : 0);
        notifyResult((DescStructure) o);
    }
    
    protected DescStructure parseLayout(MtopResponse... response) {
    	Exist.b(Exist.a() ? 1 : 0);
        DescStructure result = null;
        String layout = null;
        // With no body, layout stays null and the engine is still called with it.
        if (response[0].getBytedata() != null) {
            layout = new String(response[0].getBytedata());
        }
        try {
            result = client.mEngine.parseLayout(layout);
        } catch (Throwable e) {
            Log.e("MtopDescLayoutClient", "Desc structure building error", e);
        }
        return result;
    }
    
    protected void notifyResult(DescStructure result) {
    	Exist.b(Exist.a() ? 1 : 0);
        // If the listener reference has been cleared, the result is dropped without any callback.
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
