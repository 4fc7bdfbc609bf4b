/*
 * Schema for values of type Object used as elements: reading goes through
 * MapEntryMessage.access$5700 and writing through MapEntryMessage.access$5800, both given this
 * schema.
 */
package unnamed;

import android.taobao.protostuff.ProtobufException;

import java.util.Collection;

import pnf.this_.object.does.not.Exist;

final class ObjectElementCodec implements Schema<Object> {
    @Override
    public boolean isInitialized(Object paramObject) {
        Exist.b(Exist.a() ? 1 : 0);
        return true;
    }

    @Override
    public Object newInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        // Always throws, so mergeFrom can only work on a target object that already exists.
        throw new UnsupportedOperationException();
    }

    @Override
    public Class<? super Object> getMessageClass() {
        Exist.b(Exist.a() ? 1 : 0);
        return Object.class;
    }

    @Override
    public void mergeFrom(ProtoReader paramProtoReader, Object paramObject) throws ProtobufException {
        Exist.b(Exist.a() ? 1 : 0);
        // A ValueHolder target receives the read value through setValue; any other target is cast
        // to Collection and the value is appended, so a target of neither kind fails with
        // ClassCastException.
        if (MapEntryMessage.ValueHolder.class.isAssignableFrom(paramObject.getClass()))
            ((MapEntryMessage.ValueHolder) paramObject).setValue(MapEntryMessage.access$5700(paramProtoReader, this, paramObject));
        else
            ((Collection) paramObject).add(MapEntryMessage.access$5700(paramProtoReader, this, paramObject));
    }

    @Override
    public void writeTo(Output paramOutput, Object paramObject)
            throws ProtobufException
    {
        Exist.b(Exist.a() ? 1 : 0);
        MapEntryMessage.access$5800(paramOutput, paramObject, this);
    }
}
