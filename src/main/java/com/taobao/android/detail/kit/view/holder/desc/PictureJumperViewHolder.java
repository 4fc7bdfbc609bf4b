/*
 * Builds a new full-width image view on each call: makeView casts the data to DescViewModel, and
 * bindView returns a blank View unless the model is a PictureJumperViewModel with a non-empty
 * picUrl. The picture is loaded by the inherited loadImage, and a tap is tracked before any
 * navigation.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.PictureJumperViewModel;

/**
 * 描述模块 - 活动图片：整宽的图片，点击打开 jumpUrl。
 */
public class PictureJumperViewHolder extends DescViewHolder {

    public PictureJumperViewHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView(Object data) {
        return bindView((DescViewModel) data);
    }

    public View bindView(DescViewModel model) {
        if (!(model instanceof PictureJumperViewModel) || TextUtils.isEmpty(((PictureJumperViewModel) model).picUrl)) {
            return new View(context);
        }
        final PictureJumperViewModel jumper = (PictureJumperViewModel) model;
        AliImageView imageView = new AliImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // With WRAP_CONTENT height, adjustViewBounds lets the height follow the picture's aspect
        // ratio across the full width.
        imageView.setAdjustViewBounds(true);
        // FIT_XY stretches the picture to whatever bounds the view ends up with.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        loadImage(imageView, jumper.picUrl, null, null, null);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is recorded even when there is no jumpUrl; navigation happens only
                // when jumpUrl is non-empty.
                TrackUtils.trackClick(TrackType.BUTTON, "DESC-PictureJumper");
                if (!TextUtils.isEmpty(jumper.jumpUrl)) {
                    NavUtils.navigate(context, jumper.jumpUrl);
                }
            }
        });
        return imageView;
    }
}
