/*
 * Shows a post's label line and an optional extra link that routes elsewhere. bind writes the
 * label and shows the link only when both its text and its URL are non-blank, attaching or
 * clearing the holder as click listener to match. A click records a trace for the post detail page
 * with the post id, then routes to the link URL using the context given at creation.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider.postdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostInfoModel;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;
import com.taobao.cun.util.StringUtil;

public class CommunityPostInfoProvider implements IComponentHolderProvider {

    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_post_info_item,
            parent, false);
        return new CommunityPostInfoHolder(context, view);
    }

    public class CommunityPostInfoHolder extends BaseViewHolder<CommunityPostInfoModel> implements
        View.OnClickListener {

        private CommunityPostInfoModel model;
        private TextView labelView;
        private TextView linkView;
        private Context context;
        private View itemView;

        public CommunityPostInfoHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            this.itemView = itemView;
            initViews();
        }

        public void initViews() {
            labelView = (TextView)itemView.findViewById(R.id.post_label_text);
            linkView = (TextView)itemView.findViewById(R.id.extra_link);
        }

        @Override
        public void bind(int position, ComponentDataWrapper<CommunityPostInfoModel> componentData,
                         IComponentFeature feature) {
            // Missing data leaves the views as the last bind set them.
            if (componentData == null ||componentData.getData() == null) {
                return;
            }
            this.model = componentData.getData();
            labelView.setText(model.label);

            // Both parts are needed: a link text with a blank URL, or a URL with no text, hides
            // the link.
            if (StringUtil.isNotBlank(model.linkText) && StringUtil.isNotBlank(model.linkUrl)) {
                linkView.setText(model.linkText);
                linkView.setVisibility(View.VISIBLE);
                linkView.setOnClickListener(this);
            } else {
                // The text and listener are cleared as well as the view hidden, so a reused holder
                // keeps no link from its previous bind.
                linkView.setText(null);
                linkView.setVisibility(View.GONE);
                linkView.setOnClickListener(null);
            }

        }

        @Override
        public void recycle() {
        }

        @Override
        public void onClick(View view) {
            // The trace is sent before routing, and only when a bound model has a URL.
            if (model != null && model.linkUrl != null) {
                CommunityUtUtil.sendTraceWithParam("Page_CunCommunityPostDetail",
                    "ClickUrl", "postId", model.postId);
                BundlePlatform.route(context, model.linkUrl);
            }
        }
    }
}
