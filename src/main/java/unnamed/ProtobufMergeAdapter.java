/*
 * Adapts a Schema into a ProtoMessage.MessageSchema over Object. A merge hands this adapter, the
 * message, the reader and the output to MapEntry.access$5900, which may throw ProtobufException.
 */
package unnamed;

import android.taobao.protostuff.ProtobufException;

import pnf.this_.object.does.not.Exist;

final class ProtobufMergeAdapter extends ProtoMessage.MessageSchema<Object> {

    ProtobufMergeAdapter(Schema schema) {
        super(schema);
    }

    // Delegates merging to MapEntry
    @Override
    protected void doMergeFrom(ProtoMessage proto, ProtoReader reader, Output output) throws ProtobufException {
        Exist.report(Exist.probe() ? 1 : 0);
        MapEntry.access$5900(this, proto, reader, output);
    }
}
