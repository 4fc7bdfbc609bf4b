/*
 * Runs one blocking POST through Apache HttpClient on the calling thread. The outcome goes both to
 * the return value and to the callback, when there is one. Each call gets a fresh client from
 * createHttpClient and shuts its connection manager down in finally, so no connection outlives the
 * call. A missing client or any exception reports code 8; a status other than 200 reports that
 * status.
 */
package unnamed;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Posts the parameters to the chat cloud's address: a form, or multipart form data when files
 * are given (file parameters map a field name to a local path). The answer's text goes to the
 * callback's onSuccess, an HTTP error or failure to onFailure; doRequest returns the answer's
 * bytes, or null.
 */
public class PostTask extends BaseRequestTask {
    private static final String TAG = PostTask.class.getSimpleName();
    private final Map<String, String> params;
    /**
     * Field name to local file path; a non-empty map switches the body to multipart.
     */
    private final Map<String, String> fileParams;

    public PostTask(Map<String, String> params, Map<String, String> fileParams, ResultCallback callback, String url) {
        super(callback, url);
        this.params = params;
        this.fileParams = fileParams;
    }

    public PostTask(Map<String, String> params, String url) {
        // No file parameters and no callback: the returned bytes are the only result.
        this(params, null, null, url);
    }

    @Override
    public byte[] doRequest() {
        HttpClient client = createHttpClient();
        if (client == null) {
            fail(8);
            return null;
        }
        try {
            // The target address is appKey, trimmed, and serverHost is sent as the User-Agent.
            HttpPost post = new HttpPost(appKey.trim());
            post.setHeader("User-Agent", serverHost);
            if (fileParams != null && !fileParams.isEmpty()) {
                // generateUuid never repeats a value within the process, so two requests started
                // in the same microsecond still get different boundaries.
                String boundary = "----" + MsgUtils.generateUuid();
                // The whole body, including every file's contents, is built in memory before
                // anything is sent.
                post.setEntity(new ByteArrayEntity(multipart(boundary)));
                post.setHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
            } else {
                List<NameValuePair> pairs = new ArrayList<NameValuePair>();
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
                    }
                }
                // With null or empty params the form body is empty but is still posted.
                post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
            }
            HttpResponse response = client.execute(post);
            int status = response.getStatusLine().getStatusCode();
            // Any status but 200, even another 2xx, goes to onFailure with the status as its code,
            // and the body is not read.
            if (status != 200) {
                fail(status);
                return null;
            }
            byte[] body = EntityUtils.toByteArray(response.getEntity());
            if (callback != null) {
                // The body is decoded as UTF-8 whatever charset the response names.
                callback.onSuccess(new Object[]{new String(body, "UTF-8")});
            }
            return body;
        } catch (Exception e) {
            CrashReporter.logWarnException(TAG, e);
            fail(8);
            return null;
        } finally {
            // Runs on both success and failure. The client is non-null here because the null case
            // returned before the try.
            client.getConnectionManager().shutdown();
        }
    }

    private void fail(int code) {
        if (callback != null) {
            // The message is always empty, so only the code tells failures apart.
            callback.onFailure(code, "");
        }
    }

    private byte[] multipart(String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each text field becomes one part with only a Content-Disposition header; its
                // value follows the blank line as UTF-8 text.
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
            }
        }
        for (Map.Entry<String, String> entry : fileParams.entrySet()) {
            File file = new File(entry.getValue());
            // File parts carry the file's base name as filename and a generic binary content type.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                    + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                    .getBytes("UTF-8"));
            // The file is copied in 4096-byte chunks, and the stream is closed even when a read
            // throws.
            InputStream in = new FileInputStream(file);
            try {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        // The boundary followed by two dashes closes the body.
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }
}
