/*
 * Renders a community post with a cover image, using the same create, bind and click flow as the
 * text-only row. The holder sizes the cover once from the screen width. bind fills the views and
 * remembers the position, wrapper and model. onClick reports the tapped area to
 * model.itemClickHandler with a numeric action code, together with those stored values. Unlike the
 * other row, the comment area is hidden on every bind, whatever the model says.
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
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityTopPostItemModel;
import com.taobao.cun.bundle.community.ui.view.FlagSpan;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.DynamicUtil;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

/**
 * <p>
 * 帖子内容项
 * </p>
 * 
 */
public class CommunityTopPostItemProvider implements IComponentHolderProvider{
	public CommunityTopPostItemProvider() {}

	@Override
	public BaseViewHolder createHolder(Context context, ViewGroup parent) {
		View rootView = LayoutInflater.from(context).inflate(R.layout.layout_community_top_post_item, parent, false);
		return new CommunityTopPostItemHolder(context, rootView);
	}

	public class CommunityTopPostItemHolder extends BaseViewHolder<CommunityTopPostItemModel> implements View.OnClickListener{
		private ImageView coverView;
		private TextView titleView;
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

		private int position;
		private ComponentDataWrapper wrapper;
		private CommunityTopPostItemModel model;
		/**
		 * Height-to-width ratio applied to the cover image.
		 */
		private final float imageRatio = 0.526087F;
		private int imageWidth;
		private int imageHeight;
		private int maxWidth;
		private Context context;

		public CommunityTopPostItemHolder(Context context, View itemView) {
			super(itemView);
			this.context = context;
			DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
			// Cover width is the screen width less 16 dp on each side. For example, on a 1080 px
			// screen where 16 dp is 48 px, the width is 984, and 984 * 0.526087 truncates to a
			// height of 517.
			imageWidth = displayMetrics.widthPixels - UIHelper.toPixels(16, context.getResources()) * 2;
			imageHeight = (int)(imageWidth*imageRatio);
			// Same label cap as the text row: a quarter of the screen width.
			maxWidth = (int)(displayMetrics.widthPixels*0.25);
			initViews();
		}

		private void initViews() {
			coverView = (ImageView)itemView.findViewById(R.id.image);
			// Only the height of the existing layout params is overridden, and requestLayout
			// applies the change. The height is fixed per holder and is not recomputed on bind.
			coverView.getLayoutParams().height = imageHeight;
			coverView.requestLayout();

			titleView = (TextView)itemView.findViewById(R.id.title);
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

			// setOnClickListener keeps a single listener per view, so each of these views ends up
			// with this holder as its listener.
			readContainer.setOnClickListener(this);
			diggContainer.setOnClickListener(this);
			commentContainer.setOnClickListener(this);
			itemView.setOnClickListener(this);
			communityNameView.setOnClickListener(this);
			itemView.setOnClickListener(this);
			communityNameView.setOnClickListener(this);

		}

		@Override
		public void bind(int position, ComponentDataWrapper<CommunityTopPostItemModel> dataWrapper, IComponentFeature atmosphereBuilder) {
			this.position = position;
			model = dataWrapper.getData();
			wrapper = dataWrapper;

			// A non-null img is loaded with a placeholder shown while it loads; a null img shows
			// the default cover drawable instead.
			if(model.img != null) {
				DynamicUtil.loadImageWithPlaceholder(coverView, model.img, imageWidth, imageWidth, R.drawable.cmm_image_placeholder_common);
			} else {
				coverView.setImageResource(R.drawable.cmm_top_default_img);
			}

			titleView.setText(buildTitle());
			userNameView.setText(model.userNick);
			displayTimeView.setText(model.time);
			communityNameView.setText(model.topicName);

			// A view that is GONE takes no taps, so in this row code 5 cannot be produced and the
			// comment counter set below stays hidden.
			commentContainer.setVisibility(View.GONE);

			// A count of zero or less shows the placeholder label instead of the number, and the
			// digg and comment counters below do the same; for example, 0 shows the label and 7
			// shows "7".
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

			if(model.isDigg) {
				diggImageView.setImageResource(R.drawable.cmm_favor_new_icon);
			} else {
				diggImageView.setImageResource(R.drawable.cmm_favor_un_new_icon);
			}
		}

		/**
		 * For a positive model.top, the title gets a one-character flag prefix and a space, and
		 * the FlagSpan covers only that first character; otherwise the title is used unchanged.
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
			// The codes map as follows: 2 community name, 3 read, 4 digg, 5 comment, 1 the row
			// itself. If itemClickHandler is null, a click does nothing.
			int currentId = currentView.getId();
			if(model.itemClickHandler != null) {
				if(currentId == R.id.community_name) {
					model.itemClickHandler.onItemClick(2,position, model.postDetailModel, wrapper, this);
				} else if(currentId == R.id.read_container) {
					model.itemClickHandler.onItemClick(3, position, model.postDetailModel, wrapper, this);
				} else if(currentId == R.id.digg_container) {
					// An already digged post ignores further digg taps, so code 4 is never sent
					// for it.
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
