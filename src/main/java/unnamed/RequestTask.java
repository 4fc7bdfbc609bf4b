/*
 * Runs a NetworkRequest's HTTP call in the background and reports to the owner's callback on the
 * main thread. sendRequest stores the response in the owner's lastResponse and returns the parsed
 * body, which onPostExecute checks along with the status code.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import anetwork.channel.Request;
import anetwork.channel.degrade.DegradableNetwork;

import java.net.HttpURLConnection;

import pnf.this_.object.does.not.Exist;

/**
 * 异步请求AsyncTask
 */
class RequestTask extends AsyncTask {

    final Request request;

    final Context context;

    final NetworkRequest owner;

    RequestTask(NetworkRequest owner, Context context, Request request) {
        super();
        this.owner = owner;
        this.context = context;
        this.request = request;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        Exist.b(Exist.a() ? 1 : 0);
        return sendRequest((Void[]) objects);

    }

    protected Object sendRequest(Void... voids) {
        Exist.b(Exist.a() ? 1 : 0);
        DegradableNetwork network = new DegradableNetwork(context);
        Object result = null;
        owner.lastResponse = network.syncSend(request, null);
        if (owner.lastResponse != null) {
            try {
                // Any error while decoding the UTF-8 body or parsing it, including a missing body,
                // leaves the result null.
                String body = new String(owner.lastResponse.getBytedata(), "utf-8");

                result = owner.parse(body);
            } catch (Throwable e) {
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        Exist.b(Exist.a() ? 1 : 0);
        // When the owner is cancelled or the callback has been cleared, no callback is made.
        if (!owner.cancelled) {
            NetworkCallback callback = (NetworkCallback) owner.callbackRef.get();
            if (callback != null) {

                // Success needs a response, status 200 and a parsed result. For example, a 404
                // with a parseable body, or no response at all, goes to onFailure with
                // lastResponse, which may be null.
                if (owner.lastResponse != null
                        && owner.lastResponse.getStatusCode() == HttpURLConnection.HTTP_OK && result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(owner.lastResponse);
                }
            }
        }
    }
}
