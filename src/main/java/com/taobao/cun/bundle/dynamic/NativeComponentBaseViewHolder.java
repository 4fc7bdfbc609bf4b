/*
 * Base view holder that defers rendering until its model has preloaded. For a loaded model that
 * has not yet been rendered, bind renders at once. Otherwise it queues a message that renders when
 * finishPreLoad fires it, then starts the model's preload itself. The model's rendered flag keeps
 * a loaded model from being drawn twice across repeated binds.
 */
package com.taobao.cun.bundle.dynamic;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar2;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;

public abstract class NativeComponentBaseViewHolder<T extends NativeComponentBaseModel> extends BaseViewHolder<T> {


    public NativeComponentBaseViewHolder(View itemView) {
        super(itemView);
    }

    public NativeComponentBaseViewHolder(ViewGroup itemView,int layoutId) {
        super(itemView,layoutId);
    }


    @Override
    public void bind(final int pos, final ComponentDataWrapper<T> data, final IComponentFeature feature) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if(data == null || data.getData() == null){
            return;
        }

        if(!data.getData().isLoaded()) {
            Handler.Callback callback = new Handler.Callback(){

                @Override
                public boolean handleMessage(Message message) {
                    dex2jar2.b(dex2jar2.a() ? 1 : 0);
                    renderContent(pos,data,feature);
                    data.getData().rendered = true;
                    // Returning false lets the Handler also pass the message to its own
                    // handleMessage, which does nothing here.
                    return false;
                }
            };

            // The Handler binds to the current thread's Looper, so the deferred render runs on the
            // thread that called bind.
            data.getData().setPendingMessage(new Handler(callback).obtainMessage());
            // Calls preload directly rather than startPreLoad, so no timeout is armed on this
            // path.
            data.getData().preload();

        }else{
            if(!data.getData().rendered) {
                renderContent(pos,data,feature);
                data.getData().rendered = true;
            }
        }
    }



    public abstract void renderContent(int pos,ComponentDataWrapper<T> data, IComponentFeature feature);



    @Override
    public void recycle() {

    }
}
