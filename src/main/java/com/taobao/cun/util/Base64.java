/*
 * Encodes bytes to standard Base64 text (A–Z, a–z, 0–9, '+', '/', with '=' padding) and decodes it
 * back, using two lookup tables filled in the static initializer. encode turns each 3 bytes into 4
 * characters and pads the final 1 or 2 leftover bytes. decode strips spaces, CR, LF and tabs, then
 * requires a multiple of 4 characters. On any malformed input it returns null rather than
 * throwing, and only the final group of four may carry padding.
 */
package com.taobao.cun.util;

/**
 * base64 工具类
 *
 */
public final class Base64 {

    /**
     * 判断是否是空格字符
     * 
     * @param octect
     * @return
     */
    private static boolean isWhitespace(char octect) {
        // Only these four characters are dropped; any other control character later makes decode
        // return null.
        if (octect == ' ' || octect == '\r' || octect == '\n' || octect == '\t') {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否是padding字符
     * 
     * @param octect
     * @return
     */
    private static boolean isPadding(char octect) {
        if (octect == '=') {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否是base64字符
     * 
     * @param octect
     * @return
     */
    private static boolean isBase64Char(char octect) {
        // Characters at 128 or above would index past the 128-entry table, so they are rejected
        // before the lookup. '=' maps to -1, so it does not count as a Base64 character.
        if (octect < 128 && decodeTable[octect] != -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 就地去除字符数组中的空白字符，返回剩余的字符数
     * 
     * @param base64data
     * @return
     */
    private static int removeWhitespace(char base64data[]) {
        if (base64data == null) {
            return 0;
        }

        // Compacts the array in place: kept characters shift left, and anything past the returned
        // count is stale. Example: "QQ==\n" gives 4.
        int bytesCopied = 0;
        for (int i = 0, length = base64data.length; i < length; i++) {
            if (!isWhitespace(base64data[i])) {
                base64data[bytesCopied++] = base64data[i];
            }
        }

        return bytesCopied;
    }

    private static final byte[] decodeTable;
    private static final char[] encodeTable;
    static {
        // Every ASCII code starts as -1 (invalid), and only the 64 alphabet characters get their
        // 6-bit value, for example 'A'→0, 'a'→26, '0'→52, '+'→62.
        decodeTable = new byte[128];
        for (int i = 0; i < 128; i++) {
            decodeTable[i] = -1;
        }
        for (int i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
        // The inverse of decodeTable: it maps an index 0..63 to its character.
        encodeTable = new char[64];
        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            encodeTable[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            encodeTable[i] = (char) ('0' + j);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * 把bytes转换层base64的String类型
     * 
     * @param binaryData
     * @return
     */
    public static String encode(byte binaryData[]) {

        if (binaryData == null) {
            return null;
        }
        // The bit remainder of 0, 8 or 16 tells whether 0, 1 or 2 bytes trail after the full
        // triplets. Example: 4 bytes are 32 bits, giving one triplet and a remainder of 8, so the
        // output is 8 characters ending in "==".
        int lengthDataBits = binaryData.length * 8;
        if (lengthDataBits == 0) {
            return "";
        }
        int fewerThan24bits = lengthDataBits % 24;
        int numberTriplets = lengthDataBits / 24;
        char encodedData[] = null;
        if (fewerThan24bits != 0) {
            encodedData = new char[(numberTriplets + 1) * 4];
        } else {
            encodedData = new char[numberTriplets * 4];
        }

        byte b1Low2 = 0, b2Low4 = 0, b1 = 0, b2 = 0, b3 = 0;
        int encodedIndex = 0;
        int dataIndex = 0;

        for (int i = 0; i < numberTriplets; i++) {
            b1 = binaryData[dataIndex++];
            b2 = binaryData[dataIndex++];
            b3 = binaryData[dataIndex++];
            b2Low4 = (byte) (b2 & 0x0f);
            b1Low2 = (byte) (b1 & 0x03);

            // >> sign-extends a negative byte, so for a byte with its top bit set the XOR clears
            // the extended bits and leaves an unsigned 0..63 index. Example: (byte)0xFF is -1, and
            // (byte)(-1 >> 2 ^ 0xC0) gives 0x3F = 63.
            byte val1 = ((b1 & -128) == 0) ? (byte) (b1 >> 2) : (byte) (b1 >> 2 ^ 0xC0);
            // The same correction, leaving only the top 4 bits of b2.
            byte val2 = ((b2 & -128) == 0) ? (byte) (b2 >> 4) : (byte) (b2 >> 4 ^ 0xf0);
            // The same correction, leaving only the top 2 bits of b3.
            byte val3 = ((b3 & -128) == 0) ? (byte) (b3 >> 6) : (byte) (b3 >> 6 ^ 0xfc);
            encodedData[encodedIndex++] = encodeTable[val1];
            // The second character joins b1's low 2 bits with b2's high 4 bits.
            encodedData[encodedIndex++] = encodeTable[val2 | (b1Low2 << 4)];
            encodedData[encodedIndex++] = encodeTable[(b2Low4 << 2) | val3];
            encodedData[encodedIndex++] = encodeTable[b3 & 0x3f];
        }

        // form integral number of 6-bit groups
        if (fewerThan24bits == 8) {
            // One leftover byte gives a full 6-bit character and 2 bits shifted up into a second
            // character, and two '=' complete the group. Example: 0x41 encodes as "QQ==".
            b1 = binaryData[dataIndex];
            b1Low2 = (byte) (b1 & 0x03);

            byte val1 = ((b1 & -128) == 0) ? (byte) (b1 >> 2) : (byte) (b1 >> 2 ^ 0xC0);
            encodedData[encodedIndex++] = encodeTable[val1];
            encodedData[encodedIndex++] = encodeTable[b1Low2 << 4];
            encodedData[encodedIndex++] = '=';
            encodedData[encodedIndex++] = '=';
        } else if (fewerThan24bits == 16) {

            // Two leftover bytes are 16 bits, giving three characters (the last one filled with
            // two zero bits) and one '='.
            b1 = binaryData[dataIndex];
            b2 = binaryData[dataIndex + 1];
            b2Low4 = (byte) (b2 & 0x0f);
            b1Low2 = (byte) (b1 & 0x03);
            byte val1 = ((b1 & -128) == 0) ? (byte) (b1 >> 2) : (byte) (b1 >> 2 ^ 0xC0);
            byte val2 = ((b2 & -128) == 0) ? (byte) (b2 >> 4) : (byte) (b2 >> 4 ^ 0xf0);
            encodedData[encodedIndex++] = encodeTable[val1];
            encodedData[encodedIndex++] = encodeTable[val2 | (b1Low2 << 4)];
            encodedData[encodedIndex++] = encodeTable[b2Low4 << 2];
            encodedData[encodedIndex++] = '=';
        }

        return new String(encodedData);
    }

    /**
     * 解码base64String 为byte[]
     * 
     * @param encoded
     * @return
     */
    public static byte[] decode(String encoded) {

        if (encoded == null) {
            return null;
        }

        // toCharArray returns a new array, so removing whitespace in place does not touch the
        // caller's String.
        char[] base64Data = encoded.toCharArray();

        // 删除无用数据
        int len = removeWhitespace(base64Data);

        // A wrong length after whitespace removal returns null, for example "QQ=" returns null.
        if (len % 4 != 0) {
            return null;// should be divisible by four
        }

        int numberQuadruple = (len / 4);

        // Empty or whitespace-only input gives an empty array rather than null.
        if (numberQuadruple == 0) {
            return new byte[0];
        }

        byte decodedData[] = null;
        byte b1 = 0, b2 = 0, b3 = 0, b4 = 0;
        char d1 = 0, d2 = 0, d3 = 0, d4 = 0;

        int i = 0;
        int encodedIndex = 0;
        int dataIndex = 0;
        // Sized for full groups of four; it is copied into a shorter array later if the last group
        // is padded.
        decodedData = new byte[(numberQuadruple) * 3];

        // Every group except the last must be four alphabet characters, so padding anywhere
        // earlier makes decode return null.
        for (; i < numberQuadruple - 1; i++) {

            if (!isBase64Char((base64Data[dataIndex]))
                    || !isBase64Char((base64Data[dataIndex + 1])) || !isBase64Char((base64Data[dataIndex + 2]))
                    || !isBase64Char((base64Data[dataIndex + 3]))) {
                return null;
            }
            d1 = base64Data[dataIndex++];
            d2 = base64Data[dataIndex++];
            d3 = base64Data[dataIndex++];
            d4 = base64Data[dataIndex++];
            b1 = decodeTable[d1];
            b2 = decodeTable[d2];
            b3 = decodeTable[d3];
            b4 = decodeTable[d4];

            // Rebuilds 3 bytes from four 6-bit values. Example: "QUJD" gives 16, 20, 9, 3, which
            // become 65, 66 and (byte)579 = 67, that is "ABC".
            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
        }

        // The first two characters of the final group can never be padding.
        if (!isBase64Char((base64Data[dataIndex]))
                || !isBase64Char((base64Data[dataIndex + 1]))) {
            return null;// 两位结尾
        }

        d1 = base64Data[dataIndex++];
        d2 = base64Data[dataIndex++];
        b1 = decodeTable[d1];
        b2 = decodeTable[d2];

        d3 = base64Data[dataIndex++];
        d4 = base64Data[dataIndex++];
        // If either of the last two characters is outside the alphabet, the padding cases are
        // checked. Any character other than '=' in those positions leads to null.
        if (!isBase64Char((d3)) || !isBase64Char((d4))) {
            if (isPadding((d3)) && isPadding((d4))) {
                // two padding chars: one decoded byte
                if ((b2 & 0xf) != 0) {
                    return null;
                }
                // At this point i equals numberQuadruple-1, so i*3 bytes are already decoded and
                // encodedIndex points just past them.
                byte newDecodedData[] = new byte[i * 3 + 1];
                System.arraycopy(decodedData, 0, newDecodedData, 0, i * 3);
                newDecodedData[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);
                return newDecodedData;
            }

            // "xxx=" carries 16 bits, so the third character's low 2 bits must be zero.
            if (!isPadding((d3)) && isPadding((d4))) { // one padding char: two decoded bytes

                b3 = decodeTable[d3];
                if ((b3 & 0x3) != 0) {
                    return null;// 判断第三个字符的截断是否合法
                }
                byte newDecodedData[] = new byte[i * 3 + 2];
                System.arraycopy(decodedData, 0, newDecodedData, 0, i * 3);
                newDecodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                newDecodedData[encodedIndex] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                return newDecodedData;
            }
            // Reached when '=' is followed by a non-padding character, as in "QQ=Q", or when a
            // non-alphabet character other than '=' appears.
            return null;
        } else { // no padding bytes in this four-byte group
            b3 = decodeTable[d3];
            b4 = decodeTable[d4];
            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
        }

        return decodedData;
    }
}
