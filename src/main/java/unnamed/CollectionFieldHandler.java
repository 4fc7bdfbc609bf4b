/*
 * Binds one collection-typed field, reached by reflection, to a collection schema so that the
 * field can be read from, written to and copied between protobuf-style streams. The constructor
 * opens the field for reflective access once, and every later get and set goes through that same
 * Field. readField hands the current value to the reader and stores what comes back, while
 * writeField emits nothing for a null collection. The element methods handle single entries with
 * the schema returned by Schemas.getSchema().
 */
package unnamed;

import android.taobao.protostuff.CollectionSchema;
import android.taobao.protostuff.ProtobufException;
import android.taobao.protostuff.WireFormat;

import java.lang.reflect.Field;
import java.util.Collection;

final class CollectionFieldHandler extends FieldSchema {

    final Field field;

    CollectionFieldHandler(WireFormat.FieldType type, int number, String name, CollectionSchema.a_2 schema, Field field) {
        super(type, number, name, schema);
        this.field = field;
        // Made accessible here so the get and set calls below work even on a private field instead
        // of throwing IllegalAccessException.
        field.setAccessible(true);
    }

    @Override
    protected void readField(ProtoReader input, Object owner) {
        try {
            // The current collection, which may be null, goes to mergeFrom, and the returned value
            // replaces the field's contents.
            this.field.set(owner, input.mergeFrom((Collection) this.field.get(owner), this.collectionSchema));
        } catch (IllegalArgumentException e) {
            // Reflection failures are rethrown unchecked because readField declares no checked
            // exceptions.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e2) {
            throw new RuntimeException(e2);
        }
    }

    @Override
    protected void writeField(fa output, Object owner) throws ProtobufException {
        Collection values;
        try {
            values = (Collection) this.field.get(owner);
        } catch (IllegalArgumentException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e2) {
            throw new RuntimeException(e2);
        }
        // A null collection writes nothing, so the field is simply absent from the output.
        if (values != null) {
            output.a(this.number, values, this.collectionSchema, false);
        }
    }

    @Override
    protected void transferField(ProtoMessage proxy, ProtoReader input, fa output, boolean repeated) throws ProtobufException {
        // Copies the field through the collection schema's b member rather than the schema itself.
        output.a(this.number, proxy, this.collectionSchema.b, repeated);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void readElement(ProtoReader input, Collection value) {
        Object element = input.mergeFrom(value, Schemas.getSchema());
        // The merged element is added only when the reader is a CacheCallback that reports ready;
        // for any other reader it is not stored.
        if (input instanceof CacheCallback && ((CacheCallback) input).isReady()) {
            value.add(element);
        }
    }

    @Override
    protected void writeElement(fa output, int fieldNumber, Object element, boolean repeated) throws ProtobufException {
        output.a(fieldNumber, element, Schemas.getSchema(), repeated);
    }

    @Override
    protected void transferElement(ProtoMessage proxy, ProtoReader input, fa output, int number, boolean repeated)
            throws ProtobufException {
        output.a(number, proxy, Schemas.getSchema().a, repeated);
    }
}
