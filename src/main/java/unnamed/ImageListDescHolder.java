/*
 * Renders an image description block whose height follows the model's aspect ratio at full screen
 * width. measureLayout sizes the FrameLayout root. bindImages stacks scaled images until that
 * height is filled. addItemViews overlays child image items at positions given as fractions of the
 * container. createView calls these in that order, and both later steps need the containerHeight
 * that measureLayout sets. Tapping a stacked image posts a WrapperModel holding its URL.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ImageListDescHolder extends DescViewHolder implements View.OnClickListener {
    private ViewGroup rootView;
    /**
     * containerWidth starts at the screen width; containerHeight stays 0 until measureLayout runs.
     */
    private int containerHeight, containerWidth = UiUtils.screenWidth;
    private ArrayList<ImageItemHolder> imageHolders;
    private DescViewHolderFactory holderFactory = new DescViewHolderFactory();
    /**
     * Reference size of 620 by 400; each stacked image keeps this aspect ratio at container width.
     */
    private final int refImageWidth = 620;
    private final int refImageHeight = 400;
    private LinearLayout imageContainer;

    public ImageListDescHolder(Context context) {
        super(context);
        rootView = new FrameLayout(this.context);
        layoutState = LayoutState.WAITTINGDATA;
    }

    /**
     * Only ImageItemHolder children are placed; any other holder is skipped. Left and top are the
     * container size times the holder's ratios, then pulled back so the measured view fits inside.
     * Example: width 1080 and left ratio 0.9 give 972; a 200 px wide view would overflow, so left
     * becomes 880. An exception is logged and stops the remaining items.
     */
    private void addItemViews(ArrayList<DescModel> items) {
        try {
            if (items != null && !items.isEmpty()) {
                for (DescModel descModel : items) {
                    DescViewHolder holder = holderFactory.createDescViewHolder(context, descModel);
                    if (holder instanceof ImageItemHolder) {
                        if (imageHolders == null) {
                            imageHolders = new ArrayList<ImageItemHolder>();
                        }
                        ImageItemHolder imageItemHolder = (ImageItemHolder) holder;
                        imageHolders.add(imageItemHolder);
                        View view = holder.createView(descModel);
                        holder.bindData(descModel);
                        if (view != null) {
                            int left = (int) (containerWidth * imageItemHolder.getLeftRatio());
                            int top = (int) (containerHeight * imageItemHolder.getTopRatio());

                            view.measure(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                            if (view.getMeasuredWidth() + left > containerWidth) {
                                left = containerWidth - view.getMeasuredWidth();
                            }
                            if (view.getMeasuredHeight() + top > containerHeight) {
                                top = containerHeight - view.getMeasuredHeight();
                            }

                            // The item's existing FrameLayout params are reused when present;
                            // otherwise wrap-content params carry the computed margins.
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageItemHolder.createView(descModel).getLayoutParams();
                            if (params == null) {
                                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                            params.leftMargin = left;
                            params.topMargin = top;
                            rootView.addView(view, params);
                        }
                    }
                }
            }
        } catch (Exception e) {
            TrackLogger.logThrowable(e);
        }
    }

    /**
     * 绑定商品描述长图
     */
    private void bindImages(ImageDescModel data) {
        // Each image is containerWidth / 620 * 400 tall, rounded. Images are added only while the
        // stacked height is below containerHeight, and the last one is trimmed to fit. Example:
        // width 1080 gives 697; with a 1620 container the heights are 697, 697 and 226, and later
        // URLs are skipped.
        ArrayList<String> imgs = data.urls;

        if (imgs == null || imgs.isEmpty()) {
            return;
        }

        imageContainer = createImageRow();
        int extendHeight = 0;
        for (int i = 0; i < imgs.size(); i++) {
            if (extendHeight < containerHeight) {
                AliImageView imageView = new AliImageView(context);
                double ratio = (double) containerWidth / refImageWidth;
                int imageHeight = (int) Math.round(ratio * refImageHeight);
                if (imageHeight + extendHeight > containerHeight) {
                    imageHeight = containerHeight - extendHeight;
                }
                imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, imageHeight));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageOptions options = new ImageOptions.Builder()
                        .setErrorResId(R.drawable.detail_img_load_fail)
                        .setErrorScaleType(ImageView.ScaleType.CENTER_CROP)
                        .build();
                loadImage(imageView, imgs.get(i), null, null, options);
                // The URL is stored as the tag so onClick can read it back.
                imageView.setTag(imgs.get(i));
                imageView.setOnClickListener(this);
                imageContainer.addView(imageView);
                extendHeight += imageHeight;
            }
        }
        rootView.addView(imageContainer);

        // The posted count is the full URL list size, including URLs skipped for lack of height.
        Map<String, Object> map = new HashMap<String, Object>(1);
        map.put("DESCPicNum", imgs.size());
        CodePayloadItem item = new CodePayloadItem();
        item.code = 20907;
        item.payload = map;
        EventCenterManager.post(context, item);
    }

    private LinearLayout createImageRow() {
        LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(new LinearLayout.LayoutParams(-1,
                -2));
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(1);
        return container;
    }

    private void measureLayout(ImageDescModel data) {
        // Height equals width times ratioHeight / ratioWidth, rounded. Example: width 1080 with
        // ratioWidth 2 and ratioHeight 3 gives 1620.
        containerHeight = (int) Math.round(1.0 * containerWidth * data.ratioHeight / data.ratioWidth);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(containerWidth, containerHeight);
        rootView.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // Only views tagged with a String react. The event has index 0 and one image URL passed
        // through decideLowNetUrl with 430, and the raw URL goes into tags.
        if (v.getTag() instanceof String) {
            String imageUrl = (String) v.getTag();
            ClickTrackInfo info = new ClickTrackInfo();
            info.tracked = true;
            info.index = 0;
            info.clickedView = v;
            ArrayList<String> imgs = new ArrayList<String>(1);
            imgs.add(ImageUrlHelper2.decideLowNetUrl(imageUrl, 430));
            info.tags.add(imageUrl);
            info.setImageUrls(imgs);
            WrapperModel model = new WrapperModel(info);
            EventCenterManager.post(context, model);
        }
    }

    @Override
    public View createView(DescModel descModel) {
        // A null or other model type returns the empty root and is not marked initialized.
        if (descModel != null && descModel instanceof ImageDescModel) {
            ImageDescModel data = (ImageDescModel) descModel;
            measureLayout(data);
            bindImages(data);
            addItemViews(data.getItems());
            layoutState = LayoutState.INITIALIZED;
        }
        return rootView;
    }
}
