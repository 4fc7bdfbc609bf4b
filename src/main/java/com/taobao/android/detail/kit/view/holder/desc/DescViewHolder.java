/*
 * Base for description-module view holders. It caches the context, its inflater and its resources
 * for subclasses, and tracks whether a holder has finished building its view. loadImage merges
 * loading options and a target size into one request for the shared image loader adapter.
 * buildTextView lazily creates one styled, full-width text button per holder.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.helper.ImageLoadingOptions;
import com.taobao.android.detail.protocol.adapter.helper.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageOption;
import com.taobao.android.trade.protocol.TradeViewHolder;

/**
 * 描述信息模块Item ViewHolder
 */
public abstract class DescViewHolder implements TradeViewHolder<DescViewModel, Object> {
    protected Context context;
    protected Application application;
    protected LayoutInflater inflater;
    protected Resources resources;

    /**
     * Subclasses move this to INITIALIZED once their view is built, and isInitialized reads it.
     */
    protected LayoutState layoutState = LayoutState.WAITTINGDATA;

    public static enum LayoutState {
        WAITTINGDATA, INITIALIZED
    }

    protected String modelTitle;
    protected String modelSubtitle;
    protected TextView textView;

    public DescViewHolder(Context context) {
        this.context = context;
        // Stays null unless the holder was given the Application itself.
        if (this.context instanceof Application) {
            this.application =  (Application) this.context;
        }
        this.inflater = LayoutInflater.from(context);
        this.resources = this.context.getResources();
    }

    public boolean isInitialized() {
        return layoutState == LayoutState.INITIALIZED;
    }

    public boolean bindModel(DescViewModel model) {
        // Stores the model's tracking name and params as title and subtitle for subclasses, and
        // always reports success.
        modelTitle = model.trackName;
        modelSubtitle = model.trackParams;
        return true;
    }

    /**
     * 加载图片的接口
     */
    public void loadImage(AliImageView imageView, String url, ImageSize imageSize, ImageLoadListener imageLoadListener, ImageLoadingOptions imageLoadingOptions) {
        // A missing view or an empty URL skips the request entirely.
        if (imageView == null || TextUtils.isEmpty(url)){
            return;
        }

        ImageOption option = null;
        // With neither loading options nor a size, the adapter receives a null option.
        if (imageLoadingOptions != null){
            option = new ImageOption.ImageOptionBuilder()
                    .setWidth(imageLoadingOptions.getWidth())
                    .setScaleType(imageLoadingOptions.getScaleType())
                    .setHeight(imageLoadingOptions.getHeight())
                    .setFailurePlaceholder(imageLoadingOptions.getFailureResId())
                    .setPlaceholderResId(imageLoadingOptions.getPlaceholderResId())
                    .build();
        }

        // An explicit size takes priority over any width and height copied from the options.
        if (imageSize != null) {
            if (option == null) {
                option = new ImageOption.ImageOptionBuilder().setWidth(imageSize.width).setHeight(imageSize.height).build();
            } else {
                option.width = imageSize.width;
                option.height = imageSize.height;
            }
        }

        DetailAdapterManager.getImageLoaderAdapter().loadImage(url, imageView, option, imageLoadListener);
    }

    /**
     * 构建文字按钮
     */
    public View buildTextView(String text, View.OnClickListener onClickListener) {
        // Missing text or a missing listener yields an empty placeholder View instead of a button.
        if (TextUtils.isEmpty(text) || onClickListener == null) {
            return new View(context);
        }

        // The TextView is built once and reused, so later calls replace the text and listener of
        // the same view.
        if (textView == null) {
            textView = new TextView(context);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setBackgroundColor(resources.getColor(R.color.detail_white));
            textView.setPadding(0, CommonUtils.dp2px(10), 0, CommonUtils.dp2px(10));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(resources.getColor(R.color.detail_gray));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
        textView.setText(text);
        textView.setOnClickListener(onClickListener);
        return textView;
    }
}
