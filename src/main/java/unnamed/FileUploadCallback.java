/*
 * Turns a JSON upload response into a MessageItem for the wrapped callback. onSuccess reads the
 * file-transfer host, port and server session, an optional file size and an optional file name,
 * then passes the item on. A missing result or unparsable JSON ends in onFailure with code 254.
 * setFileName must be called before onSuccess for that name to be used as the fallback.
 */
package unnamed;

import com.alibaba.mobileim.channel.message.MessageItem;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploadCallback implements ResultCallback {
    private static final String TAG = FileUploadCallback.class.getSimpleName();
    private ResultCallback delegate;
    private String fileName;

    public FileUploadCallback(ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Object... results) {
        if(results != null && results.length == 1 && results[0] != null) {
            // results[0] must be a String; the cast throws for any other type.
            String response = (String)results[0];
            CrashReporter.logDebug(TAG, response);

            try {
                JSONObject object = new JSONObject(response);
                MessageItem item = new MessageItem();
                // ftsip, ftsport and ssession are required: getString and getInt throw
                // JSONException when any is missing, which falls through to the 254 failure.
                item.setFtsIp(object.getString("ftsip"));
                item.setFtsPort(object.getInt("ftsport"));
                item.setServerSession(object.getString("ssession"));
                if(object.has("filesize")) {
                    item.setFileSize(object.getInt("filesize"));
                }

                item.setFileName(this.fileName);
                if(object.has("filename")) {
                    String name = object.optString("filename");
                    if(name != null) {
                        // Splits at the first dot, so "photo.tar.gz" gives name "photo" and
                        // extension "tar.gz"; a name without a dot keeps the one from setFileName.
                        int dotIndex = name.indexOf(".");
                        if(dotIndex >= 0) {
                            try {
                                item.setFileName(name.substring(0, dotIndex));
                                item.setFileExtension(name.substring(dotIndex + 1));
                            } catch (Exception e) {
                                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                            }
                        }
                    }
                }

                this.delegate.onSuccess(new Object[]{item});
                return;
            } catch (JSONException e) {
                CrashReporter.logWarnException(TAG, e);
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
        }

        this.delegate.onFailure(254, "");
    }

    @Override
    public void onCode(int code) {
        this.delegate.onCode(code);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void onFailure(int code, String info) {
        this.delegate.onFailure(code, info);
    }
}
