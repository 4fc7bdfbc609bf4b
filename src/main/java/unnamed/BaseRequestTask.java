/*
 * Base for request tasks that run as Runnables: run reports code 0 to the optional callback, then
 * calls the subclass's doRequest. Server host and port are static, so setServer changes them for
 * every task at once. createHttpClient builds an Apache client with 30-second connection and
 * socket timeouts.
 */
package unnamed;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public abstract class BaseRequestTask implements Runnable {
    protected ResultCallback callback;
    protected String appKey;
    protected static String serverHost;
    protected static int serverPort;

    protected BaseRequestTask(ResultCallback callback, String appKey) {
        this.callback = callback;
        this.appKey = appKey;
    }

    public static void setServer(String host, int port) {
        serverHost = host;
        serverPort = port;
    }

    public static int getServerPort() {
        return serverPort;
    }

    @Override
    public void run() {
        if(this.callback != null) {
            this.callback.onCode(0);
        }

        this.doRequest();
    }

    protected abstract byte[] doRequest();

    protected HttpClient createHttpClient() {
        HttpClient client;

        try {
            client = new DefaultHttpClient();
            client.getParams().setParameter("http.connection.timeout", 30000);
            client.getParams().setParameter("http.socket.timeout", 30000);
        } catch (Exception e) {
            // If building the client throws, null is returned, so callers must handle a null
            // client.
            client = null;
        }

        return client;
    }
}
