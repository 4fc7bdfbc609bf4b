/*
 * Decodes protobuf wire data from the byte window [offset, offset+length) for schema-driven
 * readers. Tags, scalars, strings, bytes and nested messages are read by moving a shared position
 * cursor toward limit. lastTag keeps the latest tag, so end-of-message checks and the skipping of
 * unknown fields can use it. Nested messages are length-delimited by default and read by narrowing
 * limit for a while; when strict is set they are read as groups closed by an end-group tag.
 * ProtobufExceptions are rethrown unchecked through sneakyThrow, which lets the methods meet the
 * Input signatures.
 */
package unnamed;

import android.taobao.protostuff.ProtobufException;
import android.taobao.protostuff.UninitializedMessageException;
import android.taobao.protostuff.WireFormat;

public final class ProtobufByteArrayInput implements Input {


    private final byte[] buffer;

    /**
     * position is the next byte to read. limit is one past the last readable byte; mergeObject
     * narrows it while reading a length-delimited nested message.
     */
    private int position;
    private int limit;


    /**
     * A value of 0 means the end of the input or of a group was reached; mergeObject relies on
     * this through checkLastTagWas(0).
     */
    private int lastTag = 0;

    /**
     * When true, nested messages are decoded as groups, and an end-group tag ends the current
     * message instead of a length prefix.
     */
    public final boolean strict;

    public ProtobufByteArrayInput(byte[] buffer, int offset, int length, boolean decodeNestedMessageAsGroup) {
        this.buffer = buffer;
        position = offset;
        // limit is an absolute index: offset 4 with length 10 allows positions 4 to 13, so limit
        // is 14.
        this.limit = offset + length;
        strict = decodeNestedMessageAsGroup;
    }

    public int readTag() throws ProtobufException {
        // Reaching limit is a normal end of input and is reported as tag 0.
        if (position == limit) {
            lastTag = 0;
            return 0;
        }

        final int tag = readRawVarint32();
        // tag >>> 3 is the field number, and field number 0 is not allowed.
        if (tag >>> 3 == 0) {
            throw ProtobufException.invalidTag();
        }

        lastTag = tag;
        return tag;
    }

    public void checkLastTagWas(int tag) {
        try {
            if (lastTag != tag) {
                throw ProtobufException.invalidEndTag();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public boolean skipField(int tag) {
        try {
            // The wire type is the low 3 bits of the tag.
            switch (WireFormat.getTagWireType(tag)) {
                case 0:
                    // A varint is skipped by decoding it; the int result is thrown away.
                    readInt32();
                    return true;
                case 1:
                    readRawLittleEndian64();
                    return true;
                case 2:
                    final int length = readRawVarint32();
                    if (length < 0) {
                        throw ProtobufException.negativeSize();
                    }

                    // This bounds check keeps a length-delimited skip from moving position past
                    // limit.
                    if (position + length > limit) {
                        throw ProtobufException.misreportedSize();
                    }

                    position += length;
                    return true;
                case 3:
                    // A start-group field is skipped by skipping its nested fields until an
                    // end-group tag. That tag must carry the same field number: field 3 starts
                    // with tag 27 (3<<3|3) and must end with tag 28 (3<<3|4).
                    skipMessage();
                    checkLastTagWas(WireFormat.makeTag(WireFormat.getTagFieldNumber(tag), 4));
                    return true;
                case 4:
                    // An end-group tag returns false, which is how skipMessage knows to stop.
                    return false;
                case 5:
                    readRawLittleEndian32();
                    return true;
                default:
                    throw ProtobufException.invalidWireType();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void skipMessage() throws ProtobufException {
        for (; ; ) {
            final int tag = readTag();
            // Stops at the end of input (tag 0) or when skipField meets an end-group tag, leaving
            // that tag in lastTag.
            if (tag == 0 || !skipField(tag)) {
                break;
            }
        }
    }

    @Override
    public <T> void handleUnknownField(int number, Schema<T> schema) {
        // Skips by lastTag and ignores number, so it must be called right after readFieldNumber
        // returned that field.
        skipField(lastTag);
    }

    @Override
    public <T> int readFieldNumber(Schema<T> schema) {
        try {
            if (position == limit) {
                // the input is fully consumed.
                lastTag = 0;
                // protobuf message's can be empty (0-byte in length)
                return 0;
            }

            final int tag = readRawVarint32();
            final int tagNum = tag >>> 3;
            if (tagNum == 0) {
                // With strict set, a tag with field number 0 and wire type 7 is also taken as the
                // end of a group.
                if (strict && 7 == (tag & 7)) {
                    // end of a group-encoded message
                    lastTag = 0;
                    return 0;
                }

                // invalid
                throw ProtobufException.invalidTag();
            }

            // An end-group tag ends the message. lastTag is reset to 0 so that checkLastTagWas(0)
            // in mergeObjectEncodedAsGroup passes.
            if (strict && 4 == (tag & 7)) {
                // end of a group-encoded message
                lastTag = 0;
                return 0;
            }

            lastTag = tag;
            return tagNum;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public double readDouble() {
        // The eight little-endian bytes are reinterpreted as IEEE 754 bits, not converted
        // numerically.
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override
    public float readFloat() {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override
    public long readInt64() {
        return readRawVarint64();
    }

    @Override
    public int readInt32() {
        return readRawVarint32();
    }

    @Override
    public long readFixed64() {
        return readRawLittleEndian64();
    }

    @Override
    public boolean readBool() {
        // Reads one byte directly, not as a varint; any nonzero byte is true.
        return buffer[position++] != 0;
    }

    @Override
    public int readUInt32() {
        return readRawVarint32();
    }

    @Override
    public int readEnum() {
        return readRawVarint32();
    }

    @Override
    public String readString() {
        try {
            final int length = readRawVarint32();
            if (length < 0) {
                throw ProtobufException.negativeSize();
            }

            if (position + length > limit) {
                throw ProtobufException.misreportedSize();
            }

            final int offset = position;
            position += length;

            // Decodes in place from the shared buffer; the bytes were already skipped over by
            // advancing position.
            return StringCodec.Utf8.decode(buffer, offset, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ByteString readBytes() {
        return ByteString.wrap(readByteArray());
    }

    @Override
    public byte[] readByteArray() {
        try {
            final int length = readRawVarint32();
            if (length < 0) {
                throw ProtobufException.negativeSize();
            }

            if (position + length > limit) {
                throw ProtobufException.misreportedSize();
            }

            // bytes.length == 0 is ok

            final byte[] bytes = new byte[length];
            // copy from wrapped buffer to the new byte array
            System.arraycopy(buffer, position, bytes, 0, length);
            // position moves only after the copy, so the copy reads from the start of the field's
            // bytes.
            position += length;

            return bytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public <T> T mergeObject(final T value, final Schema<T> schema) {
        try {
            if (strict) {
                return mergeObjectEncodedAsGroup(value, schema);
            }

            final int length = readRawVarint32();
            if (length < 0) {
                throw ProtobufException.negativeSize();
            }

            // new limit.
            final int oldLimit = limit;
            // Narrowing the window to the nested message: at position 20 with length 5, limit
            // becomes 25, and readFieldNumber returns 0 there.
            limit = position + length;
            // A null value creates a new message; otherwise the fields are merged into the given
            // one.
            final T message = value == null ? schema.newMessage() : value;

            schema.mergeFrom(this, message);

            if (!schema.isInitialized(message)) {
                throw new UninitializedMessageException(message, schema);
            }

            // should have consumed all the data at this point
            checkLastTagWas(0);

            // reset limit
            limit = oldLimit;

            return message;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    <T> T mergeObjectEncodedAsGroup(final T value, Schema<T> schema) throws ProtobufException {
        // No length prefix: schema.mergeFrom reads until readFieldNumber meets the end-group tag
        // and returns 0.
        final T message = value == null ? schema.newMessage() : value;

        schema.mergeFrom(this, message);

        if (!schema.isInitialized(message)) {
            throw new UninitializedMessageException(message, schema);
        }

        // should have consumed all the data at this point
        checkLastTagWas(0);
        return message;
    }

    /**
     * Read an raw varint from the current position of the buffer.
     */
    public int readRawVarint32() {
        try {
            int result;
            // Unrolled decoding where a negative byte has its continuation bit set. For example,
            // 0x96 0x01 gives 0x16 | (1 << 7) = 150.
            result = this.buffer[position++];
            if (result < 0) {
                result &= 0x7f;

                byte tmp = this.buffer[position++];
                if (tmp >= 0) {
                    result |= tmp << 7;
                } else {
                    result |= (tmp & 0x7f) << 7;

                    tmp = this.buffer[position++];
                    if (tmp >= 0) {
                        result |= tmp << 14;
                    } else {
                        result |= (tmp & 0x7f) << 14;

                        tmp = this.buffer[position++];
                        if (tmp >= 0) {
                            result |= tmp << 21;
                        } else {
                            result |= (tmp & 0x7f) << 21;

                            tmp = this.buffer[position++];
                            // The fifth byte fills bits 28 and up; an int shifted left by 28 keeps
                            // only its low 4 bits.
                            result |= tmp << 28;
                            if (tmp < 0) {
                                // Discard upper 32 bits.
                                for (int i = 0; i < 5; i++) {
                                    if (this.buffer[position++] >= 0) {
                                        return result;
                                    }
                                }
                                // Ten bytes is the longest varint, so a continuation bit still set
                                // after the last byte is malformed.
                                throw ProtobufException.malformedVarint();
                            }
                        }
                    }
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Read an raw varint from the current position of the buffer.
     */
    public long readRawVarint64() {
        try {
            long result = 0;
            byte[] buffer = this.buffer;
            // Works on a local pos and stores it back only on success, so a malformed varint
            // leaves position unchanged. The shift runs 0 to 63, allowing at most 10 bytes.
            for (int shift = 0, pos = this.position; shift < 64; shift += 7) {
                final byte b = buffer[pos++];
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    // only adjust position if we actually consumed some bytes
                    this.position = pos;
                    return result;
                }
            }

            throw ProtobufException.malformedVarint();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a fixed 32-bit integer from the input.
     */
    public int readRawLittleEndian32() {
        final byte[] buffer = this.buffer;
        int pos = position;
        final int b1 = buffer[pos++] & 0xff;
        final int b2 = buffer[pos++] & 0xff;
        final int b3 = buffer[pos++] & 0xff;
        final int b4 = buffer[pos++] & 0xff;
        position = pos;
        // Little-endian, so the first byte is the low-order one: bytes 01 02 00 00 give 0x0201 =
        // 513.
        return b1 | (b2 << 8) | (b3 << 16) | (b4 << 24);
    }

    /**
     * Reads a fixed 64-bit integer from the input.
     */
    public long readRawLittleEndian64() {
        final byte[] buffer = this.buffer;
        int pos = position;
        final long b1 = buffer[pos++] & 0xffL;
        final long b2 = buffer[pos++] & 0xffL;
        final long b3 = buffer[pos++] & 0xffL;
        final long b4 = buffer[pos++] & 0xffL;
        final long b5 = buffer[pos++] & 0xffL;
        final long b6 = buffer[pos++] & 0xffL;
        final long b7 = buffer[pos++] & 0xffL;
        final long b8 = buffer[pos++] & 0xffL;
        position = pos;
        return (b1 | (b2 << 8) | (b3 << 16) | (b4 << 24) | (b5 << 32) | (b6 << 40) | (b7 << 48) | (b8 << 56));
    }


    @Override
    public void transferByteRangeTo(Output output, final boolean writeFieldNumber, final int num, final boolean lengthPrefixed) throws ProtobufException {
        // Reads the length prefix, then hands the raw byte range to output without decoding it,
        // and moves position past it.
        final int len = readRawVarint32();

        if (len < 0) {
            throw ProtobufException.negativeSize();
        }

        output.writeByteRange(writeFieldNumber, num, buffer, position, len, lengthPrefixed);
        position += len;
    }

    /**
     * Rethrows a checked exception from a method that does not declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
