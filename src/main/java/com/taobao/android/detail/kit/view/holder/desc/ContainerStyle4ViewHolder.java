/*
 * Shows a collapsible list of description children: at first only the first item, or a division
 * title plus the first item, with a more button when further children exist. Tapping the button
 * appends the remaining children and relabels it to collapse; tapping again removes the appended
 * views and restores the more label. bindView stores the children and sets up the button, and
 * onClick compares the container's child count with the collapsed count to decide which way to
 * toggle.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.view.factory.impl.desc.DescViewHolderFactory;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.container.Style4ContainerModel;
import com.taobao.wireless.lang.CheckUtils;

import java.util.ArrayList;
import java.util.Map;

public class ContainerStyle4ViewHolder extends DescViewHolder implements View.OnClickListener{

    private LinearLayout rootLayout;//容器的大布局
    /**
     * Suffix for the LoadMore and LoadLess click tracking, taken from the model's componentId.
     */
    private String trackName;
    private LinearLayout moreButtonLayout;//更多布局
    /**
     * Label of the button while collapsed: the model's text parameter, or the see-more string
     * resource.
     */
    private String moreText;//查看更多的字串

    private ArrayList<DescViewModel> childModels = new ArrayList<DescViewModel>();//存储该容器的孩子的DATA
    private DescViewHolderFactory holderFactory;
    /**
     * Decides whether the collapsed state holds two views or one.
     */
    private boolean hasDivisionTitle;//标识是否有分支标题

    private LinearLayout childrenContainer;

    public ContainerStyle4ViewHolder(Context context){
        super(context);
        holderFactory = new DescViewHolderFactory();
        // All views come from the detail_desc_containerstyle4 layout; childrenContainer and
        // btnMore are looked up from it in setupMoreButton.
        rootLayout = (LinearLayout) inflater.inflate(R.layout.detail_desc_containerstyle4, null, false);
    }

    @Override
    public View makeView(Object model) {
        return bindView((DescViewModel)model);
    }

    /**
     * Must run after childModels is set, since it decides which children are shown first.
     */
    private void setupMoreButton(Map<String, String> params) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        childrenContainer = (LinearLayout) rootLayout.findViewById(R.id.childrenContainer);
        if(params.containsKey("text")){
            String str = params.get("text");
            // The text parameter is used when CheckUtils.a(str) returns false; otherwise moreText
            // keeps its value and falls back to the string resource below.
            if(!CheckUtils.a(str)){
                moreText = str;
            }
        }

        moreButtonLayout = (LinearLayout) rootLayout.findViewById(R.id.btnMore);
        if(TextUtils.isEmpty(moreText)){
            moreText = resources.getString(R.string.detail_desc_see_more);
        }

        // buildTextView gets this holder as click listener, and the inherited textView is put in
        // the button so onClick can relabel it.
        this.buildTextView(moreText, this);
        moreButtonLayout.addView(textView);
        if(childModels.size() > 0){
            //判断有没有标题
            if("detail_division_title".equals(childModels.get(0).component.key)){//有分支标题
                hasDivisionTitle = true;
                // A title with no item adds nothing and leaves the button at its inflated
                // visibility; a title plus three items shows two views and the button.
                if(childModels.size() > 1){//添加分支标题和第一件商品
                    this.addChildView(childModels.get(0), false);
                    this.addChildView(childModels.get(1), false);
                    if(childModels.size() > 2){
                        setMoreButtonVisible(true);
                    }
                }
            }
            else{//没有分支标题，添加第一件商品
                hasDivisionTitle = false;
                this.addChildView(childModels.get(0), false);
                if(childModels.size() > 1){
                    setMoreButtonVisible(true);
                }
            }
        }
    }

    private void addChildView(DescViewModel item, boolean needAddMt) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        DescViewHolder viewHolder = holderFactory.createViewHolder(context, item);
        View view = viewHolder.makeView(item);
        viewHolder.bindModel(item);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(needAddMt) {
            // 15 dp top margin scaled by density; every call in this class passes false.
            params.topMargin = (int) (15 * CommonUtils.screenDensity);
        }

        childrenContainer.addView(view, params);
    }

    private void setMoreButtonVisible(boolean visible){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // GONE also gives up the button's space in the layout.
        if(visible){
            moreButtonLayout.setVisibility(View.VISIBLE);
        }
        else{
            moreButtonLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);

        int currentLength = childrenContainer.getChildCount();
        // The collapsed state holds 2 views with a title and 1 without.
        int lengthInitlized = hasDivisionTitle ? 2 : 1;

        // Expands only from exactly the collapsed count; a title plus 3 items goes from 2 views to
        // 4.
        if(currentLength == lengthInitlized){//当前只显示初始的孩子
            TrackUtils.trackClick(TrackType.BUTTON, "LoadMore" + trackName);
            //点击更多
            textView.setText(resources.getString(R.string.detail_desc_pack_up));
            if(lengthInitlized < childModels.size()){//当前有商品可以展示
                for(int i = lengthInitlized; i < childModels.size(); i++){//添加剩余的孩子
                    this.addChildView(childModels.get(i), false);
                }
            }
        }
        else if(currentLength > lengthInitlized){//当前有多件商品，需要收起
            TrackUtils.trackClick(TrackType.BUTTON, "LoadLess" + trackName);
            //点击收起
            textView.setText(moreText);
            //点击收起，扩展的商品要消失
            for(int i = currentLength - 1; i >= lengthInitlized; i--){
                // Removes from the end downward so lower indices stay valid; 4 views shrink back
                // to 2.
                childrenContainer.removeViewAt(i);
            }
        }
    }

    public View bindView(DescViewModel model){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if(model instanceof Style4ContainerModel){
            Style4ContainerModel containerModel = (Style4ContainerModel) model;

            // Replaces the empty default list; the children must be known before setupMoreButton
            // runs.
            childModels = containerModel.getChildren();
            this.setupMoreButton(containerModel.params);

            layoutState = LayoutState.INITIALIZED;
            // Read only by the tracking calls in onClick.
            trackName = model.componentId;
        }

        // Other model types get the inflated layout with nothing added.
        return rootLayout;
    }
}
