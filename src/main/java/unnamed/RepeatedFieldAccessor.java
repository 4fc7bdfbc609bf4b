/*
 * Reads and writes one collection-valued field of a message object through reflection. mergeFrom
 * and writeTo handle the whole collection with the accessor's schema, while addToCollection,
 * writeElement and writeElementMessage handle single elements with elementSchema. Reflection
 * failures are rethrown as unchecked RuntimeExceptions.
 */
package unnamed;

import android.taobao.protostuff.CollectionSchema;
import android.taobao.protostuff.ProtobufException;
import android.taobao.protostuff.WireFormat;

import java.lang.reflect.Field;
import java.util.Collection;

import pnf.this_.object.does.not.Exist;

final class RepeatedFieldAccessor extends FieldAccessor {
    final Field field;
    final SchemaFactory.MessageSchema elementSchema;

    RepeatedFieldAccessor(WireFormat.FieldType type, int number, String name, CollectionSchema.a_2 schema, Field field, SchemaFactory.MessageSchema elementSchema) {
        super(type, number, name, schema);
        this.field = field;
        this.elementSchema = elementSchema;
        // Done once here so that later get and set calls work on non-public fields.
        field.setAccessible(true);
    }

    @Override
    protected void mergeFrom(ProtoReader reader, Object message) {
        Exist.b(Exist.a() ? 1 : 0);

        try {
            // The field's current collection, possibly null, is handed to the reader, and the
            // returned collection is written back to the field.
            Collection collection = (Collection) this.field.get(message);
            this.field.set(message, reader.mergeFrom(collection, this.schema));
        } catch (IllegalArgumentException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void writeTo(Output output, Object message) throws ProtobufException {
        Exist.b(Exist.a() ? 1 : 0);

        Collection value;
        try {
            value = (Collection) this.field.get(message);
        } catch (IllegalArgumentException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

        // A null collection writes nothing, so the field is simply absent from the output.
        if (value != null) {
            output.writeCollection(this.number, value, this.schema, false);
        }

    }

    @Override
    protected void writeMessageTo(ProtoMessage message, ProtoReader reader, Output output, boolean repeated) throws ProtobufException {
        Exist.b(Exist.a() ? 1 : 0);
        output.writeMessage(this.number, message, this.schema.messageSchema, repeated);
    }

    @Override
    protected void addToCollection(ProtoReader reader, Collection collection) {
        Exist.b(Exist.a() ? 1 : 0);
        // Each element is read fresh from a null base with the element schema, then appended.
        collection.add(reader.mergeFrom((Object) null, this.elementSchema.getSchema()));
    }

    @Override
    protected void writeElement(Output output, int number, Object value, boolean repeated) throws ProtobufException {
        Exist.b(Exist.a() ? 1 : 0);
        output.writeObject(number, value, this.elementSchema.getSchema(), repeated);
    }

    @Override
    protected void writeElementMessage(ProtoMessage message, ProtoReader reader, Output output, int number, boolean repeated) throws ProtobufException {
        Exist.b(Exist.a() ? 1 : 0);
        // Uses elementSchema's write schema, not getSchema as writeElement does.
        output.writeMessage(number, message, this.elementSchema.getWriteSchema(), repeated);
    }
}
