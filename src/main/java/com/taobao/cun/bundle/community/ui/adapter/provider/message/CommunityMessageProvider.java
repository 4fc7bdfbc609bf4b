/*
 * Builds and fills message rows that show a sender, a read marker, a time, either a text comment
 * or an image marker, and a preview of the post. createHolder inflates the row and hands the
 * context to the holder, which finds its child views once in initViews and registers itself as the
 * row's click listener. Each bind with data stores the model in a field and sets the views from
 * it. A later tap reads that stored model to route to its target URL, so clicks act on the most
 * recent bind with data.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.model.message.CommunityMessageItemModel;
import com.taobao.cun.bundle.community.util.CommunityUtil;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

public class CommunityMessageProvider implements IComponentHolderProvider {

    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_message_item, parent, false);
        return new CommunityMessageHolder(context, view);
    }

    public class CommunityMessageHolder extends BaseViewHolder<CommunityMessageItemModel> implements
        View.OnClickListener {

        /**
         * Set on each bind that has data and read by onClick; it stays null until the first such
         * bind, and taps before then do nothing.
         */
        private CommunityMessageItemModel model;
        private ImageView readFlagView;
        private ImageView avatarView;
        private TextView nameView;
        private TextView timeView;
        private TextView contentView;
        private ImageView digImageView;
        private TextView postTitleView;
        private ImageView postImageView;
        private Context context;
        private View itemView;

        public CommunityMessageHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            this.itemView = itemView;
            initViews();
        }

        public void initViews() {
            readFlagView = (ImageView)itemView.findViewById(R.id.read_flag);
            avatarView = (ImageView)itemView.findViewById(R.id.user_avatar);
            nameView = (TextView)itemView.findViewById(R.id.user_name);
            timeView = (TextView)itemView.findViewById(R.id.time_view);
            contentView = (TextView)itemView.findViewById(R.id.comment_content);
            digImageView = (ImageView)itemView.findViewById(R.id.dig_content);
            postTitleView = (TextView)itemView.findViewById(R.id.post_title);
            postImageView = (ImageView)itemView.findViewById(R.id.post_image);
            // The listener is set once here rather than on each bind, because onClick reads the
            // current model at click time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void bind(int position, ComponentDataWrapper<CommunityMessageItemModel> componentData,
                         IComponentFeature feature) {
            // A null wrapper or null data leaves every view as the previous bind set it.
            if (componentData != null && componentData.getData() != null) {
                 this.model = componentData.getData();

                if (model.isPriority) {
                    readFlagView.setVisibility(View.GONE);
                } else {
                    readFlagView.setVisibility(View.VISIBLE);
                }

                // Type 2 shows the text content and hides the image marker; type 1 does the
                // reverse.
                if (model.type == 2) {
                    digImageView.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                    contentView.setText(model.content);
                } else if(model.type == 1){
                    digImageView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                }

                // The avatar is requested as a square of 52 converted by UIHelper.toPixels for
                // this display's resources, with a default avatar drawable passed as well.
                CommunityUtil.loadImage(avatarView,model.avatarUrl, UIHelper.toPixels(52, context.getResources()),
                        UIHelper.toPixels(52, context.getResources()), R.drawable.cmm_avatar_defaut);

                nameView.setText(model.userNick + "：");
                timeView.setText(model.time);

                // A null or whitespace-only discussImage switches the preview to the post title;
                // for example "  " trims to length 0, so the title shows and the image view is
                // hidden. Otherwise the image is loaded as a square of 75 converted units.
                if (model.discussImage == null || model.discussImage.trim().length() == 0) {
                    postTitleView.setVisibility(View.VISIBLE);
                    postImageView.setVisibility(View.GONE);
                    postTitleView.setText(model.discussTitle);
                } else {
                    postTitleView.setVisibility(View.GONE);
                    postImageView.setVisibility(View.VISIBLE);
                    CommunityUtil.loadImage(postImageView, model.discussImage, UIHelper.toPixels(75, context.getResources()),
                            UIHelper.toPixels(75, context.getResources()),R.drawable.cmm_post_image_default_s);
                }
            }
        }

        @Override
        public void recycle() {
        }

        @Override
        public void onClick(View view) {
            // Routing needs a bound model with a target URL; otherwise the tap is ignored.
            if (model != null && model.targetUrl != null) {
                BundlePlatform.route(context, model.targetUrl);
            }
        }
    }

}
