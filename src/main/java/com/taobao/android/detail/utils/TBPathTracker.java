/*
 * Reports button clicks from the size panel, one fixed control name for each step: edit, save and
 * fits.
 */
package com.taobao.android.detail.utils;

import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.TrackUtils;

/**
 * 负责TBPath上报
 */
public class TBPathTracker {

    /**
     * 尺码-编辑尺码
     */
    public static void trackEditSize(){
        TrackUtils.commitClick(TrackType.BUTTON, "EditSize");
    }

    /**
     * 尺码-保存尺码
     */
    public static void trackSaveSize(){
        TrackUtils.commitClick(TrackType.BUTTON, "SaveSize");
    }


    /**
     * 尺码-合身
     */
    public static void trackSizeSuit(){
        TrackUtils.commitClick(TrackType.BUTTON, "SizeSuit");
    }
}
