/*
 * Renders buyer comments from a Component30015 model into the rate section. createView inflates
 * the layout and puts a list-wide click listener on the container; bindModel then casts the model
 * and appends one inflated row per non-null comment. Each row fills nick, content, optional SKU
 * and date, picks an avatar URL, and shows either a Tmall level badge or a rank image depending on
 * the app. Row clicks and list clicks both reach openRateDetail. createView must run before
 * binding, because addCommentItems writes into commentListLayout.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.widget.base.DetailSmallIcon;
import com.taobao.android.detail.kit.view.widget.base.RoundCornerImageView;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.sdk.model.node.RateNode;

import java.util.ArrayList;

public class RateCommentsView extends BaseCell {

	/**
	 * Horizontal padding of 12dp in pixels, truncated to int; it is also subtracted twice in the
	 * nickname width budget.
	 */
	public static final int sidePadding = (int) UiUtils.dp12;

	private LinearLayout rootLayout;
	private LinearLayout commentListLayout = null;

    /**
     * One listener instance is shared by every comment row; it holds this view so that row clicks
     * reach openRateDetail.
     */
    private View.OnClickListener itemClickListener = new CommentClickListener(this);

	@Override
	protected void bindModel(BaseComponentModel model) {
		bindRateData((Component30015) model);
	}

	public RateCommentsView(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context context) {
		rootLayout = (LinearLayout) View.inflate(context, R.layout.detail_main_rate_single, null);
		bindViews();
		return rootLayout;
	}

	private void bindViews() {
		commentListLayout = (LinearLayout) rootLayout.findViewById(R.id.detail_main_comment_list);
		commentListLayout.setOnClickListener(new CommentListClickListener(this));
	}

	protected void bindRateData(Component30015 component) {
		addCommentItems(component.comments);
	}

    /**
     * Posts a RateKeywordItem with no keyword to the event center; both click listener classes
     * call this.
     */
    final void openRateDetail() {
        EventCenterManager.post(context, new RateKeywordItem());
    }

	/**
	 * commentList must be non-null; null entries are skipped because createCommentView returns
	 * null for them.
	 */
	private void addCommentItems(ArrayList<RateNode.RateItem> commentList) {
		for(RateNode.RateItem comment : commentList) {
			View view = createCommentView(comment);
			if(null != view) {
				commentListLayout.addView(view);
			}
		}
	}

	private View createCommentView(RateNode.RateItem comment) {
		View view = null;
		if(null == comment) {
			return view;
		}

		view = View.inflate(context, R.layout.detail_main_comment_item, null);
        view.setOnClickListener(itemClickListener);
		RoundCornerImageView headImageView = (RoundCornerImageView) view.findViewById(R.id.detail_main_comment_headimg);
		headImageView.setRadius(UiUtils.dp16);
		headImageView.setBorderPadding(2);
		TextView nickTextView = (TextView) view.findViewById(R.id.detail_main_comment_listitem_nick);
		TextView commentTextView = (TextView) view.findViewById(R.id.detail_main_comment_listitem_content);
		TextView skuTextView = (TextView) view.findViewById(R.id.detail_main_comment_listitem_content_sku);
		// A null skuInfo gives empty text and hides the SKU line, while an empty non-null string
		// keeps the line visible.
		skuTextView.setText(comment.skuInfo == null ? "" : comment.skuInfo);
		if(comment.skuInfo == null) {
			skuTextView.setVisibility(View.GONE);
		}
		TextView datetimeTextView = (TextView) view.findViewById(R.id.detail_main_comment_listitem_datetime);

		if(TextUtils.isEmpty(comment.date)) {
			datetimeTextView.setVisibility(View.GONE);
		} else {
			datetimeTextView.setVisibility(View.VISIBLE);
			datetimeTextView.setText(comment.date);
		}


		String imageUrl = comment.headPicUrl;
		if (TextUtils.isEmpty(imageUrl)) {
			// With no avatar URL, the configured default avatar URL is resolved at a 40x40 span.
			imageUrl = AdapterRegistry.getConfigAdapter().resolveUrl(context.getString(R.string.taodetail_avatar_url),
					new Span(40, 40));
		}
        nickTextView.setText(comment.nick == null ? "" : comment.nick);
        // The nickname width leaves room for side padding, a 28dp element and two 52dp elements:
        // at density 3 on a 1080px screen with sidePadding 36, 1080 - 72 - 84 - 312 = 612px.
        nickTextView.setMaxWidth(UiUtils.screenWidth - sidePadding*2 - (int)(28*UiUtils.density)
        		- (int)(52*UiUtils.density*2));
        if(DeviceUtil.isTmallApp()){
        	DetailSmallIcon userLevel = (DetailSmallIcon) view.findViewById(R.id.detail_tm_level_image);
            int rank = 0;
            try {
                // A null or non-numeric tmallLevel makes valueOf throw; the exception is
                // swallowed, leaving rank 0, which hides the badge.
                rank = Integer.valueOf(comment.tmallLevel);
            }catch (Exception e){
            }

            //noinspection ConstantConditions
            if(rank == 0){
                userLevel.setVisibility(View.GONE);
            }
            // Only ranks 1 to 4 show a badge, such as "T3"; any other nonzero rank leaves the
            // badge as the layout set it.
            if(rank == 1 || rank == 2 || rank == 3 || rank == 4){
                userLevel.setVisibility(View.VISIBLE);
                userLevel.setText("T"+rank);
                // Corner radius is 3.5 doubled, so 7.
                userLevel.setRoundRadius((int)(3.5f*2));
            }
            headImageView.setImageResource(R.drawable.tm_user_head);
            // the default avatar is replaced by the local Tmall head image
            if(isDefaultAvatar(imageUrl)){
                // The comparison covers both default-avatar strings and ignores case, so only an
                // exact default URL is replaced by an empty one.
                imageUrl = "";
            }
        }else {
        	AdaptableRankImageView rankImageView = (AdaptableRankImageView) view.findViewById(R.id.detail_main_comment_listitem_userrank);
            rankImageView.setHeight((int) (UiUtils.dp16));
            rankImageView.reset();
            // A missing or non-numeric userRank becomes 0 through parseIntOrZero; reset runs
            // before setRank so the new rank is set on a cleared view.
            rankImageView.setRank(0, NumberFormatter.parseIntOrZero(comment.userRank));
            rankImageView.invalidate();
            rankImageView.setVisibility(View.VISIBLE);
        }
        // The callback acts only on failure, and only in the Tmall app, where it restores the
        // local head drawable.
        ImageLoader.with(context).load(headImageView, imageUrl, null, new HeadImageLoadListener(this, headImageView));
        commentTextView.setText(comment.content == null ? "" : comment.content);

		return view;
	}

    /**
     * True when imageUrl equals either default-avatar string, ignoring case; a null imageUrl
     * yields false.
     */
    private boolean isDefaultAvatar(String imageUrl) {
        return context.getString(R.string.taodetail_avatar_url).equalsIgnoreCase(imageUrl)
        		|| context.getString(R.string.taodetail_avatar_80_url).equalsIgnoreCase(imageUrl);
    }

}
