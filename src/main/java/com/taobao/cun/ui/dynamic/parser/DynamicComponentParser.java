/*
 * Parses JSON text into DynamicComponentData and wraps it with type "9". Null input, a parse
 * exception, an empty parse result, or data without style all yield null. A background colour that
 * is present is normalized before wrapping.
 */
package com.taobao.cun.ui.dynamic.parser;

import com.alibaba.fastjson.JSON;
import com.taobao.cun.ui.dynamic.DynamicUtil;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.data.DynamicComponentData;
import com.taobao.cun.ui.dynamic.framework.IComponentDataParser;

public class DynamicComponentParser implements IComponentDataParser<DynamicComponentData> {

    @Override
    public String getType() {
        return "9";
    }

    @Override
    public ComponentDataWrapper<DynamicComponentData> parse(String content) {
        if (content == null) {
            return null;
        } else {
            try {
                DynamicComponentData dynamicData = JSON.parseObject(content, DynamicComponentData.class);
                // A style block is required; parsed data without one falls through to the final
                // null.
                if (dynamicData != null && dynamicData.style != null) {
                    if (dynamicData.style.backgroundColor != null) {
                        // The normalized colour replaces the raw value in place, so consumers only
                        // see the normalized form.
                        dynamicData.style.backgroundColor = DynamicUtil.normalizeColor(dynamicData.style.backgroundColor, null);
                    }
                    ComponentDataWrapper<DynamicComponentData> wrapper = new ComponentDataWrapper<DynamicComponentData>(
                            dynamicData, getType());
                    return wrapper;
                }
            } catch (Exception e) {
                // Any failure during parsing is swallowed and reported as null, the same as the
                // other rejects.
                return null;
            }
        }
        return null;
    }
}
