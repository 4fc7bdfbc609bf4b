/*
 * A message schema tied to a MapEntryMessage owner; its merge step calls the static
 * MapEntryMessage.mergeFrom and passes in itself.
 */
package unnamed;

import android.taobao.protostuff.ProtobufException;

class ProtobufResultCallback extends ProtoMessage.MessageSchema<Object> {
    final MapEntryMessage owner;

    ProtobufResultCallback(MapEntryMessage owner, Schema schema) {
        super(schema);
        this.owner = owner;
    }

    @Override
    protected void doMergeFrom(ProtoMessage protoMessage, ProtoReader reader, Output output) throws ProtobufException {
        MapEntryMessage.mergeFrom(this, protoMessage, reader, output);
    }
}
