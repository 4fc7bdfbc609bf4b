/*
 * Declares reading of doubles, floats, int32, sint32, uint64 and fixed integers, strings, raw
 * bytes, booleans and nested messages, plus schema-driven merging, size and field writing; only
 * readFrom declares ProtobufException.
 */
package unnamed;

import android.taobao.protostuff.ProtobufException;

/**
 * 负责把字节流还原成message，这里包括message中的通用类型和自定义类型
 * 
 */
public interface ProtoReader {
    public void readFrom(Output output, boolean flag, int type, boolean isLimit) throws ProtobufException;

    public <T> int getSerializedSize(Schema<T> schema);

    public <T> T mergeFrom(T message, Schema<T> schema);

    public <T> void writeField(int index, Schema<T> schema);

    public double readDouble();

    public float readFloat();

    public long readFixed64();

    public int readInt32();

    public int readFixed32();

    public int readSInt32();

    public String readString();

    public ByteString readMessage();
    
    public byte[] readByteArray();
    
    public boolean readBool();
    
    public long readUInt64();
}
