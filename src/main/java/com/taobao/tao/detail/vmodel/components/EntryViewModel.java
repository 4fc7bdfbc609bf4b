/*
 * Generic entry view model: the title comes from evaluating the "title" parameter against
 * model.root, and visibility comes from evaluating the "condition" parameter. Accessors expose the
 * property list and the sizing chart URL from the stored bundle.
 */
package com.taobao.tao.detail.vmodel.components;

import android.util.Pair;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.expr.Expression;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.util.DetailModelUtils;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

import java.util.ArrayList;

public class EntryViewModel extends MainViewModel {
    public String title;

    public EntryViewModel(ComponentVO component, NodeBundle model) {
        super(component, model);

        title = component.params == null ? null
                : DetailModelUtils.getStringFromExpr(model.root, component.params.get("title"));
    }

    public NodeBundle getNodeBundle() {
        return nodeBundle;
    }

    public ArrayList<Pair<String, String>> getPropList() {
        return nodeBundle != null && nodeBundle.propsNode != null ? nodeBundle.propsNode.propList
                : null;
    }
    /**
     * Returns an empty string, not null, when any node on the path is missing.
     */
    public String getSizingChartUrl() {
        return nodeBundle != null && nodeBundle.verticalNode != null && nodeBundle.verticalNode.hkNode != null ? nodeBundle.verticalNode.hkNode.sizingChartUrl
                : "";
    }
    
    @Override
    public boolean isValid() {
        // With no parameters the entry is always hidden. Otherwise any non-null result of the
        // condition makes it valid, whatever its value.
        if (component.params == null || component.params.isEmpty()) {
            return false;
        } else {
            String condition = component.params.get("condition");
            Object result = Expression.getValue(nodeBundle.root, condition);
            return result != null;
        }
    }

    @Override
    public int getViewModelType() {
        return 30023;
    }
}
