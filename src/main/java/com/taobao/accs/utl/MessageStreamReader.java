/*
 * Parses a byte array as a sequence of big-endian unsigned bytes and shorts, fixed-length UTF-8
 * strings and a trailing block, all drawn from the current read position.
 */
package com.taobao.accs.utl;

import com.pnf.dex2jar2;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class MessageStreamReader extends ByteArrayInputStream {
    public MessageStreamReader(byte[] buffer) {
        super(buffer);
    }

    public int readUnsignedByte() {
        // At the end of the buffer, read() returns -1, which the mask turns into 255 instead of an
        // end marker.
        return this.read() & 255;
    }

    public int readUnsignedShort() {
        dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
        // Big-endian: the first byte read is the high byte, so 0x01 then 0x02 gives 258.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public String readString(int byteLength) throws IOException {
        dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
        byte[] data = new byte[byteLength];
        int readedLen = this.read(data);
        // Throws when fewer than byteLength bytes remain, rather than returning a shortened
        // string.
        if (readedLen != byteLength) {
            throw new IOException("read len not match. ask for " + byteLength + " but read for " + readedLen);
        }
        return new String(data, "utf-8");
    }

    public byte[] readRemaining() throws IOException {
        // available() is the count of unread bytes, so this drains the buffer and returns an empty
        // array once it is exhausted.
        byte[] data = new byte[this.available()];
        this.read(data);
        return data;
    }
}
