/*
 * Builds a fixed-aspect description block: a FrameLayout sized from the screen width and the
 * model's width/height ratio, filled with a vertical strip of cropped pictures and overlaid with
 * SKU bar views at fractional positions. bindView drives it in a fixed order, and layoutRoot runs
 * first because it sets containerHeight, which loadImages and layoutSkuBars both use as their
 * bottom limit. Each picture carries its URL as a tag, so a tap opens a one-picture gallery
 * through the event center. Loading the pictures also posts a performance event with the picture
 * count.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.ImageUrlUtil;
import com.taobao.android.detail.kit.view.factory.impl.desc.DescViewHolderFactory;
import com.taobao.android.detail.protocol.adapter.helper.ImageLoadingOptions;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.sdk.event.basic.PopPicGalleryEvent;
import com.taobao.android.detail.sdk.event.desc.DescPerformanceEvent;
import com.taobao.android.detail.sdk.event.params.GalleryDTO;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.container.Style1ContainerModel;
import com.taobao.android.trade.event.EventCenterCluster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContainerStyle1ViewHolder extends DescViewHolder implements View.OnClickListener {

    /** 设计图中DESC有个高度 **/
    private final int designItemHeight;
    /** 设计图中DESC的整宽 **/
    private final int designWidth;
    /**
     * SkuBar容器的宽
     */
    private int containerWidth;
    /**
     * SkuBar容器的高
     */
    private int containerHeight;

    private LinearLayout imageListLayout;
    /**
     * Created lazily on the first SKU bar holder; stays null when the model has no such children.
     */
    private ArrayList<SkuBarViewHolder> skuBarHolders;
    private ViewGroup rootView;//容器的大布局
    private DescViewHolderFactory holderFactory;

    public ContainerStyle1ViewHolder(Context context){
        super(context);
        // The width is fixed at construction from the screen; the height is only known after
        // layoutRoot runs.
        containerWidth = CommonUtils.screenWidth;//container的宽度
        designItemHeight = 400;
        designWidth = 620;
        holderFactory = new DescViewHolderFactory();
        rootView = new FrameLayout(this.context);
        layoutState = LayoutState.WAITTINGDATA;
    }

    @Override
    public View makeView(Object model) {
        // A null model passes the cast and reaches bindView's null check; any object that is not a
        // DescViewModel throws ClassCastException here.
        return bindView((DescViewModel)model);
    }

    /**
     * Creates a holder for each child model, keeps only SkuBarViewHolder results, and places each
     * bar inside rootView through its left and top margins.
     */
    private void layoutSkuBars(ArrayList<DescViewModel> models){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if(models == null || models.isEmpty()){
            return;
        }
        try {
            for(DescViewModel model : models){
                DescViewHolder holder = holderFactory.createViewHolder(context, model);//创建SkuBar
                // Children whose holder is of another type are skipped and get no view.
                if(!(holder instanceof SkuBarViewHolder)){
                    continue;
                }
                if(skuBarHolders == null){
                    skuBarHolders = new ArrayList<SkuBarViewHolder>();
                }
                SkuBarViewHolder skuBarViewHolder = (SkuBarViewHolder)holder;
                skuBarHolders.add(skuBarViewHolder);
                // The bar's view is fetched before bindModel runs; the holder stays in
                // skuBarHolders even when it returns no view.
                View skuBar = skuBarViewHolder.bindModel4(model);
                skuBarViewHolder.bindModel(model);
                if(skuBar == null){
                    continue;
                }

                //保护一下，防止left + width 超过屏幕
                int left = (int)(containerWidth * skuBarViewHolder.getOffsetX());
                int top = (int)(containerHeight * skuBarViewHolder.getOffsetY());
                // UNSPECIFIED specs let the bar report its natural size before any parent has laid
                // it out.
                skuBar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                if(skuBar.getMeasuredWidth() + left > containerWidth){
                    left = containerWidth - skuBar.getMeasuredWidth();
                }
                // Same clamp vertically, against the containerHeight set by layoutRoot.
                if(skuBar.getMeasuredHeight() + top > containerHeight){
                    top = containerHeight - skuBar.getMeasuredHeight();
                }

                // Reuses the layout params already on the bar's view when there are any; they are
                // cast to FrameLayout.LayoutParams because rootView is a FrameLayout.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)skuBarViewHolder.bindModel4(model).getLayoutParams();
                if(params == null){
                    params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                params.leftMargin = left;
                params.topMargin = top;

                // Bars are added after the image strip, so the FrameLayout draws them above the
                // pictures.
                rootView.addView(skuBar, params);
            }
        }catch (Exception e){
            // Any exception ends the loop; bars added before it stay in place.
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 加载描述容器内部的图片
     */
    private void loadImages(Style1ContainerModel model){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        ArrayList<String> picList = model.picList;
        // With no pictures, no image strip is created and no performance event is sent.
        if(picList == null || picList.isEmpty()){
            return;
        }

        //描述图片列表容器
        imageListLayout = createImageContainer();
        int currentImgTop = 0;//图片的top位置
        for(int i = 0; i < picList.size(); i++) {//描述需要显示的图片
            // Stops once the strip has filled the container height; the remaining URLs are not
            // shown.
            if (currentImgTop >= containerHeight) {
                break;
            }

            AliImageView picView = new AliImageView(this.context);
            // Every picture gets the same design-scaled height: on a 1080 px wide container it is
            // round(400 * 1080 / 620) = 697 px.
            int picHeight = (int)Math.round(designItemHeight * (1.0d * containerWidth / designWidth));
            // The last visible picture is cut to the space left: with containerHeight 1394, two
            // pictures of 697 fit exactly and the third pass breaks at top 1394.
            if(currentImgTop + picHeight > containerHeight){
                picHeight = containerHeight - currentImgTop;
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, picHeight);
            picView.setLayoutParams(params);
            picView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            ImageLoadingOptions imageLoadingOptions = new ImageLoadingOptions.Builder().
                    setFailureImage(com.taobao.android.detail.kit.R.drawable.detail_img_load_fail).
                    setActualScaleType(ImageView.ScaleType.CENTER_CROP).build();
            this.loadImage(picView, picList.get(i), null, null, imageLoadingOptions);
            // The URL tag is what onClick reads to open the gallery.
            picView.setTag(picList.get(i));
            picView.setOnClickListener(this);

            currentImgTop += picHeight;
            imageListLayout.addView(picView);
        }

        rootView.addView(imageListLayout);

        // 处理性能统计埋点
        Map argMap = new HashMap(1);
        // Counts every URL in picList, including those cut off by the height limit.
        argMap.put("DESCPicNum", picList.size());
        DescPerformanceEvent event = new DescPerformanceEvent();
        event.eventType = 20907;
        event.payload = argMap;

        EventCenterCluster.a(context, event);
    }

    /**
     * Vertical, full-width, wrap-content column that centres each picture horizontally.
     */
    private LinearLayout createImageContainer(){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        LinearLayout imgListLayout = new LinearLayout(this.context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//图片容器填满屏幕宽度
        imgListLayout.setLayoutParams(params);
        imgListLayout.setOrientation(LinearLayout.VERTICAL);
        imgListLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        return imgListLayout;
    }

    private void layoutRoot(Style1ContainerModel model){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        //按设计图的宽高比计算containerHeight
        containerHeight = (int)Math.round(1.0d * containerWidth * model.height / model.width);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(containerWidth, containerHeight));
    }

    public View bindView(DescViewModel model) {
        // Null or other model types get the empty root back and leave layoutState at WAITTINGDATA.
        if(model == null || !(model instanceof Style1ContainerModel)){
            return rootView;
        }

        Style1ContainerModel containerModel = (Style1ContainerModel)model;
        // Order matters: containerHeight must be set before pictures and bars are laid out against
        // it.
        layoutRoot(containerModel);
        loadImages(containerModel);
        layoutSkuBars(containerModel.getChildren());
        layoutState = LayoutState.INITIALIZED;
        return rootView;
    }

    @Override
    public void onClick(View view) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Only views tagged with a String URL, which loadImages sets on each picture, open the
        // gallery.
        if(view.getTag() instanceof String){//描述图片点击，弹出全屏浏览
            String imgUrl = (String)view.getTag();
            GalleryDTO dto = new GalleryDTO();
            dto.canSave = true;
            // The gallery holds just the tapped picture, so its index is 0.
            dto.index = 0;
            dto.anchorView = view;
            // h5全屏查看详情图片url需要调整
            ArrayList<String> h5PicList = new ArrayList<String>(1);
            // imageUrls keeps the raw URL, while resolvedUrls carries the sized variant from
            // ImageUrlUtil.getSizedUrl.
            h5PicList.add(ImageUrlUtil.getSizedUrl(imgUrl, 430));
            dto.imageUrls.add(imgUrl);
            dto.resolvedUrls = h5PicList;
            EventCenterCluster.a(context, new PopPicGalleryEvent(dto));
        }
    }

}
