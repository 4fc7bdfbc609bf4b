/*
 * Stacks every child of a Style5ContainerModel vertically as full-width rows, each built by a
 * holder from DescViewHolderFactory. The container's componentId is handed to any
 * PackingListViewHolder child as its track name before that child's view is made.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.view.factory.impl.desc.DescViewHolderFactory;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.container.Style5ContainerModel;

import java.util.ArrayList;

public class ContainerStyle5ViewHolder extends DescViewHolder{

    private LinearLayout rootLayout;
    private DescViewHolderFactory holderFactory;
    /**
     * Empty until bindView copies the model's componentId, which happens before any child is
     * added.
     */
    private String trackName = "" ;

    public ContainerStyle5ViewHolder(Context context) {
        super(context);
        holderFactory = new DescViewHolderFactory();
        ViewGroup.LayoutParams rootParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout = new LinearLayout(this.context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(rootParam);//LAYOUT建好即拥有垂直排列方式
    }

    @Override
    public View makeView(Object model) {
        return bindView((DescViewModel)model);
    }

    private void addChildren(ArrayList<DescViewModel> models){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        for(DescViewModel item : models){//添加孩子
            this.addChildView(item);
        }
    }

    private void addChildView(DescViewModel item) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        DescViewHolder viewHolder = holderFactory.createViewHolder(context, item);
        // The track name is set before makeView and bindModel run on the child.
        if(viewHolder instanceof PackingListViewHolder){
            ((PackingListViewHolder)viewHolder).setTrackName(trackName);
        }
        View view = viewHolder.makeView(item);
        viewHolder.bindModel(item);
        // Every child takes the full width and its own content height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.addView(view, params);
    }

    public View bindView(DescViewModel model) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Null or other models return the empty column without changing layoutState.
        if(model != null && (model instanceof Style5ContainerModel)){
            Style5ContainerModel style = (Style5ContainerModel)model;
            // Must be set before addChildren, which passes it on to packing list children.
            trackName = model.componentId;
            this.addChildren(style.getChildren());
            layoutState = LayoutState.INITIALIZED;
        }
        return rootLayout;
    }
}
