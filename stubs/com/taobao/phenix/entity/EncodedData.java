// Stand-in for the image library's (Phenix) encoded data, the base of EncodedImage: response data
// that is valid or not.
package com.taobao.phenix.entity;

public class EncodedData extends ResponseData {

    public final boolean valid;

    public EncodedData(boolean valid, byte[] data, int offset, int length) {
        super(data, offset, length);
        this.valid = valid;
    }

    public EncodedData(EncodedData data) {
        super(data.sourceType, data.bytes, data.offset, data.decodableFd, data.stream, data.length);
        this.valid = data.valid;
    }

    /** Releases the data's stream or file; the stand-in pools no bytes, so toPool changes nothing. */
    public void release(boolean toPool) {
        release();
    }
}
