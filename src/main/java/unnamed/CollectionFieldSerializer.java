/*
 * Reads and writes one collection-typed field of a message object through reflection.
 * Whole-collection writes and pipe transfers go through the inherited schema. Merging reads the
 * current collection and stores whatever the reader returns. Single elements are read through
 * elementCodec, while value-level writes and transfers delegate to static CollectionOwner methods.
 */
package unnamed;

import android.taobao.protostuff.CollectionSchema;
import android.taobao.protostuff.ProtobufException;
import android.taobao.protostuff.WireFormat;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * Represents a field of a collection in a protobuf message.
 */
final class CollectionFieldSerializer extends FieldAccessor
{

    final Field field;
    final CollectionOwner elementCodec;

    CollectionFieldSerializer(WireFormat.FieldType type, int number, String name,
                              CollectionSchema.a_2 pojo, Field field, CollectionOwner elementCodec)
    {
        super(type, number, name, pojo);
        this.field = field;
        this.elementCodec = elementCodec;
        
        // Needed so that get and set below work on non-public fields; without it they throw
        // IllegalAccessException.
        field.setAccessible(true);
    }

    @Override
    protected void writeValueTo(Output output, int number, Object value, boolean repeated)
    {
        writeEnum(output, number, (Enum<?>) value, repeated);
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected void mergeFrom(ProtoReader input, Object owner)
    {
        try
        {
            // The current collection, possibly null, is passed in and the merged result replaces
            // the field, so the reader may return a new instance.
            Collection collection = (Collection)field.get(owner);
            field.set(owner, input.mergeFrom(collection, this.schema));
        }
        catch (IllegalArgumentException e)
        {
            // Reflection failures are rethrown unchecked because this override declares no checked
            // exceptions.
            throw new RuntimeException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void writeTo(Output output, Object owner) throws ProtobufException
    {
        Collection<?> collection;

        try
        {
            collection = (Collection<?>)field.get(owner);
        }
        catch (IllegalArgumentException e)
        {
            throw new RuntimeException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new RuntimeException(e);
        }

        // A null collection writes nothing, so the field is simply absent from the output.
        if (collection != null)
            output.writeObject(fieldNumber, collection, this.schema, false);
    }

    @Override
    protected void transfer(ProtoMessage message, ProtoReader proto, Output output,
        boolean repeated) throws ProtobufException
    {
        output.writeObjectFromPipe(fieldNumber, message, schema.pipeSchema, repeated);
    }

    @Override
    protected void addValueFrom(ProtoReader input, Collection target)
    {
        // Reads one element and appends it to the caller's target collection.
        target.add(elementCodec.readFrom(input));
    }

    protected void writeEnum(Output output, int number, Enum<?> value, boolean repeated)
    {
        CollectionOwner.writeTo(output, number, repeated, value);
    }

    @Override
    protected void transferValue(ProtoMessage message, ProtoReader proto, Output output, int number, boolean repeated) throws ProtobufException
    {
        CollectionOwner.transfer(message, proto, output, number, repeated);
    }
}
