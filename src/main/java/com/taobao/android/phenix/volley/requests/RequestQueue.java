package com.taobao.android.phenix.volley.requests;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.taobao.android.phenix.toolbox.Logger;
import com.taobao.android.phenix.volley.Cache;
import com.taobao.android.phenix.volley.ExecutorDelivery;
import com.taobao.android.phenix.volley.Network;
import com.taobao.android.phenix.volley.ResponseDelivery;
import com.taobao.android.phenix.volley.dispatchers.CacheDispatcher;
import com.taobao.android.phenix.volley.dispatchers.NetworkDispatcher;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request dispatch queue with a thread pool of dispatchers.
 *
 * Calling {@link #add(com.taobao.android.phenix.volley.requests.Request)} will enqueue the given Request for deal.
 */
public class RequestQueue {

    /**
     * Number of network request dispatcher threads to start.
     */
    private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 4;

    /**
     * Number of cache dispatcher threads to start.
     */
    private static final int DEFAULT_CACHE_THREAD_POOL_SIZE = 2;

    /**
     * One delivery instance is shared by every cache and network dispatcher.
     */
    private final ResponseDelivery delivery;


    private NetworkDispatcher[] networkDispatchers;

    private CacheDispatcher[] cacheDispatchers;


    /**
     * The cache triage queue.
     */
    private final PriorityBlockingQueue<Request<Bitmap>> cacheQueue =
        new PriorityBlockingQueue<Request<Bitmap>>();


    /**
     * The set of current requests in flight
     */
    private final Set<Request> currentRequests = new HashSet<Request>();


    /**
     * The queue of requests that are actually going out to the network.
     */
    private final PriorityBlockingQueue<Request<Bitmap>> networkQueue =
        new PriorityBlockingQueue<Request<Bitmap>>();

    /**
     * Used for generating monotonically-increasing sequence numbers for requests.
     */
    private final AtomicInteger sequenceGenerator = new AtomicInteger();

    /**
     * Staging area for requests that already have a duplicate request in flight.
     */
    private final Map<String, Queue<Request<Bitmap>>> waitingRequests =
        new HashMap<String, Queue<Request<Bitmap>>>();

    /**
     * The cache implementation used by the dispatchers
     */
    private final Cache cache;

    /**
     * Networking interface for performing network requests.
     */
    private final Network network;

    /**
     * Creates the worker pool. Processing will not begin until {@link #start()} is called.
     *
     * @param cache A cache for data storage
     * @param network A networks execution agent
     * @param delivery A callback handler for request result wrapper
     */
    private RequestQueue(Cache cache, Network network, ResponseDelivery delivery) {
        this.cache = cache;
        this.network = network;
        this.delivery = delivery;
        this.networkDispatchers = new NetworkDispatcher[DEFAULT_NETWORK_THREAD_POOL_SIZE];
        this.cacheDispatchers = new CacheDispatcher[DEFAULT_CACHE_THREAD_POOL_SIZE];
    }

    /**
     * Creates the worker pool. Processing will not begin until {@link #start()} is called.
     *
     * @param cache A Cache to use for persisting data
     * @param network A Network interface for performing networks data
     */
    public RequestQueue(Cache cache, Network network) {
        // Results are posted through a Handler on the main looper, so listeners run on the main
        // thread.
        this(cache, network, new ExecutorDelivery(new Handler(Looper.getMainLooper())));
    }

    /**
     * Starts the cache and network dispatchers, clearing the barrier so that requests can begin
     * running
     */
    public void start() {
        // Asks existing dispatchers to quit before the arrays are refilled, so calling start twice
        // does not leave the older ones running next to the new ones.
        stop();  // Make sure any currently running dispatchers are stopped.

        // Create cacheDispatcher for request read operation
        for (int i = 0; i < cacheDispatchers.length; i++) {
            // Cache dispatchers are given the network queue as well as the cache queue, linking
            // the two stages.
            CacheDispatcher cacheDispatcher = new CacheDispatcher(cacheQueue, networkQueue, cache,
                delivery);
            cacheDispatchers[i] = cacheDispatcher;
            cacheDispatcher.start();
        }

        // Create network dispatchers (and corresponding threads) up to the pool size.
        for (int i = 0; i < networkDispatchers.length; i++) {
            NetworkDispatcher networkDispatcher =
                new NetworkDispatcher(networkQueue, network, cache, delivery);
            networkDispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
    }

    /**
     * Stops the cache and network dispatchers.
     */
    public void stop() {
        for (int i = 0; i < cacheDispatchers.length; i++) {
            if (cacheDispatchers[i] != null) {
                cacheDispatchers[i].quit();
            }
        }

        for (int i = 0; i < networkDispatchers.length; i++) {
            if (networkDispatchers[i] != null) {
                networkDispatchers[i].quit();
            }
        }
    }

    /**
     * Gets a sequence number.
     * Atomically increase the request number
     */
    public int getSequenceNumber() {
        // The first number is 1 and later ones grow, so equal priorities run in order of addition.
        return sequenceGenerator.incrementAndGet();
    }

    /**
     * Adds a Request to the dispatch queue.
     * @param request The request to service
     * @return The passed-in request
     */
    public Request add(Request<Bitmap> request) {

        // Tag the request as belonging to this queue and add it to the set of current requests.
        request.setRequestQueue(this);
        // add and finish can run on different threads, so the set is guarded.
        synchronized (currentRequests) {
            currentRequests.add(request);
        }

        // Process requests in the order they are added.
        request.setSequence(getSequenceNumber());
        // The sequence is set before any queue insertion, because the priority queues compare on
        // it.
        request.markStart("add-to-queue");

        // If the request is uncacheable, skip the cache queue and go directly to the network.
        if (!request.isCacheable()) {
            // Uncacheable requests are never staged, so every duplicate of them reaches the
            // network.
            networkQueue.add(request);
            return request;
        }

        Queue<Request<Bitmap>> stagedRequests;
        // Insert request into stage if there's already a request with the same cache key in flight.
        synchronized (waitingRequests) {
            String cacheKey = request.getCacheKey();
            // A key mapped to null means one request is in flight with no followers. A list holds
            // the followers waiting on it.
            if (waitingRequests.containsKey(cacheKey)) {
                // There is already a request in flight. Queue up.
                stagedRequests = waitingRequests.get(cacheKey);
                if (stagedRequests == null) {
                    stagedRequests = new LinkedList<Request<Bitmap>>();
                }
                stagedRequests.add(request);
                // Needed when the list was just created for a null entry.
                waitingRequests.put(cacheKey, stagedRequests);

                Logger.info("PHENIX.ALL", "[Volley] Request for cacheKey=%s is in flight, putting on hold.", cacheKey);
            } else {
                // Insert 'null' queue for this cacheKey, indicating there is now a request in
                // flight.
                waitingRequests.put(cacheKey, null);
                // Only the first request for a key enters the cache queue.
                cacheQueue.add(request);
            }
            return request;
        }

    }

    /**
     * Called from Request.finish. It releases all followers for the key at once into the cache
     * queue, not straight to the network.
     */
    void finish(Request request) {
        // Remove from the set of requests currently being processed.
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }

        // Must match add, where only cacheable requests registered a key.
        if (request.isCacheable()) {

            synchronized (waitingRequests) {
                String cacheKey = request.getCacheKey();
                // The local name hides the field. Removing the key clears the in-flight marker
                // even when nobody waited, so the next add for this key starts a new flight.
                Queue<Request<Bitmap>> waitingRequests = this.waitingRequests.remove(cacheKey);
                if (waitingRequests != null) {

                    Logger.info("PHENIX.ALL", "[Volley] Releasing %d waiting requests for cacheKey=%s.",
                        waitingRequests.size(), cacheKey);

                    cacheQueue.addAll(waitingRequests);
                }
            }

        }
    }
}
