package com.alibaba.mobileim.channel.itf;

import java.nio.charset.StandardCharsets;

/**
 * Stands in for the chat channel SDK's binary field codec. A packet is a field count byte, then
 * for each field a tag byte (2 byte, 6 int, 0x40 string) and its value, big-endian. A string is
 * either its UTF-8 length as an int and the bytes, or a fixed width of bytes padded with the
 * given pad byte.
 */
public class PackData {

    public static final int ERR_SHORT_BUFFER = 6;

    /** The tag of a field read by unpackFieldType. */
    public static class FieldType {
        public int baseType_;

        FieldType(int baseType) {
            baseType_ = baseType;
        }
    }

    private byte[] outBuff;
    private int outCursor;
    private byte[] inBuff;
    private int inCursor;

    public void resetOutBuff(byte[] buff) {
        outBuff = buff;
        outCursor = 0;
    }

    public void setOutCursor(int cursor) {
        outCursor = cursor;
    }

    public void resetInBuff(byte[] buff) {
        inBuff = buff;
        inCursor = 0;
    }

    public int stringLen(String s) {
        return 4 + bytes(s).length;
    }

    public void packByte(byte b) {
        outBuff[outCursor++] = b;
    }

    public void packInt(int v) {
        for (int shift = 24; shift >= 0; shift -= 8) {
            outBuff[outCursor++] = (byte) (v >>> shift);
        }
    }

    public void packString(String s) {
        byte[] b = bytes(s);
        packInt(b.length);
        System.arraycopy(b, 0, outBuff, outCursor, b.length);
        outCursor += b.length;
    }

    public void packString(String s, int width, int pad) {
        byte[] b = bytes(s);
        int n = Math.min(b.length, width);
        System.arraycopy(b, 0, outBuff, outCursor, n);
        for (int i = n; i < width; i++) {
            outBuff[outCursor + i] = (byte) pad;
        }
        outCursor += width;
    }

    public byte unpackByte() throws PackException {
        need(1);
        return inBuff[inCursor++];
    }

    public int unpackInt() throws PackException {
        need(4);
        int v = 0;
        for (int i = 0; i < 4; i++) {
            v = (v << 8) | (inBuff[inCursor++] & 0xff);
        }
        return v;
    }

    public FieldType unpackFieldType() throws PackException {
        return new FieldType(unpackByte() & 0xff);
    }

    public String unpackString() throws PackException {
        int len = unpackInt();
        need(len);
        String s = new String(inBuff, inCursor, len, StandardCharsets.UTF_8);
        inCursor += len;
        return s;
    }

    public String unpackString(int width, int pad) throws PackException {
        need(width);
        int end = inCursor + width;
        while (end > inCursor && inBuff[end - 1] == (byte) pad) {
            end--;
        }
        String s = new String(inBuff, inCursor, end - inCursor, StandardCharsets.UTF_8);
        inCursor += width;
        return s;
    }

    private void need(int n) throws PackException {
        if (inBuff == null || n < 0 || inCursor + n > inBuff.length) {
            throw new PackException(ERR_SHORT_BUFFER, "buffer too short");
        }
    }

    private static byte[] bytes(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }
}
