/*
 * Builds the list cell for a community post that shows two or three thumbnails side by side.
 * createHolder inflates the row layout and passes it to the inner holder. The holder's constructor
 * sizes the thumbnails from the screen width and attaches the click listeners. bind copies the
 * wrapped model into the title, summary, author, time, topic and counter views. onClick turns the
 * tapped view into a numeric action code for the model's click handler, using the model, position
 * and wrapper that the latest bind stored in fields.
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
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityImagesPostItemModel;
import com.taobao.cun.bundle.community.ui.view.CoverImageView;
import com.taobao.cun.bundle.community.ui.view.FlagSpan;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.DynamicUtil;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

public class CommunityImagesPostItemProvider implements IComponentHolderProvider {

	/**
	 * The parent is passed with attachToRoot false, so it only supplies layout parameters and the
	 * list attaches the row itself.
	 */
	@Override
	public BaseViewHolder createHolder(Context context, ViewGroup viewGroup) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_community_images_post_item, viewGroup,false);
		return new CommunityImagesPostItemHolder(context,view);
	}

	/**
	 * Pixel sizes and view references are set once at construction, while bind can run again on
	 * the same instance, so bind sets visibility and text in both branches instead of relying on
	 * what an earlier bind left.
	 */
	public class CommunityImagesPostItemHolder extends BaseViewHolder<CommunityImagesPostItemModel> implements View.OnClickListener {

		private ImageView firstImage, secondImage;
		private CoverImageView thirdImage;
		private TextView titleView, contentView, userNameView, communityNameView, displayTimeView;
		private LinearLayout readContainer;
		private TextView readText;
		private LinearLayout diggContainer;
		private TextView diggText;
		private ImageView diggImage;
		private LinearLayout commentContainer;
		private TextView commentText;

		/**
		 * imageSize is the thumbnail width in pixels and imageHeight its height; maxTextWidth caps
		 * the three footer labels.
		 */
		private int imageSize,imageHeight;
		private int maxTextWidth;
		private Context context;
		private CommunityImagesPostItemModel model;

		private int position;
		private ComponentDataWrapper dataWrapper;
		
		private final float imageRatio = 0.78414094f;

		public CommunityImagesPostItemHolder(Context context, View view) {
			super(view);
			this.context = context;
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			// Splits the screen width, less two outer margins and two gaps, into three equal
			// columns. With widthPixels 1080 and toPixels returning 48 and 9, imageSize = (1080 -
			// 96 - 18) / 3 = 322, and imageHeight = (int) (322 * 0.78414094) = 252; integer
			// division drops any remainder.
			this.imageSize = (metrics.widthPixels - UIHelper.toPixels(16, context.getResources()) * 2 - UIHelper.toPixels(3, context.getResources()) * 2) / 3;
			this.imageHeight = (int) (this.imageSize * imageRatio);
			// A quarter of the screen width, so 270 pixels on a 1080-pixel screen.
			this.maxTextWidth = (int) ((float) metrics.widthPixels * 0.25);
			initViews();
		}

		/**
		 * Runs last in the constructor because it reads maxTextWidth, imageSize and imageHeight,
		 * which must already be computed.
		 */
		private void initViews() {
			firstImage = (ImageView) itemView.findViewById(R.id.image_first);
			secondImage = (ImageView) itemView.findViewById(R.id.image_second);
			thirdImage = (CoverImageView) itemView.findViewById(R.id.image_third);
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
			
			// The three counter containers, the whole row and the topic name all share this
			// holder's onClick, which tells them apart by view id.
			readContainer.setOnClickListener(this);
			diggContainer.setOnClickListener(this);
			commentContainer.setOnClickListener(this);

			// The third thumbnail is sized too, even though bind may hide it, so showing it again
			// on a later bind needs no resize.
			firstImage.getLayoutParams().width = imageSize;
			firstImage.getLayoutParams().height = imageHeight;
			secondImage.getLayoutParams().width = imageSize;
			secondImage.getLayoutParams().height = imageHeight;
			thirdImage.getLayoutParams().width = imageSize;
			thirdImage.getLayoutParams().height = imageHeight;
			firstImage.requestLayout();
			itemView.setOnClickListener(this);
			communityNameView.setOnClickListener(this);
		}

		/**
		 * A null wrapper or null data returns before any view is touched, so the row keeps
		 * whatever it showed before. Otherwise position and wrapper are stored for onClick before
		 * the views are filled.
		 */
		@Override
		public void bind(int position, ComponentDataWrapper<CommunityImagesPostItemModel> dataWrapper,IComponentFeature feature) {
			if(dataWrapper == null || dataWrapper.getData() == null){
				return;
			}
			this.position = position;
			this.dataWrapper = dataWrapper;
			
			model = dataWrapper.getData();
			// Exactly two images shows the first two and hides the third. Any other count reads
			// indexes 0 to 2, so that branch expects at least three entries.
			if(model.imgList.size() == 2) {
				// Each load requests imageSize for both dimensions and uses the shared placeholder
				// drawable.
				DynamicUtil.loadImageWithPlaceholder(firstImage, model.imgList.get(0),imageSize,imageSize, R.drawable.cmm_image_placeholder_common);
				DynamicUtil.loadImageWithPlaceholder(secondImage, model.imgList.get(1),imageSize,imageSize, R.drawable.cmm_image_placeholder_common);
				firstImage.setVisibility(View.VISIBLE);
				secondImage.setVisibility(View.VISIBLE);
				thirdImage.setVisibility(View.GONE);
			} else {
				DynamicUtil.loadImageWithPlaceholder(firstImage, model.imgList.get(0),imageSize,imageSize, R.drawable.cmm_image_placeholder_common);
				DynamicUtil.loadImageWithPlaceholder(secondImage, model.imgList.get(1),imageSize,imageSize, R.drawable.cmm_image_placeholder_common);
				DynamicUtil.loadImageWithPlaceholder(thirdImage, model.imgList.get(2),imageSize,imageSize, R.drawable.cmm_image_placeholder_common);
				firstImage.setVisibility(View.VISIBLE);
				secondImage.setVisibility(View.VISIBLE);
				thirdImage.setVisibility(View.VISIBLE);
				
				// The third thumbnail shows the total image count as text, so a post with 7 images
				// shows three thumbnails with the label "7".
				thirdImage.setText(model.imgList.size() + "");
			}

			// buildTitle reads the model field, so it must run after model is assigned above.
			titleView.setText(buildTitle());
			contentView.setText(CommonUtil.abbreviate(model.summary));
			userNameView.setText(model.userNick);
			displayTimeView.setText(model.time);
			communityNameView.setText(model.topicName);

			// Only the comment counter is shown or hidden per post; the read and favour counters
			// are never hidden here.
			if (model.showComment) {
				commentContainer.setVisibility(View.VISIBLE);
			} else {
				commentContainer.setVisibility(View.GONE);
			}

			// A value of zero or below shows a text label instead of a number, so 0 shows the
			// label and 12 shows "12". diggNum and commentNum below follow the same rule.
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
			// The icon follows isDigg, and onClick checks the same flag, so the filled icon marks
			// the state in which a favour tap is ignored.
			if (model.isDigg) {
				diggImage.setImageResource(R.drawable.cmm_favor_new_icon);
			} else {
				diggImage.setImageResource(R.drawable.cmm_favor_un_new_icon);
			}
		}

		/**
		 * Nothing is released when the holder is recycled.
		 */
		@Override
		public void recycle() {

		}

		/**
		 * When top is positive, the title gets a one-character flag and a space in front, and a
		 * FlagSpan covers only index 0 to 1, the flag character. Both FlagSpan arguments are the
		 * same colour. EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is later inserted
		 * at either edge. When top is zero or below, the title is used as is.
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
		 * Maps the tapped view to a code for itemClickHandler: 2 for the topic name, 3 read, 4
		 * favour, 5 comment, and 1 for anything else, which here is the whole row. The code is
		 * sent with the stored position, the post detail model, the wrapper and this holder.
		 * Nothing is sent while the handler is null.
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
				// A favour tap sends code 4 only while the post is not yet favoured; once isDigg
				// is true, the tap does nothing.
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
