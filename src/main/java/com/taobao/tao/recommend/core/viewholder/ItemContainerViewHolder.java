/*
 * Renders one list row that lays out the child view models of an ItemContainerViewModel side by
 * side, building each child's holder through ViewHolderFactory. initView creates the child holders
 * once and binds them. bindData later rebinds those same holders to a container's children by
 * index and passes the event listener on. registerCustomBtnConfig reaches only item info children.
 */
package com.taobao.tao.recommend.core.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.taobao.tao.recommend.R;
import com.taobao.tao.recommend.controller.CustomBtnConfig;
import com.taobao.tao.recommend.core.factory.ViewHolderFactory;
import com.taobao.tao.recommend.core.impl.IMultiple;
import com.taobao.tao.recommend.core.viewmodel.ItemContainerViewModel;
import com.taobao.tao.recommend.core.viewmodel.RecommendViewModel;
import com.taobao.tao.recommend.util.CommConfig;

import java.util.ArrayList;

public class ItemContainerViewHolder extends RecommendViewHolder<ItemContainerViewModel> {

    private LinearLayout mRootView;

    /**
     * Holds one entry per child view model, null where the factory returned nothing, so index i
     * matches child i.
     */
    private ArrayList<RecommendViewHolder> childrenView;

    public ItemContainerViewHolder(Context context, ItemContainerViewModel data) {
        super(context, data);
    }

    /**
     * Does nothing before initView has built the child holders.
     */
    public void registerCustomBtnConfig(CustomBtnConfig btnConfig){
        if(childrenView!=null){
            for (RecommendViewHolder childView:childrenView){
                if(childView instanceof ItemInfoViewHolder){
                    ((ItemInfoViewHolder)childView).registerCustomBtnConfig(btnConfig);
                }
            }
        }
    }

    @Override
    public void initView(ItemContainerViewModel viewModel) {
        ViewHolderFactory factory = new ViewHolderFactory();
        childrenView = new ArrayList<RecommendViewHolder>();
        // A LinearLayout defaults to horizontal orientation, so the children sit in one row. The
        // AbsListView params let the row sit inside a list view.
        mRootView = new LinearLayout(mContext);
        mRootView.setBackgroundColor(mResource.getColor(R.color.recommend_view_eeeeee));
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT);
        mRootView.setLayoutParams(params);
        ArrayList<IMultiple> childrenViewModel = viewModel.getChildren();
        for (IMultiple iViewModel : childrenViewModel) {
            RecommendViewModel itemModel = (RecommendViewModel)iViewModel;
            // Each child keeps the width and height it reports, and every child except the last
            // gets CommConfig.itemMargin on its right as the gap.
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(iViewModel.getWidth(), iViewModel.getHeight());
            if (childrenViewModel.indexOf(iViewModel) != childrenViewModel.size() - 1) {
                itemParams.rightMargin = CommConfig.itemMargin;
            }
            RecommendViewHolder holder = factory.make(mContext,itemModel);
            if(holder!=null) {
                mRootView.addView(holder.getView(), itemParams);
                holder.bindData(itemModel);
            }
            // A null holder is still stored so that the indexes stay aligned with the children.
            childrenView.add(holder);
        }
    }

    @Override
    public View getView() {
        return mRootView;
    }

    @Override
    public void bindData(ItemContainerViewModel data) {
        // The loop runs over the stored holders, not over data, so data must have at least as many
        // children as there were when initView ran.
        for (int i = 0; i < childrenView.size(); i++) {
            RecommendViewModel itemModel = (RecommendViewModel) data.getChildren().get(i);
            RecommendViewHolder holder =  childrenView.get(i);
            if (holder == null) {
                continue;
            }
            if(eventListenerRef!=null && eventListenerRef.get()!=null){
                holder.setEventListener(eventListenerRef.get());
            }
            holder.fillData(itemModel);
        }
    }

}
