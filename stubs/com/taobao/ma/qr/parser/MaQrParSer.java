// Stand-in for the scanning SDK's (MA) QR result parser: QR and data matrix codes.
package com.taobao.ma.qr.parser;

import com.taobao.ma.analyze.helper.MaAnalyzeHelper;
import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaWapperResult;
import com.taobao.ma.parser.MaParSer;

public class MaQrParSer extends MaParSer {
    @Override
    public MaResult decode(MaWapperResult wapperResult) {
        if (MaAnalyzeHelper.isBarCode(wapperResult.type, wapperResult.subType)) {
            return null;
        }
        return new MaResult(MaAnalyzeHelper.getMaType(wapperResult), wapperResult.strCode);
    }
}
