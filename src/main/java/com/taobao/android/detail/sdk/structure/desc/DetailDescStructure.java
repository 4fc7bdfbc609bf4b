/*
 * Holds the description page's container models together with the layout component's params, the
 * module data bound by DetailDescStructureEngine.applyData and the see-more data list taken from
 * it. applyData replaces the model list through setModels once data is bound.
 */
package com.taobao.android.detail.sdk.structure.desc;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.structure.DetailStructure;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescContainerModel;
import com.taobao.detail.clientDomain.DescModuleDataVO;
import com.taobao.detail.domain.template.android.ComponentVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DetailDescStructure extends DetailStructure<DescContainerModel> {

    private DescModuleDataVO moduleData;

    private Map<String, String>       params;
    /**
     * Starts as an empty list, but setDataList accepts null, and applyData passes null when the
     * module data has no see-more entry.
     */
    private List<Map<String, String>> dataList = new ArrayList<Map<String, String>>();

    public DetailDescStructure(ComponentVO componentVO, List<DescContainerModel> models) {
        super(models);

        // componentVO must be non-null; its params map is kept by reference and may itself be
        // null, which hasRequestMap tolerates.
        this.params = componentVO.params;
    }

    public void setModels(List<DescContainerModel> models) {
        this.models = models;
    }

    public void setModuleData(DescModuleDataVO moduleData) {
        this.moduleData = moduleData;
    }

    public DescModuleDataVO getModuleData() {
        return this.moduleData;
    }

    /**
     * True only for a non-empty "requestMap" value; getRequestMap returns null in every other
     * case.
     */
    public boolean hasRequestMap() {
        return (params != null && params.containsKey("requestMap") && !TextUtils.isEmpty(params.get("requestMap")));
    }

    public String getRequestMap() {
        return hasRequestMap() ? params.get("requestMap") : null;
    }

    public void setDataList(List<Map<String, String>> dataList) {
        this.dataList = dataList;
    }

    public List<Map<String, String>> getDataList() {
        return dataList;
    }

}
