/*
 * Uses reflection to reach the private internals of platform HttpURLConnection objects and find
 * the connection object behind them, then uses that object to track reuse, flag connections and
 * force-close them. getConnObj picks a lookup path by SDK level, and the reflective helpers all
 * start from its result; most of them do nothing or return null, false or 0 when it cannot be
 * resolved. Reuse tracking keeps the last-use nanoTime of each internal connection in a weak-keyed
 * map, locked on the map itself. Flagging plants a marker stream in an empty stream field, which
 * isExceptionConnReused later checks. The class also keeps a deduplicated host list and a random
 * timeout injector.
 */
package android.taobao.apirequest;

import android.annotation.SuppressLint;
import android.os.Build;
import android.taobao.util.TaoLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.WeakHashMap;

public class ApiConnectorUtil {

    private final static String LOG_TAG = "ApiConnectorUtil";
    private final static String HTTP_MONITOR_UTIL = "httpMonitorUtil";

    public static class HostPair{
        String mHost;
        long mTime;
        public HostPair(String host, final long nanos) {
            mHost = host;
            // addHost passes 0L, so mTime becomes System.nanoTime()/1000000, e.g. 5,000,000,000 ns
            // gives 5000 ms on the nanoTime clock rather than an elapsed span.
            mTime = (System.nanoTime() - nanos)/1000000L;
        }
    }
    /**
     * Shared across threads; addHost locks on this list itself before reading or adding.
     */
    public static List<HostPair> hostList = new ArrayList<HostPair>();
    public static void addHost(String host){
        synchronized(hostList){
            // Hosts are compared with equals, so a host already present is ignored and the list
            // keeps one entry per distinct string.
            for(HostPair hp : hostList){
                if(hp.mHost.equals(host)){
                    return ;
                }
            }
            hostList.add(new HostPair(host, 0L));
            // Runs while the hostList lock is still held, so the iteration inside sees a stable
            // list.
            printHostList();
        }
    }
    public static void printHostList(){
        StringBuilder sb = new StringBuilder();
        for(HostPair hp : hostList){
            sb.append(hp.mHost + "\n");
        }
        TaoLog.Logd("hostPair",sb.toString());
    }

    public static void checkTest(HttpURLConnection conn){
        TaoLog.Logi(LOG_TAG, "socket:" + getConnProperty(conn, "outputStream") + ", ssl:" + getConnProperty(conn, "sslOutputStream"));
    }

    //使用WeakHashMap来保存链接引用
    public static ConnReUsedResult isConnReUsedWithWeakMap(HttpURLConnection conn){
        ConnReUsedResult ret = null;
        if(conn != null){
            Object connObj  = getConnObj(conn);
            if(connObj != null){
                // The map is shared by this method and updateConnUsedTimeWithWeakMap; both lock on
                // it so the contains-then-put sequence is not interleaved.
                synchronized(connection_hashmap){
                    if( connection_hashmap.containsKey(connObj) ){
                        TaoLog.Logd(LOG_TAG, "reused connetion:" + connObj );
                        long curNanos = System.nanoTime();
                        // put returns the previous timestamp, which containsKey has just shown to
                        // exist, so the unboxing has a value to work with.
                        long oldNanos = connection_hashmap.put(connObj, curNanos);
                        // Idle time in milliseconds since the last recorded use, e.g. stored
                        // 1,000,000,000 ns and now 3,500,000,000 ns gives 2500.
                        long exptime = (curNanos - oldNanos)/1000000L;
                        ret = new ConnReUsedResult(System.identityHashCode(connObj), exptime);
                    }else{
                        connection_hashmap.put(connObj, System.nanoTime());
                        TaoLog.Logd(LOG_TAG, "new connection:" + connObj);
                    }
                }
            }
        }
        // Null means either a first sighting, which is now recorded, or a connection whose
        // internal object could not be resolved.
        return ret;
    }

    public static void updateConnUsedTimeWithWeakMap(HttpURLConnection conn){
        if(conn != null){
            synchronized(connection_hashmap){
                // Refreshes the stamp so the next reuse check measures idle time from this call
                // rather than from the first sighting.
                connection_hashmap.put(getConnObj(conn), System.nanoTime());
            }
        }
    }
    protected static boolean isExceptionConnReused(HttpURLConnection conn){
        // A connection counts as flagged when both stream fields hold values; the
        // set*ExceptionConnFlag methods fill whichever of the two is still empty with a
        // FlagOutputStream.
        if(getConnProperty(conn, "outputStream") != null
            && getConnProperty(conn, "sslOutputStream") != null){
            TaoLog.Loge(HTTP_MONITOR_UTIL, "exception conn reused!" + ApiConnectorUtil.getConnHashCode(conn));
            return true;
        }
        return false;
    }
    public static void setHttpExceptionConnFlag(HttpURLConnection conn){
        if(conn == null){
            TaoLog.Logi(HTTP_MONITOR_UTIL, "connection is null!");
        }
        // Tries sslOutputStream first and falls back to outputStream; a null conn reaches
        // setConnProperty, which returns false for it, so both attempts fail.
        if(!setConnProperty(conn, "sslOutputStream", new FlagOutputStream())){
            if(!setConnProperty(conn, "outputStream", new FlagOutputStream())){
                TaoLog.Logw(HTTP_MONITOR_UTIL, "set setHttpExceptionConnFlag failed!");
            }
        }
        TaoLog.Logi(LOG_TAG, "set setHttpExceptionConnFlag success!");
    }
    public static void setHttpsExceptionConnFlag(HttpURLConnection conn){
        if(conn == null){
            TaoLog.Logi(HTTP_MONITOR_UTIL, "connection is null!");
        }
        // Same as the HTTP variant but tries outputStream first, then sslOutputStream.
        if(!setConnProperty(conn, "outputStream", new FlagOutputStream())){
            if(!setConnProperty(conn, "sslOutputStream", new FlagOutputStream())){
                TaoLog.Logw(HTTP_MONITOR_UTIL, "set setHttpsExceptionConnFlag failed!");
            }
        }
        TaoLog.Logi(LOG_TAG, "set setHttpsExceptionConnFlag success!");
    }
    static boolean setConnProperty(final HttpURLConnection conn, final String property, final Object value){
        boolean flag = false;
        if(conn != null){
            Object connObj = getConnObj(conn);
            if(connObj != null){
                try {
                    // getDeclaredField searches only the runtime class itself, not its
                    // superclasses, so a field declared in a parent class throws and is caught
                    // below.
                    Field field = connObj.getClass().getDeclaredField( property );
                    field.setAccessible( true );
                    // Writes only into an empty field, so an existing stream is never replaced and
                    // a second flag attempt on the same field returns false.
                    if(field.get(connObj) == null){
                        field.set(connObj, value);
                        flag = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }
    /**please use enum value as property**/
    public static Object getConnProperty(final HttpURLConnection conn, final String property){
        Object ret = null;
        if(conn != null){
            Object connObj = getConnObj(conn);
            if(connObj != null){
                try {
                    Field field = connObj.getClass().getDeclaredField( property );
                    field.setAccessible( true );
                    // Null is returned alike for an unresolved object, a missing field, an access
                    // failure or a field that actually holds null.
                    ret = field.get(connObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }
    protected static int getConnHashCode(HttpURLConnection conn){
        Object connObj  = getConnObj(conn);
        if(connObj != null){
            int hashCode = 0;
            // Only a positive identity hash is returned; zero, a negative hash or an unresolved
            // object all give 0.
            if((hashCode = System.identityHashCode(connObj))>0){
                return hashCode;
            }
        }
        return 0;
    }
    @SuppressLint("NewApi")
    protected static Object getConnObj(HttpURLConnection conn){
        // Platforms below Ice Cream Sandwich keep the connection directly on the URL connection;
        // newer ones keep it inside an HTTP engine reached through getHttpEngine.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return getConnDownIceCream(conn);
        } else {
            return getConnUpIceCream(conn);
        }
    }

    /**
     * 强制关闭链接
     */
    public static void forceCloseConnection(final HttpURLConnection conn){
        if(conn != null) {
            Object connObj = getConnObj(conn);
            if (connObj != null) {
                try {
                    // Calls the internal object's own closeSocketAndStreams; if that method does
                    // not exist on its class, the exception is caught and only logged.
                    Method m = connObj.getClass().getDeclaredMethod("closeSocketAndStreams");
                    m.setAccessible(true);
                    m.invoke(connObj);
                    connObj = null;
                    TaoLog.Logw(HTTP_MONITOR_UTIL, "forceclose success:" + System.identityHashCode(connObj));
                } catch (Exception e) {
                    e.printStackTrace();
                    TaoLog.Logw(HTTP_MONITOR_UTIL, "forceclose Exception:" + System.identityHashCode(connObj) + " ," + e.getMessage());
                }
            }
        }
    }

    public static void resetRequestConnectionProperty(final HttpURLConnection conn, String name){
    }

    private static Object getConnDownIceCream( final HttpURLConnection conn ){
        Object ret = null;
        try{
            //http
            Field field = conn.getClass().getDeclaredField( "connection" );
            if( field !=null ){
                field.setAccessible( true );
                ret = field.get( conn );
            }
        }catch( java.lang.NoSuchFieldException ex ){
            //https
        	TaoLog.Logi(HTTP_MONITOR_UTIL, "https connection");
            // A missing "connection" field is taken to mean an HTTPS connection, whose connection
            // sits inside the httpsEngine field instead.
            ret = getHttpsConnDownIceCream(conn);
        }catch( IllegalArgumentException iae ){
            iae.printStackTrace();
        }catch( IllegalAccessException iae ){
            iae.printStackTrace();
        }
        return ret;
    }
    private static Object getHttpsConnDownIceCream(final HttpURLConnection conn){
        Object ret = null;
        try{
              Class conClass = conn.getClass();
              Field field = conClass.getDeclaredField("httpsEngine");
              field.setAccessible(true);
              Object obHttps = field.get(conn);
              // The engine may not exist yet, for example before a request has been started, in
              // which case null is returned.
              if(obHttps != null){
                  field = obHttps.getClass().getDeclaredField( "connection" );
                  if( field !=null ){
                      field.setAccessible( true );
                      ret = field.get( obHttps );
                  }
              }
          } catch (NoSuchFieldException e) {
              e.printStackTrace();
          } catch( IllegalArgumentException iae ){
              iae.printStackTrace();
          }catch( IllegalAccessException iae ){
              iae.printStackTrace();
          }
        return ret;
    }
    private static Object getConnUpIceCream(final HttpURLConnection conn){
        Object ret = null;
        try{
            Method method = conn.getClass().getDeclaredMethod("getHttpEngine");
            method.setAccessible(true);
            // The engine is fetched through its accessor method rather than a field; a null engine
            // leaves the result null.
            Object httpEngine = method.invoke(conn);

            if(httpEngine != null){
                Field field = httpEngine.getClass().getDeclaredField( "connection" );
                if( field !=null ){
                    field.setAccessible( true );
                    ret = field.get(httpEngine);
                }
            }
          } catch (NoSuchFieldException e) {
              e.printStackTrace();
              TaoLog.Logi(HTTP_MONITOR_UTIL, "can't not get field uperIceCream!");
          } catch (IllegalArgumentException iae) {
              iae.printStackTrace();
          }catch( IllegalAccessException iae ){
              iae.printStackTrace();
          } catch (NoSuchMethodException e) {
              e.printStackTrace();
          } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return ret;
    }
      //使用WeakHashMap来保存链接引用
      static WeakHashMap<Object, Long> connection_hashmap = new WeakHashMap<Object, Long>();
      static class ConnReUsedResult {
          public int m_hashCode;
          /**
           * Milliseconds the connection sat idle between its previous recorded use and this reuse.
           */
          public long m_exptime;
          public int m_isSocketTimeoutReused;
          public ConnReUsedResult(){
              this(0, 0, 0);
          }
          public ConnReUsedResult(int hashCode, long exptime){
            this(hashCode, exptime, 0 );
          }
          public ConnReUsedResult(int hashCode, long exptime, int isSocketTimeoutReused ){
            m_hashCode = hashCode;
            m_exptime = exptime;
            m_isSocketTimeoutReused = isSocketTimeoutReused;
          }
      }
      /**
       * Discards every byte written; it exists only as a non-null marker placed in a connection's
       * stream field.
       */
      static class FlagOutputStream extends java.io.OutputStream{
          @Override
          public void write(int oneByte) {
          }
      }

    public static void randomThrowSocketTimeoutException(int percent) throws SocketTimeoutException {
        Random r = new Random();
        r.setSeed(System.nanoTime());
        // Throws with probability 1/percent, not percent percent: percent 20 gives 1 in 20, or 5%,
        // and percent 1 throws every time; zero or negative makes nextInt throw
        // IllegalArgumentException.
        if((r.nextInt(percent)) == 0)  {
            TaoLog.Logi("sockettimeout", "random Exception!");
            throw new SocketTimeoutException("random Exception!");
        }
    }
}
