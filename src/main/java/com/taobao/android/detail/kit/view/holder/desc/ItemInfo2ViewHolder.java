/*
 * Renders one product tile with a square picture, a formatted price and a title, sized from the
 * model's width ratio, and opens the product when it is tapped. bindView copies the navigation
 * fields into the holder, then has resizeViews size the picture, title and root before loading the
 * picture at that width. It then builds a price string with a small currency sign and small
 * decimals. onClick reads the fields bindView stored, logs a tracking event, and navigates to
 * navUrl or else to a URL built from the item ID.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.model.constant.DESCConstant;
import com.taobao.android.detail.protocol.adapter.helper.ImageLoadingOptions;
import com.taobao.android.detail.protocol.adapter.helper.ImageSize;
import com.taobao.tao.util.NavUrls;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.ItemInfo2ViewModel;

public class ItemInfo2ViewHolder extends DescViewHolder implements View.OnClickListener {
    
    /**
     * Page name passed with every click event committed in onClick.
     */
    private final String pageName = "Page_Detail";

    /**
     * Set by resizeViews and read by bindView to request the picture at the tile width.
     */
    private int               itemWidth;
    /**
     * Fallback tile width used whenever the ratio is missing or gives no positive width.
     */
    private final int         defaultWidth;

    private RelativeLayout    rootLayout;
    private AliImageView      itemImage;
    private TextView          priceView;
    private TextView          itemTitleView;
    private String            navUrl;
    private String            itemId;
    private String            avType;

    public ItemInfo2ViewHolder(Context context){
        super(context);

        // Two tiles across the screen less 3 dp, rounded up, e.g. width 1080 and density 3 give
        // ceil(1071 / 2) = 536.
        defaultWidth = (int) Math.ceil((CommonUtils.screenWidth - 3 * CommonUtils.screenDensity) / 2);

        rootLayout = (RelativeLayout) inflater.inflate(R.layout.detail_desc_iteminfo2, null);
        itemImage = (AliImageView) rootLayout.findViewById(R.id.itemPic);
        priceView = (TextView) rootLayout.findViewById(R.id.tvPrice);
        itemTitleView = (TextView) rootLayout.findViewById(R.id.tvItemTitle);
        // The root is its own click target; onClick checks its ID before acting.
        rootLayout.setOnClickListener(this);
    }

    /**
     * 根据ratio计算出单项的宽度itemWidth
     * @param descModel 描述模块的ViewModel
     */
    private void resizeViews(DescViewModel descModel) {
        // Stays 0 when the ratio is empty or the calculation throws, so the check below falls back
        // to defaultWidth.
        int width = 0;
        int ssWidth = CommonUtils.screenWidth;

        if (!TextUtils.isEmpty(descModel.widthRatio)) {
            try {
                float ratio = Float.parseFloat(descModel.widthRatio);
                // Tiles per row is round(1/ratio), with itemSpacing between them; ratio 0.5 gives
                // (screenWidth - itemSpacing) / 2. A ratio above 2 rounds the divisor to 0, and
                // that ArithmeticException, like a parse failure, is caught and leaves width at 0.
                width = (ssWidth - (int)((1/ratio - 1) * DESCConstant.itemSpacing)) / Math.round(1/ratio);
            } catch (Exception e) {
                
            }
        }
        // 宽度无效时使用默认宽度
        if (width <= 0) {
            width = defaultWidth;
        }

        // The root has no layout params when it was inflated without a parent; it gets the params of
        // the container row (a LinearLayout) it goes into. Its width is set now, but the params are
        // applied only after the children are resized.
        ViewGroup.LayoutParams rootLayParams = rootLayout.getLayoutParams();
        if (rootLayParams == null) {
            rootLayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        rootLayParams.width = width;

        // The inflated image normally has XML params; new ones are made only if none exist, and
        // either way it becomes width by width.
        ViewGroup.LayoutParams imageParams = itemImage.getLayoutParams();
        if (imageParams == null) {
            imageParams = new ViewGroup.LayoutParams(width, width);
        }
        // Stored before loading so bindView requests the picture at the same size as the view.
        itemWidth = width;
        imageParams.width = width;
        imageParams.height = width;
        itemImage.setLayoutParams(imageParams);

        ViewGroup.LayoutParams titleParams = itemTitleView.getLayoutParams();
        if (titleParams == null) {
            titleParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        titleParams.width = width;
        itemTitleView.setLayoutParams(titleParams);

        rootLayout.setLayoutParams(rootLayParams);
    }

    @Override
    public View makeView(Object data) {
        return bindView( (DescViewModel) data );
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the root are handled, which bindView makes clickable only when navUrl or
        // itemId is set.
        if (v.getId() == rootLayout.getId()) {
            // Track
            modelTitle = TextUtils.isEmpty(modelTitle) ? "GotoDetail" : modelTitle;
            // Event 2101 carries the model title, set to "GotoDetail" above when empty and kept in
            // the field, plus the subtitle, itemId and avType in one argument.
            TrackUtils.commitEvent(pageName, 2101, modelTitle, null, null,
                    new String[]{ modelSubtitle + ",itemId=" + itemId + ",avType=" + avType });

            // Navigation
            if (!TextUtils.isEmpty(navUrl)) {
                // navUrl takes precedence over itemId, and an empty Bundle is passed.
                Bundle bundle = new Bundle();
                NavUtils.navigateWithBundle(context, navUrl, bundle);
            } else if(!TextUtils.isEmpty(itemId)) {
                Bundle bundle = new Bundle();
                // With no navUrl, the item ID is appended as the id query parameter to the third
                // entry of NavUrls.urls.
                NavUtils.navigateWithBundle(context, NavUrls.urls[2] + "?id=" + itemId, bundle);
            }
        }
    }  

    /**
     * 根据ItemInfo2的字符串数值填充对应视图
     * @param model 商品信息的ViewModel
     */
    public View bindView(DescViewModel model) {
        // A null or wrong-typed model yields an empty View rather than the shared root.
        if (model == null || !(model instanceof ItemInfo2ViewModel)) {
            return new View(this.context);
        }

        ItemInfo2ViewModel itemInfo2Model = (ItemInfo2ViewModel) model;
        String image = itemInfo2Model.picUrl;
        String price = itemInfo2Model.price;
        String itemTitle = itemInfo2Model.itemTitle;
        // These are stored before the completeness check below, so they are updated even when an
        // empty View is returned.
        this.navUrl = itemInfo2Model.navUrl;
        this.itemId = itemInfo2Model.itemId;
        this.avType = itemInfo2Model.avType;

        // 检查ItemInfo2对象的值是否完整
        if (image == null || price == null || itemTitle == null)
            return new View(this.context);

        // 1.根据Url设置是否可点击跳转
        if(TextUtils.isEmpty(navUrl) && TextUtils.isEmpty(itemId)) {
            // With neither a URL nor an item ID, the tile does not respond to taps.
            this.rootLayout.setClickable(false);
        } else {
            this.rootLayout.setClickable(true);
        }

        // 2.填充图像
        ImageLoadingOptions mainLoadingOptiona = new ImageLoadingOptions.Builder()
                                                    .setFailureImage(R.drawable.detail_img_load_fail)
                                                    .setPlaceholderImage(R.drawable.detail_img_load_fail)
                                                    .setActualScaleType(itemImage.getScaleType())
                                                    .build();
        // Sizes are applied before the image is loaded, and they use the model's ratio.
        resizeViews(model);
        // The image is requested at the width resizeViews picked.
        loadImage(this.itemImage, image, new ImageSize(itemWidth, itemWidth), null, mainLoadingOptiona);

        // 3.填充价格
        if (!TextUtils.isEmpty(price)) {
            // "12.50" becomes "￥ 12.50": the sign and space are small, "12" large and ".50" small.
            // "12.00" has zero decimals, so it is cut to "￥ 12", all of it large after the prefix.
            String sPrice = "￥ " + price;
            CharSequence priceFinalString;
            int dotPosition = sPrice.indexOf(".");
            // The two-character prefix means any dot in the price sits past index 0; a decimal
            // part that fails to parse is kept unchanged.
            if (dotPosition > 0) {
                String pricePart = sPrice.substring(dotPosition + 1);
                try {
                    if (!TextUtils.isEmpty(pricePart) && Integer.parseInt(pricePart) <= 0) {
                        sPrice = sPrice.substring(0, dotPosition);
                        dotPosition = -1;
                    }
                } catch (NumberFormatException e) { }
            }
            SpannableString spanSp = new SpannableString(sPrice);
            // Characters 0 to 2 are always the currency sign and its space.
            spanSp.setSpan(new AbsoluteSizeSpan(CommonUtils.smallSize), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (dotPosition > 0) {
                spanSp.setSpan(new AbsoluteSizeSpan(CommonUtils.largeSize), 2, dotPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanSp.setSpan(new AbsoluteSizeSpan(CommonUtils.smallSize), dotPosition, sPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spanSp.setSpan(new AbsoluteSizeSpan(CommonUtils.largeSize), 2, sPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            priceFinalString = spanSp;
            this.priceView.setText(priceFinalString);
        }

        // 4、填充商品标题
        if (!TextUtils.isEmpty(itemTitle))
            this.itemTitleView.setText(itemTitle);

        //5、阻止子View获取焦点
        this.rootLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // Returns the single root inflated in the constructor, now sized and filled for this
        // model.
        return rootLayout;
    }

}
