/*
 * Stand-in for the network SDK's NetworkCallBack (outside SDK, not available): the kinds of listener
 * of an asynchronous request. One listener object may be several kinds; each is called in turn:
 * response code, then the body stream, then finish.
 */
package anetwork.channel;

import java.util.List;
import java.util.Map;

import anetwork.channel.aidl.ParcelableInputStream;

public interface NetworkCallBack {

    interface ResponseCodeListener extends NetworkListener {
        boolean onResponseCode(int responseCode, Map<String, List<String>> headers, Object context);
    }

    interface InputStreamListener extends NetworkListener {
        void onInputStreamGet(ParcelableInputStream inputStream, Object context);
    }

    interface FinishListener extends NetworkListener {
        void onFinished(NetworkEvent.FinishEvent event, Object context);
    }
}
