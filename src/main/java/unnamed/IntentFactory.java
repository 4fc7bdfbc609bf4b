/*
 * Builds Intents from a URL query string. Each "key=value" pair becomes a URL-decoded String
 * extra, and an optional class name sets the target component. A context that is not an Activity
 * gets FLAG_ACTIVITY_NEW_TASK, which startActivity needs outside an activity stack.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.net.URLDecoder;

public class IntentFactory {
  /**
   * 根据地址创建Intent
   */
  public static Intent createIntent(Context context, String query) {
    return createIntent(context, query, null);
  }

  /**
   * 创建Intent
   * @param className 类名
   */
  public static Intent createIntent(Context context, String query, String className) {
    Intent intent = new Intent();

    if (StringUtils2.isNotBlank(className)) {
      intent.setClassName(context, className);
    }

    if (query != null) {
      putQueryExtras(intent, query);
    }

    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    return intent;
  }

  /**
   * 将参数插入意图
   */
  public static void putQueryExtras(Intent intent, String query) {
    String[] params = query.split("&");
    for (String param : params) {
      // Splits at the first "=", so "a=b=c" gives key "a" and value "b=c". Pieces without "=" are
      // dropped, and a value that fails to decode is skipped.
      int pos = param.indexOf("=");
      if (pos != -1) {
        String key = param.substring(0, pos);
        String value = param.substring(pos + 1);
        try {
          intent.putExtra(key, URLDecoder.decode(value, "utf-8"));
        } catch (Exception e) {
        }
      }
    }
  }
}
