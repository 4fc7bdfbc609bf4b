package com.taobao.android.trade.component.data;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Hooks a page gives the ComponentEngine: it makes each component and hears when a parse starts
 * and ends.
 */
public interface ComponentLifeCycle {

    Component onMakingComponent(JSONObject json, ComponentEngine engine);

    void onCreateStart(ComponentEngine engine);

    void onCreateFinish(ComponentEngine engine);

    void onAdjustStart(ComponentEngine engine);

    void onAdjustFinish(ComponentEngine engine);

    List<Component> onSplitJoinComponent(Component sliceComponent, List<Component> queryComponentList);
}
