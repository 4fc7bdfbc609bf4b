/*
 * Binds a picture and the link it opens after the tracking keys; the image URL is read from the
 * key actPicUrl.
 */
package com.taobao.android.detail.sdk.vmodel.desc.content;

import com.taobao.detail.domain.template.android.ComponentVO;

import java.util.Map;

/**
 * func:图片拼接和搭配
 */
public class PictureJumperViewModel extends DescContentModel {

    public PictureJumperViewModel(ComponentVO vo) {
        super(vo);
    }

    public String picUrl;
    public String jumpUrl;

    @Override
    public void bindData(Map<String, String> map) {
        super.bindData(map);
        // Missing keys leave these fields null.
        picUrl = map.get("actPicUrl");
        jumpUrl = map.get("jumpUrl");
    }

    @Override
    public int getViewType(){
        return 35011;
    }
}
