/*
 * Stand-in for the API gateway client's upload FileStreamInfo (outside SDK, not available): the
 * content of an upload given as a stream rather than a file path.
 */
package mtopsdk.mtop.upload.domain;

import java.io.InputStream;

public class FileStreamInfo {

    public InputStream inputStream;
    public String fileName;
    public long fileLength;

    public FileStreamInfo(InputStream inputStream, String fileName) {
        this.inputStream = inputStream;
        this.fileName = fileName;
    }
}
