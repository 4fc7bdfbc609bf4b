package com.taobao.cun.bundle.ann;

import android.text.TextUtils;

import com.taobao.cun.util.StringUtil;

public class AnnCategoryModel {
    public String key;

    public String label;

    public AnnCategoryModel(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }

    /**
     * Hash and equality follow key only, so two models with different labels but the same key are
     * equal. An empty key hashes to zero.
     */
    @Override
    public int hashCode() {
        if(TextUtils.isEmpty(key)){
            return 0;
        }


        return key.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if(o instanceof AnnCategoryModel){
            AnnCategoryModel ann = ((AnnCategoryModel)o);
            return StringUtil.equalsSafe(key,ann.key);
        }

        return false;
    }

}
