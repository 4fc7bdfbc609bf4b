/*
 * Binds a spacer row by setting its empty_view's layout height to the EmptyItemBean's height. Both
 * folder view-holder creators create its holders for view type 0.
 */
package com.taobao.cun.bundle.foundation.media.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.bundle.foundation.media.R;
import com.taobao.cun.ui.recycleview.adapter.BaseMultiTypeRecycleViewAdapter;
import com.taobao.cun.ui.recycleview.adapter.multitype.IItemBean;
import com.taobao.cun.ui.recycleview.adapter.multitype.IViewProvider;

public class EmptyViewProvider implements IViewProvider {
    public static class ViewHolder extends RecyclerView.ViewHolder{

        private final View emptyView;
        ViewHolder(View view) {
            super(view);
            emptyView=view.findViewById(R.id.empty_view);
        }

    }

    @Override
    public void provideView(BaseMultiTypeRecycleViewAdapter adapterRef,
            RecyclerView.ViewHolder holder, IItemBean data, int position) {
        // If the holder or the item is of another type, the row is left untouched.
        if(holder instanceof ViewHolder&&data instanceof EmptyItemBean){
            ViewHolder viewHolder=(ViewHolder) holder;
            EmptyItemBean emptyBean=(EmptyItemBean) data;
           ViewGroup.LayoutParams params= viewHolder.emptyView.getLayoutParams();
           // setLayoutParams runs only when the height differs. This avoids a layout request every
           // time a recycled holder is rebound with the same height.
           if(params.height!=emptyBean.height){
               params.height=emptyBean.height;
               viewHolder.emptyView.setLayoutParams(params);
           }
        }
    }
}
