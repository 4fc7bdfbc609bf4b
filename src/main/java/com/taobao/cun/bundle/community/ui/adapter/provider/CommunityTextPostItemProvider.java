/*
 * Renders a text-only community post as one list row. createHolder inflates the row layout and
 * wraps it in a holder, which looks up its views once and registers itself as the click listener
 * for the row and four of its children. bind copies one model into the views and stores the
 * position, wrapper and model. onClick later reads those stored fields and passes them to the
 * model's itemClickHandler, so every click reports the data of the most recent bind.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.business.R;
import com.taobao.cun.bundle.community.CommonUtil;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityTextPostItemModel;
import com.taobao.cun.bundle.community.ui.view.FlagSpan;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

/**
 * <p>
 * 文字类型帖子内容项
 * </p>
 * 
 */
public class CommunityTextPostItemProvider implements IComponentHolderProvider{
	/**
	 * Holder factory for the text-only post row; each holder keeps the model from its most recent
	 * bind so that clicks can report it.
	 */
	public CommunityTextPostItemProvider() {}

	@Override
	public BaseViewHolder createHolder(Context context, ViewGroup parent) {
		// Passing parent with attachToRoot false lets the root take its layout params from parent
		// without being added to it here.
		View rootView = LayoutInflater.from(context).inflate(R.layout.layout_community_text_post_item, parent, false);
		return new CommunityTextPostItemHolder(context, rootView);
	}

	/**
	 * Binds one post and forwards every click to model.itemClickHandler with a numeric action code,
	 * the bound position, model.postDetailModel and the wrapper.
	 */
	public class CommunityTextPostItemHolder extends BaseViewHolder<CommunityTextPostItemModel> implements View.OnClickListener{
		private TextView titleView;
		private TextView contentView;
		private TextView userNameView;
		private TextView displayTimeView;
		private TextView communityNameView;
		private LinearLayout readContainer;
		private TextView readTextView;
		private LinearLayout diggContainer;
		private TextView diggTextView;
		private ImageView diggImageView;
		private LinearLayout commentContainer;
		private TextView commentTextView;

		/**
		 * These three fields are written by each bind and read by onClick, so they must stay in
		 * step with the views.
		 */
		private int position;
		private ComponentDataWrapper wrapper;
		private CommunityTextPostItemModel model;
		/**
		 * Width cap for the user, time and community labels: a quarter of the screen width, so a
		 * 1080 px wide screen gives 270.
		 */
		private int maxWidth;
		private Context context;

		public CommunityTextPostItemHolder(Context context, View itemView) {
			super(itemView);
			this.context = context;
			maxWidth = (int)(context.getResources().getDisplayMetrics().widthPixels*0.25);
			// initViews reads maxWidth, so it has to run after maxWidth is computed; calling it
			// earlier would cap the labels at 0.
			initViews();
		}

		private void initViews() {
			titleView = (TextView)itemView.findViewById(R.id.title);
			contentView = (TextView)itemView.findViewById(R.id.content);
			userNameView = (TextView)itemView.findViewById(R.id.user_name);
			displayTimeView = (TextView)itemView.findViewById(R.id.display_time);
			communityNameView = (TextView)itemView.findViewById(R.id.community_name);
			userNameView.setMaxWidth(maxWidth);
			displayTimeView.setMaxWidth(maxWidth);
			communityNameView.setMaxWidth(maxWidth);

			readContainer = (LinearLayout)itemView.findViewById(R.id.read_container);
			readTextView = (TextView)itemView.findViewById(R.id.read_text);
			diggContainer = (LinearLayout)itemView.findViewById(R.id.digg_container);
			diggTextView = (TextView)itemView.findViewById(R.id.digg_text);
			diggImageView = (ImageView)itemView.findViewById(R.id.digg_img);
			commentContainer = (LinearLayout)itemView.findViewById(R.id.comment_container);
			commentTextView = (TextView)itemView.findViewById(R.id.comment_text);

			// One holder serves as the listener for every source; onClick tells them apart by view
			// id, and itemView falls through to the final else branch.
			readContainer.setOnClickListener(this);
			diggContainer.setOnClickListener(this);
			commentContainer.setOnClickListener(this);
			itemView.setOnClickListener(this);
			communityNameView.setOnClickListener(this);

		}

		@Override
		public void bind(int position, ComponentDataWrapper<CommunityTextPostItemModel> dataWrapper, IComponentFeature atmosphereBuilder) {
			// A missing wrapper or missing data returns early, leaving the views and stored fields
			// from the previous bind in place.
			if(dataWrapper == null || dataWrapper.getData() == null) {
				return;
			}

			this.position = position;
			model = dataWrapper.getData();
			wrapper = dataWrapper;

			titleView.setText(buildTitle());
			contentView.setText(CommonUtil.abbreviate(model.summary));
			userNameView.setText(model.userNick);
			displayTimeView.setText(model.time);
			communityNameView.setText(model.topicName);

			// Visibility is set in both branches because a reused row may still carry the state of
			// an earlier post.
			if (model.showComment) {
				commentContainer.setVisibility(View.VISIBLE);
			} else {
				commentContainer.setVisibility(View.GONE);
			}

			// A count of zero or less shows the placeholder label resource instead of a number: 0
			// shows that label, while 12 shows "12". The digg and comment counters below follow
			// the same rule.
			if(model.count <=0) {
				readTextView.setText(context.getString(R.string.community_post_item_read));
			} else {
				readTextView.setText(model.count + "");
			}

			if (model.diggNum <= 0) {
				diggTextView.setText(context.getString(R.string.community_post_item_favor));
			} else {
				diggTextView.setText(model.diggNum + "");
			}

			if (model.commentNum <= 0) {
				commentTextView.setText(context.getString(R.string.community_post_item_comment));
			} else {
				commentTextView.setText(model.commentNum + "");
			}

			// The icon follows isDigg, and onClick uses the same flag to decide whether a digg tap
			// is passed on.
			if(model.isDigg) {
				diggImageView.setImageResource(R.drawable.cmm_favor_new_icon);
			} else {
				diggImageView.setImageResource(R.drawable.cmm_favor_un_new_icon);
			}
		}

		/**
		 * When model.top is positive, puts one flag character and a space before the title and
		 * applies the FlagSpan only to the first character (span 0 to 1), so the title text itself
		 * stays plain. Otherwise the title is wrapped as is.
		 */
		private SpannableStringBuilder buildTitle(){
			if(model.top > 0) {
				FlagSpan flagSpan = new FlagSpan(0xFF00C248, 0xFF00C248);
				SpannableStringBuilder builder = new SpannableStringBuilder("顶 " + model.title);
				builder.setSpan(flagSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				return builder;
			} else {
				return  new SpannableStringBuilder(model.title);
			}

		}

		@Override
		public void recycle() {

		}

		@Override
		public void onClick(View currentView) {
			// Action codes sent are 2 for the community name, 3 for read, 4 for digg, 5 for
			// comment and 1 for anything else, including the row itself. Nothing is sent when
			// itemClickHandler is null.
			int currentId = currentView.getId();
			if(model.itemClickHandler != null) {
				if(currentId == R.id.community_name) {
					model.itemClickHandler.onItemClick(2,position, model.postDetailModel, wrapper, this);
				} else if(currentId == R.id.read_container) {
					model.itemClickHandler.onItemClick(3, position, model.postDetailModel, wrapper, this);
				} else if(currentId == R.id.digg_container) {
					// A digg tap is dropped for a post that is already digged, so code 4 reaches
					// the handler only for a post that has not been digged yet.
					if (!model.isDigg) {
						model.itemClickHandler.onItemClick(4, position, model.postDetailModel, wrapper, this);
					}
				} else if(currentId == R.id.comment_container) {
					model.itemClickHandler.onItemClick(5, position, model.postDetailModel, wrapper, this);
				} else {
					model.itemClickHandler.onItemClick(1, position, model.postDetailModel, wrapper, this);
				}
			}
		}
	}
}
