/*
 * Shows one comment under a post and turns taps on it into EventBus events. createView inflates
 * the row and caches its child views. bindData then fills them from a CommunityCommentModel,
 * decides which action buttons appear, and registers this holder as listener on the content area
 * and both buttons. onClick tells the three apart by view id and posts the currently bound model,
 * so whoever subscribes to ActionEvent or CommentClickEvent decides what reporting, deleting or
 * opening a comment does.
 */
package com.taobao.cun.bundle.community.ui.adapter.holder.postdetail;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.event.ActionEvent;
import com.taobao.cun.bundle.community.event.CommentClickEvent;
import com.taobao.cun.bundle.community.model.CommunityCommentModel;
import com.taobao.cun.bundle.community.ui.adapter.common.CommunityActionType;
import com.taobao.cun.bundle.community.ui.adapter.holder.ICommunityViewHolder;
import com.taobao.cun.bundle.community.util.CommunityUtil;
import com.taobao.cun.ui.UIHelper;

import de.greenrobot.event.EventBus;

public class CommunityCommentHolder implements View.OnClickListener, ICommunityViewHolder<CommunityCommentModel> {
	private CommunityCommentModel model;
	private ImageView avatar;
	private TextView userName;
	private TextView postTime;
	private TextView commentInfo;
	
	private LinearLayout reportAction;
	private TextView reportText;
	private LinearLayout deleteAction;
	private TextView deleteText;
	private Context context;
	private ViewGroup parent;
	
	private View rootView;
	
	private RelativeLayout contentLayout;
	
	@Override
	public void onClick(View v) {
		// The content area's id is R.id.comment_content, so a tap anywhere on it posts a
		// CommentClickEvent; any other id is ignored.
		int id = v.getId();
		if (id == R.id.action_report){//显示评论举报对话框
			EventBus.getDefault().post(new ActionEvent(CommunityActionType.ACTION_SHOW_COMMENT_REPORT_DIALOG,model));
		}else if (id == R.id.action_delete){//执行删除评论
			EventBus.getDefault().post(new ActionEvent(CommunityActionType.ACTION_COMMENT_DELETE,model));
		}else if (id == R.id.comment_content){
			EventBus.getDefault().post(new CommentClickEvent(model));
		}
	}

	@Override
	public View createView(Context context, ViewGroup parent) {
		this.context = context;
		this.parent = parent;
		
		rootView = LayoutInflater.from(context).inflate(R.layout.layout_community_comment_item, parent, false);
		contentLayout = (RelativeLayout)rootView.findViewById(R.id.comment_content);
		avatar = (ImageView)rootView.findViewById(R.id.user_avatar);
		userName = (TextView)rootView.findViewById(R.id.user_name);
		postTime = (TextView)rootView.findViewById(R.id.post_time);
		commentInfo = (TextView)rootView.findViewById(R.id.comment_info);
		
		reportAction = (LinearLayout)rootView.findViewById(R.id.action_report);
		reportText = (TextView)rootView.findViewById(R.id.report_text);
		deleteAction = (LinearLayout)rootView.findViewById(R.id.action_delete);
		deleteText = (TextView)rootView.findViewById(R.id.delete_text);
		return rootView;
	}

	@Override
	public void bindData(int position, CommunityCommentModel model) {
		// There is no null check, so the model must be non-null, and createView must have run so
		// that context and the views exist.
		this.model = model;
		
		// With a null avatar URL no load starts, and the ImageView keeps whatever it showed
		// before.
		if (this.model.userAvatar != null){
			int dimensionPixel = UIHelper.toPixels(48, context.getResources());
			CommunityUtil.loadImage(avatar, this.model.userAvatar,dimensionPixel,dimensionPixel, R.drawable.avatar_defaut);
		}
		
		userName.setText(this.model.userNick);
		postTime.setText(this.model.displayGmtCreate);
		
		commentInfo.setText(this.model.content);
		
		// showAction gates both buttons: delete can only appear when report does, and then only if
		// canDelete is set.
		if (this.model.showAction){
			reportAction.setVisibility(View.VISIBLE);
			if (this.model.canDelete){
				deleteAction.setVisibility(View.VISIBLE);
			}else{
				deleteAction.setVisibility(View.GONE);
			}
			
			contentLayout.setBackgroundColor(Color.parseColor("#FCFBFB"));
		}else{
			// INVISIBLE keeps the report button's space in the layout, while GONE removes the
			// delete button's space.
			reportAction.setVisibility(View.INVISIBLE);
			deleteAction.setVisibility(View.GONE);
			
			contentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
		
		// Listeners are set again on every bind; setting the same listener replaces it with
		// itself.
		contentLayout.setOnClickListener(this);
		reportAction.setOnClickListener(this);
		deleteAction.setOnClickListener(this);
	}
}
