/*
 * Renders one image model as a fixed-size FrameLayout: a full-width picture with item views and
 * hotspots stacked on top at positions given as fractions. bindView runs its steps in an order the
 * code depends on. updateSize sets height from the image's aspect ratio, addImage adds the picture
 * first so it sits beneath later children, and layoutItems uses width and height to place each
 * visible child model through a holder from the factory. Tapping the picture posts a click event
 * carrying its URL and a low-network variant. layoutState moves from WAITTINGDATA to INITIALIZED
 * once a bind with an image model completes.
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
import com.taobao.android.detail.kit.R;

public class DescImageGroupHolder extends DescViewHolder<DescModel> implements View.OnClickListener {
    private ViewGroup container;
    /**
     * Fixed at the screen width when the holder is created.
     */
    private int width = UiUtils.screenWidth;
    /**
     * Zero until updateSize runs. addImage and layoutItems both read it, so updateSize must come
     * first.
     */
    private int height;
    /**
     * Holds every image item holder created across binds; the list is created on first use.
     */
    private ArrayList<ImageItemHolder> viewHolders;
    private DescViewHolderFactory holderFactory = new DescViewHolderFactory();

    public DescImageGroupHolder(Context context) {
        super(context);
        container = new FrameLayout(this.context);
        layoutState = LayoutState.WAITTINGDATA;

    }

    private void layoutItems(ArrayList<DescModel> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        try {
            for (DescModel model : list) {
                // Hidden models are skipped. Holders other than image items and hotspots are
                // created and then dropped.
                if (!model.isVisible()) {
                    continue;
                }
                DescViewHolder holder = holderFactory.createDescViewHolder(context,
                        model);
                if (holder instanceof ImageItemHolder) {
                    if (viewHolders == null) {
                        viewHolders = new ArrayList<ImageItemHolder>();
                    }
                    ImageItemHolder viewHolder = (ImageItemHolder) holder;
                    viewHolders.add(viewHolder);
                    View view = viewHolder.bindView(model);
                    ((ImageItemHolder) viewHolder).bindData(model);
                    if (null != view) {
                        // Positions come from the ratios and are then pulled back so the measured
                        // view fits inside. E.g. width 1080 and left ratio 0.9 give 972; a 200 px
                        // wide view would end at 1172, so left becomes 880.
                        int left = (int) (width * viewHolder.getLeftRatio());
                        int top = (int) (height * viewHolder.getTopRatio());
                        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        if (view.getMeasuredWidth() + left > width) {
                            left = width - view.getMeasuredWidth();
                        }
                        if (view.getMeasuredHeight() + top > height) {
                            top = height - view.getMeasuredHeight();
                        }
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewHolder
                                .bindView(model).getLayoutParams();
                        // Keeps the view's own layout params when they exist, otherwise uses
                        // wrap-content; only the margins are set here.
                        if (params == null) {
                            params = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        params.leftMargin = left;
                        params.topMargin = top;
                        container.addView(view, params);
                    }
                } else if (holder instanceof DescHotspotHolder) {
                    DescHotspotHolder hotspotHolder = (DescHotspotHolder) holder;
                    hotspotHolder.bindView(model);
                    hotspotHolder.bindData(model);
                    // The hotspot holder adds its own view to the container, with margins scaled
                    // from this width and height.
                    hotspotHolder.layoutHotspot((ViewGroup) container, width, height);
                }

            }
        } catch (Exception e) {
            // A failure stops layout of the remaining models but keeps those already added; the
            // exception is only logged.
            TrackLogger.logThrowable(e);
        }
    }

    private void addImage(DescImageModel desc) {
        String picUrl = desc.url;
        AliImageView imageView = new AliImageView(context);
        // The picture fills the container width at the computed height, center-cropped.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setErrorResId(R.drawable.detail_img_load_fail)
                .setErrorScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
        loadImage(imageView, picUrl, new Span(width,
                        height),
                null, imageOptions);
        // This URL tag is what onClick reads back to build the event.
        imageView.setTag(picUrl);
        imageView.setOnClickListener(this);
        this.container.addView(imageView);
    }

    private void updateSize(DescImageModel dataList) {
        int descImageWidth = dataList.imageWidth;
        int descImageHeight = dataList.imageHeight;
        // Keeps the image's aspect ratio at full width, e.g. width 1080 and a 750 by 1000 image
        // give round(1440.0) = 1440.
        height = (int) Math.round(1D * width
                * descImageHeight / descImageWidth);

        ViewGroup.LayoutParams containerLayoutParams = new ViewGroup.LayoutParams(width, height);
        container.setLayoutParams(containerLayoutParams);

    }


    @Override
    public void onClick(View view) {
        // Only views tagged with a String URL post an event.
        if (view.getTag() instanceof String) {
            String url = (String) view.getTag();

            ClickTrackInfo info = new ClickTrackInfo();
            info.tracked = true;
            info.type = 0;
            info.view = view;

            ArrayList<String> newUrls = new ArrayList<String>(1);
            // Asks the helper for a low-network URL, passing 430, and sends it alongside the
            // original URL.
            newUrls.add(ImageUrlHelper2.decideLowNetUrl(url, 430));

            info.originalUrls.add(url);
            info.setLowNetUrls(newUrls);

            WrapperModel wrapperModel = new WrapperModel(info);
            EventCenterManager.post(context, wrapperModel);
        }

    }

    @Override
    public View bindView(DescModel data) {
        // A null model or one of another type returns the container unchanged and leaves
        // layoutState as it was.
        if (data == null || (!(data instanceof DescImageModel))) {
            return container;
        }
        DescImageModel desc = (DescImageModel) data;
        updateSize(desc);
        addImage(desc);
        layoutItems(desc.getItems());
        layoutState = LayoutState.INITIALIZED;
        return container;
    }


    @Override
    public boolean bindData(DescModel data) {

        return super.bindData(data);
    }
}
