/*
 * A base schema for protobuf-style messages in which each field is described by a FieldInfo. A
 * FieldInfo holds the field's wire type, number, name and packed flag, and knows how to write,
 * read and merge its value. The constructor indexes the fields by name and by number, rejects
 * duplicates, and derives the ascending-number order that writeTo follows. readFrom and the inner
 * StreamFieldMerger run the same loop: get the next field number from the reader, dispatch it to
 * the matching FieldInfo, hand unknown numbers back to the reader, and stop at 0.
 */
package unnamed;

import android.taobao.protostuff.ProtobufException;
import android.taobao.protostuff.WireFormat;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class MessageSchema<T> implements Schema<T> {
	
	/**
	 * Subclasses supply the codec for one field; each instance sits in the schema's lookup tables
	 * under its own number and name.
	 */
	public static abstract class FieldInfo<T> {
		
		public final WireFormat.FieldType fieldType;
		
		public final int number;
		
		public final String name;
		
		public final boolean packed;
		
		/**
		 * Fields built with this constructor are not packed.
		 */
		public FieldInfo(WireFormat.FieldType fieldType, int number, String name) {
			this(fieldType, number, name, false);
		}
		
		public FieldInfo(WireFormat.FieldType fieldType, int number, String name, boolean packed) {
            this.fieldType = fieldType;
            this.number = number;
            this.name = name;
            this.packed = packed;
        }
		
		/**
         * Writes this field onto the {@code output}.
         */
		protected abstract void writeValue(Output output, T message) throws ProtobufException;
		
		/**
		 * readFrom calls this for each occurrence of this field's number in the stream.
		 */
		protected abstract void readValue(ProtoReader reader, T message);
		
		/**
		 * The merger passes the field's own packed flag as allowSingularOverwrites.
		 */
		protected abstract void mergeValue(ProtoMessage tragetMessage, ProtoReader reader, 
				 Output output, boolean allowSingularOverwrites) throws ProtobufException;
	}
	
	/**
	 * The message class.
     */
	protected final Class<T> messageClass;
	
	/**
	 * Filled by the constructor; names are unique within a schema.
	 */
	protected final Map<String, FieldInfo<T>> fieldsByName;
	/**
	 * fieldsByNumber is indexed directly by field number and holds null for unused numbers;
	 * fieldsInOrder holds the same fields sorted by ascending number.
	 */
	protected final FieldInfo<T>[] fieldsByNumber, fieldsInOrder;
	
	/**
	 * Merges fields read from a {@link ProtoMessage} stream through this schema.
     */
	protected final StreamFieldMerger merger;
	
    /**
     * Every field number must lie in 0..maxFieldNumber, otherwise indexing throws
     * ArrayIndexOutOfBoundsException. An empty collection, a repeated name or a repeated number
     * throws IllegalStateException.
     */
    public MessageSchema(Class<T> clazz, Collection<FieldInfo<T>> fields, int maxFieldNumber) {
        if (fields.isEmpty()) {
            throw new IllegalStateException("At least one field is required.");
        }
        
        this.messageClass = clazz;
        this.fieldsByName = new HashMap<String, FieldInfo<T>>();

        // Sized one past the largest number so that the number itself is the index: maxFieldNumber
        // 5 gives length 6, slots 0 to 5.
        this.fieldsByNumber = (FieldInfo<T>[]) new FieldInfo[maxFieldNumber + 1];
        
        for (FieldInfo<T> field : fields) {
            FieldInfo<T> old = this.fieldsByName.put(field.name, field);
            if (old != null) {
                throw new IllegalStateException(old + " and " + field + " cannot have the same name.");
            }
            if (this.fieldsByNumber[field.number] != null) {
                throw new IllegalStateException(this.fieldsByNumber[field.number] + " and " + field + 
                        " cannot have the same number.");
            }
            this.fieldsByNumber[field.number] = field;
        }

        this.fieldsInOrder = (FieldInfo<T>[]) new FieldInfo[fields.size()];
        // Walking the slots from 1 upward gives ascending number order whatever the collection
        // order was: fields numbered 3 and 1 with a maximum of 5 end up as [1, 3].
        for (int i = 1, index = 0; i < this.fieldsByNumber.length; i++) {
            FieldInfo<T> f = this.fieldsByNumber[i];
            if (f != null) {
                this.fieldsInOrder[index++] = f;
            }
        }
        
        this.merger = new StreamFieldMerger();
    }
    
    @Override
    public Class<T> getMessageClass() {
        return this.messageClass;
    }
    
    @Override
    public final void readFrom(ProtoReader reader, T message) {
        // The reader's return value is used as the next field number, and 0 ends the loop.
        int number = reader.getSerializedSize(this);
        while(number != 0){
            // A number past the end of the table, or one whose slot is empty, counts as unknown.
            FieldInfo<T> field = number < this.fieldsByNumber.length ? 
                    this.fieldsByNumber[number] : null;
                    
            if (field == null) {
                // unknown field number
                reader.writeField(number, this);
            } else {
                field.readValue(reader, message);
            }
            
            number = reader.getSerializedSize(this);
        }
    }

    /**
     * Write the fields from this message in field number order.
     */
    @Override
    public final void writeTo(Output output, T message) throws ProtobufException {
        for (FieldInfo<T> field : this.fieldsInOrder) {
            field.writeValue(output, message);
        }
    }
    
    /**
     * Runs the merge path. It is bound to the enclosing schema, so its loop uses the same field
     * table as readFrom but calls mergeValue instead of readValue.
     */
    final class StreamFieldMerger extends ProtoMessage.StreamSchema<T> {
        public StreamFieldMerger() {
            super(MessageSchema.this);
        }

    	@Override
        protected void doMergeFrom(ProtoMessage tragetMessage, ProtoReader reader, Output output) 
        			throws ProtobufException {
            int number = reader.getSerializedSize(MessageSchema.this);
            while(number != 0){
                FieldInfo<T> field = number < MessageSchema.this.fieldsByNumber.length ? 
                        MessageSchema.this.fieldsByNumber[number] : null;
                        
                if (field == null) {
                    // unknown field number
                	reader.writeField(number, MessageSchema.this);
                } else {
                	field.mergeValue(tragetMessage, reader, output, field.packed);
                }
                
                number = reader.getSerializedSize(MessageSchema.this);
            }
            
        }
    }
	
}
