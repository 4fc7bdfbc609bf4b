/*
 * Merges an object-array message. It repeatedly takes the int that input.getSerializedSize(schema)
 * returns, and each value of 1 writes one entry to output as field 1 through
 * MapEntryMessage.access$6100. A value of 0 ends the merge, and any other value rejects the input.
 */
package unnamed;

import android.taobao.protostuff.ProtobufException;
import android.taobao.protostuff.ProtostuffException;

import pnf.this_.object.does.not.Exist;

final class ObjectArrayMerger extends ProtoMessage.MessageSchema<Object> {
    ObjectArrayMerger(Schema<Object> schema) {
        super(schema);
    }

    @Override // unnamed.ProtoMessage.MessageSchema
    protected void doMergeFrom(ProtoMessage proto, ProtoReader input, Output output) throws ProtobufException {
        try {
            Exist.b(Exist.a() ? 1 : 0);
            int i = input.getSerializedSize(schema);
            while (true) {
                // Trace: the values 1, 1, 0 write two entries and return. The values 1, 3 write
                // one entry and then throw ProtostuffException.
                switch (i) {
                    case 0:
                        return;
                    case 1:
                        output.writeField(i, proto, MapEntryMessage.access$6100(), true);
                        i = input.getSerializedSize(schema);
                        continue;
                    default:
                        throw new ProtostuffException("The array was incorrectly serialized.");
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, is rethrown as is rather than wrapped. The
            // ProtostuffException from the default branch therefore reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
