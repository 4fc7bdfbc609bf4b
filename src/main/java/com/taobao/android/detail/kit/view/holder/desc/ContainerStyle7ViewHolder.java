/*
 * Builds a fixed-aspect FrameLayout for a container model. The container's height comes from the
 * screen width and the model's width/height ratio. A full-size banner image is added first. Then
 * each enabled child model is turned into a holder by the factory and placed on top of the banner.
 * SKU bar children are placed by fractional offsets clamped inside the container, and hot-area
 * children lay themselves out into it. buildView must run these steps in this order because the
 * banner and the children both read containerHeight, and tapping the banner posts a gallery event
 * built from the URL stored in its tag.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.ImageUrlUtil;
import com.taobao.android.detail.kit.view.factory.impl.desc.DescViewHolderFactory;
import com.taobao.android.detail.protocol.adapter.helper.ImageLoadingOptions;
import com.taobao.android.detail.protocol.adapter.helper.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.sdk.event.basic.PopPicGalleryEvent;
import com.taobao.android.detail.sdk.event.params.GalleryDTO;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.container.Style7ContainerModel;
import com.taobao.android.trade.event.EventCenterCluster;

import java.util.ArrayList;

public class ContainerStyle7ViewHolder extends DescViewHolder implements View.OnClickListener{
    //容器为使用此holder的容器的宽度
    private int containerWidth = CommonUtils.screenWidth;
    private DescViewHolderFactory holderFactory = new DescViewHolderFactory();
    /**
     * Instance initializers run after the superclass constructor, so context is already set here;
     * every buildView call returns this same container.
     */
    private ViewGroup container = new FrameLayout(context);
    //保存外层容器高度
    private int containerHeight;
    /**
     * Created lazily on the first SKU bar child and only appended to afterwards.
     */
    private ArrayList<SkuBarViewHolder> skuBarHolders;

    @Override
    public View makeView(Object model) {
        return buildView((DescViewModel) model);
    }

    public ContainerStyle7ViewHolder(Context context) {
        super(context);
        layoutState = LayoutState.WAITTINGDATA;
    }

    /**
     * 绑定页面元素的数据
     */
    private void bindModels(ArrayList<DescViewModel> models) {
        // Null or empty children leave only the banner in the container.
        if (models == null || models.isEmpty()) {
            return;
        }

        try {
            for (DescViewModel model : models) {
                // Disabled children get no holder and no view.
                if (!model.isEnabled()) {
                    continue;
                }
                DescViewHolder holder = holderFactory.createViewHolder(context, model);
                if (holder instanceof SkuBarViewHolder){
                    if (skuBarHolders == null){
                        skuBarHolders = new ArrayList<SkuBarViewHolder>();
                    }
                    SkuBarViewHolder skuBarViewHolder = (SkuBarViewHolder)holder;
                    skuBarHolders.add(skuBarViewHolder);
                    View v = skuBarViewHolder.bindModel4(model);
                    skuBarViewHolder.bindModel(model);
                    if (v != null){
                        // Offsets are fractions of the container: with width 1080 and offsetX 0.9,
                        // left starts at 972.
                        int left = (int)(containerWidth * skuBarViewHolder.getOffsetX());
                        int top = (int)(containerHeight * skuBarViewHolder.getOffsetY());

                        // Measured with unspecified specs so the view reports its natural size
                        // before it is clamped.
                        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        // Pulls the view back so its right edge stays inside: a 200 px wide view
                        // at 972 in a 1080 px container moves to 880. A view wider than the
                        // container gets a negative margin.
                        if (v.getMeasuredWidth() + left > containerWidth){
                            left = containerWidth - v.getMeasuredWidth();
                        }

                        if (v.getMeasuredHeight() + top > containerHeight){
                            top = containerHeight - v.getMeasuredHeight();
                        }
                        // Reuses any FrameLayout params the view already carries, so only its
                        // margins are overwritten.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)skuBarViewHolder.bindModel4(model).getLayoutParams();
                        if (params == null){
                            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        }
                        params.leftMargin = left;
                        params.topMargin = top;
                        container.addView(v, params);
                    }
                } else if (holder instanceof HotAreaViewHolder){
                    HotAreaViewHolder hotAreaViewHolder = (HotAreaViewHolder)holder;
                    hotAreaViewHolder.bindView(model);
                    hotAreaViewHolder.bindModel(model);
                    hotAreaViewHolder.layoutInto(container, containerWidth, containerHeight);
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * 添加图片区域
     */
    private void addBannerImage(Style7ContainerModel model) {
        String picUrl = model.picUrl;
        AliImageView detailImage = new AliImageView(context);
        // The banner is as tall as the computed container, so it fills the whole frame under the
        // children.
        detailImage.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, containerHeight));
        detailImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageLoadingOptions options = new ImageLoadingOptions.Builder()
                .setFailureImage(R.drawable.detail_img_load_fail)
                .setActualScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
        // The container's pixel size is passed as the request size, which loadImage applies over
        // any size in the options.
        ImageSize imageSize = new ImageSize(containerWidth, containerHeight);
        loadImage(detailImage, picUrl, imageSize, null, options);
        // onClick reads this URL tag back to open the gallery.
        detailImage.setTag(picUrl);
        detailImage.setOnClickListener(this);
        // Added before bindModels runs, so later children draw above it in the FrameLayout.
        container.addView(detailImage);
    }

    /**
     * 设置容器视图的尺寸
     */
    private void updateContainerSize(Style7ContainerModel models) {
        // Keeps the model's aspect ratio: width 750 and height 500 at a 1080 px screen gives
        // round(1080 * 500 / 750) = 720.
        containerHeight = (int) Math.round(containerWidth * 1.0d * models.height / models.width);
        container.setLayoutParams(new ViewGroup.LayoutParams(containerWidth, containerHeight));
    }

    /**
     * 处理点击事件
     */
    @Override
    public void onClick(View v) {
        // Only views tagged with a String URL open the gallery, and in this class that is the
        // banner.
        if (v.getTag() instanceof String){
            String imageUrl = (String)v.getTag();
            GalleryDTO dto = new GalleryDTO();
            dto.canSave = true;
            dto.index = 0;
            dto.anchorView = v;
            ArrayList<String> urls = new ArrayList<String>(1);
            // The gallery gets a single entry at index 0, with the raw URL in imageUrls and a
            // sized variant from ImageUrlUtil in resolvedUrls.
            urls.add(ImageUrlUtil.getSizedUrl(imageUrl, 430));
            dto.imageUrls.add(imageUrl);
            dto.resolvedUrls = urls;
            EventCenterCluster.postEvent(context, new PopPicGalleryEvent(dto));
        }
    }

    public View buildView(DescViewModel model) {
        // Any other model type gets the empty container back and leaves the state at WAITTINGDATA.
        if (model != null && model instanceof Style7ContainerModel) {
            Style7ContainerModel styleContainerModel = (Style7ContainerModel) model;
            updateContainerSize(styleContainerModel);
            addBannerImage(styleContainerModel);
            bindModels(styleContainerModel.getChildren());
            layoutState = LayoutState.INITIALIZED;
        }

        return container;
    }

    @Override
    public boolean bindModel(DescViewModel model) {
        return super.bindModel(model);
    }
}
