/*
 * Renders one notification row in the message list and routes to the row's target when it is
 * tapped. createView must run first, because it keeps the Context and looks up every child view
 * that bindData later fills from a CommunityMessageItemModel. The bound model is kept in a field
 * so that onClick, registered on the whole row, can read its targetUrl. Visibility is set in both
 * branches of each check, so a recycled row drops the previous item's flags.
 */
package com.taobao.cun.bundle.community.ui.adapter.holder.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.holder.ICommunityViewHolder;
import com.taobao.cun.bundle.community.ui.adapter.model.message.CommunityMessageItemModel;
import com.taobao.cun.bundle.community.util.CommunityUtil;
import com.taobao.cun.ui.UIHelper;

public class CommunityMessageHolder implements View.OnClickListener, ICommunityViewHolder<CommunityMessageItemModel> {
	private CommunityMessageItemModel model;
	private ImageView avatar;
	private TextView userName;
	private TextView timeView;
	private TextView commentContent;
	private ImageView digImage;
	private TextView postTitle;
	private ImageView postImage;
	private ImageView readFlag;
	private Context context;

	@Override
	public View createView(Context context, ViewGroup parent) {
		// The Context is kept for pixel conversion in bindData and for routing in onClick.
		this.context = context;
		
		View view = LayoutInflater.from(context).inflate(R.layout.layout_community_message_item, parent, false);
		readFlag = (ImageView)view.findViewById(R.id.read_flag);
		avatar = (ImageView)view.findViewById(R.id.user_avatar);
		userName = (TextView)view.findViewById(R.id.user_name);
		timeView = (TextView)view.findViewById(R.id.time_view);
		
		commentContent = (TextView)view.findViewById(R.id.comment_content);
		digImage = (ImageView)view.findViewById(R.id.dig_content);
		
		postTitle = (TextView)view.findViewById(R.id.post_title);
		postImage = (ImageView)view.findViewById(R.id.post_image);
		
		// A single listener covers the whole row, and no child view gets its own click target.
		view.setOnClickListener(this);
		return view;
	}

	@Override
	public void bindData(int position,CommunityMessageItemModel model) {
		// A null model leaves the row showing whatever it was last bound to.
		if (model == null){
			return;
		}
		
		this.model = model;
		
		if (this.model.read){
			readFlag.setVisibility(View.GONE);
		}else{
			readFlag.setVisibility(View.VISIBLE);
		}
		
		// A type other than 1 or 2 touches neither digImage nor commentContent, so both keep their
		// previous visibility.
		if (this.model.type == 2){//评论
			digImage.setVisibility(View.GONE);
			commentContent.setVisibility(View.VISIBLE);
			commentContent.setText(this.model.content);
		}else if (this.model.type == 1){//赞
			digImage.setVisibility(View.VISIBLE);
			commentContent.setVisibility(View.GONE);
		}
		
		// The avatar is requested at 52 converted to pixels by UIHelper.toPixels, with
		// avatar_defaut as the fallback drawable.
		CommunityUtil.loadImage(avatar, this.model.avatarUrl,UIHelper.toPixels(52, context.getResources()),UIHelper.toPixels(52, context.getResources()), R.drawable.avatar_defaut);
		
		// A full-width colon is appended after the name; by Java string concatenation a null name
		// shows as "null：".
		userName.setText(this.model.userName + "：");
		timeView.setText(this.model.time);
		
		if (this.model.postImageUrl != null && this.model.postImageUrl.trim().length() != 0){//有帖子封面时显示封面，否则显示帖子title
			this.postTitle.setVisibility(View.GONE);
			this.postImage.setVisibility(View.VISIBLE);
			CommunityUtil.loadImage(postImage, this.model.postImageUrl,UIHelper.toPixels(75, context.getResources()),UIHelper.toPixels(75, context.getResources()), R.drawable.cmm_post_image_default_s);
		}else{
			this.postTitle.setVisibility(View.VISIBLE);
			this.postImage.setVisibility(View.GONE);
			this.postTitle.setText(this.model.postTitle);
		}
	}

	@Override
	public void onClick(View v) {
		// A tap before any bind, or on a model without targetUrl, does nothing.
		if (model != null && model.targetUrl != null) {
			BundlePlatform.route(context, model.targetUrl);
		}
	}

}
