/*
 * Loads and sizes detail-page images for the detail SDK using Phenix and the image strategy
 * decider. loadImage fills in a default option, forces the detail strategy and business id 15, and
 * marks auto width or auto height from the view's layout params. It then wraps the caller's
 * listener in DetailImageLoadListenerImpl before startLoading configures the AliImageView and sets
 * its URL. Phenix success and failure listeners registered on the view apply scale types and pass
 * events to that wrapper, which resizes the view to the image's aspect ratio and then calls the
 * caller's listener.
 */
package com.taobao.cun.bundle.detail.sdk.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.adapter.core.IImageLoaderAdapter;
import com.taobao.android.detail.protocol.adapter.helper.ImageSize;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.trade.protocol.ImageLoadEvent;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageOption;
import com.taobao.android.trade.provider.ImageProvider;
import com.taobao.cun.util.StringUtil;
import com.taobao.phenix.intf.ImageInfo;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.tao.image.ImageStrategyConfig;
import com.taobao.tao.util.ImageStrategyDecider;

import java.util.ArrayList;
import java.util.List;

public class CTImageLoaderAdapter extends ImageProvider implements IImageLoaderAdapter{

    /**
     * A marker that can end a URL. getImageSizes, getCachedBitmap and startLoading strip it before
     * handing the URL to Phenix or the view.
     */
    private final String suffix = "END_IMAGE_URL";

    /**
     * Shared config used only by decideUrl, with the detail strategy, business id 15 and
     * sharpening off. loadImage instead builds a config per option inside startLoading.
     */
    private ImageStrategyConfig detailStrategyConfig =
            ImageStrategyConfig.newBuilderWithName("detail", 15).enableSharpen(false).build();

    @Override
    public List<ImageSize> getImageSizes(String str) {
        // Every occurrence of the marker is removed, not just a trailing one. A null str throws
        // NullPointerException here.
        String decideUrl = str.replaceAll(suffix, "");
        List<ImageInfo> images = Phenix.g().c(decideUrl);
        // The result stays null rather than becoming an empty list when Phenix returns null, so
        // callers must check for null.
        List<ImageSize> imageSizeList = null;
        if (images != null) {
            imageSizeList = new ArrayList<ImageSize>();
            for (ImageInfo imageInfo : images) {
                imageSizeList.add(new ImageSize(imageInfo.a, imageInfo.b));
            }
        }
        return imageSizeList;
    }

    /**
     * Returns null for an empty URL, for a null drawable from Phenix, or for a drawable whose
     * bitmap is missing or already recycled.
     */
    public Bitmap getCachedBitmap(String url) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(url)) {
            // Only a trailing marker is removed here, unlike getImageSizes(), which removes all of them.
            if (url.endsWith(suffix)) {
                url = url.substring(0, url.length() - suffix.length());
            }

            BitmapDrawable bmpDraw = Phenix.g().b(url);
            if (bmpDraw != null && bmpDraw.getBitmap() != null && !bmpDraw.getBitmap().isRecycled()) {
                bitmap = bmpDraw.getBitmap();
            }
        }
        return bitmap;
    }

    @Override
    public boolean isCached(String str) {
        // An image counts as cached only if getCachedBitmap yields a live bitmap, so a recycled
        // bitmap reads as not cached.
        if (!TextUtils.isEmpty(str)) {
            Bitmap bitmap = getCachedBitmap(str);
            return bitmap != null;
        }
        return false;
    }

    @Override
    public String decideUrl(String str, ImageSize imageSize) {
        // Null, empty or blank input yields an empty string. A null imageSize throws inside the
        // try, and the original URL is returned instead.
        String decideUrl = "";
        if (StringUtil.containsNonWhitespace(str)) {
            //计算失败时使用原地址
            decideUrl = str;
            try {
                decideUrl = ImageStrategyDecider.decideUrl(str, imageSize.width, imageSize.height, detailStrategyConfig);
            } catch (Exception e) {
            }
        }

        return decideUrl;
    }

    @Override
    public void loadImage(String url, AliImageView imageView) {
        // Both shorter overloads end in the four-argument loadImage, passing a null option and a
        // null listener.
        loadImage(url, imageView, (ImageOption) null);
    }

    @Override
    public void loadImage(String s, AliImageView aliImageView, ImageOption imageOption) {
        loadImage(s, aliImageView, imageOption, null);
    }

    @Override
    public void loadImage(String url, AliImageView imageView, ImageOption option,
                  ImageLoadListener imageLoadListener) {
        // A default option is created when none is given because startLoading rejects a null
        // option.
        if (option == null) {
            option = new ImageOption.ImageOptionBuilder().build();
        }

        // Overwrites strategyName and bizId even on a caller's option, and mutates that object;
        // since bizId becomes 15, the bizId == 0 check in startLoading is not reached from here.
        applyDefaultOptions(option);
        // The wrapper holds the caller's listener, which may be null, and the view it resizes when
        // the load succeeds.
        DetailImageLoadListenerImpl wrapperListener = new DetailImageLoadListenerImpl(
                imageLoadListener,
                imageView
        );
        // Example: a width of WRAP_CONTENT with a height of 200 px sets autoWidth. MATCH_PARENT is
        // negative, so it never counts as a specified size.
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        if (lp != null) {
            boolean isSpecifiedHeight = lp.height > 0;
            boolean isSpecifiedWidth = lp.width > 0;

            // autoWidth is set for a WRAP_CONTENT width with a positive height, and autoHeight for
            // the reverse; an option that arrives with either already set keeps it.
            if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT && isSpecifiedHeight) {

                //说明ImageView设置的是高度固定，宽度自适应
                option.autoWidth = true;

            } else if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT && isSpecifiedWidth) {
                //说明ImageView设置的是宽度固定，高度自适应
                option.autoHeight = true;
            }
        }

        // autoWidth wins over autoHeight when both are set, matching the order used in
        // startLoading.
        if (option.autoWidth) {
            //调整了大小，需要在图片加载成功时再次计算大小
            wrapperListener.scaleWidthFromHeight = true;
        } else if (option.autoHeight) {
            //调整了大小，需要在图片加载成功时再次计算大小
            wrapperListener.scaleHeightFromWidth = true;
        }

        // Any exception from startLoading is dropped here, so a failed call leaves the view
        // unchanged.
        try {
            startLoading(url, imageView, option, wrapperListener);
        } catch (Exception e) {
        }
    }

    /**
     * Sits between the Phenix success listener and the caller's listener. On success it first
     * resizes the target view to keep the image's aspect ratio in the flagged dimension, then
     * forwards the event. Failures are forwarded without touching the view.
     */
    public static class DetailImageLoadListenerImpl implements ImageLoadListener {

        ImageLoadListener delegate;

        /**
         * Set by loadImage when option.autoWidth is true; the width is then derived from the
         * view's current height.
         */
        boolean scaleWidthFromHeight;

        /**
         * Set by loadImage only when autoWidth is false and autoHeight is true; the height is then
         * derived from the view's current width.
         */
        boolean scaleHeightFromWidth;

        ImageView targetView;

        public DetailImageLoadListenerImpl(ImageLoadListener delegate,
                                           ImageView targetView) {
            this.delegate = delegate;
            this.targetView = targetView;
        }

        @Override
        public void onSuccess(ImageLoadEvent imageLoadEvent) {
            // Without a drawable no resizing happens, but the delegate is still notified below.
            Drawable event = imageLoadEvent.drawable;


            LogUtils.logDebug("TaobaoImageLoaderAdapter",
                       "DetailImageLoadListenerWrapper onSuccess called.");

            //计算自适应宽或者高
            if (targetView != null && event != null) {
                // The parent is invalidated and asked for layout. The view's width and height read
                // next are still the sizes from its last layout pass.
                ViewParent v = targetView.getParent();
                if (v instanceof View) {
                    ((View)v).invalidate();
                    v.requestLayout();
                }
                int width = targetView.getWidth();
                int height = targetView.getHeight();

                int dWidth = event.getIntrinsicWidth();
                int dHeight = event.getIntrinsicHeight();

                LogUtils.logDebug("TaobaoImageLoaderAdapter", "drawable width = " + dWidth);
                LogUtils.logDebug("TaobaoImageLoaderAdapter", "drawable height = " + dHeight);

                LogUtils.logDebug("TaobaoImageLoaderAdapter", "view width = " + width);
                LogUtils.logDebug("TaobaoImageLoaderAdapter", "view height = " + height);

                // Example with scaleWidthFromHeight: a 400x200 drawable in a view 150 px high
                // gives a width of 400 / 200 * 150 = 300. With neither flag set, the view's
                // current size is written back unchanged.
                if (dWidth > 0 && dHeight > 0) {
                    if (scaleWidthFromHeight) {
                        width = (int)((double)dWidth * 1.0 / dHeight * height);
                    } else if (scaleHeightFromWidth) {
                        height = (int)((double)dHeight * 1.0 / dWidth * width);
                    }

                    // A view that has not been laid out reports 0, so the derived size is also 0
                    // and the layout params are left alone.
                    if (height > 0 && width > 0) {
                        ViewGroup.LayoutParams lp2 = targetView.getLayoutParams();
                        // Existing params are modified in place. Only a view without params gets a
                        // new object through setLayoutParams.
                        if (lp2 != null) {
                            lp2.height = height;
                            lp2.width = width;
                        } else {
                            lp2 = new ViewGroup.LayoutParams(width, height);
                            targetView.setLayoutParams(lp2);
                        }
                    }
                    LogUtils.logDebug("TaobaoImageLoaderAdapter", "final view width = " + width);
                    LogUtils.logDebug("TaobaoImageLoaderAdapter", "final view height = " + height);

                }
            }

            // The delegate is called after any resizing, and it is also called when no resize was
            // possible.
            if (delegate != null) {
                delegate.onSuccess(imageLoadEvent);
            }
        }

        @Override
        public void onFailure(ImageLoadEvent failEvent) {
            if (delegate != null) {
                delegate.onFailure(failEvent);
            }
        }
    }

    /**
     * Null is ignored. On any other option, strategyName is replaced with detail and bizId with
     * 15, whatever the caller had set.
     */
    private void applyDefaultOptions(ImageOption option) {
        if (option != null) {
            //使用详情页的业务策略和默认质量
            option.strategyName = "detail";
            option.bizId = 15;
        }
    }

    private void startLoading(String url, final AliImageView target, ImageOption options,
                                 ImageLoadListener listener) {
        // A null view makes the call do nothing. An empty URL clears the drawable and registers no
        // listeners.
        if (target == null) {

            return;

        } else {

            if (TextUtils.isEmpty(url)) {
                target.setImageDrawable((Drawable) null);
            } else {

                // Both listeners are registered before the option check, so they stay attached to
                // the view even when an invalid option makes this method throw.
                target.succListener(
                        new ImageLoadSuccessListenerImpl(
                                options, target, listener)
                );

                target.failListener(
                        new ImageLoadFailureListenerImpl(
                                options, target, listener)
                );

                if (options == null || options.bizId == 0) {
                    throw new IllegalArgumentException("option is invalid");
                } else {
                    // Built only when the option has none and then stored back, so a reused option
                    // keeps its first config even if autoWidth or autoHeight change later.
                    if (options.strategyConfig == null) {
                        // Falls back to the strategy name default when strategyName is null, which
                        // cannot happen for options that come through loadImage.
                        ImageStrategyConfig.Builder builder =
                                ImageStrategyConfig.newBuilderWithName(
                                        options.strategyName != null ? options.strategyName : "default",
                                        options.bizId
                                ).enableSharpen(options.sharpen);

                        // autoWidth is checked before autoHeight here, the same order the caller
                        // uses, so with both set the two paths agree.
                        if (options.autoWidth) {
                            // With autoWidth, the final width is fixed at 10000 and the final
                            // height at 0. autoHeight swaps the two values, and with neither flag
                            // no final size is set.
                            builder.setFinalWidth(10000);
                            builder.setFinalHeight(0);
                        } else if (options.autoHeight) {
                            builder.setFinalHeight(10000);
                            builder.setFinalWidth(0);
                        }

                        options.strategyConfig = builder.build();
                    }

                    // scaleType applies while the image loads. The success listener later switches
                    // to successScaleType, or back to scaleType if the bitmap is unusable, and the
                    // failure listener switches to failureScaleType.
                    if (options.scaleType != null) {
                        target.setScaleType(options.scaleType);
                    }

                    // The URL is rewritten only when width and height are both positive.
                    if (options.width > 0 && options.height > 0) {
                        // The decider sees the URL with its marker still attached, because the
                        // marker is stripped only after this rewrite.
                        url = ImageStrategyDecider.decideUrl(url, options.width, options.height, options.strategyConfig);
                    }

                    if (url.endsWith(suffix)) {
                        url = url.substring(0, url.length() - suffix.length());
                    }

                    // 0 leaves the current placeholder in place; the error image is always set.
                    if (options.placeholderId != 0) {
                        target.setPlaceHoldImageResId(options.placeholderId);
                    }
                    target.setErrorImageResId(options.errorResId);
                    target.setStrategyConfig(options.strategyConfig);

                    // The URL is set last, after the placeholder, error image and strategy config
                    // have been applied to the view.
                    target.setImageUrl(url);
                }
            }

        }
    }


    /**
     * Applies failureScaleType as the scale type on failure and forwards the event with only the
     * url filled.
     */
    public static class ImageLoadFailureListenerImpl implements IPhenixListener<FailPhenixEvent> {
        private ImageOption option;
        private AliImageView view;
        private ImageLoadListener listener;

        public ImageLoadFailureListenerImpl(
                ImageOption option, AliImageView view, ImageLoadListener listener){
            this.option = option;
            this.view = view;
            this.listener = listener;
        }

        @Override
        public boolean onHappen(FailPhenixEvent event) {
            if (view != null) {
                AliImageView aliImageView = view;
                if (aliImageView != null) {

                    if (option != null && option.failureScaleType != null) {
                        aliImageView.setScaleType(option.failureScaleType);
                    }

                    if (listener != null) {
                        ImageLoadEvent loadEvent = new ImageLoadEvent(event.c(), null);
                        listener.onFailure(loadEvent);
                    }
                }
            }

            // Returns false in every case, whereas the success listener returns true for a usable
            // bitmap.
            return false;
        }
    }

    /**
     * Returns true only when the loaded bitmap is usable; otherwise it applies scaleType and the
     * listener is not told.
     */
    public static class ImageLoadSuccessListenerImpl implements IPhenixListener<SuccPhenixEvent> {

        private ImageOption option;
        private AliImageView view;
        private ImageLoadListener listener;

        public ImageLoadSuccessListenerImpl(
                ImageOption option, AliImageView view, ImageLoadListener listener){
            this.option = option;
            this.view = view;
            this.listener = listener;
        }

        @Override
        public boolean onHappen(SuccPhenixEvent event) {
            boolean ret = false;
            if (view != null) {
                AliImageView aliImageView = view;
                if (aliImageView != null) {

                    BitmapDrawable bmpDraw = event.a();
                    // Example: a recycled bitmap skips successScaleType, restores option.scaleType
                    // and returns false.
                    if (bmpDraw != null && bmpDraw.getBitmap() != null && !bmpDraw.getBitmap().isRecycled()) {

                        if (option != null && option.successScaleType != null) {
                            aliImageView.setScaleType(option.successScaleType);
                        }

                        if (listener != null) {
                            ImageLoadEvent loadEvent = new ImageLoadEvent(event.c(), event.a());
                            loadEvent.immediate = event.d();
                            listener.onSuccess(loadEvent);
                        }

                        ret = true;
                    } else {
                        if (option != null && option.scaleType != null) {
                            aliImageView.setScaleType(option.scaleType);
                        }
                    }
                }
            }

            return ret;
        }
    }
}
