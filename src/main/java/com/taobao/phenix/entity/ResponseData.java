/*
 * Carries a payload in one of three forms, told apart by sourceType: a byte-array slice (17), an
 * InputStream (19), or a DecodableFileDescriptor passed through the protected constructor. release
 * closes whichever descriptor or stream is held and leaves the bytes untouched.
 */
package com.taobao.phenix.entity;

import com.taobao.rxm.common.Releasable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds response data as a byte array, a decodable file descriptor or a stream.
 */
public class ResponseData implements Releasable {
    public final int sourceType;
    public final byte[] bytes;
    public final int offset;
    public final DecodableFileDescriptor decodableFd;
    public final InputStream stream;
    public final int length;

    /**
     * offset and size mark the slice within data. length takes size, not data.length.
     */
    public ResponseData(byte[] data, int offset, int size) {
        this(17, data, offset, null, null, size);
    }

    public ResponseData(InputStream inputStream, int size) {
        this(19, null, 0, null, inputStream, size);
    }

    /**
     * This is the only constructor that accepts a DecodableFileDescriptor, and being protected it
     * is reachable only from subclasses and the package.
     */
    protected ResponseData(int sourceType, byte[] data, int offset, DecodableFileDescriptor decodableFd, InputStream inputStream, int size) {
        this.sourceType = sourceType;
        this.bytes = data;
        this.offset = offset;
        this.decodableFd = decodableFd;
        this.stream = inputStream;
        this.length = size;
    }

    @Override
    public void release() {
        // The descriptor and the stream are closed independently, so an instance holding both
        // releases both.
        if (decodableFd != null) {
            decodableFd.close();
        }
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }
}
