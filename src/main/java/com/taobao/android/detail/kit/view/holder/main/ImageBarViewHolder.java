/*
 * Shows an image from the model's URL inside a full-width FrameLayout, then styles the container
 * through RenderManager on every bind. The image view is created on the first bind that has a URL
 * and reused afterwards, so later binds only reload it.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.adapter.helper.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.vmodel.main.ImageBarViewModel;
import com.tmall.stylekit.manager.RenderManager;

/**
 * A full-width image banner, styled through the "ImageBar" key prefixed by the component's
 * style.
 */
public class ImageBarViewHolder extends DetailViewHolder<ImageBarViewModel>{

    private FrameLayout container;
    private AliImageView image;

    public ImageBarViewHolder(Context context){
        super(context);
    }

    @Override
    protected View createView(Context context){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        container = new FrameLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    @Override
    protected void bindData(ImageBarViewModel viewModel){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        // An empty URL leaves any image from an earlier bind in place; styling still runs.
        if(!TextUtils.isEmpty(viewModel.imageUrl)){

            if(image == null){
                image = new AliImageView(mContext);
                // Sized to the screen width so the image spans the row, with a wrapped height.
                image.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                this.container.addView(image);
            }

            // Passes -1 for both sizes with autoFit set, rather than a fixed bound.
            ImageSize wh = new ImageSize(-1, -1);
            wh.autoFit = true;
            ImageLoaderCenter.getLoader(mContext).loadImage(image, viewModel.imageUrl, wh);
        }
        // A null style makes the key plain "ImageBar".
        String prefix = DetailModelUtils.nullToEmpty(viewModel.componentModel.style);
        String theme = ThemeEngine.getThemeName(viewModel.themeModel);
        RenderManager.getInstance().renderSingleView(container, prefix + "ImageBar", theme);
    }
}
