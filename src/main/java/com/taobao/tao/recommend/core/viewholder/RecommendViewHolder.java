/*
 * Base for the recommendation list holders. It keeps the context, the resources and a weakly held
 * event listener, and builds the view through initView during construction. It binds models
 * through fillData, which subscribes the holder to model changes before calling bindData.
 */
package com.taobao.tao.recommend.core.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.taobao.tao.recommend.core.viewmodel.RecommendViewModel;
import com.taobao.tao.recommend.listener.EventListener;

import java.lang.ref.WeakReference;

public abstract class RecommendViewHolder<T extends RecommendViewModel>
    implements RecommendViewModel.ViewModelNotifier<T> {
    protected Context mContext;
    protected WeakReference<EventListener> eventListenerRef;
    protected Resources mResource;

    private RecommendViewModel recommendViewModel;

    public RecommendViewHolder(Context mContext, T viewModel) {
        this.mContext = mContext;
        mResource = this.mContext.getResources();
        this.recommendViewModel = viewModel;
        // initView runs before the subclass constructor body and its field initializers. Subclass
        // fields set in initView must therefore have no initializers, or those would overwrite the
        // values.
        initView(viewModel);
    }

    public void fillData(T viewModel) {
        if (viewModel != null) {
            viewModel.registerViewModelNotifier(this);
        }
        // bindData is still called for a null model; only the notifier registration is skipped.
        bindData(viewModel);
    }

    public void setEventListener(EventListener eventListener) {
        // Held weakly, so the listener may be collected; every use in these holders first checks
        // that get() is not null.
        eventListenerRef = new WeakReference<EventListener>(eventListener);
    }

    public abstract void initView(T viewModel);

    public abstract View getView();

    public abstract void bindData(T viewModel);

    public String getViewType() {
        // Reports the type of the model given to the constructor, not of any later bound model.
        return this.recommendViewModel.getViewType();
    }

    @Override
    public void onViewModelChange(T newModel) {

    }
}
