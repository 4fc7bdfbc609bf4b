/*
 * Base for description content models fed a string map; bindData copies the optional trackName and
 * trackParams values into inherited tracking fields, and subclasses call it before reading their
 * own keys.
 */
package com.taobao.android.detail.sdk.vmodel.desc.content;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;

import java.util.Map;

public class DescContentModel extends DescViewModel<Map<String, String>> {

    public DescContentModel(ComponentVO vo) {
        super(vo);
    }

    @Override
    public void bindData(Map<String, String> map) {
        // A null or empty map leaves earlier tracking values untouched.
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
    public int getViewType() {
        return 0;
    }
}
