/*
 * Tracks, per view identity, which IViewAware holds that view's current load. prepare swaps in the
 * new one and cancels the ticket of the one it replaced. isValid compares by reference, so a
 * callback from a replaced load sees false. retry resubmits through the view's creator up to
 * MAX_RETRY times. release and cancel drop the binding, and cancel also stops the bound ticket.
 * Every public method is synchronized on the engine, which guards the shared bindings map.
 */
package com.taobao.cun.bundle.foundation.media.phenix.excompat;

import com.taobao.cun.bundle.foundation.media.phenix.excompat.imageaware.IViewAware;
import com.taobao.phenix.intf.PhenixTicket;

import java.util.HashMap;
import java.util.Map;

/**
 * ILoaderEngine on Phenix: views are keyed by identity, a failed load is submitted again once.
 */
public class PhenixLoaderEngine implements ILoaderEngine {
    private static final int MAX_RETRY = 1;

    private final Map<Integer, IViewAware> bindings = new HashMap<Integer, IViewAware>();

    @Override
    public synchronized void prepare(IViewAware viewAware, String uri) {
        // put returns the previous binding for that view id. Preparing the same object twice
        // leaves its running ticket alone.
        final IViewAware old = bindings.put(viewAware.getViewId(), viewAware);
        if (old != null && old != viewAware) {
            cancelTicket(old);
        }
    }

    @Override
    public synchronized boolean isValid(IViewAware viewAware) {
        return bindings.get(viewAware.getViewId()) == viewAware;
    }

    @Override
    public synchronized boolean retry(IViewAware viewAware) {
        // With MAX_RETRY at 1, a first failure (count 0) resubmits and a second failure (count 1)
        // returns false. Without a creator there is nothing to resubmit.
        if (!isValid(viewAware) || viewAware.getRetryCount() >= MAX_RETRY || viewAware.getCreator() == null) {
            return false;
        }
        viewAware.setRetryCount(viewAware.getRetryCount() + 1);
        viewAware.setLoadRequest(viewAware.getCreator().submit());
        return true;
    }

    @Override
    public synchronized void release(IViewAware viewAware) {
        // Only the object still bound removes the entry, so a stale load finishing late cannot
        // unbind a newer load of the same view.
        if (isValid(viewAware)) {
            bindings.remove(viewAware.getViewId());
        }
    }

    @Override
    public synchronized void cancel(IViewAware viewAware) {
        // Removes whatever is bound to the view id, even a newer object than the argument. It is
        // the bound object's ticket that gets cancelled.
        final IViewAware bound = bindings.remove(viewAware.getViewId());
        if (bound != null) {
            cancelTicket(bound);
        }
    }

    private static void cancelTicket(IViewAware viewAware) {
        final PhenixTicket ticket = viewAware.getLoadRequest();
        if (ticket != null) {
            ticket.cancel();
        }
    }
}
