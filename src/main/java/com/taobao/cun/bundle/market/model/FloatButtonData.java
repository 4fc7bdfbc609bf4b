/*
 * Describes one floating button, parsed by fastjson from each floatSections entry in
 * MarketPageModel.bindJson. The items and style fields come from DynamicComponentData.
 * FloatButtonExt adds a settled flag, a raw behavior object and a gif whose paddings are read from
 * hyphenated keys through PixelValueDeserializer. @Keep keeps these classes intact for reflective
 * parsing.
 */
package com.taobao.cun.bundle.market.model;

import android.support.annotation.Keep;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.cun.ui.dynamic.data.DynamicComponentData;
import com.taobao.cun.ui.dynamic.data.PixelValueDeserializer;

@Keep
public class FloatButtonData extends DynamicComponentData {

    /**
     * True only for non-null data whose items list is non-empty and whose first item has content.
     * Later items are not checked.
     */
    public static boolean isValid(FloatButtonData data) {
        return data != null && data.items != null && !data.items.isEmpty() && data.items.get(0).content != null;
    }

    @Keep
    public static class FloatButtonExt extends Ext {
        public boolean settled;
        public JSONObject behavior;
        public GifContent gif;
    }

    @Keep
    public static class GifContent {
        public String content;
        /**
         * For example, the JSON key padding-top fills paddingTop after pixel conversion.
         */
        @JSONField(name = "padding-top", deserializeUsing = PixelValueDeserializer.class)
        public int paddingTop;
        @JSONField(name = "padding-right", deserializeUsing = PixelValueDeserializer.class)
        public int paddingRight;
        @JSONField(name = "padding-bottom", deserializeUsing = PixelValueDeserializer.class)
        public int paddingBottom;
        @JSONField(name = "padding-left", deserializeUsing = PixelValueDeserializer.class)
        public int paddingLeft;
    }

    public FloatButtonExt ext;
}
