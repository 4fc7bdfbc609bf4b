/*
 * Supplies a file's content as MimeData: writeTo copies the file to a given stream, and getLength
 * reports the file's current size. The constructor hands the MIME type to MimeData and rejects a
 * null file. When no name is given, it falls back to the file's own name. getMainType returns that
 * name and getSubType returns the charset passed in, while the encoding is fixed as binary.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import pnf.this_.object.does.not.Exist;

public class FileDataSource extends MimeData
{
    private final File file;
    private final String fileName;
    private final String charset;
    
    public FileDataSource(final File aFile, final String fileName, final String mimeType, final String charset) {
        super(mimeType);
        if (aFile == null) {
            throw new IllegalArgumentException("File may not be null");
        }
        this.file = aFile;
        // A null name falls back to the last path element of the file, for example report.txt for
        // /tmp/report.txt.
        if (fileName != null) {
            this.fileName = fileName;
        }
        else {
            this.fileName = aFile.getName();
        }
        this.charset = charset;
    }
    
    /**
     * Same as the four-argument form with a null name, so the file's own name is used.
     */
    public FileDataSource(final File aFile, final String mimeType, final String charset) {
        this(aFile, null, mimeType, charset);
    }
    
    @Override
    public void writeTo(final OutputStream out) {
        try {
            Exist.record(Exist.check() ? 1 : 0);
            if (out == null) {
                throw new IllegalArgumentException("Output stream may not be null");
            }
            // A new stream is opened on every call, so writeTo can be repeated and reads the file
            // as it is at that moment. A missing file throws FileNotFoundException, which reaches
            // the caller through sneakyThrow.
            final InputStream in = new FileInputStream(this.file);
            try {
                // Copies in chunks of 4096 bytes, writing only the l bytes each read returns; for
                // example, a 10000-byte file takes passes of 4096, 4096 and 1808 before read
                // returns -1.
                final byte[] tmp = new byte[4096];
                int l;
                while((l = in.read(tmp)) != -1) {
                    out.write(tmp, 0, l);
                }
                out.flush();
            }
            finally {
                // Closes the file even when a write fails; the output stream is left open for the
                // caller.
                in.close();
            }
        }
        catch (Throwable thrown) {
            // Lets any failure, including a checked IOException, escape unwrapped even though
            // writeTo declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public String getEncoding() {
        Exist.record(Exist.check() ? 1 : 0);
        return "binary";
    }
    
    @Override
    public String getSubType() {
        Exist.record(Exist.check() ? 1 : 0);
        return this.charset;
    }
    
    @Override
    public long getLength() {
        Exist.record(Exist.check() ? 1 : 0);
        // Reads the size on each call; File.length gives 0 if the file does not exist.
        return this.file.length();
    }
    
    @Override
    public String getMainType() {
        Exist.record(Exist.check() ? 1 : 0);
        return this.fileName;
    }

    // Rethrows any throwable, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
