/*
 * Provides the "load more replies" row of the post detail list. createHolder inflates the row, and
 * CommunityReplyLoadMoreHolder finds its load-more text view. bind stores the model and attaches
 * the holder as that view's click listener. A click then posts an ActionEvent of type
 * ACTION_REPLY_LOAD_MORE, carrying that model, on the default EventBus for a subscriber to act on.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider.postdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.event.ActionEvent;
import com.taobao.cun.bundle.community.ui.adapter.common.CommunityActionType;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityReplyLoadMoreModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

import de.greenrobot.event.EventBus;

public class CommunityReplyLoadMoreProvider implements IComponentHolderProvider {

    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_reply_load_more, parent, false);
        return new CommunityReplyLoadMoreHolder(view);
    }

    public class CommunityReplyLoadMoreHolder extends BaseViewHolder<CommunityReplyLoadMoreModel> implements View.OnClickListener{
        private View itemView;
        private TextView loadMoreView;
        public CommunityReplyLoadMoreHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            initViews();
        }

        public void initViews(){
            dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
            loadMoreView = (TextView)itemView.findViewById(R.id.load_more);
        }


        /**
         * Assigned before the listener is attached, so any click posts the model from the most
         * recent bind that carried data.
         */
        private CommunityReplyLoadMoreModel model;
        @Override
        public void bind(int position, ComponentDataWrapper<CommunityReplyLoadMoreModel> data, IComponentFeature feature) {
            // When the payload is null, a fresh holder never gets a listener, so the row stays
            // unclickable until a bind with data arrives.
            if(data != null && data.getData() != null){
                this.model = data.getData();
                loadMoreView.setOnClickListener(this);
            }
        }

        @Override
        public void recycle() {

        }

        @Override
        public void onClick(View v){
            dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
            // Only the load_more view is registered with this listener, and the id check keeps any
            // other view from posting the event.
            if(v.getId() == R.id.load_more){
                EventBus.getDefault().post(new ActionEvent(CommunityActionType.ACTION_REPLY_LOAD_MORE,model));
            } 
        }
    }

}
