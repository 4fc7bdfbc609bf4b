package com.taobao.cun.bundle.foundation.media.phenix.excompat;

import com.taobao.cun.bundle.foundation.media.phenix.excompat.imageaware.IViewAware;

/**
 * Keeps which load each view shows, so a late answer for a view that was given another photo
 * since is dropped.
 */
public interface ILoaderEngine {
    /**
     * Binds the view to this load; an earlier load of the same view is cancelled.
     */
    void prepare(IViewAware viewAware, String uri);

    /**
     * True while the view is still bound to this load.
     */
    boolean isValid(IViewAware viewAware);

    /**
     * Starts the load again after a failure; true when it did.
     */
    boolean retry(IViewAware viewAware);

    /**
     * Ends the binding of a finished load.
     */
    void release(IViewAware viewAware);

    /**
     * Cancels whatever load the view is bound to.
     */
    void cancel(IViewAware viewAware);
}
