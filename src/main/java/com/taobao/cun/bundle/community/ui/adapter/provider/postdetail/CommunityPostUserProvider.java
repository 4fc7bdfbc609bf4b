/*
 * Builds and fills the post-detail row that shows the poster's avatar, name, post time and
 * location. createHolder inflates the row layout and hands it to CommunityPostUserHolder, whose
 * constructor looks up the child views once. bind copies the current model's fields into those
 * views and decides whether the location is clickable. A click on the location text or its icon
 * reads the model stored by the last bind and routes to a sub-community URI built from that
 * model's communityId and location, so bind must run before any click.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider.postdetail;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostUserModel;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.bundle.community.util.CommunityUtil;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;
import com.taobao.cun.util.StringUtil;

public class CommunityPostUserProvider implements IComponentHolderProvider {
    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
        // attachToRoot is false so that the list framework, not the inflater, adds the row to
        // parent.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_post_user_item, parent, false);
        return new CommunityPostUserHolder(context, view);
    }

    public class CommunityPostUserHolder extends BaseViewHolder<CommunityPostUserModel> implements View.OnClickListener {
        private View itemView;
        private Context context;
        private ImageView avatar;
        private TextView userName;
        private TextView postTime;
        private TextView location;
        private TextView locationImg;
        public CommunityPostUserHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            this.itemView = itemView;
            // Views are looked up once here so that every later bind can write to the cached
            // fields without searching the tree again.
            initViews();
        }

        public void initViews() {
            dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
            avatar = (ImageView)itemView.findViewById(R.id.user_avatar);
            userName = (TextView)itemView.findViewById(R.id.user_name);
            postTime = (TextView)itemView.findViewById(R.id.post_time);
            location = (TextView)itemView.findViewById(R.id.location);
            locationImg = (TextView)itemView.findViewById(R.id.location_img);
        }



        /**
         * Set by bind and read by onClick for communityId and location; it stays null until bind
         * receives a non-null payload.
         */
        private CommunityPostUserModel model;

        @Override
        public void bind(int position, ComponentDataWrapper<CommunityPostUserModel> data, IComponentFeature feature) {
            dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
            // A null wrapper or payload returns without touching any view, so the row keeps
            // whatever the previous bind wrote.
            if(data != null && data.getData() != null){
                this.model = data.getData();
                userName.setText(model.userName);
                postTime.setText(model.postTime);
                location.setText(model.location);
                if (model.avatarUrl != null) {
                    // The avatar is requested at 52dp square, converted to pixels for the current
                    // screen density, and the default avatar drawable is passed along with it; a
                    // null URL shows that drawable directly instead.
                    CommunityUtil.loadImage(avatar, model.avatarUrl,  UIHelper.toPixels(52, context.getResources()), UIHelper.toPixels(52, context.getResources()), R.drawable.cmm_avatar_defaut);
                } else {
                    avatar.setImageResource(R.drawable.cmm_avatar_defaut);
                }

                // A location that is null or only whitespace, such as "  ", hides the icon and
                // clears both listeners, so a reused row cannot route from stale data; otherwise
                // both views send clicks to this holder.
                if(model.location == null || model.location.trim().length() == 0){
                    locationImg.setVisibility(View.GONE);
                    locationImg.setOnClickListener(null);
                    location.setOnClickListener(null);
                }else{
                    locationImg.setVisibility(View.VISIBLE);
                    locationImg.setOnClickListener(this);
                    location.setOnClickListener(this);
                }
            }
        }

        @Override
        public void recycle() {

        }

        @Override
        public void onClick(View v) {
            dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
            //进入cun-社区的对应板块

            if(v.getId() == R.id.location || v.getId() == R.id.location_img){
                //进入地址对应的圈子
                if(!StringUtil.isBlank(model.communityId)) {
                    // Reached only when communityId is not blank, so a blank id sends neither the
                    // trace nor the route.
                    CommunityUtUtil.sendTrace("Page_CunCommunityPostDetail", "EntrySubCommunityByDetail");
                    // Example: with communityId 42 the result is
                    // <appId>://community/sub?communityId=42&communityName=<location>, and
                    // Uri.Builder percent-encodes both query values.
                    Uri.Builder builder = new Uri.Builder().scheme(CunAppContext.getAppId()).authority("community/sub")
                            .appendQueryParameter("communityId", model.communityId)
                            .appendQueryParameter("communityName", model.location);
                    String url = builder.build().toString();
                    // Routing uses BundlePlatform's context, not the holder's context.
                    BundlePlatform.route(BundlePlatform.getContext(), url);
                }
            }
        }
    }

}
