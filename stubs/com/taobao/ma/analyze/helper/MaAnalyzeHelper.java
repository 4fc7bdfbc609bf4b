// Stand-in for the scanning SDK's (MA) code classification: bar code or not, and which MaType a
// raw result is (product, medicine or express for bar codes; QR or data matrix otherwise).
package com.taobao.ma.analyze.helper;

import com.taobao.ma.common.result.MaType;
import com.taobao.ma.common.result.MaWapperResult;

public class MaAnalyzeHelper {
    /** Sub-types of a bar code: the retail symbologies (EAN, UPC) and the others (Code 128, 39...). */
    public static final int BAR_SUB_PRODUCT = 0;
    public static final int BAR_SUB_OTHER = 1;

    public static boolean isBarCode(int type, int subType) {
        return type == MaWapperResult.TYPE_BAR;
    }

    /** A medicine supervision code: 20 digits starting with 8. */
    public static boolean isMedicineCode(String code) {
        return code != null && code.matches("8\\d{19}");
    }

    public static MaType getMaType(MaWapperResult result) {
        if (result.type == MaWapperResult.TYPE_DM) {
            return MaType.DM;
        }
        if (result.type != MaWapperResult.TYPE_BAR) {
            return MaType.QR;
        }
        if (isMedicineCode(result.strCode)) {
            return MaType.MEDICINE;
        }
        return result.subType == BAR_SUB_PRODUCT ? MaType.PRODUCT : MaType.EXPRESS;
    }
}
