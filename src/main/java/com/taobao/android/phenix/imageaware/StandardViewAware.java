/*
 * Binds image delivery to an Android View held only through a weak reference, so a pending load
 * doesn't keep the view alive. Once the view is collected, it reports gone and refuses drawables.
 */
package com.taobao.android.phenix.imageaware;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.taobao.cun.bundle.foundation.media.utils.ViewUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class StandardViewAware implements IViewAware {

    private static final String TAG = StandardViewAware.class.getSimpleName();

    protected final Reference<View> viewRef;

    public StandardViewAware(View view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public View getView() {
        return viewRef.get();
    }

    @Override
    public boolean isViewGone() {
        return viewRef.get() == null;
    }

    @Override
    public int getViewHashCode(){
        View view = viewRef.get();
        // After the view is collected, the fallback is this wrapper's own Object hash, so lookups
        // keyed by the old view hash no longer match.
        return view == null ? super.hashCode() : view.hashCode();
    }

    @Override
    public boolean setDrawable(int requestId, Drawable drawable) {
        // Drawables are applied only on the main thread. Off the main thread, or when the view is
        // gone, the call returns false.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            View view = viewRef.get();
            if(view != null) {
                ViewUtils.setViewDrawable(view, requestId, drawable);
                return true;
            }
        } else {
            Log.d(TAG, "cann't set drawable to a view in work-thread!");
        }
        return false;
    }
}
