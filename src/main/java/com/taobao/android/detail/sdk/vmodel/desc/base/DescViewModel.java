/*
 * Base view model for description components: the constructor copies the component's id and
 * params, lifts four optional string params into fields, and calls
 * DescLayoutUtils.handleOpenUrlActions on the component and on each direct child. Subclasses
 * supply a view type per layout and a bindData for their own data type, and isEnabled defaults to
 * true.
 */
package com.taobao.android.detail.sdk.vmodel.desc.base;

import com.taobao.android.detail.sdk.utils.DescLayoutUtils;
import com.taobao.detail.domain.template.android.ComponentVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图文描述基类 泛型参数T表示数据类型
 *
 */
public abstract class DescViewModel<T> {

    public int viewType = -1;
    public ComponentVO component;
    /**
     * Separate map filled from component.params, so adding or removing entries here leaves
     * component.params unchanged.
     */
    public Map<String, String> params = new HashMap<String, String>();
    public String componentId;
    public String trackName = null;
    public String trackParams = null;
    public String widthRatio = null;
    public String heightRatio = null;

    /**
     * 构造图文描述
     *
     * @param component 控件对象
     */
    public DescViewModel(ComponentVO component) {
        super();
        this.component = component;
        if (component != null) {
            componentId = component.ID;
            // When a component is given, its params must be non-null, because putAll on null
            // throws a NullPointerException.
            params.putAll(component.params);

            // Each key is lifted only when it is present with a non-null value; otherwise the
            // field stays null.
            if (params.containsKey("trackName") && params.get("trackName") != null) {
                trackName = params.get("trackName").toString();
            }

            if (params.containsKey("trackParams") && params.get("trackParams") != null) {
                trackParams = params.get("trackParams").toString();
            }

            if (params.containsKey("widthRatio") && params.get("widthRatio") != null) {
                widthRatio = params.get("widthRatio").toString();
            }

            if (params.containsKey("heightRatio") && params.get("heightRatio") != null) {
                heightRatio = params.get("heightRatio").toString();
            }
            // Open-URL actions are handled for the component and one level of its children only;
            // grandchildren are not visited here.
            DescLayoutUtils.handleOpenUrlActions(component, null);
            List<ComponentVO> childrenList = component.children;
            if (childrenList != null) {
                for (ComponentVO subComponent : childrenList) {
                    DescLayoutUtils.handleOpenUrlActions(subComponent, null);
                }
            }
        }
    }

    /**
     * 获取多样性ViewType 每种类型对应一种布局
     *
     * @return ViewType 类型
     */
    public abstract int getViewType();

    /**
     * 绑定数据到图文描述控件 具体逻辑依赖于实际的业务实现
     *
     * @param data 泛型数据类型的数据
     */
    public abstract void bindData(T data);

    /**
     * 是否需要渲染 ，默认需要渲染
     *
     * @return boolean值
     */
    public boolean isEnabled() {
        return true;
    }

}
