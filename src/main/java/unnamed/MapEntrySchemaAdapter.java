/*
 * Schema for a single map entry that hands key and value encoding to a MapSchema. Writing emits
 * the key as field 1 and the value as field 2. Reading merges those fields into the map held by a
 * MapSchema.MapWrapper. The untyped Schema methods cast the message to Entry and forward to the
 * entry methods. Entries are never created here, so reading needs an existing MapWrapper as the
 * message.
 */
package unnamed;

import android.taobao.protostuff.MapSchema;
import android.taobao.protostuff.ProtobufException;
import android.taobao.protostuff.ProtostuffException;

import java.util.Map.Entry;

public class MapEntrySchemaAdapter implements Schema
{
    /**
     * Supplies key reading, key and value writing, and value insertion for every entry.
     */
    final MapSchema schema;

    public MapEntrySchemaAdapter(MapSchema schema)
    {
        this.schema = schema;
    }
    @Override
    public void mergeFrom(Input input, Object message)
    {
        mergeEntry(input, (Entry)message);
    }

    @Override
    public void writeTo(Output output, Object message) throws ProtobufException
    {
        writeEntry(output, (Entry)message);
    }

    @Override
    public boolean isInitialized(Object message)
    {
        return isEntryInitialized((Entry)message);
    }

    @Override
    public Object newMessage()
    {
        return newEntry();
    }

    /**
     * Every entry counts as initialized.
     */
    public boolean isEntryInitialized(Entry map)
    {
        return true;
    }

    /**
     * newMessage also ends here, so this schema cannot create an entry by itself.
     */
    public Entry newEntry()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Class<? super Entry> typeClass()
    {
        return Entry.class;
    }

    /**
     * Reads fields until field number 0. Field 1 reads the key. Field 2 lets the MapSchema read
     * the value and store it with the key read so far. A repeated key field, a repeated value
     * field, or any other number throws.
     */
    public void mergeEntry(Input reader, Entry map)
    {
        try
        {
            final MapSchema.MapWrapper entry = (MapSchema.MapWrapper)map;

            boolean hasValue = false;
            Object k = null;

            for(int number = reader.readFieldNumber(this); true; number = reader.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        // At the end of input, a missing key leads to a null-key put: it uses the
                        // wrapper's value if a value field was seen, and null otherwise. A key
                        // with no value is put with null. When both fields arrived, nothing more
                        // is put here.
                        if(k == null)
                            entry.map.put(null, hasValue ? entry.value : null);
                        else if(!hasValue)
                            entry.map.put(k, null);

                        // no default value
                        return;
                    case 1:
                        if(k != null)
                            throw new ProtostuffException(
                                    "The map was incorrectly serialized.");

                        k = schema.readKeyFrom(reader, entry);
                        assert k != null; // k == null behavior is undefined
                        break;
                    case 2:
                        if(hasValue)
                            throw new ProtostuffException(
                                    "The map was incorrectly serialized.");

                        hasValue = true;
                        // If the value field comes before the key, k is still null when
                        // putValueFrom runs.
                        schema.putValueFrom(reader, entry, k);
                        break;
                    default:
                        throw new ProtostuffException(
                                "The map was incorrectly serialized.");
                }
            }
        }
        catch(Throwable e)
        {
            // Any Throwable, checked ones included, passes on unchanged through rethrow without
            // being declared.
            throw rethrow(e);
        }
    }

    public void writeEntry(Output output, final Entry entry) throws ProtobufException
    {
        // Null keys and null values are skipped. An entry with a null key is therefore written as
        // field 2 alone, and reading it back ends in the null-key branch of mergeEntry.
        if(entry.getKey() != null)
            schema.writeKey(output, 1, entry.getKey(), false);

        if(entry.getValue() != null)
            schema.writeValue(output, 2, entry.getValue(), false);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Declaring a RuntimeException return type lets callers write throw rethrow(e), which
        // keeps the compiler's flow analysis satisfied.
        throw (T) thrown;
    }

}
