/*
 * Supplies the holder for a home row that shows two category images side by side. bind sizes both
 * images from the container width and hides whichever side has no category. It shows the separator
 * only when both sides are present, then loads each image into its view. Tapping either image
 * passes that side's category to the model's onClickCategory callback, if one is set.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.dynamic.model.CommunityHomeCategoryModel;
import com.taobao.cun.bundle.community.util.CommunityUtil;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

public class CommunityHomeCategoryProvider implements IComponentHolderProvider {

    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_community_home_category_item,parent,false);
        return new CommunityHomeCategoryHolder(itemView);
    }

    public class CommunityHomeCategoryHolder extends BaseViewHolder implements View.OnClickListener{

        private View itemView;
        private ImageView categoryLeft;
        private TextView separateView;
        private ImageView categoryRight;

        /**
         * Set on each bind and read by onClick, so clicks reach the row that was last bound.
         */
        CommunityHomeCategoryModel model;

        private int containerWidth;

        public CommunityHomeCategoryHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            initViews();
        }

        public void initViews() {
            categoryLeft = (ImageView) itemView.findViewById(R.id.category_left);
            separateView = (TextView) itemView.findViewById(R.id.separate);
            categoryRight = (ImageView) itemView.findViewById(R.id.category_right);

            categoryLeft.setOnClickListener(this);
            categoryRight.setOnClickListener(this);
        }

        @Override
        public void bind(int position, ComponentDataWrapper domainData, IComponentFeature componentFeature) {
            model = (CommunityHomeCategoryModel) domainData.getData();
            containerWidth = domainData.getContainerWidth();

            // Each image takes half the container width, with a height of 0.416 of that,
            // truncated. For example, a width of 720 gives 360 by (int) 149.76 = 149, and an odd
            // width of 721 also gives 360 wide.
            int width = containerWidth / 2;
            int height = (int) (0.416f * width);

            ViewGroup.LayoutParams params = categoryLeft.getLayoutParams();
            params.width = width;
            params.height = height;
            categoryLeft.setLayoutParams(params);

            params = categoryRight.getLayoutParams();
            params.width = width;
            params.height = height;
            categoryRight.setLayoutParams(params);

            // Only the separator's height follows the images; its width stays as the layout sets
            // it.
            params = separateView.getLayoutParams();
            params.height = height;
            separateView.setLayoutParams(params);

            if(model.category != null){
                categoryLeft.setVisibility(View.VISIBLE);
                // Resetting to the default drawable first stops a reused holder from showing the
                // previous row's image. loadImage also receives that drawable together with the
                // computed size.
                categoryLeft.setImageResource(R.drawable.cmm_category_default);
                CommunityUtil.loadImage(categoryLeft,model.category.image,width,height,R.drawable.cmm_category_default);
            }else {
                // GONE removes this side from layout, and since widths are set explicitly, the
                // remaining image keeps its half width rather than stretching.
                categoryLeft.setVisibility(View.GONE);
            }

            if(model.subCategory != null){
                categoryRight.setVisibility(View.VISIBLE);
                categoryRight.setImageResource(R.drawable.cmm_category_default);
                CommunityUtil.loadImage(categoryRight,model.subCategory.image,width,height,R.drawable.cmm_category_default);
            }else {
                categoryRight.setVisibility(View.GONE);
            }

            // The separator only sits between two images, so it is dropped when either side is
            // missing.
            if(model.category != null && model.subCategory != null){
                separateView.setVisibility(View.VISIBLE);
            }else {
                separateView.setVisibility(View.GONE);
            }
        }

        @Override
        public void recycle() {

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // A hidden side receives no clicks, so the callback only gets the category of a
            // visible side; nothing happens when onClickCategory is null.
            if(id == R.id.category_left){
                if(model.onClickCategory != null){
                    model.onClickCategory.onCategoryClick(model.category);
                }
            }else if(id == R.id.category_right){
                if(model.onClickCategory != null){
                    model.onClickCategory.onCategoryClick(model.subCategory);
                }
            }
        }
    }
}
