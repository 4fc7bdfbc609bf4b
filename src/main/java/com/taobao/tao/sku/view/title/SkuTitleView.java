/*
 * Binds the title bar's existing child views, found by id in the given root, and fills them as the
 * presenter calls in. The photo's tag carries a SkuImageVO holding the current image url and
 * description, created on the first setPreviewPicUrl call and updated in place after that. The
 * price field is built as styled text: a bold main price in the current style colour, with an
 * optional sub price on a second line. Requests to show the large image or to close are passed to
 * mMainView when it is set.
 */
package com.taobao.tao.sku.view.title;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.protocol.adapter.helper.ImageSize;
import com.taobao.android.trade.protocol.ImageOption;
import com.taobao.tao.sku.entity.bean.TitlePriceVO;
import com.taobao.tao.sku.entity.dto.SkuImageVO;
import com.taobao.tao.sku.presenter.title.ITitlePresenter;
import com.taobao.tao.sku.util.SkuUtils;
import com.taobao.tao.sku.view.base.BaseSkuView;

import com.taobao.android.sku.R;
import unnamed.SkuTitleCloseClickListener;
import unnamed.SkuTitlePicClickListener;

/**
 * 售卖详情标题栏视图。
 * <p/>
 * 标题栏显示是否已经选择、价格、数量、预览图片和关闭按钮。
 *
 */
public class SkuTitleView extends BaseSkuView<ITitlePresenter> implements ISkuTitleView {

    private Context mContext;
    private View mRootView;
    private TextView mSkuPrice;
    private TextView mSkuQuantity;
    private TextView mSkuChoosed;
    private AliImageView mSkuPhoto;

    /**
     * The photo and the close button are used without null checks, so the root must contain those
     * ids.
     */
    public SkuTitleView(ViewGroup rootView, Context context) {
        mContext = context;
        mRootView = rootView;
        // 标题栏基本元素初始化
        mSkuPrice = (TextView) rootView.findViewById(R.id.tv_skucard_price);
        mSkuQuantity = (TextView) rootView.findViewById(R.id.tv_skucard_quantity);
        mSkuChoosed = (TextView) rootView.findViewById(R.id.tv_sku_choosed);
        mSkuPhoto = (AliImageView) rootView.findViewById(R.id.img_skucard_photo);
        mSkuPhoto.setDrawingCacheEnabled(true);
        mSkuPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mSkuPhoto.setOnClickListener(new SkuTitlePicClickListener(this));
        rootView.findViewById(R.id.btn_skucard_closecard).setOnClickListener(
                new SkuTitleCloseClickListener(this));
        // Base colour for the price field; the spans set in setPrice override it for each part.
        setColorStyle();
    }

    @Override
    public void setPreviewPicUrl(String imgUrl, String desc) {
        SkuImageVO picInfo = null;
        // Reusing the tagged object keeps the url and description between calls.
        Object tag = mSkuPhoto.getTag();
        if (tag instanceof SkuImageVO) {
            picInfo = (SkuImageVO) mSkuPhoto.getTag();
        } else {
            picInfo = new SkuImageVO();
            mSkuPhoto.setTag(picInfo);
        }
        // 被调用表明需要改变图片
        if (!TextUtils.isEmpty(imgUrl)) {
            // The tag is updated before loading, so it holds the new url even if the loader
            // throws.
            picInfo.mImgUrl = imgUrl;
            picInfo.mDesc = TextUtils.isEmpty(desc) ? "商品款式" : desc;

            try {
                // The image is requested at 210 x 210 (shown cropped to the centre, as set up in
                // the constructor), with the same drawable used as placeholder and error image.
                ImageOption options = new ImageOption.ImageOptionBuilder()
                        .setDefaultResId(R.drawable.ic_taosku_empty_tip_taobao)
                        .setErrorResId(R.drawable.ic_taosku_empty_tip_taobao).build();
                ImageLoaderCenter.getLoader(mContext).loadImage(mSkuPhoto, imgUrl,
                        new ImageSize(210, 210), null, options);
            } catch (Throwable throwable) {
            }

        } else if (TextUtils.isEmpty(picInfo.mImgUrl)) {
            picInfo.mDesc = "商品款式";
        }

    }

    @Override
    public void setQuantity(String qty) {
        // Null or empty hides the quantity instead of showing blank text.
        if (TextUtils.isEmpty(qty)) {
            mSkuQuantity.setVisibility(View.GONE);
        } else {
            mSkuQuantity.setText(qty);
            mSkuQuantity.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setChoiceTip(String tip) {
        // Set as given, with no empty check.
        mSkuChoosed.setText(tip);
    }

    @Override
    public void setPrice(TitlePriceVO data) {
        // A null price keeps the previous price text.
        if (data == null) {
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();

        //主价格
        if (!TextUtils.isEmpty(data.price)) {
            String tempPrice = SkuUtils.beautyMoney(data.price);
            // Plain concatenation, so a null name or currency appears as the text "null".
            String priceText = data.priceName + data.monetary + tempPrice;
            SpannableString priceStr = new SpannableString(priceText);
            int currentColor = SkuUtils.getCurrentStyleColor(mContext);
            priceStr.setSpan(new ForegroundColorSpan(currentColor), 0, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceStr.setSpan(new StyleSpan(Typeface.BOLD), 0, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(priceStr);
        }

        //副价格
        if (!TextUtils.isEmpty(data.subPrice)) {
            // The line break is added only when a sub price exists; with no main price, the text
            // then starts with an empty line.
            builder.append("\n");
            String originPrice = SkuUtils.beautyMoney(data.subPrice);
            String originPriceText = data.subPriceName + data.subMonetary + originPrice;
            SpannableString originPriceStr = new SpannableString(originPriceText);
            // The sub price uses the normal text colour and is not bold.
            int color = mContext.getResources().getColor(R.color.taosku_text_nor_fg);
            originPriceStr.setSpan(new ForegroundColorSpan(color), 0, originPriceText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(originPriceStr);
        }

        // When both prices are empty, the builder is empty and the field is cleared.
        mSkuPrice.setText(builder);
    }

    @Override
    public void viewLargeImage(SkuImageVO data) {
        // mMainView comes from the base class; when it is null, the request is dropped.
        if (null != mMainView) {
            mMainView.viewLargeImage(data);
        }
    }

    @Override
    public void dismiss() {
        if (null != mMainView) {
            mMainView.requestClose();
        }
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    private void setColorStyle() {
        mSkuPrice.setTextColor(SkuUtils.getCurrentStyleColor(mContext));
    }
}
