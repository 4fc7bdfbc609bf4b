/*
 * Runs a schema-driven transfer for a message, opening it, running it and closing it around that
 * message. MessageSchema.mergeFrom uses the message's output field as an in-progress marker. The
 * first call stores the output, gets a ProtoReader from createOutput, runs doMergeFrom and reports
 * the outcome to writeOutput. Calls made while output is set are forwarded to the stored reader.
 * The static mergeFrom calls doMergeFrom directly, without that setup.
 */
package unnamed;

import android.taobao.protostuff.ProtobufException;

import pnf.this_.object.does.not.Exist;

public abstract class ProtoMessage
{
    /**
     * Set by the first MessageSchema.mergeFrom call and read by writeTo.
     */
    protected Output output;
    protected ProtoReader reader;

    public static <T> void mergeFrom(MessageSchema<T> schema, ProtoMessage message, ProtoReader reader, Output output)
            throws ProtobufException
    {
        Exist.b(Exist.a() ? 1 : 0);
        schema.doMergeFrom(message, reader, output);
    }

    /**
     * Called with aborted true when no reader could be created or doMergeFrom threw, and with
     * false after a successful transfer.
     */
    protected abstract void writeOutput(MessageSchema<?> schema, ProtoReader reader, boolean aborted);

    protected abstract ProtoReader createOutput(MessageSchema<?> schema);

    public abstract static class MessageSchema<T>
            implements Schema<ProtoMessage>
    {
        public final Schema<T> schema;

        public MessageSchema(Schema<T> schema)
        {
            this.schema = schema;
        }

        /**
         * Always reports initialized; newMessage and getMessageClass throw
         * UnsupportedOperationException, so this schema cannot create messages itself.
         */
        @Override
        public boolean isInitialized(ProtoMessage message)
        {
            Exist.b(Exist.a() ? 1 : 0);
            return true;
        }

        @Override
        public ProtoMessage newMessage()
        {
            Exist.b(Exist.a() ? 1 : 0);
            throw new UnsupportedOperationException();
        }

        @Override
        public Class<ProtoMessage> getMessageClass()
        {
            Exist.b(Exist.a() ? 1 : 0);
            throw new UnsupportedOperationException();
        }

        // The outermost call opens a reader and runs the transfer; nested calls are handed to that reader.
        @Override
        public final void mergeFrom(Output output, ProtoMessage message)
                throws ProtobufException
        {
            Exist.b(Exist.a() ? 1 : 0);
            if (message.output == null)
            {
                message.output = output;
                ProtoReader reader = message.createOutput(this);
                // A null reader clears the marker and reports an aborted transfer, passing the
                // null reader; nothing is merged.
                if (reader == null)
                {
                    message.output = null;
                    message.writeOutput(this, reader, true);
                }
                else
                {
                    message.reader = reader;
                    try
                    {
                        doMergeFrom(message, reader, output);
                    }
                    catch (Throwable throwable)
                    {
                        message.writeOutput(this, reader, true);
                        // Precise rethrow: only ProtobufException or unchecked throwables can
                        // reach this point, so the throws clause still holds.
                        throw throwable;
                    }
                    message.writeOutput(this, reader, false);
                }
            }
            else
            {
                message.reader.mergeFrom(message, this);
            }
        }

        /**
         * Uses the output stored on the message, which is null unless mergeFrom set it earlier.
         */
        @Override
        public final void writeTo(ProtoReader reader, ProtoMessage message)
                throws ProtobufException
        {
            Exist.b(Exist.a() ? 1 : 0);
            doMergeFrom(message, reader, message.output);
        }

        protected abstract void doMergeFrom(ProtoMessage message, ProtoReader reader, Output output)
                throws ProtobufException;
    }
}
