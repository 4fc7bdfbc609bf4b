/*
 * Holds a section title and its title, line and background colors taken from component params.
 */
package com.taobao.android.detail.sdk.vmodel.desc.content;

import com.taobao.detail.domain.template.android.ComponentVO;

/**
 * func:分段信息
 */
public class DivisionTitleViewModel extends DescContentModel {

    public DivisionTitleViewModel(ComponentVO vo) {
        super(vo);
    }

    /**
     * These initializers run after super(vo) returns, so they read params as the superclass
     * constructor left it.
     */
    public String titleColor = params.get("titleColor");
    public String lineColor = params.get("lineColor");
    public String title = params.get("title");
    public String titleBgColor = params.get("backgroundColor");

    @Override
    public int getViewType(){
        return 35009;
    }
}
