/*
 * Entry-with-icon view model: the "dataPath" parameter is resolved against nodeBundle.root into a
 * ResourceNode.Entry, and "extraText" is copied as it stands. The view is valid only when an entry
 * with non-empty text was built.
 */
package com.taobao.tao.detail.vmodel.components;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.expr.Expression;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.ResourceNode;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

public class EntryWithIconViewModel extends MainViewModel {
    public ResourceNode.Entry entry;
    public String extraText;

    public EntryWithIconViewModel(ComponentVO component, NodeBundle model) {
        super(component, model);

        init();

    }

    private void init() {
        if(null == component || null == component.params) {
            return;
        }
        String dataPath = component.params.get("dataPath");
        if(null == dataPath || TextUtils.isEmpty(dataPath)){
            return;
        }
        // A dataPath without "$" is not evaluated, so entry stays null but extraText is still
        // read. A null result returns early and leaves extraText unset. A result that is not a
        // JSONObject, or an exception, leaves entry null.
        if (dataPath.startsWith("$")) {
            Object result = null;
            try {
                result = Expression.getValue(nodeBundle.root, dataPath);
                if (result == null) {
                    return;
                } else if (result instanceof JSONObject){
                    entry = new ResourceNode.Entry((JSONObject)result);
                }
            } catch (Throwable e) {
            }

        }
        extraText = component.params.get("extraText");
    }
    
    @Override
    public boolean isValid() {
        return null != entry && !TextUtils.isEmpty(entry.text) &&  super.isValid();
    }

    @Override
    public int getViewModelType() {
        return 30026;
    }

}
