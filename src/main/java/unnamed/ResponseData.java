/*
 * Holds a response's MIME type, text encoding and body stream, which are set only in the
 * constructor and read through getters; getData returns the same stream object it was given.
 */
package unnamed;

import java.io.InputStream;

public class ResponseData {
    private String mimeType;
    private String encoding;
    private InputStream data;

    public ResponseData(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getEncoding() {
        return encoding;
    }

    public InputStream getData() {
        return data;
    }
}
