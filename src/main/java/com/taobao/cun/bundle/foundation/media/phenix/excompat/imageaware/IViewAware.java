package com.taobao.cun.bundle.foundation.media.phenix.excompat.imageaware;

import android.graphics.drawable.Drawable;
import android.support.v4.util.Pair;
import android.view.View;

import com.taobao.cun.bundle.foundation.media.listener.LoadPhotoDisplayListener;
import com.taobao.phenix.intf.PhenixCreator;
import com.taobao.phenix.intf.PhenixTicket;

/**
 * One photo load into one view: the view, what to show while waiting or after a failure, and the
 * running request.
 */
public interface IViewAware {
    View getView();

    /**
     * The view's identity; loads of the same view share it.
     */
    int getViewId();

    Pair<Integer, Drawable> getPlaceholderPair();

    Pair<Integer, Drawable> getFailurePair();

    LoadPhotoDisplayListener getDisplayListener();

    /**
     * Shows the resource when resId is positive, else the drawable.
     */
    void showImage(int resId, Drawable drawable);

    PhenixCreator getCreator();

    PhenixTicket getLoadRequest();

    void setLoadRequest(PhenixTicket loadRequest);

    int getRetryCount();

    void setRetryCount(int retryCount);
}
