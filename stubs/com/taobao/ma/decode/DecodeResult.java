// Stand-in for the scanning SDK's (MA) low-level decode result: the decoder's code kind and text.
package com.taobao.ma.decode;

public class DecodeResult {
    public int type;
    public int subType;
    public String strCode;

    public DecodeResult(int type, int subType, String strCode) {
        this.type = type;
        this.subType = subType;
        this.strCode = strCode;
    }
}
