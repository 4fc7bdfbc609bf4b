/*
 * Shows a list of posts fetched through CommunityPostProxy.listPostByFeature inside a dynamic
 * page. createHolder builds CommunityDynamicPostItemHolder. Its bind sends a request whenever the
 * bound DynamicPostItemData carries a timestamp different from the last one seen, and it hides the
 * content area until cached posts exist. PostListCallback holds the holder through
 * WeakReferenceApiCallback and, on success, hands the response items to onPostsLoaded.
 * onPostsLoaded caches them, toggles visibility, and gives them to DynamicPostItemView before
 * starting its animation. bind therefore shows the cached list at once, and new results replace it
 * when the response arrives.
 */
package com.taobao.cun.bundle.community.ui.dynamic.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityPostProxy;
import com.taobao.cun.bundle.community.mtop.response.PostListResponse;
import com.taobao.cun.bundle.community.ui.dynamic.parser.DynamicPostItemData;
import com.taobao.cun.bundle.community.ui.view.DynamicPostItemView;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class CommunityDynamicPostItemProvider implements IComponentHolderProvider {
    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_dynamic_list_item_holder, parent, false);
        return new CommunityDynamicPostItemHolder(view);
    }

    public class CommunityDynamicPostItemHolder extends BaseViewHolder<DynamicPostItemData> {
        private View itemView;
        private LinearLayout contentWrapper;
        private ImageView postImage;
        private DynamicPostItemView postContent;
        /**
         * Cache from the last successful load. It is null until the first response and is kept
         * across binds, so a rebind with the same timestamp shows it without a new request.
         */
        private List<PostDetailModel> postDetails;
        /**
         * -1 means nothing has been bound yet; a timestamp made by the parser from
         * System.currentTimeMillis differs from it, so the first such bind sends a request.
         */
        private long lastDataId = -1;
        public CommunityDynamicPostItemHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            initViews();
        }

        public void initViews(){
            dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
            contentWrapper = (LinearLayout)itemView.findViewById(R.id.content_wrapper);
            postImage = (ImageView)itemView.findViewById(R.id.post_img);
            postContent = (DynamicPostItemView)itemView.findViewById(R.id.post_content);
        }

        @Override
        public void bind(int position, ComponentDataWrapper<DynamicPostItemData> data, IComponentFeature feature) {
            dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
            DynamicPostItemData d = null;
            // Any exception from reading the wrapper, including one from a null wrapper, is logged
            // and treated as no data, and bind then does nothing.
            try{
                d = data.getData();
            }catch (Exception e){
                Logger.logException(e);
            }
            if(d != null){
                // Example: binding timestamp 1000 while lastDataId is -1 sends a request and
                // records 1000; binding again at 1000 sends nothing, and a new parse stamped 2000
                // sends another request.
                if(lastDataId != d.timestamp){
                    Logger.logVerbose("CommunityDynamicPostItemHolder", "reload post data");
                    //拉取数据
                    CommunityPostProxy.listPostByFeature(0, false, 0, 10, new PostListCallback(this));
                    // Recorded when the request is sent, not when it succeeds, so a failed request
                    // is not repeated until a different timestamp is bound.
                    lastDataId = d.timestamp;
                }

                // Visibility follows only the cached list, so an empty or missing cache hides the
                // content until onPostsLoaded shows it.
                if(postDetails == null || postDetails.size() == 0){
                    Logger.logVerbose("CommunityDynamicPostItemHolder", "cache null");
                    contentWrapper.setVisibility(View.GONE);
                }else{
                    contentWrapper.setVisibility(View.VISIBLE);
                }

                Logger.logVerbose("CommunityDynamicPostItemHolder", "bind Data");
            }

        }

        @Override
        public void recycle() {

        }

        /**
         * Called from PostListCallback.onSuccess with a non-null list. An empty list hides the
         * wrapper but is still passed to the view, and the animation still starts.
         */
        public void onPostsLoaded(List<PostDetailModel> details){
            dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
            Logger.logVerbose("CommunityDynamicPostItemHolder", "onDataLoad");
            postDetails = details;
            if(postDetails == null || postDetails.size() == 0){
                contentWrapper.setVisibility(View.GONE);
            }else{
                contentWrapper.setVisibility(View.VISIBLE);
            }

            postContent.setDataModels(postDetails);
            postContent.startAnim();
        }

        /**
         * getTarget can return null once the weakly held holder is gone, and onSuccess checks for
         * that before use.
         */
        class PostListCallback extends WeakReferenceApiCallback<CommunityDynamicPostItemHolder> {

            public PostListCallback(CommunityDynamicPostItemHolder target) {
                super(target);
            }

            @Override
            public void onPrepare(int requestCode, ApiExecutor apiExecutor) {

            }

            @Override
            public void onSuccess(int requestCode, Object successData, Object... targetObject) {
                dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
                CommunityDynamicPostItemHolder holder = getTarget();
                if(holder == null){
                    Logger.logError("CommunityDynamicPostItemHolder", "holder null");
                }else{
                    PostListResponse.PostListResponseData d = null;
                    try{
                        // A response that is not a PostListResponse throws ClassCastException
                        // here; it is logged and leaves d null.
                        d = ((PostListResponse)successData).getData();
                    }catch (Exception e){
                        Logger.logException(e);
                    }
                    if(d == null) {
                        Logger.logError("CommunityDynamicPostItemHolder","post_list,response data null");
                    }else {
                        ArrayList<PostDetailModel> posts = d.items;
                        // A null items list is dropped without touching the cache or the views,
                        // whereas an empty list is passed on and hides the content.
                        if(posts != null) {
                            holder.onPostsLoaded(posts);
                        }
                    }

                }
            }

            @Override
            public void onFailure(int requestCode, ResponseMessage message) {
                //什么都不用做
            }
        }
    }

}
