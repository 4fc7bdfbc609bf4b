/*
 * List adapter that turns CommentDataObject rows into comment cards: avatar, nick, rank, text,
 * date with first SKU, picture strips, an appended review and seller explanations. view2Holder
 * looks up each row's views once and attaches the shared click listener; bindView fills them on
 * every bind, hiding sections whose data is empty so reused rows do not keep the previous
 * comment's content. Clicks reach the host through two callbacks, one for images and one for
 * profile, comment-list and like actions. A local broadcast receiver is registered in the
 * constructor and unregistered in destroy, which also clears images held by every created holder.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.common.dataobject.ItemDataObject;
import android.taobao.datalogic.ListBaseAdapter;
import android.taobao.datalogic.ViewHolder;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.fragment.comment.helper.DetailCommentAdapter$2;
import com.taobao.android.detail.kit.view.widget.base.RoundCornerImageView;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.model.comment.InteractInfo;
import com.taobao.tao.detail.activity.DetailActivity;

import java.util.ArrayList;

public class DetailCommentAdapter extends ListBaseAdapter {
	/**
	 * Receives the tapped image's position inside the URL list it belongs to, either the comment's
	 * pictures or its appended pictures, together with the tapped view.
	 */
	public static interface ImageClickCallback {
		void onImgClick(int position, ArrayList<String> uris, View callerView);
	}

	/**
	 * Package-visible so the image click listeners read it at click time; while null, image taps
	 * do nothing.
	 */
	ImageClickCallback imageListener;
	private Context context;
	/**
	 * Localized prefixes shown in bold before the seller explanations; read once in the
	 * constructor.
	 */
	private String explainText;
	private String additionalExplainText;
	/**
	 * A single listener shared by all rows; it tells rows apart through each view's tag.
	 */
	private View.OnClickListener clickListener = new CommentItemClickListener(this);
	/**
	 * Package-visible for CommentItemClickListener and CommentItemTapListener; while null,
	 * profile, comment-list and like taps are dropped.
	 */
	CommentActionListener actionListener;
	public static interface CommentActionListener {
		void onUserProfile(String userId);
		/**
		 * CommentItemClickListener passes the comment's rateId as the second argument here and its
		 * likeId for onLike.
		 */
		void onCommentList(String itemId, String userNick, CommentDataObject.CommentTarget t);
		void onLike(String itemId, String userNick, CommentDataObject.CommentTarget t);
	}
	
	public DetailCommentAdapter(Context context, int viewTypeCount) {
		super(context, viewTypeCount);
		this.context = context;
		explainText = context.getString(R.StringResources.detail_explain);
		additionalExplainText = context.getString(R.StringResources.detail_additional);
		// destroy is the only place this registration is undone, so every adapter must be
		// destroyed when its screen ends.
		LocalBroadcastManager.getInstance(context).registerReceiver(commentReceiver, new IntentFilter(InteractManager.ACTION_NAME));
	}
	/**
	 * Field initializers run before the constructor body, so this is already assigned when the
	 * constructor registers it, even though it is declared afterwards.
	 */
	private BroadcastReceiver commentReceiver = new DetailCommentAdapter$2(this);
	
	@Override
	protected ViewHolder view2Holder(View newBaseView) {
		CommentViewHolder holder = new CommentViewHolder();
		holder.itemView = newBaseView;
		holder.opContainer = (RelativeLayout)newBaseView.findViewById(R.IdRes.detail_rate_op_container);
		holder.visitorCountText = (TextView)newBaseView.findViewById(R.IdRes.detail_rate_visitor_count);
		holder.commentIcon = (ImageView)newBaseView.findViewById(R.IdRes.detail_rate_comment);
		holder.commentIcon.setOnClickListener(clickListener);
		holder.commentCountText = (TextView)newBaseView.findViewById(R.IdRes.detail_rate_comment_count);
		holder.commentCountText.setOnClickListener(clickListener);
		holder.likeIcon = (ImageView)newBaseView.findViewById(R.IdRes.detail_rate_like);
		holder.likeIcon.setOnClickListener(clickListener);
		holder.likeCountText = (TextView)newBaseView.findViewById(R.IdRes.detail_rate_like_count);
		holder.likeCountText.setOnClickListener(clickListener);
		
		holder.headImage = (RoundCornerImageView) newBaseView.findViewById(R.IdRes.detail_comment_headimg);
		// Radius of 20 dp scaled by screen density, e.g. 60 px at density 3.0.
		holder.headImage.setRadius(20 * UiUtils.density);
		holder.headImage.setOnClickListener(clickListener);
		holder.nickText = (TextView) newBaseView.findViewById(R.IdRes.detail_comment_nick);
		holder.rankImage = (AdaptableRankImageView) newBaseView.findViewById(R.IdRes.detail_comment_userrank);
		holder.rankImage.setHeight(UiUtils.dp16);
		holder.contentText = (TextView) newBaseView.findViewById(R.IdRes.detail_comment_content);
		holder.imagesLayout = (LinearLayout) newBaseView.findViewById(R.IdRes.detail_comment_images);
		
		holder.skuText = (TextView) newBaseView.findViewById(R.IdRes.detail_comment_sku);
		holder.explainText = (TextView) newBaseView.findViewById(R.IdRes.detail_comment_explain);
		
		holder.additionalExplainText = (TextView) newBaseView.findViewById(R.IdRes.addtion_detail_comment_explain);
		holder.additionalImagesLayout = (LinearLayout) newBaseView.findViewById(R.IdRes.detail_comment_additionalImages);
		holder.additionalLayout = (LinearLayout) newBaseView.findViewById(R.IdRes.detail_comment_additionalView);  
		holder.additionalDayText= (TextView) newBaseView.findViewById(R.IdRes.detail_comment_additional_day);
		
		return holder;
	}
	

	@Override
	protected void bindView(ViewHolder holder, ItemDataObject item) {
		CommentViewHolder commentHolder = (CommentViewHolder) holder;
		CommentDataObject commentItem = (CommentDataObject) item;
		String headUrl = commentItem.userHeadUrl;
		TrackLogger.info("DetailCommentAdapter", "userheadurl is " + headUrl);
		if(commentHolder != null && commentItem != null){
			commentHolder.item = commentItem;
			// A new tap listener is created per bind so it carries the comment currently shown.
			commentHolder.itemView.setOnClickListener(new CommentItemTapListener(this, commentItem));
			
			// The interaction bar is always hidden here; bindInteractInfo only fills its icon and
			// texts.
			commentHolder.opContainer.setVisibility(View.GONE);
			
			
			// A 40-size avatar variant is requested through decideLowNetUrl; an empty URL sends
			// null to the loader instead.
			if(!TextUtils.isEmpty(headUrl))
				loadImage(ImageUrlHelper2.decideLowNetUrl(headUrl, 40), commentHolder.headImage);
			else
				loadImage(null, commentHolder.headImage);
			
			// The tag lets the shared click listener find this comment when the avatar is tapped.
			commentHolder.headImage.setTag(commentItem);
			TrackLogger.info("DetailCommentAdapter", "usernick is " + commentItem.userNick);
			commentHolder.nickText.setText(commentItem.userNick);
			// Caps the nick at screen width minus 178 dp, e.g. 1080 px at density 3.0 gives 1080 -
			// 534 = 546 px.
			commentHolder.nickText.setMaxWidth(UiUtils.screenWidth - (int) (178 * UiUtils.density));
			TrackLogger.info("DetailCommentAdapter", "userrank is " + commentItem.userRank);
			// reset before setRank gives a reused view a clean state, and invalidate makes it
			// redraw with the new rank.
			commentHolder.rankImage.reset();
			commentHolder.rankImage.setRank(0, IntParser.parseIntSafe(commentItem.userRank));
			commentHolder.rankImage.invalidate();
			commentHolder.contentText.setText(commentItem.content.trim());
			
			if(!TextUtils.isEmpty(commentItem.content)){
				// Hyphens become dots, e.g. "YYYY-MM-DD" is shown as "YYYY.MM.DD".
				String date = (commentItem.date).replace("-", ".");
				if(!TextUtils.isEmpty(commentItem.sku)){
					commentHolder.skuText.setVisibility(View.VISIBLE);
					// Only the first comma-separated SKU part follows the date, e.g.
					// "color:red,size:M" shows "color:red".
					commentHolder.skuText.setText(date + " " + (commentItem.sku.split(","))[0]);
				}else{
					commentHolder.skuText.setVisibility(View.VISIBLE);
					commentHolder.skuText.setText(date);
				}
			}else{
				// Without comment text, both the date and the SKU are hidden.
				commentHolder.skuText.setVisibility(View.GONE);
			}
			
			//评论图片
			if(commentItem.picUrls != null && commentItem.picUrls.length > 0){
				TrackLogger.info("DetailCommentAdapter", "userpic has " + commentItem.picUrls.length + " pics");
				if (Build.VERSION.SDK_INT >= 11) {
					commentHolder.imagesLayout.setVisibility(View.VISIBLE);
					commentHolder.imagesLayout.removeAllViews();
					for (int i = 0; i < commentItem.picUrls.length; i++) {
						// load img
						View view = View.inflate(this.context, R.LayoutRes.detail_comment_item_image, null);
						AliImageView img = (AliImageView) view.findViewById(R.IdRes.detail_comment_itemimg);
						// Each image is 54.7 dp square with weight 1; at density 2.0 that is
						// (int)(109.4 + 0.5) = 109 px.
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(context,54.7f),dpToPx(this.context,54.7f),1);
						// setMargins takes pixels, so these 5 px margins are not scaled by
						// density.
						layoutParams.setMargins(5, 5, 5, 5);
						img.setLayoutParams(layoutParams);
						img.setScaleType(ImageView.ScaleType.CENTER_CROP);
						loadImage(ImageUrlHelper2.decideLowNetUrl(commentItem.picUrls[i],60), img);
						commentHolder.imagesLayout.addView(img);
						// The index i reports which entry of picUrls was tapped.
						img.setOnClickListener(new CommentImageClickListener(this, i, commentItem));
					}
				} 
			}
			
			else{
				commentHolder.imagesLayout.setVisibility(View.GONE);
			}
			
			//追加评论
			boolean additionalContentEmpty = TextUtils.isEmpty(commentItem.additionalContent);
			boolean additionalImageEmpty = (commentItem.additionalPicUrls == null || commentItem.additionalPicUrls.length == 0);
			if(additionalContentEmpty && additionalImageEmpty){
				commentHolder.additionalDayText.setVisibility(View.GONE);
				commentHolder.additionalImagesLayout.setVisibility(View.GONE);
				commentHolder.additionalLayout.setVisibility(View.GONE);
			}else{
				// The label defaults to same-day; a non-empty additionalDays other than "0"
				// replaces it, e.g. "3" gives "[3天后追加]：".
				String day = "[当天追加]：";
				if(!TextUtils.isEmpty(commentItem.additionalDays)&&!"0".equals(commentItem.additionalDays)){
					day = "[" + commentItem.additionalDays + "天后追加]："; 
				}
				
				SpannableString ss = new SpannableString(day + (additionalContentEmpty?"":commentItem.additionalContent));
				StyleSpan theSpan = new StyleSpan(Typeface.BOLD);    
				// Only the day label is bold: the span covers 0 to day.length(), and
				// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
				ss.setSpan(theSpan, 0, day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
				
				commentHolder.additionalDayText.setText(ss);
				commentHolder.additionalDayText.setVisibility(View.VISIBLE);
				
				//追加晒图
				if(additionalImageEmpty){
					commentHolder.additionalImagesLayout.setVisibility(View.GONE);
				}else {
					TrackLogger.info("DetailCommentAdapter", "additionalImages has " + commentItem.additionalPicUrls.length + " pics");
					//低端机上不显示图片
					if (!DetailActivity.isLowApi) {
						commentHolder.additionalImagesLayout.setVisibility(View.VISIBLE);
						commentHolder.additionalImagesLayout.removeAllViews();
						for (int i = 0; i < commentItem.additionalPicUrls.length; i++) {
								// load img
							    View view = View.inflate(this.context, R.LayoutRes.detail_comment_item_image, null);
							    AliImageView img = (AliImageView) view.findViewById(R.IdRes.detail_comment_itemimg);
								LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(context,54.7f),dpToPx(this.context,54.7f),1);
								layoutParams.setMargins(5, 5, 5, 5);
								img.setLayoutParams(layoutParams);
								img.setScaleType(ImageView.ScaleType.CENTER_CROP);
								loadImage(ImageUrlHelper2.decideLowNetUrl(commentItem.additionalPicUrls[i],60), img);
								commentHolder.additionalImagesLayout.addView(img);
								// The appended-image listener reports the index into
								// additionalPicUrls rather than picUrls.
								img.setOnClickListener(new CommentAdditionalImageClickListener(this, i, commentItem));
						}
					}else{
							commentHolder.additionalImagesLayout.setVisibility(View.GONE);
					}
				}
				commentHolder.additionalLayout.setVisibility(View.VISIBLE);
			}
			
			
			

			//初评说明
			if(TextUtils.isEmpty(commentItem.explain)){
				commentHolder.explainText.setVisibility(View.GONE);
			}else{
				// The localized prefix from the constructor is bold; the seller's explanation
				// after it stays plain.
				SpannableString ss = new SpannableString(explainText + commentItem.explain);
				StyleSpan theSpan = new StyleSpan(Typeface.BOLD);    
				ss.setSpan(theSpan, 0, explainText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
				commentHolder.explainText.setText(ss);
				commentHolder.explainText.setVisibility(View.VISIBLE);
			}
			
			//追加说明
			if(TextUtils.isEmpty(commentItem.additionalExplain)){
				commentHolder.additionalExplainText.setVisibility(View.GONE);
			}else{
				SpannableString ss = new SpannableString(additionalExplainText + commentItem.additionalExplain);
				StyleSpan theSpan = new StyleSpan(Typeface.BOLD);    
				ss.setSpan(theSpan, 0, additionalExplainText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
				commentHolder.additionalExplainText.setText(ss);
				commentHolder.additionalExplainText.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	public void destroy() {
		if(holders!=null&&!holders.isEmpty()){
			for(int i = 0; i < holders.size(); i++){
				CommentViewHolder holder = (CommentViewHolder) holders.get(i);
				if(holder.headImage != null){
					loadImage(null, holder.headImage);
					holder.headImage = null;
				}
				holder.nickText = null;
				if(holder.rankImage!=null){
					holder.rankImage.release();
					holder.rankImage = null;
				}
				holder.contentText = null;
				
				if(holder.imagesLayout != null){
					for(int j = 0; j < holder.imagesLayout.getChildCount(); j++){
						// The cast holds because bindView adds only image views of this type to
						// these strips.
						AliImageView img = (AliImageView) holder.imagesLayout.getChildAt(j);
						loadImage(null, img);
						img.setOnClickListener(null);
					}
					holder.imagesLayout.removeAllViews();
					holder.imagesLayout = null;
				}

				if(holder.additionalImagesLayout != null){
					for(int j = 0; j < holder.additionalImagesLayout.getChildCount(); j++){
						AliImageView img = (AliImageView) holder.additionalImagesLayout.getChildAt(j);
						loadImage(null, img);
						img.setOnClickListener(null);
					}
					holder.additionalImagesLayout.removeAllViews();
					holder.additionalImagesLayout = null;
				}
				holder.additionalLayout = null;
				holder.skuText = null;
				
				holder.extraText = null;
				holder.explainText = null;
				holder.additionalExplainText = null;
				holder.additionalDayText = null;
			}
		}
		// Matches the registration made in the constructor.
		LocalBroadcastManager.getInstance(context).unregisterReceiver(commentReceiver);
		
		super.destroy();
	}

	public void setImageListener(ImageClickCallback listener) {
		this.imageListener = listener;
	}

	public class CommentViewHolder extends ViewHolder {
		public CommentDataObject item;
		View itemView;
		
		RoundCornerImageView headImage;
		TextView nickText;
		AdaptableRankImageView rankImage;
		TextView contentText;
		LinearLayout imagesLayout;
			
		LinearLayout additionalImagesLayout;
		LinearLayout additionalLayout;
		TextView skuText;
		TextView extraText;
		
		TextView explainText;
		TextView additionalExplainText;
		TextView additionalDayText;
		
		RelativeLayout opContainer;
		TextView visitorCountText;
		ImageView commentIcon;
		TextView commentCountText;
		ImageView likeIcon;
		TextView likeCountText;

		CommentViewHolder() {}
	}
	
	/**
	 * Copies the URL array into a new list for the image callback; the image listeners are
	 * attached only for non-empty arrays, so array is not null when they call this.
	 */
	final ArrayList<String> toList(String[] array){
		ArrayList<String> result = new ArrayList<String>();
		for (int i=0; i<array.length; i++) {
			result.add(array[i]);
		}
		return result;
	}
	
	/**
	 * Both accessors return the base class's live holder list itself, not a copy.
	 */
	public static ArrayList getHolderList(DetailCommentAdapter adapter){
		return adapter.holders;
	}
	
	public static ArrayList getHolders(DetailCommentAdapter adapter){
		return adapter.holders;
	}
	
	private int dpToPx(Context contxt, float dp) {
	    // Rounds half away from zero: 54.7 dp at density 1.5 is 82.05 + 0.5 = 82.55, truncated to
	    // 82.
	    return (int) (dp * contxt.getResources().getDisplayMetrics().density + (dp >= 0 ? 0.5f : -0.5f));
	}
	
	void loadImage(String url, AliImageView iv) {
		// Every image load and clear in this adapter, including those made in destroy, goes
		// through the config adapter from AdapterRegistry.
		AdapterRegistry.getConfigAdapter().loadImage(url, iv);
	}
	
	public void setActionListener(CommentActionListener actionListener) {
		this.actionListener = actionListener;
	}
	
	/**
	 * Returns null for zero or negative counts so callers can show a label instead. Above 10000 it
	 * shows ten-thousands with one truncated decimal: 12345 gives w = 1, m = 2345 / 1000 = 2, so
	 * "1.2万". Exactly 10000 stays "10000" because the test is strict. A non-empty pattern then
	 * wraps the text, e.g. "浏览%s次" with 500 gives "浏览500次".
	 */
	public static String formatCount(long n, String patter) {
		String r = null;
		if (n<=0) {
			r = null;
		} else {
		if (n>10000) {
			long w = n/10000;
			long m = (n%10000)/1000;
			r = String.format("%d.%d万", w, m);
		} else {
			r = String.valueOf(n);
		}
		if (!TextUtils.isEmpty(patter)) r = String.format(patter, r);
		}
		return r;
	}
	
	/**
	 * A null info resets the like icon and the two count labels but leaves the view-count text as
	 * it was. With info, a zero count falls back to a label because formatCount returns null,
	 * except the view count, whose null text TextView shows as empty.
	 */
	public void bindInteractInfo(CommentViewHolder holder, InteractInfo info){
		if(holder == null) return;
		if(info == null ){
			holder.likeIcon.setImageResource(R.DrawableRes.detail_rate_like_false_background);
			holder.commentCountText.setText("评论");
			holder.likeCountText.setText("点赞");
		}else {
			if(info.liked){
				holder.likeIcon.setImageResource(R.DrawableRes.detail_rate_like_true_background);
			}else{
				holder.likeIcon.setImageResource(R.DrawableRes.detail_rate_like_false_background);
			}
			
			String v0 = formatCount(info.viewCount, "浏览%s次"); 
			holder.visitorCountText.setText(v0);
			
			String v1 = formatCount(info.commentCount, null);
			if(v1 == null) v1 = "评论";
			holder.commentCountText.setText(v1);
			
			String v2 = formatCount(info.likeCount, null);
			if(v2 == null) v2 = "点赞";
			holder.likeCountText.setText(v2);
		}
	}
}
