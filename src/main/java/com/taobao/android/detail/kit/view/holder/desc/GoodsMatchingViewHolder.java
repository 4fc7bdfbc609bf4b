/*
 * Builds the description block that shows one large main picture, an optional title and a
 * container of matching-product thumbnails. The constructor inflates the layout once and fixes the
 * main image at screen width and 1.2 times that height. bindView then loads the pictures and
 * appends one item view per model entry into the shared container. Each thumbnail carries its
 * click URL as its view tag, and onClick reads that tag back to track the tap and navigate.
 * makeView only casts its argument and hands it to bindView.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.taobao.android.detail.kit.view.widget.desc.WavingSymbolView;
import com.taobao.android.detail.protocol.adapter.helper.ImageLoadingOptions;
import com.taobao.android.detail.protocol.adapter.helper.ImageSize;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.GoodsMatchingViewModel;

/**
 * 搭配图的ViewHolder。
 */
public class GoodsMatchingViewHolder extends DescViewHolder implements View.OnClickListener {
    // 排版内容
    private RelativeLayout          rootLayout;
    private AliImageView            mainImageView;
    private LinearLayout            matchingContainer;
    private TextView                titleView;

    // 需要手工设置的大小属性
    private int                     screenWidth;
    /**
     * Main picture height derived from screenWidth in the constructor, e.g. 1080 px wide gives
     * 1296 px high.
     */
    private int                     mainImageHeight;
    private int                     itemPicWidth;  // 搭配商品图片

    /**
     * Shared by every thumbnail built in createItemView: failure and placeholder images are
     * centered inside, the loaded picture is center-cropped.
     */
    private ImageLoadingOptions     loadingOptions;

    public GoodsMatchingViewHolder(Context context){
        super(context);

        // 加载View布局
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.detail_desc_goodsmatching, null);
        mainImageView = (AliImageView) rootLayout.findViewById(R.id.mainImg);
        matchingContainer = (LinearLayout) rootLayout.findViewById(R.id.matchingContainer);
        titleView = (TextView) rootLayout.findViewById(R.id.tvTitle);
        // 计算需要手工设置的参数并设置
        screenWidth = CommonUtils.screenWidth;
        // The cast truncates, e.g. 1080 * 1.2 = 1296.0 becomes 1296.
        mainImageHeight = (int) (screenWidth * 1.2);
        itemPicWidth = resources.getDimensionPixelOffset(R.dimen.detail_desc_goodsmatching_itempicwidth);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainImageView.getLayoutParams();
        // The main image normally keeps the params from its XML, but new ones are created if none
        // exist; otherwise the existing ones are resized in place.
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(screenWidth, mainImageHeight);
        } else {
            layoutParams.width = screenWidth;
            layoutParams.height = mainImageHeight;
        }
        mainImageView.setLayoutParams(layoutParams);
        // An alpha of 127 out of 255 makes the container background about half transparent; the
        // layout must give the container a background, as getBackground() is used without a null
        // check.
        matchingContainer.getBackground().setAlpha(127);

        loadingOptions = new ImageLoadingOptions.Builder()
                                .setFailureImage(R.drawable.detail_img_load_fail)
                                .setFailureScaleType(ImageView.ScaleType.CENTER_INSIDE)
                                .setPlaceholderImage(R.drawable.detail_img_load_fail)
                                .setPlaceholderScaleType(ImageView.ScaleType.CENTER_INSIDE)
                                .setActualScaleType(ImageView.ScaleType.CENTER_CROP)
                                .build();


    }

    /**
     * 生成一个对应StyleItem的View
     * @param styleItem 对应值
     * @param showAddIcon 是否在图片的顶部绘制加号标志
     * @return 搭配商品的View
     */
    private View createItemView(final GoodsMatchingViewModel.GoodsMatchingItemModel styleItem, boolean showAddIcon) {

        // Holds the thumbnail and its price label so that the label can be positioned relative to
        // the image.
        RelativeLayout itemLayout = new RelativeLayout(context);
        // 初始化图片View
        AliImageView imageView = new AliImageView(context);
        // 以模型的hashCode作为ID，供价格标签对齐使用
        imageView.setId(styleItem.hashCode());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(itemPicWidth, itemPicWidth));
        imageView.setTag(styleItem.clickUrl);  // 以Tag的形式设置 item ClickUrl
        // The picture is requested at the square thumbnail size so the loader can fetch a matching
        // copy.
        loadImage(imageView, styleItem.picUrl, new ImageSize(itemPicWidth, itemPicWidth), null, loadingOptions);
        // All thumbnails share this holder as listener; onClick tells them apart only by the URL
        // in each tag.
        imageView.setOnClickListener(this);
        itemLayout.addView(imageView);

        // 初始化价格标签View
        WavingSymbolView priceView = new WavingSymbolView(context);
        RelativeLayout.LayoutParams priceLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both rules refer to the hashCode ID set above, which pins the label to the image's
        // bottom-left corner, inset by smallSize on both sides.
        priceLayout.addRule(RelativeLayout.ALIGN_LEFT, imageView.getId());
        priceLayout.addRule(RelativeLayout.ALIGN_BOTTOM, imageView.getId());
        priceLayout.leftMargin = CommonUtils.smallSize;
        priceLayout.bottomMargin = CommonUtils.smallSize;
        itemLayout.addView(priceView, priceLayout);

        // 初始化加号标志View
        ViewGroup flag;
        // Every item except the first gets a vertical wrapper with a white plus glyph placed above
        // the thumbnail.
        if (showAddIcon) {
            LinearLayout flagLayout = new LinearLayout(context);
            flag = flagLayout;
            flagLayout.setOrientation(LinearLayout.VERTICAL);

            TIconFontTextView subTitleIcon = new TIconFontTextView(context);
            subTitleIcon.setGravity(Gravity.CENTER_HORIZONTAL);
            subTitleIcon.setIncludeFontPadding(false);
            subTitleIcon.setText(resources.getString(R.string.taodetail_iconfont_add));
            ViewGroup.LayoutParams subTitleParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            subTitleIcon.setTextColor(Color.WHITE);
            subTitleIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            // 9 dp of padding above and below, converted to pixels by density, e.g. density 3
            // gives 27 px.
            subTitleIcon.setPadding(0,(int) (9*CommonUtils.screenDensity),0,(int) (9*CommonUtils.screenDensity));
            flagLayout.addView(subTitleIcon, subTitleParams);
            flagLayout.addView(itemLayout);
        } else {
            flag = itemLayout;
        }
        // Returns the plus wrapper when showAddIcon is set, otherwise the bare item layout.
        return flag;
    }

    @Override
    public void onClick(View v) {
        // Only thumbnails carry a click URL in their tag, so other views are ignored.
        if (v instanceof ImageView) {
            // track 跟踪
            TrackUtils.trackClick(TrackType.BUTTON, "DESC-goodsmatching");
            // 根据配置的点击Url进行跳转
            String clickUrl = v.getTag() == null ? null : v.getTag().toString();
            // A missing tag or empty URL still records the click but does not navigate.
            if(!TextUtils.isEmpty(clickUrl)) NavUtils.navigate(context, clickUrl);
        }
    }

    /**
     * 根据GoodsMatching对象提取该模块的View
     * @param model 搭配图的ViewModel
     */
    public View bindView (DescViewModel model) {
        // A null or wrong-typed model yields an empty View rather than the shared layout.
        if (model == null || !(model instanceof GoodsMatchingViewModel)) {
            return new View(context);
        }
        GoodsMatchingViewModel goodsMatching = (GoodsMatchingViewModel) model;

        // 检查GoodsMatching对象的值是否完整
        if (TextUtils.isEmpty(goodsMatching.mainPicUrl) || goodsMatching.items == null )
            return new View(context);

        // 1、设置主图
        ImageLoadingOptions mMainOption = new ImageLoadingOptions.Builder().setFailureImage(R.drawable.detail_img_load_fail)
                .setPlaceholderImage(R.drawable.detail_img_load_fail).setActualScaleType(mainImageView.getScaleType()).build();
        // The main image's own scale type is reused, so this stays consistent with whatever the
        // layout declares.
        loadImage(mainImageView, goodsMatching.mainPicUrl, new ImageSize(screenWidth, mainImageHeight), null, mMainOption);

        // 2、设置主图下方的Title
        if (TextUtils.isEmpty(goodsMatching.title))
            titleView.setVisibility(View.GONE);
        else
            titleView.setText(goodsMatching.title);


        // 3、根据StyleItem的数组生成对应的图片，填充到对应的LinearLayout下
        for (final GoodsMatchingViewModel.GoodsMatchingItemModel styleItem : goodsMatching.items) {
            // indexOf returns the first equal element, so only items equal to the first one skip
            // the plus glyph; with items A, B, C, A is plain and B and C get the plus.
            int index = goodsMatching.items.indexOf(styleItem);
            if ( index == 0)
                matchingContainer.addView( createItemView(styleItem,false) );
            else
                matchingContainer.addView( createItemView(styleItem,true) );
        }

        // Returns the single root inflated in the constructor, so each holder backs exactly one
        // view.
        return rootLayout;
    }

    @Override
    public View makeView(Object data) {
        // Non-DescViewModel data throws ClassCastException here before bindView can reject it.
        return bindView( (DescViewModel) data );
    }
}
