/*
 * Stand-in for the network SDK's Network (outside SDK, not available): sends HTTP requests, on the
 * calling thread (syncSend) or on a worker thread with listeners (asyncSend).
 */
package anetwork.channel;

import android.os.Handler;

import java.util.concurrent.Future;

public interface Network {

    Response syncSend(Request request, Object context);

    /** handler: the thread the listeners are called on; null for the worker thread. */
    Future<Response> asyncSend(Request request, Object context, Handler handler, NetworkListener listener);
}
