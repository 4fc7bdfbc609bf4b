/*
 * Container that reads a picture list and an optional pixel size from its params at construction;
 * bindData does nothing and the view type is 35001.
 */
package com.taobao.android.detail.sdk.vmodel.desc.container;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescContainerModel;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;

import java.util.ArrayList;

public class Style1ContainerModel extends DescContainerModel {

    public ArrayList<String> picList = new ArrayList<String>();
    public int width;
    public int height;

    public Style1ContainerModel(ComponentVO component) {
        super(component);
        // The size is parsed only inside this branch, so without a non-empty picList param width
        // and height stay 0.
        String picListString = params.get("picList");
        if (!TextUtils.isEmpty(picListString)) {
            // picList is read as a JSON array of strings; a parse or cast failure is swallowed
            // before addAll runs, so picList stays empty.
            try {
                picList.addAll(DetailModelUtils.convertList(JSON.parseArray(picListString), new EntryConverter<String>() {
                    @Override
                    public String convert(Object object) {
                        return (String) object;
                    }
                }));
            } catch (Exception ignore) {

            }
            try {
                // For example {"width":"750","height":"400"} gives 750 by 400; a missing or
                // non-numeric height throws after width is set, leaving height 0.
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


    }

    @Override
    public int getViewType() {
        return 35001;
    }

    @Override
    public void bindData(BaseComponentData data) {
    }

}
