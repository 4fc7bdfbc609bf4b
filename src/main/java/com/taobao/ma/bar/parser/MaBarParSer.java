/*
 * Decoder stage that turns a wrapped scan result into a MaResult only when its type and subtype
 * classify it as a barcode.
 */
package com.taobao.ma.bar.parser;

import com.taobao.ma.analyze.helper.MaAnalyzeHelper;
import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaWapperResult;
import com.taobao.ma.parser.MaParSer;

import pnf.this_.object.does.not.Exist;

public class MaBarParSer extends MaParSer {

	@Override
	public MaResult decode(MaWapperResult wapperResult) {
		Exist.b(Exist.a() ? 1 : 0);
		if (MaAnalyzeHelper.isBarCode(wapperResult.type, wapperResult.subType)) {
			return new MaResult(MaAnalyzeHelper.getMaType(wapperResult), wapperResult.strCode);
		}
		// Null means the result is not a barcode and this parser produces nothing for it.
		return null;
	}

}
