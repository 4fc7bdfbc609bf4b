/*
 * Protostuff schema for a map entry. Reading collects a key from field 1 and a value from field 2,
 * and at field 0 puts the pair into the map of the MapEntryMessage.ValueHolder passed in. Writing
 * emits the non-null key and value as fields 1 and 2, both through MapEntryMessage's value schema.
 * The Object overloads just cast and delegate. newMessage always throws
 * UnsupportedOperationException, so an entry can only be read into a holder the caller supplies.
 */
package unnamed;

import android.taobao.protostuff.ProtobufException;
import android.taobao.protostuff.ProtostuffException;

import java.util.Map;

final class MapEntrySchema implements MessageSchema {
    /**
     * Taken from MapEntryMessage's assertion status, not this class's; the null checks below run
     * only when assertions are enabled for that class.
     */
    private static final boolean assertionsDisabled = !MapEntryMessage.class.desiredAssertionStatus();

    @Override
    public void mergeFrom(ProtoReader input, Object message) {
        mergeFrom(input, (Map.Entry) message);
    }

    @Override
    public void writeTo(ProtoWriter output, Object message) throws ProtobufException {
        writeTo(output, (Map.Entry) message);
    }

    @Override
    public boolean isInitialized(Object message) {
        return isInitialized((Map.Entry) message);
    }

    @Override
    public Object newMessage() {
        return newEntry();
    }

    public boolean isInitialized(Map.Entry<Object, Object> message) {
        // Every entry counts as initialized; neither key nor value is required.
        return true;
    }

    public Map.Entry<Object, Object> newEntry() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Class<? super Map.Entry<Object, Object>> getMessageClass() {
        return Map.Entry.class;
    }

    /**
     * Key and value may come in either order, but each may appear at most once. A repeat, or any
     * field number other than 0, 1 or 2, is rejected as a malformed map.
     */
    public void mergeFrom(ProtoReader input, Map.Entry<Object, Object> entry) {
        try {
            Object key = null;
            Object value = null;
            // The entry must be a ValueHolder; any other Map.Entry fails this cast, and the catch
            // below rethrows the ClassCastException.
            MapEntryMessage.ValueHolder proxy = (MapEntryMessage.ValueHolder) entry;
            int number = input.readFieldNumber(this);
            while (true) {
                switch (number) {
                    // Field 0 ends the entry. The pair is stored in the holder's map, with null
                    // for a key or value that never arrived.
                    case 0: {
                        proxy.map.put(key, value);
                        return;
                    }
                    case 1: {
                        if (key != null) {
                            throw new ProtostuffException("The map was incorrectly serialized.");
                        }
                        // When mergeFrom returns the holder itself, the key is read back out of it
                        // with setValue(null). This also resets the holder to null before the
                        // value field reuses it.
                        key = input.mergeFrom(proxy, MapEntryMessage.getValueSchema());
                        if (proxy != key) {
                            if (!assertionsDisabled && key == null) {
                                throw new AssertionError();
                            }
                        } else {
                            key = proxy.setValue(null);
                            if (!assertionsDisabled && key == null) {
                                throw new AssertionError();
                            }
                        }
                        break;
                    }
                    case 2: {
                        if (value != null) {
                            throw new ProtostuffException("The map was incorrectly serialized.");
                        }
                        value = input.mergeFrom(proxy, MapEntryMessage.getValueSchema());
                        if (proxy != value) {
                            if (!assertionsDisabled && value == null) {
                                throw new AssertionError();
                            }
                        } else {
                            value = proxy.setValue(null);
                            if (!assertionsDisabled && value == null) {
                                throw new AssertionError();
                            }
                        }
                        break;
                    }
                    default: {
                        throw new ProtostuffException("The map was incorrectly serialized.");
                    }
                }
                number = input.readFieldNumber(this);
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the reader escape unchanged, even though this method
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null key or value is left out, and mergeFrom reads a missing field back as null; the key
     * is written before the value.
     */
    public void writeTo(ProtoWriter output, Map.Entry<Object, Object> message) throws ProtobufException {
        if (message.getKey() != null) {
            output.writeField(1, message.getKey(), MapEntryMessage.getValueSchema(), false);
        }
        if (message.getValue() != null) {
            output.writeField(2, message.getValue(), MapEntryMessage.getValueSchema(), false);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
