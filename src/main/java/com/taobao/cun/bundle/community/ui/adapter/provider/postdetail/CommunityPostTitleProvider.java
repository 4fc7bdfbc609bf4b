/*
 * Shows a post's title and a line of topic tags. bind stores the model, sets the title and has
 * buildTopicText turn the model's images list into tags. The topic view is hidden when that text
 * is blank.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider.postdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostTitleModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

public class CommunityPostTitleProvider implements IComponentHolderProvider {

    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_post_title_item,
            parent, false);
        return new CommunityPostTitleHolder(context, view);
    }

    public class CommunityPostTitleHolder extends BaseViewHolder<CommunityPostTitleModel> {

        /**
         * Set by bind before buildTopicText runs; buildTopicText reads it directly, so it must be
         * called only after bind has set a model.
         */
        private CommunityPostTitleModel model;
        private TextView titleView;
        private TextView topicView;
        private View itemView;

        public CommunityPostTitleHolder(Context context, View itemView) {
            super(itemView);
            this.itemView = itemView;
            initViews();
        }

        /**
         * Wraps each entry in hash marks followed by a space, so ["a", "b"] gives "#a# #b# ". A
         * null or empty list gives an empty string.
         */
        public String buildTopicText() {
            StringBuilder builder = new StringBuilder();
            if (model.images == null || model.images.size() == 0) {
                return builder.toString();
            }
            for (String topic : model.images) {
                builder.append("#").append(topic).append("#").append(" ");
            }
            return builder.toString();
        }

        public void initViews() {
            titleView = (TextView)itemView.findViewById(R.id.post_title);
            topicView = (TextView)itemView.findViewById(R.id.post_topic);


        }

        @Override
        public void bind(int position, ComponentDataWrapper<CommunityPostTitleModel> componentData,
                         IComponentFeature feature) {
            // Missing data leaves the title and topics from the last bind in place.
            if (componentData == null || componentData.getData() == null) {
                return;
            }
            this.model = componentData.getData();
            titleView.setText(model.title);
            String topic = buildTopicText();
            // The check trims the text, so a list holding one empty string, which gives "## ",
            // still counts as non-blank and is shown.
            if (topic == null || topic.trim().length() == 0) {
                topicView.setVisibility(View.GONE);
            } else {
                topicView.setVisibility(View.VISIBLE);
                // The topic text is built a second time here instead of reusing topic; both calls
                // return the same string for the same model.
                topicView.setText(buildTopicText());
            }
        }

        @Override
        public void recycle() {
        }
    }
}
