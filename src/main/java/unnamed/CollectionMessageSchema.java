/*
 * Relays a serialized collection from a reader to an output. Each field number 1 read from the
 * reader is passed on as field 1 through the entry message schema, and reading stops at field
 * number 0.
 */
package unnamed;

import android.taobao.protostuff.ProtobufException;
import android.taobao.protostuff.ProtostuffException;

import java.util.Collection;

final class CollectionMessageSchema extends ProtoMessage.MessageSchema<Collection<Object>>
{
    CollectionMessageSchema(Schema<Collection<Object>> schema)
    {
        super(schema);
    }

    protected void doMergeFrom(ProtoMessage message, ProtoReader protoReader, Output output)
            throws ProtobufException
    {
        try
        {
            // The value from getSerializedSize is used as the next field number. It is read once
            // before the loop and again at the end of each pass.
            int fieldNumber = protoReader.getSerializedSize(this.schema);
            while (true)
            {
                switch (fieldNumber)
                {
                    case 0:
                        return;
                    case 1:
                        output.writeField(fieldNumber, message, MapEntryMessage.getEntryMessageSchema(), true);
                        break;
                    default:
                        // Any number other than 0 or 1 aborts the whole merge.
                        throw new ProtostuffException("The collection was incorrectly serialized.");
                }
                fieldNumber = protoReader.getSerializedSize(this.schema);
            }
        }
        catch (Throwable thrown)
        {
            // Every throwable, checked or not, leaves unchanged through rethrow. The throw keyword
            // only satisfies the compiler, because rethrow never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
