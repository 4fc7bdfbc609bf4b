package com.taobao.tao.detail.vmodel.desc.content;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.vmodel.base.DescViewModel;

import java.util.Map;

public class DescContentModel extends DescViewModel {

    public DescContentModel(ComponentVO vo) {
        super(vo);
    }

    // Dispatches generic data to the map-based setter
    @Override
    public void setData(Object o) {
        // The cast is unchecked, so o must be a Map or null. Any other type fails the cast.
        setData((Map) o);
    }

    public void setData(Map<String, String> map) {
        // A null or empty map changes nothing. A tracking field is only overwritten when its key
        // maps to a non-null value.
        if (map == null || map.isEmpty()) {
            return;
        }
        if (map.containsKey("trackName") && map.get("trackName") != null) {
            trackName = map.get("trackName").toString();
        }

        if (map.containsKey("trackParams") && map.get("trackParams") != null) {
            trackParams = map.get("trackParams").toString();
        }
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
