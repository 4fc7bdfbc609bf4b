/*
 * Fetches URLs on one worker thread. Callers queue a request parameter with sendRequest or
 * sendRequestWithId, and handleMessage handles type 1 messages. It notifies the listener before
 * and after performRequest, which writes its status and result back into that same parameter. The
 * instance is a lazily built singleton that onShutdown clears, so the next getInstance creates a
 * fresh worker.
 */
package unnamed;

import android.os.Message;

import com.alibaba.icbu.openatm.proxy.ProxyParam;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkRequester extends ProxyWorker {
    
    private static volatile NetworkRequester instance;
    
    /**
     * Double-checked locking; the volatile field lets other threads see the instance only once it
     * is fully constructed.
     */
    public static NetworkRequester getInstance() {
    	if(instance==null){
    		synchronized (NetworkRequester.class) {
    			if(instance==null){
    				instance=new NetworkRequester();
    			}
    		}
    	}
    	return instance;
    }

    @Override
    protected String getThreadName() {
        return "atm-network-request";
    }

    @Override
    protected void onShutdown() {
    	// Uses the same class monitor as getInstance, so clearing cannot interleave with creation.
    	synchronized (NetworkRequester.class) {
    		instance=null;
		}
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (getMessageType(msg.what)) {
            case 1:
                ProxyParam.HttpRequestParam param = (ProxyParam.HttpRequestParam) msg.obj;
                ProxyParam.HttpRequestParam.Listener listener = param.getListener();
                // The loop body runs at most once; the loop exists only so that break can leave at
                // any point where the listener reports done, skipping the remaining steps
                // including dispatch.
                while (true) {
                    if (listener != null) {
                        // Done is checked on both sides of each callback, so a listener that
                        // finishes inside onStatusChanged stops further work.
                        if (listener.isDone())
                            break;
                        listener.onStatusChanged(ProxyParam.HttpRequestParam.Status.prepare, param);
                        if (listener.isDone())
                            break;
                    }
                    //do request
                	performRequest(param);
                    if (listener != null) {
                        if (listener.isDone())
                            break;
                        listener.onStatusChanged(ProxyParam.HttpRequestParam.Status.over, param);
                        if (listener.isDone())
                            break;
                    }
					// Reached only when there is no listener or it never reported done.
					param.dispatch();
                	break;
                }
                break;
            default:
                // ignored
        }
        // Returns true for every message, including ignored types.
        return true;
    }

    public int sendRequest(ProxyParam.HttpRequestParam param) {
        return sendRequest((byte) 1, param);
    }

    public int sendRequestWithId(ProxyParam.HttpRequestParam param, long id) {
        return sendRequestDelayed((byte) 1, param, id);
    }

    @SuppressWarnings("resource")
	private void performRequest(ProxyParam.HttpRequestParam param) {
    	HttpURLConnection conn=null;
        try {
            URL url = new URL(param.url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(5 * 1000);
            conn.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.3) Gecko/2008092510 Ubuntu/8.04 (hardy) Firefox/3.0.3");
            conn.setRequestProperty("Accept-Language", "en-us,en;q=0.7,zh-cn;q=0.3");
            conn.setRequestProperty("Accept-Encoding", "utf-8");
            conn.connect();
            int status = conn.getResponseCode();
            // The raw HTTP status is recorded before the body is read, so a 404 is stored here and
            // the result then becomes ERROR.
            param.setProgress(status);
            if (status == 200) {
            	@SuppressWarnings("resource")
				OutputStream out;
            	// With a target file, any old file is deleted and the body streams to disk,
            	// leaving an empty byte array as the result; otherwise the body is buffered in
            	// memory.
            	if(param.file!=null){
            		param.file.delete();
            		out=new FileOutputStream(param.file);
            	}else{
            		 out=new ByteArrayOutputStream();
            	}
                try {
                    IoUtils2.copy(conn.getInputStream(), out);
                } finally {
                    // Closing runs even if the copy throws; that IOException then reaches the
                    // catch and sets ERROR.
                    out.close();
                }
                if (param.file != null) {
                	param.setResult(new byte[0], ProxyParam.RespType.SERVER);
                }else{
                	byte[] ret=((ByteArrayOutputStream)out).toByteArray();
                    param.setResult(ret, ProxyParam.RespType.SERVER);
                }
            } else {
                // Any status other than 200, even another 2xx, yields a null ERROR result.
                param.setResult(null, ProxyParam.RespType.ERROR);
            }
            
        } catch (IOException ioEx) {
        	param.setResult(null, ProxyParam.RespType.ERROR);
        }
        finally{
        	// Still null if building the URL or opening the connection threw.
        	if(conn!=null){
        		conn.disconnect();
        	}
        }
    } 
}
