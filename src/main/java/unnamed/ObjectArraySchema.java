/*
 * Write-only Schema for arrays of any component type. writeTo walks the array by reflection and
 * emits each non-null element as field 1 through MapEntryMessage.access$6000. newMessage and
 * mergeFrom throw UnsupportedOperationException, and isInitialized always returns true.
 */
package unnamed;

import android.taobao.protostuff.ProtobufException;

import java.lang.reflect.Array;

import pnf.this_.object.does.not.Exist;

final class ObjectArraySchema implements Schema<Object> {
    @Override // unnamed.Schema
    public boolean isInitialized(Object message) {
        Exist.b(Exist.a() ? 1 : 0);
        return true;
    }

    @Override // unnamed.Schema
    public Object newMessage() {
        Exist.b(Exist.a() ? 1 : 0);
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.Schema
    public Class<? super Object> getMessageClass() {
        Exist.b(Exist.a() ? 1 : 0);
        return Object.class;
    }

    @Override // unnamed.Schema
    public void mergeFrom(ProtoReader protoReader, Object owner) {
        Exist.b(Exist.a() ? 1 : 0);
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.Schema
    public void writeTo(Output output, Object message) throws ProtobufException {
        Exist.b(Exist.a() ? 1 : 0);
        // message must be an array, or Array.getLength throws IllegalArgumentException. Null
        // elements are skipped, so [a, null, b] writes two field-1 entries and keeps no record of
        // the gap.
        int arraySize = Array.getLength(message);
        for (int i = 0; i < arraySize; i++) {
            Object nestedValue = Array.get(message, i);
            if (nestedValue != null) {
                output.writeField(1, nestedValue, MapEntryMessage.access$6000(), true);
            }
        }
    }
}
