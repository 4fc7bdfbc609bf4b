/*
 * Schema for a Collection of objects whose elements travel as repeated field 1, each encoded with
 * the map-entry schema. Reading loops over field numbers until 0 and adds a merged element only
 * when the reader is a CacheCallback that reports ready. Writing skips null elements. newMessage
 * cannot supply a collection here, because newCollection always throws.
 */
package unnamed;

import android.taobao.protostuff.ProtobufException;
import android.taobao.protostuff.ProtostuffException;

import java.util.Collection;
import java.util.Iterator;

final class CollectionSchema implements Schema<Collection<Object>> {
    @Override
    public void writeTo(ProtoReader protoReader, Collection<Object> objectCollection) {
        // Despite the reader argument, this overload reads: it fills the collection through
        // mergeFrom.
        mergeFrom(protoReader, objectCollection);
    }

    @Override
    public void readFrom(Output output, Collection<Object> objectCollection) throws ProtobufException {
        // The Output overload writes: elements go out through writeTo(Output, ...).
        writeTo(output, objectCollection);
    }

    @Override
    public boolean isInitialized(Collection<Object> objectCollection) {
        // No fields are checked, so any collection counts as initialized.
        return true;
    }

    @Override
    public Collection<Object> newMessage() {
        return newCollection();
    }

    public Collection<Object> newCollection() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Class<? super Collection<Object>> getType() {
        return Collection.class;
    }

    public void mergeFrom(ProtoReader protoReader, Collection<Object> result_map) {
        try {
            // Field number 0 ends input. For example, the sequence 1, 1, 0 merges two elements and
            // then stops.
            for (int n = protoReader.getSerializedSize(this); n != 0; n = protoReader.getSerializedSize(this)) {
                switch (n) {
                    case 1: {
                        Object result_map_entry = protoReader.mergeFrom(result_map, MapEntryMessage.getEntrySchema());
                        // An element is added only when the reader is a CacheCallback and isReady
                        // returns true. With any other reader the merged value is dropped.
                        if (protoReader instanceof CacheCallback) {
                            boolean showWhenReady = ((CacheCallback) protoReader).isReady();
                            if (showWhenReady) {
                                result_map.add(result_map_entry);
                            }
                        }
                    }
                    break;
                    // Any field number other than 1 aborts the read.
                    default: throw new ProtostuffException("Corrupt input.");
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions leave unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    public void writeTo(Output output, Collection<Object> objectCollection) throws ProtobufException {
        Iterator<Object> i = objectCollection.iterator();
        while (i.hasNext()) {
            Object o = i.next();
            // Null elements are left out, so a collection read back can be smaller than the one
            // written.
            if (o != null) {
                output.writeField(1, o, MapEntryMessage.getEntrySchema(), true);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
