/*
 * Exposes the title and picUrl entries of params as fields for a picture with a title, and reports
 * view type 35016.
 */
package com.taobao.android.detail.sdk.vmodel.desc.content;

import com.taobao.detail.domain.template.android.ComponentVO;

/**
 * func:详情 带有标题的图片
 */
public class PicWithTitleViewModel extends DescContentModel {

    public PicWithTitleViewModel(ComponentVO vo) {
        super(vo);
    }

    /**
     * Read once, right after super(vo) fills params.
     */
    public String title = params.get("title");
    public String picUrl = params.get("picUrl");
    public int getViewType(){
    	return 35016;
    }

}
