/*
 * Reads a hot area's edges and type from the component's string params, turning each into a number
 * with a parser that yields 0 for missing or non-numeric text, and keeps the component's actions.
 */
package com.taobao.android.detail.sdk.vmodel.desc.content;

import com.taobao.detail.domain.template.android.ActionVO;
import com.taobao.detail.domain.template.android.ComponentVO;

import java.util.ArrayList;

/**
 * func:图片上的热区：left/top/right/bottom 是图片宽高的比例 (0..1)；areaType 1 是按钮热区，点击执行
 * 组件的 actions。
 */
public class HotAreaViewModel extends DescContentModel {

    public float left;
    public float top;
    public float right;
    public float bottom;
    public int areaType;
    public ArrayList<ActionVO> actions;

    public HotAreaViewModel(ComponentVO vo) {
        super(vo);
        left = parse(params.get("left"));
        top = parse(params.get("top"));
        right = parse(params.get("right"));
        bottom = parse(params.get("bottom"));
        // type is parsed as a float and then truncated, so "1.9" gives areaType 1.
        areaType = (int) parse(params.get("type"));
        actions = vo == null ? null : vo.actions;
    }

    private static float parse(String value) {
        try {
            // For example, "0.25" gives 0.25, while null or "abc" gives 0.
            return value == null ? 0 : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getViewType() {
        return 35019;
    }
}
