/*
 * Downloads a URL's body into memory with a 10-second connect timeout and a 12-second read
 * timeout. It returns the whole body on HTTP 200, and null for any other status or for a failure
 * before reading starts. If reading fails midway, it returns the bytes read so far. The finally
 * block closes both streams and disconnects in every case.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class UrlBytesFetcher implements ResourceDownloader.ByteFetcher {
    @Override
    public byte[] download(String url) {
        HttpURLConnection http = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            http = (HttpURLConnection) (new URL(url)).openConnection();
            http.setConnectTimeout(10000);
            http.setReadTimeout(12000);
            http.connect();

            int resultCode = http.getResponseCode();
            if (resultCode == HttpURLConnection.HTTP_OK) {
                is = http.getInputStream();
                // Reads in 4096-byte chunks; the stream is exhausted when read returns -1.
                baos = new ByteArrayOutputStream(4096);
                int n;
                byte[] buf = new byte[4096];
                while ((n = is.read(buf)) != -1) {
                    baos.write(buf, 0, n);
                }
                return baos.toByteArray();
            }
        } catch (Exception e) {
            // return whatever was read before the failure
            if (baos != null) {
                // The partial array is built before finally closes the stream, so a caller cannot
                // tell a truncated body from a complete one.
                return baos.toByteArray();
            }
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch(IOException e) {}
            if (http != null) {
                http.disconnect();
            }
        }

        // Reached for a non-200 status, or when an exception happened before the output buffer was
        // created.
        return null;
    }
}
