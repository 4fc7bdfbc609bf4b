/*
 * Builds a service-entry view model for description content by parsing the component's "data"
 * parameter as a JSON object and copying its icon URL, title, subtitle, tips and jump link into
 * public fields; when the parameter is absent or parses to null, every field stays null.
 */
package com.taobao.android.detail.sdk.vmodel.desc.content;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ComponentVO;

public class ServiceViewModel extends DescContentModel {
    public String title;
    public String subTitle;
    public String tips;
    public String jumpUrl;
    public String iconUrl;

    public ServiceViewModel(ComponentVO component) {
        super(component);

        String jsonStr = params.get("data");
        if (jsonStr != null) {
            JSONObject jsonObject = JSON.parseObject(jsonStr);
            if (jsonObject != null) {
                iconUrl = jsonObject.getString("iconUrl");
                title = jsonObject.getString("title");
                subTitle = jsonObject.getString("subTitle");
                tips = jsonObject.getString("tips");
                jumpUrl = jsonObject.getString("jumpUrl");
            }
        }

    }

    @Override
    public int getViewType() {
        return 35021;
    }

}
