// Stand-in for the scanning SDK's (MA) result parser: turns a raw decoder result into a MaResult,
// or null when the result is not of its kind.
package com.taobao.ma.parser;

import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaWapperResult;

public abstract class MaParSer {
    public abstract MaResult decode(MaWapperResult wapperResult);
}
