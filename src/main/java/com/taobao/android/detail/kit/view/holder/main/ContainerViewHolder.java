/*
 * Hosts a row of widget views built from the container view model's children. createView makes a
 * centered LinearLayout that fills the width. Each bind empties it, asks ViewHolderFactoryManager
 * for a holder for each child, adds each view that holder makes and renders it, then styles the
 * container under the "BtnContainer" key. onDestroy empties the container again.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.ContainerViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

public class ContainerViewHolder extends DetailViewHolder<ContainerViewModel>{

    private LinearLayout container;

    public ContainerViewHolder(Context context){
        super(context);
    }

    @Override
    protected View createView(Context context){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        // A LinearLayout is horizontal by default, so the children sit side by side, centered.
        container = new LinearLayout(mContext);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setGravity(Gravity.CENTER);
        return container;
    }

    @Override
    protected void bindData(ContainerViewModel containerViewModel){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);

        // A null or invalid model leaves an empty container and skips theming.
        if(containerViewModel == null
                || !containerViewModel.isValid()){
            clearChildren();
            return;
        }

        clearChildren();
        ViewHolderFactoryManager manager = ViewHolderFactoryManager.getInstance();
        for (WidgetViewModel widgetViewModel : containerViewModel.children){
            // Children are built only when the context is an Activity, since the factory takes
            // one; otherwise the container stays empty.
            if (mContext instanceof Activity){
                DetailViewHolder<WidgetViewModel> holder = manager.getWidgetViewHolder((Activity) mContext, widgetViewModel);
                // Children with no holder or no view are skipped, so fewer views than children can
                // be shown.
                if (holder != null){
                    View view = holder.makeView(widgetViewModel);
                    // Views are appended to the container, which is cleared before the loop.
                    // Each view is added before its data is bound.
                    if (view != null){
                        container.addView(view);
                        holder.render(widgetViewModel);
                    }
                }
            }
        }
        applyTheme();
    }

    private void applyTheme(){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        ThemeEngine.applyStyle(container, this.mViewModel, "BtnContainer");
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        clearChildren();
    }

    /**
     * container is null before createView runs, and then this does nothing.
     */
    private void clearChildren(){
        if(container != null){
            this.container.removeAllViews();
        }
    }
}
