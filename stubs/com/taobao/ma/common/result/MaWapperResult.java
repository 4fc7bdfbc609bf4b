// Stand-in for the scanning SDK's (MA) raw decoder output that the result parsers turn into a
// MaResult: the decoder's code kind (type, subType) and the code's text.
package com.taobao.ma.common.result;

public class MaWapperResult {
    public static final int TYPE_QR = 0;
    public static final int TYPE_BAR = 1;
    public static final int TYPE_DM = 2;

    public int type;
    public int subType;
    public String strCode;

    public MaWapperResult(int type, int subType, String strCode) {
        this.type = type;
        this.subType = subType;
        this.strCode = strCode;
    }
}
