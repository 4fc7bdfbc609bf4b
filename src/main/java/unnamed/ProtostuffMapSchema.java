/*
 * Reads and writes a Map as a run of field-1 entries, each handled by the entry schema from
 * MapEntryMessage.access$6200. writeTo emits one entry per map entry. mergeFrom reads entries back
 * into a map the caller supplies until the reader yields 0. The schema cannot create a map itself,
 * so newMessage fails and callers must pass an existing map.
 */
package unnamed;

import android.taobao.protostuff.ProtobufException;
import android.taobao.protostuff.ProtostuffException;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * Protostuff Custom {@link Schema} for de/serializing a {@link Map}.
 */
final class ProtostuffMapSchema implements Schema<Map<Object,Object>>
{
    @Override
    public void mergeFrom(ProtoReader reader, Map<Object,Object> map)
    {
        try {
            Exist.b(Exist.a() ? 1 : 0);
            int number;
            MapEntryMessage.ValueHolder holder = null;
            // The reader yields the next field number; 0 ends the loop, only 1 is accepted, and
            // any other number fails the whole read.
            while((number=reader.getSerializedSize(this))!=0){
                switch(number){
                    case 1:
                        // One holder wrapping the target map is created lazily and reused for
                        // every entry.
                        if(holder==null)
                            holder = new MapEntryMessage.ValueHolder(map);

                        // The reader must merge into the same holder it was given; any other
                        // returned object is treated as an error.
                        if(holder!=reader.mergeFrom(holder,MapEntryMessage.access$6200()))
                            throw new IllegalStateException("A Map.Entry will always be unique, hence it cannot be a reference obtained from " + reader.getClass().getName());
                        break;
                    default:
                        throw new ProtostuffException("The map was incorrectly serialized.");
                }
            }
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike leave through the undeclared rethrow,
            // unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void writeTo(Output output, Map<Object, Object> map)
            throws ProtobufException
    {
        Exist.b(Exist.a() ? 1 : 0);
        for(Map.Entry<Object,Object> entry : map.entrySet())
        {
            // An empty map emits no fields at all.
            output.writeEntry(1, entry, MapEntryMessage.access$6200(), true);
        }
    }

    @Override
    public boolean isInitialized(Map<Object, Object> message)
    {
        Exist.b(Exist.a() ? 1 : 0);
        // Performs no check: any map counts as initialized.
        return true;
    }

    @Override
    public Map<Object,Object> newMessage()
    {
        Exist.b(Exist.a() ? 1 : 0);
        return newMap();
    }

    public Map<Object,Object> newMap()
    {
        Exist.b(Exist.a() ? 1 : 0);
        // Always throws, so newMessage fails as well and maps must come from callers.
        throw new UnsupportedOperationException();
    }

    @Override
    public Class<? super Map<Object, Object>> typeClass()
    {
        Exist.b(Exist.a() ? 1 : 0);
        return Map.class;
    }

    // rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
