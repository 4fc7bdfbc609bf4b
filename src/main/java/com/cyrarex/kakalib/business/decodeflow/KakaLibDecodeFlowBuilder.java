/*
 * Static factories that each build one kind of decode flow with a fixed name constant and the
 * given scan controller, then attach the result processor through the setter before returning the
 * flow. getFlowName later reports these constant string values, so callers can tell the flows
 * apart by name.
 */
package com.cyrarex.kakalib.business.decodeflow;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.cyrarex.kakalib.KakaLibScanController;
import com.cyrarex.kakalib.business.resultprocesser.KakaLibAbsDecodeResultProcesser;

/*
* 构造各种类型的decode flow的类
*
* */
public class KakaLibDecodeFlowBuilder {

    //预览过程中扫描logo 的 decodeflow
    public static final String FLOW_NAME_PREVIEW_DECODE_LOGO = "FLOW_NAME_ABOUT_PREVIEW_DECODE_LOGO";

    //预览过程中扫描二维码加条形码的flow
    public static final String FLOW_NAME_PREVIEW_DECODE_QR_AND_BARCODE = "FLOW_NAME_PREVIEW_DECODE_QR_AND_BARCODE";

    //预览过程中扫描二维码的flow
    public static final String FLOW_NAME_PREVIEW_DECODE_QR_ONLY = "FLOW_NAME_PREVIEW_DECODE_QR_ONLY";

    //预览过程中扫描条形码的flow
    public static final String FLOW_NAME_PREVIEW_DECODE_BARCODE_ONLY = "FLOW_NAME_PREVIEW_DECODE_BARCODE_ONLY";

    //预览过程中扫描快递面单码的flow
    public static final String FLOW_NAME_PREVIEW_DECODE_EXPRESS_ONLY = "FLOW_NAME_PREVIEW_DECODE_EXPRESS_ONLY";

    //对album里面的图片进行解码的flow
    public static final String FLOW_NAME_QR_CODE_FROM_ALBUM = "FLOW_NAME_ABOUT_QR_CODE_FROM_ALBUM";

    /*创建二维码和条形码的识别的decodeflow*/
    public static KakaLibAbsDecodeFlow buildDecodeQRAndBarCodeFlow(KakaLibScanController i_scanController, KakaLibAbsDecodeResultProcesser i_resultProcesser) {
        // The processor is attached after construction because none of this flow class's
        // constructors takes one; a null processor is stored as given.
        KakaLibAbsDecodeFlow flow = new KakaLibQRAndBarCodeDecodeFlow(FLOW_NAME_PREVIEW_DECODE_QR_AND_BARCODE, i_scanController);
        flow.setDecodeResultProcesser(i_resultProcesser);
        return flow;
    }

    /*创建二维码识别的decodeflow*/
    public static KakaLibAbsDecodeFlow buildDecodeQROnlyFlow(KakaLibScanController i_scanController, KakaLibAbsDecodeResultProcesser i_resultProcesser) {
        // Builds the QR-only subclass, whose decodeImage override is what decode runs.
        KakaLibAbsDecodeFlow flow = new KakaLibDecodeQROnlyFlow(FLOW_NAME_PREVIEW_DECODE_QR_ONLY, i_scanController);
        flow.setDecodeResultProcesser(i_resultProcesser);
        return flow;
    }

    /*创建快递面单识别的decodeflow*/
    public static KakaLibAbsDecodeFlow buildDecodeExpressOnlyFlow(KakaLibScanController i_scanController, KakaLibAbsDecodeResultProcesser i_resultProcesser) {
        // Same pattern for the express-only subclass; only the flow class and the name constant
        // differ from the neighbouring factories.
        KakaLibAbsDecodeFlow flow = new KakaLibDecodeExpressOnlyFlow(FLOW_NAME_PREVIEW_DECODE_EXPRESS_ONLY, i_scanController);
        flow.setDecodeResultProcesser(i_resultProcesser);
        return flow;
    }

    /*创建条形码识别的decodeflow*/
    public static KakaLibAbsDecodeFlow buildBarCodeDecodeFlow(KakaLibScanController i_scanController, KakaLibAbsDecodeResultProcesser i_resultProcesser) {
        // Returned as the base type, so callers reach decode through KakaLibAbsDecodeFlow and get
        // DecodeResult by generic inference.
        KakaLibAbsDecodeFlow flow = new KakaLibDecodeBarcodeOnlyFlow(FLOW_NAME_PREVIEW_DECODE_BARCODE_ONLY, i_scanController);
        flow.setDecodeResultProcesser(i_resultProcesser);
        return flow;
    }

    /*创建从相册图片识别二维码的decodeflow*/
    public static KakaLibQRCodeFromAlbumDecodeFlow buildQRCodeFromAlbumDecodeFlow(KakaLibScanController i_scanController,KakaLibAbsDecodeResultProcesser i_resultProcesser) {
        // Unlike the preview factories, this one returns the concrete album flow type instead of
        // the base class.
        KakaLibQRCodeFromAlbumDecodeFlow flow = new KakaLibQRCodeFromAlbumDecodeFlow(FLOW_NAME_QR_CODE_FROM_ALBUM,i_scanController);
        flow.setDecodeResultProcesser(i_resultProcesser);
        return flow;
    }
    /*创建LOGO识别的decodeflow*/
    public static KakaLibScanLogoFlow buildScanLogoFlow(Point i_displayRealSize,KakaLibScanController i_scanController,View i_frameView,Rect i_realFrame,KakaLibAbsDecodeResultProcesser i_resultProcesser) {
        // Passes the display size, frame view and frame rect to the logo flow constructor in a
        // different order from this method's own parameters, with the name and controller last.
        KakaLibScanLogoFlow flow = new KakaLibScanLogoFlow(i_displayRealSize,i_frameView,i_realFrame,FLOW_NAME_PREVIEW_DECODE_LOGO,i_scanController);
        flow.setDecodeResultProcesser(i_resultProcesser);
        return flow;
    }
}
