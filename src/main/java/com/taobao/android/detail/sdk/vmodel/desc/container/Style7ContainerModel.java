/*
 * Container that reads a single picture URL and an optional size from its params at construction;
 * bindData does nothing and the view type is 35017.
 */
package com.taobao.android.detail.sdk.vmodel.desc.container;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescContainerModel;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;

public class Style7ContainerModel extends DescContainerModel {
    public String picUrl;
    public int width;
    public int height;

    public Style7ContainerModel(ComponentVO component) {
        super(component);
        // Null when the param is absent.
        picUrl = params.get("picUrl");
        try {
            // Here the size is parsed whether or not a picture is given;
            // {"width":"300","height":"300"} gives 300 by 300, and any failure is swallowed,
            // leaving 0 in fields not yet set.
            String sizeStr = params.get("size");
            if (!TextUtils.isEmpty(sizeStr)) {
                JSONObject size = JSON.parseObject(sizeStr);
                if (size != null && !size.isEmpty()) {
                    width = Integer.parseInt(size.getString("width"));
                    height = Integer.parseInt(size.getString("height"));
                }
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    public void bindData(BaseComponentData data) {

    }

    @Override
    public int getViewType() {
        return 35017;
    }
}
