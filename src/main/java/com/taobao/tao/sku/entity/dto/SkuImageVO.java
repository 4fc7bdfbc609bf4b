/*
 * Holds a default image URL and its caption text.
 */
package com.taobao.tao.sku.entity.dto;

public class SkuImageVO {

    //默认图片url
    public String mImgUrl;
    //默认图片文案
    public String mDesc;

}
