/*
 * Reports type "10". parse ignores its input string and wraps a new DynamicPostItemData stamped
 * with the current time, so each parse produces a fresh timestamp that the post-item holder treats
 * as a cue to refetch.
 */
package com.taobao.cun.bundle.community.ui.dynamic.parser;

import com.pnf.dex2jar2;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.IComponentDataParser;

public class CommunityPostItemParser implements IComponentDataParser {

    @Override
    public String getType() {
        return "10";
    }

    @Override
    public ComponentDataWrapper parse(String data) {
        dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
        DynamicPostItemData t = new DynamicPostItemData(System.currentTimeMillis());
        ComponentDataWrapper<DynamicPostItemData> wrapper = new ComponentDataWrapper<>(t, getType());
        return wrapper;
    }
}
