/*
 * Reads one element of a repeated message field: a fresh child message is added to the host
 * Collection, then filled from the reader.
 */
package unnamed;

import android.taobao.protostuff.ProtobufException;

import java.util.Collection;

final class CollectionFieldMerger extends ServiceHost {
	
	@Override
	protected void readCollectionElement(ProtoReader proto, Schema<Object> childSchema, Object host)
            throws ProtobufException
    {
         // always create a new message ?
         Object member = childSchema.newMessage();

        ((Collection<Object>) host).add(member);

        // A reader that is a CacheCallback gets the new member and its collection before the
        // member's fields are merged.
        if(proto instanceof CacheCallback)
             ((CacheCallback)proto).onResult(member, host);

        childSchema.mergeFrom(proto, member);
    }
}
