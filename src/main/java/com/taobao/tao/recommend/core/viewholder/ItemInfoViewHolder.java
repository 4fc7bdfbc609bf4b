/*
 * Renders one recommended product card: a square picture, title, prices, optional promotion and
 * text tags, an optional recommendation-reason strip and an extra action button. The base
 * constructor calls initView, which inflates the layout and sizes the picture and info area from
 * the view model. bindData then fills the texts, rebuilds the tags, asks the event listener to
 * load the picture and reports the first exposure. bindData also stores the bound model in
 * viewModel, which registerCustomBtnConfig and both click handlers read. Root clicks go to the
 * event listener; button clicks go to the config's own listener.
 */
package com.taobao.tao.recommend.core.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.tao.recommend.R;
import com.taobao.tao.recommend.controller.CustomBtnConfig;
import com.taobao.tao.recommend.core.viewmodel.ItemInfoViewModel;
import com.taobao.tao.recommend.model.TagModel;
import com.taobao.tao.recommend.util.CommConfig;
import com.taobao.tao.recommend.util.TrackUtil;
import com.taobao.tao.recommend.view.CustomButton;
import com.taobao.tao.util.ImageStrategyDecider;

public class ItemInfoViewHolder extends RecommendViewHolder<ItemInfoViewModel> implements View.OnClickListener {
    private LinearLayout mRootView;
    private ImageView mImg;

    private RelativeLayout mInfoArea;
    //推荐理由区域
    private RelativeLayout mRecommendArea;
    private TextView mRecommendTitle;
    private LinearLayout tagContainerNormal;
    private LinearLayout tagContainerBigSale;
    private TextView mMarketPrice;
    private TextView mNormalPrice;

    private TextView mTitle;
    /**
     * Supplies the extra button's look and click listener. It is null until
     * registerCustomBtnConfig is called, and initCustomBtn does nothing while it is null or not
     * yet inited.
     */
    protected CustomBtnConfig mCustomBtnConfig;
    /**
     * Last model passed to bindData. It is null before the first bind.
     */
    private ItemInfoViewModel viewModel;

    private CustomButton mCustomBtn;

    public ItemInfoViewHolder(Context context, ItemInfoViewModel viewModel) {
        super(context, viewModel);
    }

    public void registerCustomBtnConfig(CustomBtnConfig config) {
        this.mCustomBtnConfig = config;
        //这里注意Config注册是在inflateView之后，但是，有可能viewModel已经存在
        if (this.viewModel != null && viewModel.hasRrecommentReason) {
            initCustomBtn(viewModel);
        }
    }

    @Override
    public void initView(ItemInfoViewModel viewModel) {
        mRootView = (LinearLayout)View.inflate(mContext, R.layout.recommend_item_good, null);

        mInfoArea = (RelativeLayout)mRootView.findViewById(R.id.recomment_iteminfo_area);
        mRecommendArea = (RelativeLayout)mRootView.findViewById(R.id.recommend_good_recommend_detail);
        mRecommendTitle = (TextView)mRootView.findViewById(R.id.recommend_good_recommend_detail_title);
        tagContainerNormal = (LinearLayout)mRootView.findViewById(R.id.tagContainerNormal);
        tagContainerBigSale = (LinearLayout)mRootView.findViewById(R.id.tagContainerBigSale);
        mMarketPrice = (TextView)mRootView.findViewById(R.id.recommend_good_market_price);
        mNormalPrice = (TextView)mRootView.findViewById(R.id.recommend_good_normal_price);

        mCustomBtn = (CustomButton)mRootView.findViewById(R.id.recommend_good_extra_btn);
        mTitle = (TextView)mRootView.findViewById(R.id.recommend_good_title);

        mImg = (ImageView)mRootView.findViewById(R.id.recommend_good_img);

        // Only the strip's visibility is set here; its text is filled on each bind in bindData.
        if (viewModel.hasRrecommentReason) {
            //有推荐理由
            mRecommendArea.setVisibility(View.VISIBLE);

        } else {
            mRecommendArea.setVisibility(View.GONE);

        }
        // Sizing must come after the views are looked up, because it edits the picture's and info
        // area's layout params.
        meaureHeightAndWidth(viewModel);
        mRootView.setOnClickListener(this);
    }

    private void initCustomBtn(ItemInfoViewModel viewModel) {
        if (mCustomBtnConfig != null && mCustomBtnConfig.inited()) {
            mCustomBtn.setConfig(mCustomBtnConfig);
            mCustomBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Re-checks at click time by reading the current field, so a config that is
                    // later replaced or not inited, or a holder with no bound model, is ignored.
                    if (mCustomBtnConfig != null && mCustomBtnConfig.inited()
                        && ItemInfoViewHolder.this.viewModel != null) {
                        // Passes the model most recently bound, not the one present when the
                        // button was set up.
                        mCustomBtnConfig.getListener().onClick(ItemInfoViewHolder.this.viewModel);
                    }

                }
            });
            // In the two car channels the button shows only for models with sku set; in any other
            // channel its visibility is left as it was.
            if ("REC_ONLINE_CAR".equals(CommConfig.currentChannelId)
                || "REC_ONLINE_MC_CAR".equals(CommConfig.currentChannelId)) {
                //汽车模块，需要对无Sku的不显示加购按钮
                if (viewModel.sku) {
                    mCustomBtn.setVisibility(View.VISIBLE);
                } else {
                    mCustomBtn.setVisibility(View.GONE);

                }
            }
        }
    }

    @Override
    public View getView() {
        return mRootView;
    }

    /**
     * Makes the picture a square whose side is the model's width, and gives the info area the same
     * width. For example, width 360 and height 560, with changeHeightToAdjust true and no reason,
     * give a 360x360 picture and a 200 px info area. Otherwise the info area keeps its height from
     * the layout.
     */
    private void meaureHeightAndWidth(ItemInfoViewModel viewModel) {
        ViewGroup.LayoutParams params = mImg.getLayoutParams();
        params.width = viewModel.getWidth();
        params.height = viewModel.getWidth();
        mImg.setLayoutParams(params);
        params = mInfoArea.getLayoutParams();
        params.width = viewModel.getWidth();
        // 当changeHeightToAdjust为true且无推荐理由时，信息区高度 = ItemHeight - 图片区高度(ItemWidth)
        if (viewModel.changeHeightToAdjust && !viewModel.hasRrecommentReason) {
            params.height = viewModel.getHeight() - viewModel.getWidth();
        }
        mInfoArea.setLayoutParams(params);

    }

    @Override
    public void bindData(ItemInfoViewModel viewModel) {
        // Stored first so the click handlers and registerCustomBtnConfig see this model.
        this.viewModel = viewModel;

        mTitle.setText(viewModel.title);
        mMarketPrice.setText(viewModel.price);

        // The second price is shown struck through. When it is empty the text is cleared, so a
        // previous bind's price does not remain.
        if (!TextUtils.isEmpty(viewModel.price2)) {
            mNormalPrice.setText(viewModel.price2);
            mNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mNormalPrice.setText("");
        }

        //init tag
        tagContainerNormal.removeAllViews();//清空内部子View
        // Both containers are emptied before refilling, so repeated binds never stack tags.
        tagContainerBigSale.removeAllViews();
        // A visible promotion tag takes one title line, so the title gets 1 line with it and 2
        // without; initSaleTag makes the same choice when the tag view cannot be built.
        if (viewModel.bigSaleTag != null) {
            initSaleTag(viewModel.bigSaleTag);
        } else {
            tagContainerBigSale.setVisibility(View.GONE);
            mTitle.setLines(2);
        }
        if (viewModel.normalTag != null) {
            initNormalTag(viewModel.normalTag);
        } else {
            tagContainerNormal.setVisibility(View.GONE);
        }

        if (viewModel.hasRrecommentReason) {
            //有推荐理由
            mRecommendArea.setVisibility(View.VISIBLE);
            mRecommendTitle.setText(viewModel.recExc);
            // Sets the button state from the model's changeToState2 flag; onViewModelChange
            // applies later changes to that flag.
            mCustomBtn.changeState(this.viewModel.changeToState2);
        } else {
            mRecommendArea.setVisibility(View.GONE);
        }
        // Picture loading is left to the listener, so with no live listener no image is requested.
        // The URL is chosen for a square with sides of the model's width.
        if (eventListenerRef != null && eventListenerRef.get() != null) {
            String picUrl =
                ImageStrategyDecider.decideUrl(viewModel.picUrl, viewModel.getWidth(), viewModel.getWidth(),
                    CommConfig.config);
            eventListenerRef.get().onLoadImg(picUrl, mImg, viewModel.getWidth(), viewModel.getWidth());

        }
        // Exposure is reported at most once per model, because hasShow is set after the report and
        // rebinding the same model skips it. It also needs a non-empty page name and non-empty
        // track info.
        if (!TextUtils.isEmpty(CommConfig.pageName) && !viewModel.hasShow && viewModel.getTrackInfo() != null
            && !viewModel.getTrackInfo().isEmpty()) {
            //曝光
            TrackUtil.trackShowRecom(CommConfig.pageName, viewModel.getTrackInfo());
            viewModel.hasShow = true;
        }

    }

    @Override
    public void onViewModelChange(ItemInfoViewModel newModel) {
        super.onViewModelChange(newModel);
        if (newModel != null) {
            // Keeps the button in step when the bound model notifies a change.
            mCustomBtn.changeState(newModel.changeToState2);
        }

    }

    @Override
    public void onClick(View v) {
        if (eventListenerRef != null && eventListenerRef.get() != null) {
            // Only root-view clicks are reported, carrying the model's originalData; a null
            // originalData reports nothing.
            if (v == mRootView) {
                if (viewModel.originalData != null) {
                    eventListenerRef.get().onClick(viewModel.originalData);
                }
            }
        }
    }

    private void initSaleTag(TagModel tagModel) {
        View tagView = createSaleTagView(tagModel);
        if (tagView != null) {
            tagContainerBigSale.addView(tagView);
            tagContainerBigSale.setVisibility(View.VISIBLE);
            mTitle.setLines(1);
        } else {
            tagContainerBigSale.setVisibility(View.GONE);
            mTitle.setLines(2);
        }
    }

    private void initNormalTag(TagModel tagModel) {
        View tagView = createNormalTagView(tagModel);
        if (tagView != null) {
            tagContainerNormal.addView(tagView);
            tagContainerNormal.setVisibility(View.VISIBLE);
        } else {
            tagContainerNormal.setVisibility(View.GONE);
        }

    }

    private View createSaleTagView(TagModel tagModel) {
        // A tag without an image URL yields null, which makes initSaleTag hide the container and
        // give the title 2 lines.
        if (tagModel == null || TextUtils.isEmpty(tagModel.url)) {
            return null;
        }
        // Tag size comes from the model scaled by the integer density; for example, width 30 and
        // density 3 give 90 px. The same pixel size goes to both the URL decider and the loader.
        int viewWidth = tagModel.width * CommConfig.density;
        int viewHeight = tagModel.height * CommConfig.density;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewWidth, viewHeight);
        // The margins scale with density in the same way, so density 3 gives 9, 9 and 12 px.
        params.rightMargin = CommConfig.density * 3;
        params.topMargin = CommConfig.density * 3;
        params.bottomMargin = CommConfig.density * 4;

        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(params);
        final String picUrl = ImageStrategyDecider.decideUrl(tagModel.url, viewWidth, viewHeight, CommConfig.config);
        if (eventListenerRef != null && eventListenerRef.get() != null) {
            eventListenerRef.get().onLoadImg(picUrl, imageView, viewWidth, viewHeight);
        }
        return imageView;
    }

    private View createNormalTagView(TagModel tagModel) {
        // Text, background colour and text colour are all required; if any one is empty the result
        // is null and the container is hidden.
        if (tagModel == null || TextUtils.isEmpty(tagModel.iconText) || TextUtils.isEmpty(tagModel.iconBgColor)
            || TextUtils.isEmpty(tagModel.iconColor)) {
            return null;
        }
        TextView textView = new TextView(mContext);
        textView.setText(tagModel.iconText);
        // Horizontal padding of 4 density units, with 9 dip single-line text so the tag never
        // wraps.
        textView.setPadding(4 * CommConfig.density, 0, 4 * CommConfig.density, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // colours must be in a form it accepts, such as #RRGGBB.
        textView.setTextColor(Color.parseColor(tagModel.iconColor));
        textView.setBackgroundColor(Color.parseColor(tagModel.iconBgColor));
        textView.setSingleLine();
        return textView;
    }

}
