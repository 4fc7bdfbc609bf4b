package com.taobao.android.detail.kit.model.constant;

import com.taobao.android.detail.protocol.utils.CommonUtils;

/**
 * 详情页的尺寸常量（像素），在屏幕信息已读入后取值。
 */
public class DetailConstants {

    /** the left and right margin of the main list's rows: 10dp */
    public static int sideMargin = (int) (10 * CommonUtils.screenDensity);
}
