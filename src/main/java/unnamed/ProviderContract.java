/*
 * Holds the provider authority and the content base URI built from it. setAuthority ignores empty
 * input and otherwise replaces both values. URIs already built from the old base, such as static
 * CONTENT_URI fields, keep the old authority.
 */
package unnamed;

import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import pnf.this_.object.does.not.Exist;

public abstract class ProviderContract {
    public static String authority = "com.alibaba.icbu.openatm.provider";
    public static Uri baseUri = Uri.parse("content://" + authority);

    public static void setAuthority(String authority) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (!TextUtils.isEmpty(authority)) {
            ProviderContract.authority = authority;

            ProviderContract.baseUri = Uri.parse("content://" + ProviderContract.authority);
        }
    }

    public interface ProviderColumns extends BaseColumns {
    }
}
