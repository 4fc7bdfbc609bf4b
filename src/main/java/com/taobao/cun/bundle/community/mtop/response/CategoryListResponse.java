/*
 * Holds the parsed result of a category request: the data object wraps a single list of
 * CategoryModel entries.
 */
package com.taobao.cun.bundle.community.mtop.response;

import com.taobao.cun.bundle.community.mtop.response.model.CategoryModel;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class CategoryListResponse extends BaseOutDo {

    public CategoryListResponseData data;

    @Override
    public CategoryListResponseData getData() {
        return data;
    }

    public static class CategoryListResponseData implements IMTOPDataObject {
        /**
         * No JSONField rename is given, so fastjson binds the JSON key category_list to this field
         * by its exact name; the field stays null if the key is absent.
         */
        public ArrayList<CategoryModel> category_list;
    }
}
