package unnamed;

/**
 * 字节与数据互相转换器
 *
 */
public final class ByteUtils {

    /**
     * 将比特位写到指定的字节数组中。
     *
     * @param i      要写的32位数字

     * @param offset 指定的偏移量
     */
    public static void writeIntLittleEndian(int i, byte[] bytes, int offset) {
        // Writes 4 bytes, low byte first, so 0x12345678 becomes 78 56 34 12. The array needs
        // offset + 4 slots. The incremented offset is local, so the caller's value does not
        // change.
        bytes[offset++] = (byte) ((i >>> 0) & 0xff);
        bytes[offset++] = (byte) ((i >>> 8) & 0xff);
        bytes[offset++] = (byte) ((i >>> 16) & 0xff);
        bytes[offset++] = (byte) ((i >>> 24) & 0xff);
    }

    /**
     * To convert the long by little-endian order into the byte array.
     *
     * @param i      the long to be converted
     * @param bytes  the byte array to used
     * @param offset the offset to be begin
     */
    public static void writeLongLittleEndian(final long i, final byte[] bytes, int offset) {
        // Writes 8 bytes, low byte first. The array needs offset + 8 slots. A short array throws
        // only after the earlier bytes are written.
        bytes[offset++] = (byte) ((i >>> 0) & 0xff);
        bytes[offset++] = (byte) ((i >>> 8) & 0xff);
        bytes[offset++] = (byte) ((i >>> 16) & 0xff);
        bytes[offset++] = (byte) ((i >>> 24) & 0xff);
        bytes[offset++] = (byte) ((i >>> 32) & 0xff);
        bytes[offset++] = (byte) ((i >>> 40) & 0xff);
        bytes[offset++] = (byte) ((i >>> 48) & 0xff);
        bytes[offset++] = (byte) ((i >>> 56) & 0xff);
    }
}
