/*
 * Delivers EventSource objects to subscribers registered under an integer priority that must equal
 * the event's getPriority. subscribe and unsubscribe edit a map of copy-on-write lists while
 * holding the center's lock; post appends to a per-thread PostingState queue and drains it, and
 * postSingleEvent walks the matching list, stopping once canceled is set. Subscribers run inline
 * or through HandlerPoster, BackgroundPoster or AsyncPoster according to their ThreadMode; queued
 * deliveries come back through dispatchPending, and invokeSubscriber turns a thrown error into
 * EventResult.ABORTED before calling the optional finisher.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

import com.taobao.android.trade.event.EventCenterException;
import com.taobao.android.trade.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pnf.this_.object.does.not.Exist;

/**
 * 统一消息中心
 *
 */
public class EventCenter {

    private static final String TAG = EventCenter.class.getSimpleName();

    /**
     * 异步线程池
     */
    private final static ExecutorService threadPool = Executors.newCachedThreadPool();
    
    /**
     * One PostingState per thread: a post made from inside a handler on the same thread is queued
     * and drained by the outer loop instead of recursing.
     */
    private final ThreadLocal<PostingState> stateHolder = new EventStateThreadLocal(this);
    /**
     * 优先级 ->监听者列表
     */
    private final Map<Integer, CopyOnWriteArrayList<Subscription2>> subscriptionsByType;

    private final HandlerPoster mainThreadPoster ;
    private final BackgroundPoster backgroundPoster;
    private final AsyncPoster asyncPoster;
    // 线程池
    private final ExecutorService executor;

    public EventCenter()
    {
        this.subscriptionsByType = new HashMap<Integer, CopyOnWriteArrayList<Subscription2>>();
        // Main-looper poster; 10 is its time budget in milliseconds per handler message.
        mainThreadPoster = new HandlerPoster(this, Looper.getMainLooper(), 10);
        backgroundPoster = new BackgroundPoster(this);
        asyncPoster = new AsyncPoster(this);
        // threadPool is static, so every EventCenter hands out the same cached pool from
        // getExecutor.
        executor = threadPool;
    }


    /**
     * Drops the lists without clearing active flags, so deliveries already queued in posters still
     * run.
     */
    public void clearSubscriptions(){
        synchronized (this){
            subscriptionsByType.clear();
        }
    }

    /**
     * 订阅
     * @param priority 优先级，即事件的type
     */
    public void subscribe(int priority, EventSubscriber subscriber){
        Exist.b(Exist.a() ? 1 : 0);
        subscribe(priority,subscriber,null);
    }
    /**
     * 订阅
     * @param priority 优先级，即事件的type
     */
    public void subscribe(int priority, EventSubscriber subscriber, EventFilter2 subscriberFilter){
        if(subscriber==null) return;
        synchronized (this){
            CopyOnWriteArrayList<Subscription2> subscriptions = getSubscriptions(priority);
            // First subscriber for a priority: a new list is made here and stored by the put
            // below.
            if(subscriptions==null){
                subscriptions = new CopyOnWriteArrayList<>();
            }
            for (Subscription2 subscription : subscriptions) {
                // Identity check: the same subscriber under one priority is added once, and a
                // later call's filter is ignored.
                if(subscription.subscriber==subscriber){
                    return;
                }
            }
            subscriptions.add(new Subscription2(priority,subscriber,subscriberFilter));
            subscriptionsByType.put(priority,subscriptions);
        }


    }

    /**
     * 取消订阅
     * @param priority 优先级就是事件的type
     * @param subscriber 传入null时,清空该priority下的所有监听者
     */
    public void unsubscribe(int priority,EventSubscriber subscriber){
        synchronized (this){
            List<Subscription2> subscriptions = getSubscriptions(priority);
            if(subscriptions==null || subscriptions.isEmpty()) return;
            if(subscriber==null){

                // Marking each subscription inactive makes dispatchPending drop deliveries already
                // queued for it.
                subscriptionsByType.remove(priority);
                for (Subscription2 subscription : subscriptions) {
                    subscription.active = false;
                }
            }else{
                for (int i = 0,size = subscriptions.size();i<size;i++) {
                    Subscription2 subscription = subscriptions.get(i);
                    if(subscription.subscriber==subscriber){
                        subscription.active = false;
                        subscriptions.remove(i);
                        // Stepping back after remove keeps the next element from being skipped as
                        // the list shifts left.
                        i--;
                        size--;
                    }
                }
            }
        }
    }

    /**
     * 发送事件，按订阅者的线程模式分发
     */
    public void post(EventSource event){
        Exist.b(Exist.a() ? 1 : 0);
        post(event,null);
    }
    /**
     * 发送事件，按订阅者的线程模式分发
     * @param finisher 每个订阅者处理完后的回调，可为null
     */
    public void post(EventSource event,EventHandler finisher){
        Exist.b(Exist.a() ? 1 : 0);
        if(event == null) return;
        PostingState postingState = stateHolder.get();
        List<EventSource> eventQueue = postingState.pendingEvents;
        // Appending first means a nested post on this thread only enqueues; the running loop below
        // picks the event up, using the outer call's finisher.
        eventQueue.add(event);
        if(!postingState.posting) {
            // Whether the drain runs on the UI thread is fixed once here and used by every
            // dispatch in it.
            postingState.mainThread = Looper.getMainLooper() == Looper.myLooper();
            postingState.posting = true;
            if (postingState.canceled) {
                throw new EventCenterException("Internal error. Abort state was not reset");
            }
            try {
                while(!eventQueue.isEmpty()){
                    event = eventQueue.remove(0);
                    postSingleEvent(event,finisher,postingState);
                }
            } finally {
                // Flags reset even if a dispatch throws, so the next post on this thread drains
                // again; events left in the queue are delivered then.
                postingState.posting = false;
                postingState.mainThread = false;
            }
        }
    }

    private void postSingleEvent(EventSource event,EventHandler finisher,PostingState postingState){
        int priority = event.getPriority();
        List<Subscription2> subscriptions;
        // Only the lookup is locked; iterating a CopyOnWriteArrayList walks a snapshot, so
        // subscribe or unsubscribe during dispatch do not affect this pass.
        synchronized (this){
            subscriptions = getSubscriptions(priority);
        }
        if( subscriptions == null || subscriptions.isEmpty()){
            return;
        }
        boolean aborted = false;
        for (Subscription2 subscription : subscriptions) {
            postingState.event = event;
            postingState.subscription = subscription;
            try{
                dispatchToSubscription(subscription,event,finisher,postingState.mainThread);
                // canceled is read before the finally resets it; when it is set, later subscribers
                // for this event are skipped.
                aborted = postingState.canceled;
            }finally {
                postingState.event = null;
                postingState.subscription = null;
                postingState.canceled = false;
            }
            if(aborted){
                return;
            }
        }
    }

    /**
     * @param isMainThread 当前是否在UI线程发送
     */
    private void dispatchToSubscription(Subscription2 subscription,EventSource event,EventHandler finisher,boolean isMainThread){
        Exist.b(Exist.a() ? 1 : 0);
        EventFilter2 filter = subscription.filter;
        // A null filter accepts every event.
        if(filter == null || filter.accept(event)){
            ThreadMode threadMode = subscription.subscriber.getThreadMode();
            // E.g. a BackgroundThread subscriber posted to from the UI thread is queued to
            // backgroundPoster but runs inline from a worker thread; AsyncThread is always queued.
            switch (threadMode){
                case CurrentThread:
                    invokeSubscriber(subscription,event,finisher);
                    break;
                case MainThread:
                    if(isMainThread){
                        invokeSubscriber(subscription,event,finisher);
                    }else{
                        mainThreadPoster.enqueue(subscription,event,finisher);
                    }
                    break;
                case BackgroundThread:
                    if(isMainThread){
                        backgroundPoster.enqueue(subscription,event,finisher);
                    }else{
                        invokeSubscriber(subscription,event,finisher);
                    }
                    break;
                case AsyncThread:
                    asyncPoster.enqueue(subscription,event,finisher);
                    break;
            }
        }

    }

    /**
     * Callers hold the center's lock, since the map is a plain HashMap.
     */
    private CopyOnWriteArrayList<Subscription2> getSubscriptions(int priority){
        Exist.b(Exist.a() ? 1 : 0);
        return subscriptionsByType.get(priority);
    }

    void dispatchPending(PendingPost pendingPost){
        Exist.b(Exist.a() ? 1 : 0);
        EventSource event = pendingPost.event;
        Subscription2 subscription = pendingPost.subscription;
        EventHandler finisher = pendingPost.callback;
        // Fields are copied out before recycle nulls them and returns the node to the shared pool.
        PendingPost.recycle(pendingPost);
        if(subscription.active){
            invokeSubscriber(subscription,event,finisher);
        }
    }
    void invokeSubscriber(Subscription2 subscription,EventSource event,EventHandler finisher){
        Exist.b(Exist.a() ? 1 : 0);
        EventSubscriber subscriber = subscription.subscriber;
        EventResult eventResult;
        try{
            eventResult = subscriber.handleEvent(event);
        }catch (final Throwable e){
           Log.e(TAG, "Handle event error", e);
            // A thrown error becomes ABORTED for the finisher but does not set canceled, so later
            // subscribers still run.
            eventResult = EventResult.ABORTED;
        }
        // Without a finisher the result is discarded.
        if(finisher==null) return;
        finisher.handle(eventResult,subscriber);
    }

    ExecutorService getExecutor() {
        Exist.b(Exist.a() ? 1 : 0);
        return executor;
    }

    /**
     * Per-thread posting state; event and subscription name the delivery in progress and are
     * cleared after each subscriber.
     */
    static final class PostingState {
        boolean posting;
        boolean mainThread;
        Subscription2 subscription;
        Object event;
        boolean canceled;
        final List<EventSource> pendingEvents = new ArrayList<EventSource>();
    }
}
