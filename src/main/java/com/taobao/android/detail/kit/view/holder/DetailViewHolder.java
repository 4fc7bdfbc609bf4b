package com.taobao.android.detail.kit.view.holder;

import android.content.Context;
import android.view.View;

/**
 * One piece of the detail screen: builds its view once (createView), binds a view model to it
 * (bindData) and lets go of what it holds when unbound (recycle).
 */
public abstract class DetailViewHolder<T> {
    protected Context mContext;
    protected Context context;
    // The same model and root view under the names the subclasses read.
    protected T mViewModel;
    protected T model;
    protected T viewModel;
    protected View mRootView;
    protected View rootView;

    public DetailViewHolder(Context context) {
        this.mContext = context;
        this.context = context;
    }

    /** The view is built on the first call and the same view is returned afterwards. */
    public View makeView(T model) {
        setViewModel(model);
        if (mRootView == null) {
            mRootView = createView(mContext);
            rootView = mRootView;
        }
        return mRootView;
    }

    /** mViewModel holds the model before the subclass binds it. */
    public void render(T model) {
        setViewModel(model);
        if (mRootView != null) {
            bindData(model);
        }
    }

    private void setViewModel(T model) {
        this.mViewModel = model;
        this.model = model;
        this.viewModel = model;
    }

    protected abstract View createView(Context context);

    protected abstract void bindData(T model);

    public void onUnbind() {
        recycle();
    }

    public void recycle() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
