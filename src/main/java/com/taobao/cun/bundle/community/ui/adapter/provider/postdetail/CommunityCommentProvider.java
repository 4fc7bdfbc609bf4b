/*
 * Renders a comment row in a post detail list and turns taps on its reply and delete texts into
 * ActionEvents on the default EventBus, each carrying the bound comment model for a subscriber to
 * handle. createHolder passes the context in, initViews finds the child views once, and bind fills
 * them and attaches the holder as click listener for both action views.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider.postdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.event.ActionEvent;
import com.taobao.cun.bundle.community.ui.adapter.common.CommunityActionType;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityCommentModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

import de.greenrobot.event.EventBus;

public class CommunityCommentProvider implements IComponentHolderProvider {

    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_comment_item,
            parent, false);
        return new CommunityCommentHolder(context, view);
    }

    public class CommunityCommentHolder extends BaseViewHolder<CommunityCommentModel> implements
        View.OnClickListener {

        /**
         * Replaced on each bind; onClick sends whichever model was bound last, so a reused holder
         * posts events for the comment it currently shows.
         */
        private CommunityCommentModel model;
        private TextView nameView;
        private TextView timeView;
        private TextView infoView;
        private TextView replyView;
        private TextView deleteView;
        private Context context;
        private View itemView;

        public CommunityCommentHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            this.itemView = itemView;
            initViews();
        }

        @Override
        public void onClick(View view) {
            // The view id tells the two actions apart; a click from any other view posts nothing.
            int id = view.getId();
            if (id == R.id.reply_text) {
                EventBus.getDefault().post(new ActionEvent(CommunityActionType.ACTION_REPLY_ADD, model));
            } else if (id == R.id.delete_text) {
                EventBus.getDefault().post(new ActionEvent(CommunityActionType.ACTION_COMMENT_DELETE, model));
            }
        }

        public void initViews() {
            nameView = (TextView)itemView.findViewById(R.id.user_name);
            timeView = (TextView)itemView.findViewById(R.id.comment_time);
            infoView = (TextView)itemView.findViewById(R.id.comment_info);
            replyView = (TextView)itemView.findViewById(R.id.reply_text);
            deleteView = (TextView)itemView.findViewById(R.id.delete_text);
        }

        @Override
        public void bind(int position, ComponentDataWrapper<CommunityCommentModel> componentData,
                         IComponentFeature feature) {
            // The wrapper and its data are read without a check, so bind expects both to be
            // non-null.
            model = componentData.getData();
            nameView.setText(model.userNick);
            timeView.setText(model.displayGmtCreate);
            infoView.setText(model.content);

            // The delete action is offered only when the model allows it, and it is hidden with
            // GONE so it takes no space in the row.
            if (model.canDelete) {
                this.deleteView.setVisibility(View.VISIBLE);
            } else {
                this.deleteView.setVisibility(View.GONE);
            }

            // Listeners are set on every bind; setting the same listener again only replaces it.
            replyView.setOnClickListener(this);
            deleteView.setOnClickListener(this);
        }

        @Override
        public void recycle() {
        }

    }
}
