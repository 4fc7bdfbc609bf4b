/*
 * Reads a memo's title and content from the component's "fields" object, which is bound once into
 * a MemoField bean and cached. Each getter returns null when that object is missing.
 */
package com.taobao.order.sdk.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.order.sdk.component.Component;

/**
 * 备注组件
 */

public class MemoComponent extends Component {

    private MemoField mMemoField;

    public MemoComponent(JSONObject component) {
        super(component);
    }

    /**
     * The cache is only set on a non-null result, so an absent "fields" is looked up again on each
     * call.
     */
    public MemoField getMemoField() {
        if (mMemoField == null) {
            mMemoField = mData.getObject("fields", MemoField.class);
        }
        return mMemoField;
    }
    /**
     * 获取标题
     */
    public String getTitle() {
        return getMemoField() == null ? null : mMemoField.title;
    }

    /**
     * 获取内容
     */
    public String getContent() {
        return getMemoField() == null ? null : mMemoField.content;
    }

    public static class MemoField {

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "content")
        public String content;
    }
}
