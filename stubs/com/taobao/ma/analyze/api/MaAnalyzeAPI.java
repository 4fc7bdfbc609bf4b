// Stand-in for the scanning SDK's (MA) decoder: reads QR, data matrix and bar codes with zxing
// from a camera preview frame (YUV) or an image file, and hands the raw result to the registered
// parsers; the first parser's result of one of the asked types is returned, else null.
package com.taobao.ma.analyze.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.taobao.ma.analyze.helper.MaAnalyzeHelper;
import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;
import com.taobao.ma.common.result.MaWapperResult;
import com.taobao.ma.parser.MaParSer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Parsers are kept once per class, in registration order, and each decode works on a copy of the
 * list taken under the class lock. A frame is cropped to the region, or used whole when the region
 * is null; a file is read as ARGB pixels. Any zxing failure gives null. EAN and UPC symbols count
 * as product bar codes and every other symbology as another bar code, and passing no types accepts
 * any type.
 */
public class MaAnalyzeAPI {
    private static final List<MaParSer> parsers = new ArrayList<MaParSer>();

    public static synchronized void registerResultParser(MaParSer parser) {
        for (MaParSer p : parsers) {
            if (p.getClass() == parser.getClass()) {
                return;
            }
        }
        parsers.add(parser);
    }

    public static MaResult decode(YuvImage image, Rect region, MaType... types) {
        if (image == null) {
            return null;
        }
        Rect r = region != null ? region : new Rect(0, 0, image.getWidth(), image.getHeight());
        LuminanceSource source = new PlanarYUVLuminanceSource(image.getYuvData(), image.getWidth(),
                image.getHeight(), r.left, r.top, r.width(), r.height(), false);
        return decode(source, types);
    }

    public static MaResult decode(String path, MaType... types) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return decode(new RGBLuminanceSource(w, h, pixels), types);
    }

    private static MaResult decode(LuminanceSource source, MaType... types) {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (Exception e) {
            return null;
        }
        MaWapperResult raw = toWapper(result);
        List<MaType> wanted = types == null || types.length == 0 ? null : Arrays.asList(types);
        List<MaParSer> current;
        synchronized (MaAnalyzeAPI.class) {
            current = new ArrayList<MaParSer>(parsers);
        }
        for (MaParSer parser : current) {
            MaResult maResult = parser.decode(raw);
            if (maResult != null && (wanted == null || wanted.contains(maResult.getType()))) {
                return maResult;
            }
        }
        return null;
    }

    private static MaWapperResult toWapper(Result result) {
        BarcodeFormat format = result.getBarcodeFormat();
        switch (format) {
            case QR_CODE:
                return new MaWapperResult(MaWapperResult.TYPE_QR, 0, result.getText());
            case DATA_MATRIX:
                return new MaWapperResult(MaWapperResult.TYPE_DM, 0, result.getText());
            case EAN_13:
            case EAN_8:
            case UPC_A:
            case UPC_E:
                return new MaWapperResult(MaWapperResult.TYPE_BAR, MaAnalyzeHelper.BAR_SUB_PRODUCT, result.getText());
            default:
                return new MaWapperResult(MaWapperResult.TYPE_BAR, MaAnalyzeHelper.BAR_SUB_OTHER, result.getText());
        }
    }
}
