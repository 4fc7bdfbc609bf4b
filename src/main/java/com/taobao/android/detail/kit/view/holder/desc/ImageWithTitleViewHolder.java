/*
 * Shows one square picture with an optional caption and opens a picture gallery when the picture
 * is tapped. The constructor inflates the layout and reads the square edge from a dimension
 * resource. bindView fills the caption and the picture and attaches a click listener that posts a
 * gallery event carrying both the original URL and a resized one. makeView casts its argument and
 * delegates to bindView.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.ImageUrlUtil;
import com.taobao.android.detail.protocol.adapter.helper.ImageLoadingOptions;
import com.taobao.android.detail.protocol.adapter.helper.ImageSize;
import com.taobao.android.detail.sdk.event.basic.PopPicGalleryEvent;
import com.taobao.android.detail.sdk.event.params.GalleryDTO;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.PicWithTitleViewModel;
import com.taobao.android.trade.event.EventCenterCluster;

import java.util.ArrayList;

/**
 * 描述模块 - 带标题的图片
 */
public class ImageWithTitleViewHolder extends DescViewHolder {

    /**
     * Edge length in pixels, used for both the width and the height of the requested picture.
     */
    private int              imageSize;

    private LinearLayout     rootLayout;
    private AliImageView     imageView;
    private TextView         titleView;
    private ImageLoadingOptions  loadingOptions;

    public ImageWithTitleViewHolder(Context context){
        super(context);

        imageSize  = resources.getDimensionPixelOffset(R.dimen.detail_desc_picwithtitle_picwidth);

        rootLayout = (LinearLayout) inflater.inflate(R.layout.detail_desc_image_with_title, null);
        titleView  = (TextView) rootLayout.findViewById(R.id.title);
        imageView  = (AliImageView) rootLayout.findViewById(R.id.image);

        loadingOptions = new ImageLoadingOptions.Builder()
                         .setFailureImage(R.drawable.detail_img_load_fail)
                         .setPlaceholderImage(R.drawable.detail_img_load_fail)
                         .setActualScaleType(ImageView.ScaleType.CENTER_CROP)
                         .build();
    }


     /**
     * 将PicWithTitleViewModel绑定到视图上。
     * @param model 描述模块的ViewModel
     * @return 绑定后的View
     */
    public View bindView(DescViewModel model) {
        // A null or wrong-typed model yields an empty View instead of the shared layout.
        if (model == null || !(model instanceof PicWithTitleViewModel)) {
            return new View(context);
        }

        PicWithTitleViewModel imageWithTitleModel = (PicWithTitleViewModel) model;

        String  title    = imageWithTitleModel.title;
        // Final so the click listener below can capture it; only null is rejected, so an empty URL
        // still goes to loadImage.
        final String  imageUrl = imageWithTitleModel.picUrl;

        // 图片地址为空时返回空View
        if (imageUrl == null)
            return new View(context);

        // 标题
        if (!TextUtils.isEmpty(title)) {
        	// Visibility is only switched on here; an empty title leaves the view as the layout or
        	// an earlier bind left it.
        	titleView.setText(title);
        	titleView.setVisibility(View.VISIBLE);
        }

        // 图片
        loadImage(imageView, imageUrl, new ImageSize(imageSize, imageSize), null, loadingOptions);
        // A new listener is set on each bind, replacing the previous one and capturing the current
        // imageUrl.
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	
            	// The gallery receives a single picture, so it opens at index 0, with canSave set.
            	GalleryDTO dto = new GalleryDTO();
            	dto.canSave = true;
            	dto.index = 0;
                // The tapped view goes along as the gallery's anchor.
                dto.anchorView = v;
                
                ArrayList<String> arrls = new ArrayList<String>(1);
                // The gallery shows a copy resized with ImageUrlUtil (430). The unresized URL is
                // kept in imageUrls alongside it.
                arrls.add( ImageUrlUtil.getSizedUrl(imageUrl, 430) );

                // Appends to the list GalleryDTO already holds, so that list must exist once the
                // DTO is constructed.
                dto.imageUrls.add(imageUrl);  // imageUrl 是原始图片
                dto.resolvedUrls = arrls;
            	
            	// The event goes through EventCenterCluster for this context, and that handler
            	// opens the gallery.
            	EventCenterCluster.post(context,new PopPicGalleryEvent(dto));
                
            }
        });

        return rootLayout;


    }

    @Override
    public View makeView(Object data) {
        return bindView( (DescViewModel) data );
    }
    
}
