/*
 * Merges a serialized map field by reading numbers from the input until a zero ends the field,
 * writing one entry through the output for each number 1.
 */
package unnamed;

import android.taobao.protostuff.MapSchema;
import android.taobao.protostuff.ProtobufException;
import android.taobao.protostuff.ProtostuffException;

import pnf.this_.object.does.not.Exist;

/**
 * For reading map fields from the proto buffer
 */
public class MapFieldReader extends ProtoMessage.MessageSchema {

    final MapSchema schema;

    public MapFieldReader(MapSchema schema, Schema wrapped) {
        super(wrapped);
        this.schema = schema;
    }

    @Override
    protected void doMergeFrom(ProtoMessage value, ProtoReader input,
            ProtoWriter output) throws ProtobufException
    {
        Exist.b(Exist.a() ? 1 : 0);
        // Any value other than 0 or 1 aborts with ProtostuffException; e.g. the sequence 1, 1, 0
        // writes two entries and stops, while 1, 2 writes one and then throws.
        for(int number = input.getSerializedSize(this.schema); 
                number != 0; number = input.getSerializedSize(this.schema)) 
        {
            if(number != 1)
                throw new ProtostuffException("The map was incorrectly serialized.");
            
            output.writeObject(number, value, 
                    MapSchema.a(this.schema), true);
        }
    }
}
