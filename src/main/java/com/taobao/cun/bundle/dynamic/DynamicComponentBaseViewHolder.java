/*
 * Renders a dynamic model's child components into a container view once the base holder decides
 * the model is ready. renderContent clears the container and walks the child wrappers in order.
 * For each child it finds a provider class by the child's type, instantiates it by reflection,
 * creates a holder, appends the holder's view and binds it. Children with no registered provider,
 * or whose provider yields no holder, are logged and skipped, so the container can end up with
 * fewer views than there are children.
 */
package com.taobao.cun.bundle.dynamic;

import android.view.ViewGroup;

import com.alibaba.analytics.utils.Logger;
import com.pnf.dex2jar2;
import com.taobao.cun.ui.dynamic.ComponentEngine;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.framework.IComponentHolder;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

public abstract class DynamicComponentBaseViewHolder<T extends DynamicComponentBaseModel> extends
                                                                                           NativeComponentBaseViewHolder<T> {

    public DynamicComponentBaseViewHolder(ViewGroup itemView,int layoutId) {
        super(itemView,layoutId);
    }

    @Override
    public void renderContent(int pos,ComponentDataWrapper<T> data, IComponentFeature feature) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if(data == null || data.getData() == null || data.getData().getComponents() == null){
            return;
        }
        // Clearing first stops a second render from stacking duplicate child views after the
        // earlier ones.
        getContainer().removeAllViews();
        for(int i=0;i<data.getData().getComponents().size();i++) {
            addComponent(i,getContainer(),data.getData().getComponents().get(i),feature);

        }
    }
    
    /**
     * Subclasses supply the ViewGroup that receives the child views; it is emptied on every
     * render.
     */
    public abstract ViewGroup getContainer();

    @Override
    public void recycle() {

    }

    public void addComponent(int pos,ViewGroup parent,ComponentDataWrapper data,IComponentFeature feature){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        IComponentHolderProvider provider = getProvider(data.getType());
        if (provider == null) {
            Logger.d("DynamicComponentBaseViewHolder","provider null,type = " + data.getType());
            return;
        }
        IComponentHolder holder = provider.createHolder(parent.getContext(),parent);
        if(holder==null){
            Logger.d("DynamicComponentBaseViewHolder","holder null,type == " + data.getType());
            return;
        }
        // The view is attached before bind, so each child holder binds while already inside the
        // parent.
        parent.addView(holder.getView());
        holder.bind(pos,data,feature);
    
    }
    
    
    /**
     * Builds a fresh provider on every call through the class's no-argument constructor; returns
     * null when the type has no registered class or instantiation throws.
     */
    private IComponentHolderProvider getProvider(String type){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        IComponentHolderProvider provider = null;
        Class clz = ComponentEngine.getProviderClass(type);
        if(clz!=null){
            try{
                provider = (IComponentHolderProvider) clz.newInstance();
    
            }catch (Exception e){
                Logger.d("DynamicComponentBaseViewHolder","newComponentHolder error",e);
            }
        }
        return provider;
    }
    

}
