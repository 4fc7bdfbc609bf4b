/*
 * Builds the list cell for a community post shown with a single cover image next to its text.
 * createHolder inflates the row and constructs the inner holder. The holder computes the cover
 * size from the screen width and wires its listeners once. bind fills the cover, title, summary,
 * author, time, topic and counters from the wrapped model. onClick reports the tapped area as an
 * action code to the model's click handler, using the position, model and wrapper stored by the
 * latest bind.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.business.R;
import com.taobao.cun.bundle.community.CommonUtil;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityLeftPostItemModel;
import com.taobao.cun.bundle.community.ui.view.FlagSpan;
import com.taobao.cun.ui.dynamic.DynamicUtil;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

public class CommunityLeftPostItemProvider implements IComponentHolderProvider {

	@Override
	public BaseViewHolder createHolder(Context context, ViewGroup viewGroup) {
		// attachToRoot is false, so the parent only provides layout parameters and the list
		// attaches the inflated row itself.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_community_left_post_item, viewGroup,false);
		return new CommunityLeftPostItemHolder(context,view);
	}

	public class CommunityLeftPostItemHolder extends BaseViewHolder<CommunityLeftPostItemModel> implements View.OnClickListener {

		private ImageView coverImage;
		private TextView titleView, contentView, userNameView, communityNameView, displayTimeView;
		private LinearLayout readContainer;
		private TextView readText;
		private LinearLayout diggContainer;
		private TextView diggText;
		private ImageView diggImage;
		private LinearLayout commentContainer;
		private TextView commentText;

		/**
		 * imageSize is the cover width in pixels and imageHeight its height; maxTextWidth caps the
		 * author, time and topic labels.
		 */
		private int imageSize,imageHeight;
		private int maxTextWidth;
		private Context context;
		private CommunityLeftPostItemModel model;

		private int position;
		private ComponentDataWrapper dataWrapper;

		private final float imageRatio = 0.7860465f;

		public CommunityLeftPostItemHolder(Context context, View view) {
			super(view);
			this.context = context;
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			// The cover takes 0.5733333 of the screen width, and its height is that times
			// imageRatio. For 1080 pixels, imageSize = (int) 619.2 = 619 and imageHeight = (int)
			// (619 * 0.7860465) = 486.
			this.imageSize = (int) ((float) metrics.widthPixels * 0.5733333f);
			this.imageHeight = (int) (this.imageSize * imageRatio);
			// A quarter of the screen width, 270 pixels on a 1080-pixel screen.
			this.maxTextWidth = (int) ((float) metrics.widthPixels * 0.25);
			initViews();
		}

		/**
		 * Called last in the constructor because it reads the sizes computed just before it.
		 */
		private void initViews() {
			coverImage = (ImageView) itemView.findViewById(R.id.image);
			titleView = (TextView) itemView.findViewById(R.id.title);
			contentView = (TextView) itemView.findViewById(R.id.content);
			userNameView = (TextView) itemView.findViewById(R.id.user_name);
			displayTimeView = (TextView) itemView.findViewById(R.id.display_time);
			communityNameView = (TextView) itemView.findViewById(R.id.community_name);
			readContainer = (LinearLayout) itemView.findViewById(R.id.read_container);
			readText = (TextView) itemView.findViewById(R.id.read_text);
			diggContainer = (LinearLayout) itemView.findViewById(R.id.digg_container);
			diggText = (TextView) itemView.findViewById(R.id.digg_text);
			diggImage = (ImageView) itemView.findViewById(R.id.digg_img);

			userNameView.setMaxWidth(maxTextWidth);
			displayTimeView.setMaxWidth(maxTextWidth);
			communityNameView.setMaxWidth(maxTextWidth);

			commentContainer = (LinearLayout) itemView.findViewById(R.id.comment_container);
			commentText = (TextView) itemView.findViewById(R.id.comment_text);
			
			// The counters, the row itself and the topic name all share this holder's onClick,
			// which tells them apart by view id.
			readContainer.setOnClickListener(this);
			diggContainer.setOnClickListener(this);
			commentContainer.setOnClickListener(this);

			// The computed size is written into the cover's existing layout params once, and
			// requestLayout makes the change take effect.
			coverImage.getLayoutParams().width = imageSize;
			coverImage.getLayoutParams().height = imageHeight;
			coverImage.requestLayout();
			itemView.setOnClickListener(this);
			communityNameView.setOnClickListener(this);
		}

		@Override
		public void bind(int position, ComponentDataWrapper<CommunityLeftPostItemModel> dataWrapper,IComponentFeature feature) {
			// A null wrapper or null data returns early, so position, model and wrapper keep their
			// earlier values for onClick.
			if(dataWrapper == null || dataWrapper.getData() == null){
				return;
			}
			this.position = position;
			this.model = dataWrapper.getData();
			this.dataWrapper = dataWrapper;
			
			// A null img skips the load, so the cover keeps the drawable it already had. Otherwise
			// the load requests imageSize for both dimensions with the shared placeholder.
			if(model.img != null){
				DynamicUtil.loadImageWithPlaceholder(coverImage, model.img, imageSize, imageSize, R.drawable.cmm_image_placeholder_common);
			}

			// buildTitle depends on model, so it runs after the assignment above.
			titleView.setText(buildTitle());
			contentView.setText(CommonUtil.abbreviate(model.summary));
			userNameView.setText(model.userNick);
			displayTimeView.setText(model.time);
			communityNameView.setText(model.topicName);

			// Only the comment counter is shown or hidden per post from showComment.
			if (model.showComment) {
				commentContainer.setVisibility(View.VISIBLE);
			} else {
				commentContainer.setVisibility(View.GONE);
			}

			// Zero or negative counts show a text label instead of a number; for example, a count
			// of 5 shows "5". The favour and comment counters below follow the same rule.
			if (model.count <= 0) {
				readText.setText(context.getString(R.string.community_post_item_read));
			} else {
				readText.setText(model.count + "");
			}
			if (model.diggNum <= 0) {
				diggText.setText(context.getString(R.string.community_post_item_favor));
			} else {
				diggText.setText(model.diggNum + "");
			}

			if (model.commentNum <= 0) {
				commentText.setText(context.getString(R.string.community_post_item_comment));
			} else {
				commentText.setText(model.commentNum + "");
			}
			// The filled icon marks a favoured post, the same isDigg state that makes onClick
			// ignore a favour tap.
			if (model.isDigg) {
				diggImage.setImageResource(R.drawable.cmm_favor_new_icon);
			} else {
				diggImage.setImageResource(R.drawable.cmm_favor_un_new_icon);
			}
		}

		@Override
		public void recycle() {

		}

		/**
		 * A positive top adds a flag character and a space in front of the title, and the FlagSpan
		 * covers index 0 to 1, the flag alone. Zero or below leaves the title unchanged.
		 */
		private SpannableStringBuilder buildTitle() {
			SpannableStringBuilder builder;
			if (model.top > 0) {
				FlagSpan span = new FlagSpan(0xFF00C248, 0xFF00C248);
				builder =  new SpannableStringBuilder("顶 " + model.title);
				builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				builder = new SpannableStringBuilder(model.title);
			}
			return builder;
		}
		
		/**
		 * Sends code 2 for the topic name, 3 read, 4 favour, 5 comment, and 1 for the row itself,
		 * along with the stored position, post detail model, wrapper and this holder. A null
		 * handler makes every tap a no-op.
		 */
		@Override
		public void onClick(View v) {
			int vId = v.getId();
			if(model.itemClickHandler == null){
				return;
			}
			//社区名称
			if (vId == R.id.community_name) {
				model.itemClickHandler.onItemClick(2, position, model.postDetailModel,dataWrapper,this);
			}else if (vId == R.id.read_container) {
				model.itemClickHandler.onItemClick(3, position, model.postDetailModel,dataWrapper,this);
			}else if (vId == R.id.digg_container) {
				// Code 4 is sent only while isDigg is false, so a post that is already favoured
				// cannot be favoured again from this row.
				if(!model.isDigg){
					model.itemClickHandler.onItemClick(4, position, model.postDetailModel,dataWrapper,this);
				}
			}else if (vId == R.id.comment_container) {
				model.itemClickHandler.onItemClick(5, position, model.postDetailModel,dataWrapper,this);
			}else{
				model.itemClickHandler.onItemClick(1, position, model.postDetailModel,dataWrapper,this);
			}
		}
	}
}
