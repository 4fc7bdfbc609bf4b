/*
 * Static helpers that turn messages into bytes and back through a Schema. Merging passes the whole
 * array to MessageMerger. Writing has the schema fill a BufferWriter that wraps a caller-supplied
 * BufferSegment, then returns that writer's bytes.
 */
package unnamed;

import java.io.IOException;

public final class ByteSerializer {

    private ByteSerializer() {
    }

    public static <T> void mergeFrom(byte[] data, T message, Schema<T> schema) {
        MessageMerger.merge(data, 0, data.length, message, schema, true);
    }

    public static <T> byte[] toByteArray(T message, Schema<T> schema, BufferSegment rsb) {
        // The segment has to be unused or reset, meaning limit equals pos, before it can be
        // written to.
        if (rsb.limit != rsb.pos) {
            throw new IllegalArgumentException("Buffer previously used and had not been reset.");
        }
        BufferWriter output = new BufferWriter(rsb);
        try {
            schema.writeTo(output, message);
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
        return output.toByteArray();
    }
}
