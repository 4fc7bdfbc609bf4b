/*
 * Writes error and debug messages to the Android log, dropping any call whose tag or message is
 * empty or made while LogConfig reports logging disabled; varargs calls are first joined into one
 * message.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public class DefaultLogger implements Logger3 {

    @Override
    public void error(String tag, String msg) {
        if (!isLoggable(tag, msg)) {
            return;
        }
        Log.e(tag, msg);
    }
    @Override
    public void error(String tag, String... args) {
        error(tag, joinMessages(args));
    }

    public void debug(String tag, String msg) {
        if (!isLoggable(tag, msg)) {
            return;
        }
        Log.d(tag, msg);
    }
    
    @Override
    public void debug(String tag, String... args) {
        debug(tag, joinMessages(args));
    }

    /**
     * Appends each non-null argument followed by a space, so ("a", null, "b") gives "a b "; a null
     * array gives an empty string, which isLoggable then rejects.
     */
    private String joinMessages(String... args) {
        if (args == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                continue;
            }
            sb.append(args[i]).append(" ");
        }

        return sb.toString();
    }

    private boolean isLoggable(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return false;
        }

        if (!LogConfig.isEnabled()) {
            return false;
        }

        return true;
    }
}
