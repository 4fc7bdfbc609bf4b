/*
 * Wraps one view for a photo load. It holds the view weakly, its identity hash as the key, the
 * creator used for retries, the running ticket and the retry count. Placeholder and failure images
 * come from the optional LoadPhotoAddition. showImage writes to an ImageView's content or to
 * another view's background, using a resource id when one is given.
 */
package com.taobao.cun.bundle.foundation.media.phenix.excompat.imageaware;

import android.graphics.drawable.Drawable;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.ImageView;

import com.taobao.cun.bundle.foundation.media.listener.LoadPhotoDisplayListener;
import com.taobao.cun.bundle.foundation.media.model.LoadPhotoAddition;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;
import com.taobao.phenix.intf.PhenixCreator;
import com.taobao.phenix.intf.PhenixTicket;

import java.lang.ref.WeakReference;

/**
 * IViewAware of any view: an ImageView gets the image as its content, another view as its
 * background. The view is held weakly, so a pending load does not keep a closed screen.
 */
public class StandardViewAware implements IViewAware {
    private final WeakReference<View> viewRef;
    private final int viewId;
    private final PhenixCreator creator;
    private PhotoSize photoSize;
    private LoadPhotoAddition addition;
    private LoadPhotoDisplayListener displayListener;
    private PhenixTicket loadRequest;
    private int retryCount;

    public StandardViewAware(View view) {
        this(view, null);
    }

    public StandardViewAware(View view, PhenixCreator creator) {
        this.viewRef = new WeakReference<View>(view);
        // Computed while the view is still strongly held, so every wrapper of the same view gets
        // the same id. This is what lets the loader engine find and replace an earlier load of
        // that view.
        this.viewId = System.identityHashCode(view);
        this.creator = creator;
    }

    @Override
    public View getView() {
        return viewRef.get();
    }

    @Override
    public int getViewId() {
        return viewId;
    }

    public void setPhotoSize(PhotoSize photoSize) {
        this.photoSize = photoSize;
    }

    public void setAddition(LoadPhotoAddition addition) {
        this.addition = addition;
    }

    public void setDisplayListener(LoadPhotoDisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    @Override
    public Pair<Integer, Drawable> getPlaceholderPair() {
        // With no addition this falls back to (0, null), so showImage gets no positive resource id
        // and sets a null drawable.
        return addition == null ? new Pair<Integer, Drawable>(0, null)
                : new Pair<Integer, Drawable>(addition.getPlaceholderId(), addition.getPlaceholder());
    }

    @Override
    public Pair<Integer, Drawable> getFailurePair() {
        return addition == null ? new Pair<Integer, Drawable>(0, null)
                : new Pair<Integer, Drawable>(addition.getFailureId(), addition.getFailure());
    }

    @Override
    public LoadPhotoDisplayListener getDisplayListener() {
        return displayListener;
    }

    @Override
    public void showImage(int resId, Drawable drawable) {
        final View view = getView();
        // The view was collected or never given, so the image is dropped silently.
        if (view == null) {
            return;
        }
        if (view instanceof ImageView) {
            // A positive id wins over the drawable. For example (0, d) shows d, while (5, d) shows
            // resource 5 and ignores d.
            if (resId > 0) {
                ((ImageView) view).setImageResource(resId);
            } else {
                ((ImageView) view).setImageDrawable(drawable);
            }
        } else if (resId > 0) {
            view.setBackgroundResource(resId);
        } else {
            // Passing a null drawable here clears the background.
            view.setBackground(drawable);
        }
    }

    @Override
    public PhenixCreator getCreator() {
        return creator;
    }

    @Override
    public PhenixTicket getLoadRequest() {
        return loadRequest;
    }

    @Override
    public void setLoadRequest(PhenixTicket loadRequest) {
        this.loadRequest = loadRequest;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
