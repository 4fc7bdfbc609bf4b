/*
 * Base for decode flows. It holds a flow name, the scan controller and a result processor, each
 * settable through a constructor or a setter, and declares the decode step that subclasses
 * implement. It also supplies a helper that picks a centered square region, whose side is a
 * multiple of 8, for the decoder to work on.
 */
package com.cyrarex.kakalib.business.decodeflow;

import android.graphics.Rect;
import android.text.TextUtils;

import com.cyrarex.kakalib.KakaLibScanController;
import com.cyrarex.kakalib.business.KakaLibImageWrapper;
import com.cyrarex.kakalib.business.resultprocesser.KakaLibAbsDecodeResultProcesser;

public abstract class KakaLibAbsDecodeFlow {

    protected static final String TAG = "KakaLibDecodeFlow";
    private KakaLibAbsDecodeResultProcesser decodeResultProcesser;
    private KakaLibScanController           scanController;
    private String                          flowName;

    public KakaLibAbsDecodeFlow() {
    }

    public KakaLibAbsDecodeFlow(String i_flowName) {
        flowName = i_flowName;
    }

    public KakaLibAbsDecodeFlow(String i_flowName, KakaLibScanController i_scanController) {
        flowName         = i_flowName;
        scanController   =  i_scanController;
    }

    /*结果处理者*/
    public KakaLibAbsDecodeFlow(String i_flowName,KakaLibScanController i_scanController,KakaLibAbsDecodeResultProcesser i_decodeResultProcesser){
        flowName                = i_flowName;
        scanController          = i_scanController;
        decodeResultProcesser   = i_decodeResultProcesser;
    }

    /*decodeflow的解码方法，每一个decodeflow需实现，由于返回结构每一个不同，因此我们不做统一的范型,在每一个实现中需要按照文档注释已知参数的类型*/
    public abstract <T> T decode(KakaLibImageWrapper i_imageWrapper);

    public KakaLibAbsDecodeResultProcesser getDecodeResultProcesser() {
        return decodeResultProcesser;
    }

    public void setDecodeResultProcesser(KakaLibAbsDecodeResultProcesser decodeResultProcesser) {
        this.decodeResultProcesser = decodeResultProcesser;
    }

    public KakaLibScanController getScanController() {
        return scanController;
    }

    public void setScanController(KakaLibScanController scanController) {
        this.scanController = scanController;
    }

    /**
     * Falls back to "flowNoName" when the name is null or empty, since TextUtils.isEmpty treats
     * both as empty.
     */
    public String getFlowName() {
        return TextUtils.isEmpty(flowName) ? "flowNoName":flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    /*
    * 将图片截成正方形,并且该正方形的边长必须是8的倍数
    *
    * */
    protected Rect getDefaultRectForPicture(int pictrueWidth,int pictureHeight){
        // Example for a 1000x750 frame: the side starts at min 750 and is rounded down to 744.
        // startX is (1000-750)/2 = 125 and startY is max(-125, 0) = 0, which gives Rect(125, 0,
        // 869, 744).
        int    max            = Math.min(pictrueWidth, pictureHeight);
        max = (max/8)*8;
        // The offsets are centered on the unrounded side, so the rounding trims only the right or
        // bottom edge. A shorter side below 8 gives an empty rect.
        int    startX         = Math.max((pictrueWidth-pictureHeight)/2, 0);
        int    startY         = Math.max((pictureHeight-pictrueWidth)/2, 0);
        return new Rect(startX, startY, startX + max, startY + max);
    }

}
