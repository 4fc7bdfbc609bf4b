/*
 * Builds GET URLs with encoded query parameters and an appId suffix, then fetches them over Apache
 * HttpClient in one of two ways. doRequest answers one specific wx_web_token value with a fixed
 * 410 JSON reply. Otherwise it runs requestGet, which reads the whole body as UTF-8 text, hands it
 * to the callback, and retries once. awaitBytes instead drives downloadResource, which gathers raw
 * bytes into a shared buffer, counts them in downloaded so a second attempt can resume with a
 * Range header, and reports percentage progress. Both paths record a timing event with the
 * query-stripped URL and a success flag or error code.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

import pnf.this_.object.does.not.Exist;

public class ResourceRequest extends BaseRequestTask {
   private static final String TAG = ResourceRequest.class.getSimpleName();
   /**
    * Bytes written to buffer so far, kept across attempts so a retry can ask only for the
    * remainder; reset to zero when a full 200 response replaces a partial one.
    */
   private float downloaded = 0.0F;
   /**
    * Collects the body across attempts; downloadResource sets it to null after passing a body of
    * unknown length to the callback, and awaitBytes then returns null.
    */
   private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
   /**
    * Set before the single retry in requestGet and never cleared, so the retry happens at most
    * once per instance.
    */
   private boolean retried;

   /**
    * Without a callback, downloadResource skips reading the length headers, so no progress is
    * reported and the bytes come back only through awaitBytes.
    */
   public ResourceRequest(String url) {
      super((ResultCallback)null, appendAppId(url));
   }

   public ResourceRequest(String url, Map<String, String> params, ResultCallback callback) {
      super(callback, buildUrl(url, params));
   }

   /**
    * Null params, and entries whose value is null or empty, are skipped. Example: url "h/p" with
    * {q:"a b", n:""} gives "h/p?q=a+b", and appendAppId then adds "&appId=" plus serverPort.
    */
   private static String buildUrl(String url, Map<String, String> params) {
      Exist.mark(Exist.check()?1:0);
      StringBuilder builder = new StringBuilder(url);
      if(params != null) {
         for(Map.Entry<String, String> entry : params.entrySet()) {
            if(!TextUtils.isEmpty(entry.getValue())) {
               try {
                  // The separator depends on whether a '?' is already present, so the first
                  // parameter opens the query and later ones chain with '&'.
                  builder.append(builder.indexOf("?") == -1 ? "?" : "&").append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
               } catch (UnsupportedEncodingException e) {
                  // If encoding fails, that parameter is dropped and the others are still
                  // appended.
                  CrashReporter.logWarnException("WxException", e.getMessage(), e);
               }
            }
         }
      }

      return appendAppId(builder.toString());
   }

   /**
    * Null stays null; otherwise the URL is trimmed and appId becomes the last query parameter,
    * joined with '&' when a '?' is present.
    */
   private static String appendAppId(String url) {
      Exist.mark(Exist.check()?1:0);
      if(url != null && url.indexOf("?") != -1) {
         url = url.trim() + "&" + "appId" + "=" + serverPort;
      } else if(url != null) {
         url = url.trim() + "?" + "appId" + "=" + serverPort;
      }

      return url;
   }

   @Override
   public byte[] doRequest() {
      Exist.mark(Exist.check()?1:0);
      // appKey is parsed as a query string; only the exact token value "wrongWebToken" triggers
      // the canned response.
      Map<String, String> params = MessageParser.parseQueryString(appKey);
      if(params != null && params.containsKey("wx_web_token")) {
         String token = params.get("wx_web_token");
         if(!TextUtils.isEmpty(token) && token.equals("wrongWebToken")) {
            if(callback != null) {
               // The callback receives the 410 JSON as a success result, not a failure, and no
               // network request is made.
               callback.onSuccess(new Object[]{"{\"msg\":\"token校验失败\",\"code\":410}"});
            }

            try {
               byte[] result = "{\"msg\":\"token校验失败\",\"code\":410}".getBytes("UTF-8");
               return result;
            } catch (UnsupportedEncodingException e) {
               // If the bytes cannot be produced, execution falls through to the real request
               // below.
               CrashReporter.logWarnException("WxException", e.getMessage(), e);
            }
         }
      }

      // On this path the result arrives only through the callback, so the return value is null.
      this.requestGet();
      return null;
   }

   public byte[] awaitBytes() {
      Exist.mark(Exist.check()?1:0);
      // A failed attempt leaves buffer and downloaded in place, so the second attempt resumes from
      // the bytes already received instead of starting over.
      int retriesLeft = 1;

      // One retry, one second after the first failed attempt
      while(!this.downloadResource(appKey)) {
         try {
            Thread.sleep(1000L);
         } catch (InterruptedException e) {
            CrashReporter.logWarnException("WxException", e.getMessage(), e);
            // Restores the interrupt flag that Thread.sleep cleared, so callers can still see it.
            Thread.currentThread().interrupt();
            return null;
         }

         if(retriesLeft <= 0) {
            return null;
         }
         --retriesLeft;
      }

      // buffer is null when downloadResource has already passed a body of unknown length to the
      // callback.
      if(this.buffer == null) {
         return null;
      } else {
         try {
            // Closing a ByteArrayOutputStream leaves its contents intact, so toByteArray still
            // returns everything written.
            this.buffer.close();
         } catch (IOException e) {
            CrashReporter.logWarnException("WxException", e.getMessage(), e);
            return null;
         }

         return this.buffer.toByteArray();
      }
   }

   /**
    * Returns true once the whole body has been read into buffer. On failure, the bytes read so far
    * stay in buffer and downloaded, and the next call uses them for a Range request. Every path,
    * including a missing client, records a timing event.
    */
   private boolean downloadResource(String url) {
      Exist.mark(Exist.check()?1:0);
      CrashReporter.logVerbose("http_time", "internalRequestResource begin, url:" + url);
      if(TextUtils.isEmpty(url)) {
         return false;
      }

      long startTime = SystemClock.elapsedRealtime();
      HttpClient client = this.createHttpClient();
      if(client == null) {
         long elapsed = SystemClock.elapsedRealtime() - startTime;
         int queryIndex = url.indexOf("?");
         // A missing client is recorded with flag "1" and no code, but the attempt still counts as
         // failed.
         StatUtils.commitSampledEvent(65131, "Page_HTTP", 1.0D, queryIndex > 0 ? url.substring(0, queryIndex) : url, "1", String.valueOf(elapsed), "");
         return false;
      }

      InputStream stream = null;
      // 0 is reported as a plain sample, any other value as a failure code
      int errorCode = 0;
      try {
         HttpGet get = new HttpGet(url.trim());
         get.setHeader("User-Agent", serverHost);
         get.setHeader("Accept-encoding", "gzip");
         // Resume a partial download
         if(this.downloaded > 0.0F) {
            // Compression is turned off for a resumed request so that the Range offset, counted
            // from stored bytes, matches the bytes the server sends.
            get.setHeader("Accept-encoding", "identity");
            // Example: with 4096 bytes stored, the header is "bytes=4096-".
            get.addHeader("Range", "bytes=" + (long)this.downloaded + "-");
         }

         HttpResponse response = client.execute(get);
         int statusCode = response.getStatusLine().getStatusCode();
         // Any other status ends the attempt and is recorded as the error code.
         if(statusCode != 200 && statusCode != 206) {
            errorCode = statusCode;
            return false;
         }

         float total = 0.0F;
         if(this.callback != null) {
            // Length headers are read only when there is a callback; otherwise total stays 0, and
            // neither progress reports nor the callback delivery below happen. Both spellings are
            // tried, and the last all-digit value wins.
            Header[] headers = response.getHeaders("ContentLength");
            if(headers == null || headers.length <= 0) {
               headers = response.getHeaders("Content-Length");
            }

            if(headers != null && headers.length > 0) {
               for(int i = 0; i < headers.length; ++i) {
                  String value = headers[i].getValue();
                  if(value != null && TextUtils.isDigitsOnly(value)) {
                     total = Float.parseFloat(value);
                  }
               }
            }
         }

         // A full response replaces whatever was downloaded before
         if(statusCode == 200 && this.downloaded != 0.0F) {
            // A 200 after a partial attempt carries the whole body, so earlier bytes are discarded
            // to avoid duplicating them.
            this.downloaded = 0.0F;
            this.buffer.reset();
         }

         if(statusCode == 206 && total > 0.0F) {
            // For a 206 the length covers only the remainder, so the stored bytes are added.
            // Example: 500 stored and Content-Length 1500 give total 2000 and a first progress
            // report of 25.
            total += this.downloaded;
         }

         if(this.callback != null && total > 0.0F) {
            this.callback.onCode((int)(100.0F * (this.downloaded / total)));
         }

         stream = response.getEntity().getContent();
         Header encoding = response.getFirstHeader("Content-Encoding");
         if(encoding != null && encoding.getValue().equalsIgnoreCase("gzip")) {
            stream = new GZIPInputStream(new BufferedInputStream(stream));
         }

         byte[] chunk;
         if(this.callback != null) {
            // Smaller reads when there is a callback give finer progress updates.
            chunk = new byte[256];
         } else {
            chunk = new byte[1024];
         }

         // Progress is reported about every 5% of the content length
         int step = (int)((double)total / 20.0D);
         int sinceUpdate = 0;
         int read;
         while((read = stream.read(chunk)) != -1) {
            sinceUpdate += read;
            this.buffer.write(chunk, 0, read);
            this.downloaded += (float)read;
            if(this.callback != null && total > 0.0F && (sinceUpdate >= step || this.downloaded >= total)) {
               this.callback.onCode((int)(100.0F * (this.downloaded / total)));
               sinceUpdate = 0;
            }
         }

         // With a callback but no usable length, the body goes to onSuccess as a string in the
         // platform default charset and buffer is dropped, so awaitBytes returns null.
         if(total == 0.0F && this.callback != null) {
            this.buffer.close();
            this.callback.onSuccess(new Object[]{new String(this.buffer.toByteArray())});
            this.buffer = null;
         }

         CrashReporter.logVerbose("http_time", "internalRequestResource end, url:" + url);
         return true;
      } catch (ClientProtocolException e) {
         CrashReporter.logWarnException(TAG, e);
         // Every exception and error caught here maps to code 8; OutOfMemoryError also requests a
         // garbage collection.
         errorCode = 8;
         return false;
      } catch (IOException e) {
         CrashReporter.logWarnException(TAG, e);
         errorCode = 8;
         return false;
      } catch (IllegalArgumentException e) {
         CrashReporter.logWarnException(TAG, e);
         errorCode = 8;
         return false;
      } catch (Exception e) {
         CrashReporter.logWarnException(TAG, e);
         errorCode = 8;
         return false;
      } catch (OutOfMemoryError e) {
         CrashReporter.logWarnException(TAG, e);
         System.gc();
         errorCode = 8;
         return false;
      } catch (AssertionError e) {
         CrashReporter.logWarnException(TAG, e);
         errorCode = 8;
         return false;
      } finally {
         if(stream != null) {
            try {
               stream.close();
            } catch (IOException e) {
               CrashReporter.logWarnException(TAG, e);
            }
         }

         if(client != null) {
            try {
               // Releases this client's connections; each call creates its own client through
               // createHttpClient.
               client.getConnectionManager().shutdown();
            } catch (AssertionError e) {
               CrashReporter.logWarnException(TAG, e);
            }
         }

         long elapsed = SystemClock.elapsedRealtime() - startTime;
         int queryIndex = url.indexOf("?");
         // The query is stripped so that events for the same path share one URL regardless of
         // parameters.
         String statUrl = queryIndex > 0 ? url.substring(0, queryIndex) : url;
         if(errorCode == 0) {
            StatUtils.commitSampledEvent(65131, "Page_HTTP", 1.0D, statUrl, "1", String.valueOf(elapsed), "");
         } else {
            StatUtils.commitSampledEvent(65131, "Page_HTTP", 1.0D, statUrl, "0", String.valueOf(elapsed), "code=" + errorCode);
         }
      }
   }

   /**
    * Fetches appKey as text and passes the body to onSuccess. On failure it calls itself once, and
    * only the second failure reaches onFailure with its code. A success returns early, which skips
    * the retry and the end log line.
    */
   private void requestGet() {
      Exist.mark(Exist.check()?1:0);
      CrashReporter.logVerbose("http_time", "doHttpRequestGet begin, url:" + appKey);
      HttpClient client = this.createHttpClient();
      InputStream stream = null;
      BufferedReader reader = null;
      // 0 is reported as a plain sample, any other value as a failure code
      int errorCode = 0;
      long startTime = SystemClock.elapsedRealtime();
      if(client == null) {
         long elapsed = SystemClock.elapsedRealtime() - startTime;
         String statUrl = appKey;
         int queryIndex = statUrl.indexOf("?");
         if(queryIndex > 0) {
            statUrl = statUrl.substring(0, queryIndex);
         }

         StatUtils.commitSampledEvent(65131, "Page_HTTP", 1.0D, statUrl, "1", String.valueOf(elapsed), "");
         if(this.callback != null) {
            // A missing client gets no retry, and the callback receives code 0.
            this.callback.onFailure(errorCode, "");
         }
         return;
      }

      try {
         HttpGet get = new HttpGet(appKey);
         get.setHeader("User-Agent", serverHost);
         get.setHeader("Accept-encoding", "gzip");
         // gzip is requested, but the body is decoded below only when the response declares gzip.
         HttpResponse response = client.execute(get);
         if(response.getStatusLine().getStatusCode() == 200) {
            stream = response.getEntity().getContent();
            Header encoding = response.getFirstHeader("Content-Encoding");
            if(encoding != null && encoding.getValue().equalsIgnoreCase("gzip")) {
               stream = new GZIPInputStream(new BufferedInputStream(stream));
            }

            reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            StringBuilder builder = new StringBuilder();

            // readLine drops line terminators, so a multi-line body reaches the callback joined
            // without newlines.
            for(String line = reader.readLine(); line != null; line = reader.readLine()) {
               builder.append(line);
            }

            CrashReporter.logDebug(TAG, builder.toString());
            if(this.callback != null) {
               this.callback.onSuccess(new Object[]{builder.toString()});
            }
            return;
         }

         // Any status other than 200, including 206, counts as a failure, with the status as its
         // code.
         errorCode = response.getStatusLine().getStatusCode();
         CrashReporter.logWarn(TAG, "response.getStatusLine().getStatusCode() + " + response.getStatusLine().getStatusCode() + "URL:" + appKey);
      } catch (SocketTimeoutException e) {
         // SocketTimeoutException and ClientProtocolException are subclasses of IOException, so
         // they must be caught before the IOException clause to keep their own codes, 9 and 8.
         errorCode = 9;
         CrashReporter.logWarnWithThrowable(TAG, "SocketTimeoutException", e);
         CrashReporter.logWarnException("WxException", e.getMessage(), e);
      } catch (ClientProtocolException e) {
         CrashReporter.logWarnWithThrowable(TAG, "ClientProtocolException", e);
         errorCode = 8;
         CrashReporter.logWarnException("WxException", e.getMessage(), e);
      } catch (IOException e) {
         errorCode = 8;
         CrashReporter.logWarnWithThrowable(TAG, "IOException", e);
         CrashReporter.logWarnException("WxException", e.getMessage(), e);
      } catch (IllegalArgumentException e) {
         CrashReporter.logWarnWithThrowable(TAG, "IllegalArgumentException", e);
         errorCode = 6;
      } catch (Exception e) {
         errorCode = 8;
         CrashReporter.logWarnWithThrowable(TAG, "Exception", e);
      } catch (OutOfMemoryError e) {
         errorCode = 12;
         CrashReporter.logWarnException(TAG, "OutOfMemoryError", e);
         CrashReporter.logWarnException("WxException", e.getMessage(), e);
         System.gc();
      } catch (AssertionError e) {
         // An AssertionError leaves errorCode at 0, so it is recorded as a success sample, and a
         // later onFailure receives 0.
         CrashReporter.logWarnException("WxException", e.getMessage(), e);
      } finally {
         if(reader != null) {
            try {
               reader.close();
            } catch (IOException e) {
               CrashReporter.logWarnException("WxException", e.getMessage(), e);
            }
         }

         if(stream != null) {
            try {
               stream.close();
            } catch (IOException e) {
               CrashReporter.logWarnException("WxException", e.getMessage(), e);
            }
         }

         if(client != null) {
            try {
               client.getConnectionManager().shutdown();
            } catch (AssertionError e) {
               CrashReporter.logWarnException("WxException", e.getMessage(), e);
            }
         }

         long elapsed = SystemClock.elapsedRealtime() - startTime;
         String statUrl = appKey;
         int queryIndex = statUrl.indexOf("?");
         if(queryIndex > 0) {
            statUrl = statUrl.substring(0, queryIndex);
         }

         // This finally block also runs after the early return on success, so successful requests
         // are recorded too.
         if(errorCode == 0) {
            StatUtils.commitSampledEvent(65131, "Page_HTTP", 1.0D, statUrl, "1", String.valueOf(elapsed), "");
         } else {
            StatUtils.commitSampledEvent(65131, "Page_HTTP", 1.0D, statUrl, "0", String.valueOf(elapsed), "code=" + errorCode);
         }
      }

      CrashReporter.logVerbose("http_time", "doHttpRequestGet end, url:" + appKey);
      // The request is retried once before the failure is reported
      if(this.retried) {
         if(this.callback != null) {
            this.callback.onFailure(errorCode, "");
         }
      } else {
         this.retried = true;
         // The recursive call sees retried already true, so it reports its failure instead of
         // recursing again.
         this.requestGet();
      }
   }
}
