/*
 * Parses component JSON of type "11" into DynamicNativeComponentData and wraps it with
 * NativeWrapperUtil.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.parser;

import com.alibaba.fastjson.JSON;
import com.taobao.cun.bundle.agriculture.util.NativeWrapperUtil;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.IComponentDataParser;

public class AgricultureHomeItemParser implements IComponentDataParser {

    @Override
    public String getType() {
        return "11";
    }

    @Override
    public ComponentDataWrapper parse(String content) {
        if (content == null) {
            return null;
        }
        try {
            DynamicNativeComponentData data = JSON.parseObject(content, DynamicNativeComponentData.class);
            return NativeWrapperUtil.wrap(data);
        }catch (Exception e) {
            return null;
        }
    }
}
