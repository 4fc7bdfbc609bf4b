/*
 * Parses a JSON response into a MessageItem for the wrapped callback: data.url becomes the content
 * and data.thumbnail the preview URL. A null or non-single result, or missing data, type or url,
 * ends in onFailure with code 254 and empty info. Codes and failures pass straight through.
 */
package unnamed;

import com.alibaba.mobileim.channel.message.MessageItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ThumbnailUrlCallback implements ResultCallback {
    private static final String TAG = ThumbnailUrlCallback.class.getSimpleName();
    private ResultCallback delegate;

    public ThumbnailUrlCallback(ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Object... results) {
        if(results != null && results.length == 1 && results[0] != null) {
            // results[0] must be a String; the cast throws for any other type.
            String response = (String)results[0];
            CrashReporter.logDebug(TAG, response);

            try {
                JSONObject root = new JSONObject(response);
                JSONObject data = root.getJSONObject("data");
                int type = data.getInt("type");
                String url = data.getString("url");
                String thumbnail;
                try {
                    thumbnail = data.getString("thumbnail");
                } catch (JSONException e) {
                    // A missing thumbnail is not an error: the preview becomes an empty string,
                    // and the exception is logged only when type is 1.
                    if (type == 1) {
                        CrashReporter.logWarnException(TAG, e);
                    }
                    thumbnail = "";
                }

                MessageItem item = new MessageItem();
                item.setContent(url);
                item.setPreviewUrl(thumbnail);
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

    @Override
    public void onFailure(int code, String info) {
        this.delegate.onFailure(code, info);
    }
}
