/*
 * Action bar view model that reads the navigation icon and an optional background colour from the
 * sale promotion. It also resolves the expressions inside the action parameters across the whole
 * component tree. The constructor first sets the colour, then calls assignExpString, which
 * descends into the children and calls assignExpStringInMap on each action's params map. That map
 * is rewritten in place, so later readers of those ComponentVO actions see the resolved values.
 */
package com.taobao.tao.detail.vmodel.components;

import android.graphics.Color;

import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ActionVO;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.expr.Expression;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.vmodel.base.BaseViewModel;

import java.util.Map;

public class ActionBarViewModel extends BaseViewModel<NodeBundle> {

    public String naviIconUrl;
    public boolean needChangeColor;
    public int bgColor;

    public ActionBarViewModel(NodeBundle node, ComponentVO component) {
        super(component, node);

        if (node != null && node.resourceNode != null && node.resourceNode.salePromotion != null) {
            naviIconUrl = node.resourceNode.salePromotion.naviIconUrl;
            // The two promotionType checks are independent, but a value can match at most one.
            // With no match, needChangeColor stays false and bgColor stays 0.
            if ("20151111".equals(node.resourceNode.salePromotion.promotionType)) {
                needChangeColor = true;
                try {
                    bgColor = Color.parseColor("#ee0a3b");
                } catch (Exception e) {
                    // If the colour string fails to parse, bgColor falls back to 0.
                    bgColor = 0;
                }
            }
            if ("20151212".equals(node.resourceNode.salePromotion.promotionType)) {
                needChangeColor = true;
                try {
                    bgColor = Color.parseColor("#ff303d");
                } catch (Exception e) {
                    bgColor = 0;
                }
            }
        }

        assignExpString(component, node);
    }

    /**
     * Walks the component and all its descendants depth-first. A null component or model, empty
     * actions or empty children simply end that branch.
     */
    private void assignExpString(ComponentVO component, NodeBundle model) {
        if(null == component|| null == model) {
            return;
        }
        if (component.actions != null && !component.actions.isEmpty()) {
            for (int i = 0; i < component.actions.size(); i++) {
                ActionVO action = component.actions.get(i);
                Map<String, String> map = action.params;
                if (null != map && !map.isEmpty()) {
                    assignExpStringInMap(map, model);
                }
            }
        }
        if(null != component.children && !component.children.isEmpty()) {
            for(int i = 0 ;i < component.children.size(); i++){
                assignExpString(component.children.get(i), model);
            }
        }
    }

    /**
     * For each string value, a value starting with "$" is evaluated against model.root and
     * replaced only when the result is a String; a null result, a result of another type or an
     * exception keeps the original. Any other value is tried as a JSON object: when it parses to a
     * non-empty map, that map is resolved recursively and written back as a JSON string. Text that
     * is not JSON fails to parse and is kept as it was.
     */
    private void assignExpStringInMap(Map<String, String> map, NodeBundle model) {
        if(null == model || null == map) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // The value is read through a wildcard type because a map parsed from JSON can hold
            // numbers or nested objects despite its declared String type. Such values are skipped
            // instead of causing a ClassCastException.
            Object rawValue = ((Map.Entry<?, ?>) entry).getValue();
            if (!(rawValue instanceof String)) {
                continue;
            }
            String value = (String) rawValue;
            if(value.startsWith("$")) {
                try {
                    Object object = Expression.getValue(model.root, value);
                    if(object instanceof String) {
                        String objStr = (String)object;
                        map.put(entry.getKey(), objStr);
                    }
                }catch (Throwable e){}
            }else {
                Map<String, String> valueMap =  null;
                try{
                    valueMap = JSONObject.parseObject(value, Map.class);
                    if(null != valueMap && !valueMap.isEmpty()) {
                        assignExpStringInMap(valueMap, model);
                        String valueStr = JSONObject.toJSONString(valueMap);
                        map.put(entry.getKey(), valueStr);
                    }
                }catch (Throwable e) {}
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 20001;
    }
}
