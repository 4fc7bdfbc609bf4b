/*
 * Renders a white separator row in the post detail list. createView inflates the row and keeps its
 * TextView, and bindData then sets that view's height from the model. createView must run before
 * bindData, because bindData reads the context and the view that createView stores.
 */
package com.taobao.cun.bundle.community.ui.adapter.holder.postdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.holder.ICommunityViewHolder;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityWhiteSeparateModel;
import com.taobao.cun.ui.UIHelper;

/**
 * 白色分割线
 */
public class CommunityWhiteSeparateHolder implements ICommunityViewHolder<CommunityWhiteSeparateModel> {

    public Context context;
    public CommunityWhiteSeparateModel model;
    private View view;
    private TextView separateText;

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_community_post_white_separate_item, viewGroup, false);
        separateText = (TextView) view.findViewById(R.id.separate_view);
        return view;
    }

    @Override
    public void bindData(int i, CommunityWhiteSeparateModel model) {
        this.model = model;
        ViewGroup.LayoutParams layoutParams = separateText.getLayoutParams();
        // The model height goes through UIHelper.dpToPx and replaces the view's pixel height, so a
        // default model of height 8 gives an 8 dp separator.
        layoutParams.height = UIHelper.dpToPx(context, (float) model.height);
        separateText.setLayoutParams(layoutParams);
    }
}
