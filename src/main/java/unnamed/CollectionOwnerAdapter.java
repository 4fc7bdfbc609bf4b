/*
 * Adapts a CollectionOwner to CollectionSchema.a_2 by forwarding a() to the owner's newCollection.
 * Each call returns whatever collection the owner creates.
 */
package unnamed;

import android.taobao.protostuff.CollectionSchema;

import java.util.Collection;

final class CollectionOwnerAdapter
        implements CollectionSchema.a_2


{

    final CollectionOwner owner;

    CollectionOwnerAdapter(CollectionOwner inputcollectionowner) {
        super();
        owner = inputcollectionowner;
    }

    @Override
    public <V> Collection<V> a() {
        return owner
            .newCollection();
    }
}
