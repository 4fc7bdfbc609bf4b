// Stand-in for the hybrid web container's (WindVane) HTTP client: a GET with HttpURLConnection.
package android.taobao.windvane.connect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class HttpConnector {

    private static final int TIMEOUT = 10000;

    public HttpResponse syncConnect(String url) {
        HttpResponse response = new HttpResponse();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            response.setHttpCode(conn.getResponseCode());
            for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
                if (e.getKey() != null && e.getValue() != null && !e.getValue().isEmpty()) {
                    response.getHeaders().put(e.getKey().toLowerCase(), e.getValue().get(0));
                }
            }
            InputStream in = response.isSuccess() ? conn.getInputStream() : conn.getErrorStream();
            if (in != null) {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                    response.setData(out.toByteArray());
                } finally {
                    in.close();
                }
            }
        } catch (IOException e) {
            response.setHttpCode(0);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }
}
