/*
 * Adapts a list of DescContainerModel entries to a ListView. getView builds each new row through
 * DescViewHolderFactory, keeps the holder in the row's tag, and binds the row's model through that
 * tag, reusing recycled rows. The view type count comes from setViewTypeCount and each row's type
 * from its model's viewType field.
 */
package com.taobao.android.detail.fragment.desc.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.taobao.android.detail.kit.view.factory.impl.desc.DescViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescContainerModel;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;

import java.util.ArrayList;
import java.util.List;

public class DetailDescViewAdapter extends BaseAdapter {

    private List<DescContainerModel> models = new ArrayList<>();
    private DescViewHolderFactory viewFactory =new DescViewHolderFactory();
    private Context context;
    private int viewTypeCount;

    public DetailDescViewAdapter(Context context) {
        this.context = context;
    }

    public void setModels(List<DescContainerModel> models) {
        // The list reference is replaced, not copied, and notifyDataSetChanged() is not called
        // here. getCount() reads its size, so it must not be null.
        this.models = models;
    }

    public void setViewTypeCount(int viewTypeCount){
        // Starts at 0 until set. As BaseAdapter requires, every model's viewType must lie between
        // 0 and this count minus one, e.g. a count of 3 allows types 0, 1 and 2.
        this.viewTypeCount = viewTypeCount;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        DescContainerModel container = models.get(position);
        return container.viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DescViewModel model = models.get(position);
        View view;
        // A new row is built only when there is no recycled view; a recycled one is reused as is.
        if (convertView == null) {

            DescViewHolder holder = viewFactory.createViewHolder(context, model);
            if(holder != null){
                 view = holder.makeView(model);
                 if(view != null){
                     view.setTag(holder);
                 } else {
                     view = new View(context);
                 }
            } else {
                // A plain empty View stands in when the factory or makeView gives nothing; it has
                // no holder tag, so nothing is bound to it below.
                view = new View(context);
            }

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The row's params are converted to AbsListView.LayoutParams, which ListView requires
            // of its rows; rows without params fill the width and wrap their height.
            AbsListView.LayoutParams lp = layoutParams == null ? new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT) : new AbsListView.LayoutParams(layoutParams);
            view.setLayoutParams(lp);
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }

        } else {
            view = convertView;
        }

        Object obj = view.getTag();
        if(obj != null && obj instanceof DescViewHolder){
            DescViewHolder holder = (DescViewHolder)obj;
            // A holder is bound only while isInitialized() is false, so a recycled row whose
            // holder reports initialized keeps its earlier content.
            if(!holder.isInitialized()){
                holder.bindModel(model);
            }
        }

        return view;
    }
}
