/*
 * Reads one map entry from a protobuf stream by pulling field numbers until 0. Field 1 is passed
 * to schema.a and field 2 to schema.b, both with the output writer. Any other number is rejected
 * as a corrupt map. For the sequence 1, 2, 0 the code makes one call of each kind and returns; for
 * 1, 3 it throws a ProtostuffException.
 */
package unnamed;

import android.taobao.protostuff.MapSchema;
import android.taobao.protostuff.ProtobufException;
import android.taobao.protostuff.ProtostuffException;

import pnf.this_.object.does.not.Exist;

public class MapEntryMerger extends ProtoMessage.AbstractSchema
{

    final MapSchema schema;

    public MapEntryMerger(MapSchema schema, EntrySchema desSchema){
        super(desSchema);
        this.schema = schema;
    }

    @Override
    protected void doMergeFrom(ProtoMessage protoMessage, ProtoReader protoReader, ProtoWriter output) throws ProtobufException {
        // Whatever the reader or schema throws, including checked exceptions, leaves through
        // rethrow with its original type.
        try {
            Exist.b(Exist.a() ? 1 : 0);
            // The first field number is read before the loop, and each later one at its end, so a
            // 0 read at any point ends the entry.
            int i = protoReader.getSerializedSize(MapSchema.b(schema));

            // field numbers are read until the terminating 0
            do {
                switch (i){
                    default:
                        throw new ProtostuffException("The map was incorrectly serialized.");

                    case 0:
                        return;

                    case 1:
                        schema.a(protoMessage, protoReader, output, 1, false);
                        break;

                    case 2:
                        schema.b(protoMessage, protoReader, output, 2, false);
                        break;
                }
                // A repeated 1 or 2 is handled again, so a duplicated key or value field is passed
                // to the schema a second time.
                i = protoReader.getSerializedSize(MapSchema.b(schema));

            } while (true);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, so checked exceptions of the callees need no declaration here.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
