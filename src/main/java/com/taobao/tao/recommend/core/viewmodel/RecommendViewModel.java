/*
 * Base for the recommendation view models: it holds the context, its resources, the source data
 * and the tracking fields index, scm and pvid, which callers set. A notifier registered through
 * registerViewModelNotifier is held weakly and receives this model when notifyDataChange is
 * called. Subclasses supply a numeric type and a string view type.
 */
package com.taobao.tao.recommend.core.viewmodel;

import android.content.Context;
import android.content.res.Resources;

import java.lang.ref.WeakReference;

public abstract class RecommendViewModel<T> {

    public Context mContext;
    public Resources mResource;
    public T originalData;

    public int index;
    public String scm;
    public String pvid;

    public RecommendViewModel(Context c, T t) {
        mContext = c;
        // Resources are read once here, so the context must not be null.
        mResource = mContext.getResources();
        originalData = t;
    }

    /**
     * Held weakly, so this model does not keep the listener alive; after it is collected,
     * notifyDataChange does nothing.
     */
    private WeakReference<ViewModelNotifier> mViewModelNotifier;


    public void registerViewModelNotifier(ViewModelNotifier notifier) {
        // A null argument is ignored and any earlier notifier stays registered.
        if (notifier != null) {
            mViewModelNotifier = new WeakReference<>(notifier);
        }
    }

    public void notifyDataChange() {
        if (mViewModelNotifier != null && mViewModelNotifier.get() != null) {
            mViewModelNotifier.get().onViewModelChange(this);
        }
    }

    public abstract int getViewModelType();

    public abstract String getViewType();

    public interface ViewModelNotifier<T extends RecommendViewModel> {
        public void onViewModelChange(T model);
    }
}
