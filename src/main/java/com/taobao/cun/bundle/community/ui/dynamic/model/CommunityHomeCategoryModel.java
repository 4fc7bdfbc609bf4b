/*
 * Holds a category, its subCategory and an OnClickCategory callback that receives a CategoryModel
 * when a category is clicked. All fields are public and null until assigned.
 */
package com.taobao.cun.bundle.community.ui.dynamic.model;

import com.taobao.cun.bundle.community.mtop.response.model.CategoryModel;
import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

public class CommunityHomeCategoryModel implements ICommunityItemModel {
    public CategoryModel category;
    public CategoryModel subCategory;

    public OnClickCategory onClickCategory;

    public interface OnClickCategory {
        void onCategoryClick(CategoryModel categoryModel);
    }
}
