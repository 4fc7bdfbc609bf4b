/*
 * Plain mutable record of one download: source URL, file name and path, resume and finished state,
 * and ETag.
 */
package unnamed;

public class DownloadInfo {
    public String url;
    public String fileName;
    public String filePath;
    public boolean resumable;
    public boolean finished;
    public String etag;
}
