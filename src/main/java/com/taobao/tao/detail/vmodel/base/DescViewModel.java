/*
 * Base for description view models: the constructor copies the template's ID and params and pulls
 * four optional keys into fields. It then runs LayoutUtils.processExpr with a null context on the
 * component and on each direct child; the deeper descendants are not processed here.
 */
package com.taobao.tao.detail.vmodel.base;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.outline.LayoutUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DescViewModel<T> extends BaseViewModel {
    public String ID;
    public Map<String, String> params = new HashMap<>();
    public String trackName = null;
    public String trackParams = null;
    public String widthRatio = null;
    public String heightRatio = null;

    public abstract void setData(T data);

    public DescViewModel(ComponentVO component) {
        super(component);
        if (component != null) {
            ID = component.ID;
            // The parameters are copied into a map owned by this model, so later edits to params
            // leave component.params untouched; component.params must be non-null when the
            // component is.
            params.putAll(component.params);

            // Each of the four optional keys is copied only when it is present with a non-null
            // value; otherwise the field keeps its null default.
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
            // A null context is passed because description models carry no NodeBundle.
            LayoutUtils.processExpr(component, null);
            List<ComponentVO> children = component.children;
            if (children != null) {
                for (ComponentVO child : children) {
                    LayoutUtils.processExpr(child, null);
                }
            }
        }
    }
}
