/*
 * Reads a memo's title and content from the component's "fields" JSON, bound once into MemoField
 * and cached. Both getters return null when no binding is available, and a null binding is retried
 * on the next call.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

/**
 *         备注组件
 */
public class MemoComponent extends Component {

    public static class MemoField {
        public String title;
        public String content;
    }

    private MemoField memoField;

    public MemoComponent(JSONObject data) {
        super(data);
    }

    public MemoField getMemoField() {
        if (memoField == null) {
            memoField = data.getObject("fields", MemoField.class);
        }
        return memoField;
    }


    public String getTitle() {
        return getMemoField() == null ? null : memoField.title;
    }

    public String getContent() {
        return getMemoField() == null ? null : memoField.content;
    }

}
