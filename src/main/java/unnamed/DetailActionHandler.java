/*
 * Chat navigator that leaves the profile, tribe-profile and main-screen hooks empty. It turns item
 * links and trade focuses into "detail" pages opened through BundleServiceHolder with an "itemId="
 * argument. Both item paths share parseItemId, which returns the caller's default for empty or
 * non-numeric text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;

public class DetailActionHandler extends ChatNavigator {

    @Override
    public void openSelfProfile(Activity activity) {
    }

    @Override
    public void openProfile(Context context, String uid) {
    }

    @Override
    public void openTribeProfile(Context context, AtmTribeDataManager.TribeData tribeData) {

    }

    @Override
    public void openMain() {
    }

    @Override
    public void startLogin(Activity activity, boolean canCancel, boolean redirect) {
        // The inherited login flow runs only when LoginService reports a valid session; otherwise
        // the call returns without doing anything.
        boolean logined = BundleServiceHolder.getInstance().getService(LoginService.class).isSessionValid();
        if (logined) {
            super.startLogin(activity, canCancel, redirect);
        }
    }

    @Override
    public void doNothing(Activity activity, String uri) {
        if (!StringUtils2.isBlank(uri)) {
            try {
                // "&id=" is tried before "?id=", so for "x?id=1&id=2" the id taken is 2.
                String prefix = "&id=";
                int index = uri.indexOf(prefix);
                if (index < 0) {
                    prefix = "?id=";
                    index = uri.indexOf(prefix);
                }
                if (index >= 0) {
                    // Given "item?foo=a&id=123&bar=b", this cut leaves "123&bar=b" and the next
                    // one leaves "123". An id at the very end keeps the rest of the string.
                    uri = uri.substring(index + prefix.length());
                    index = uri.indexOf("&");
                    uri = uri.substring(0, index < 0 ? uri.length() : index);
                    long itemId = parseItemId(uri, -1);
                    // Only the -1 default is rejected here, so a parsed 0 still opens a detail
                    // page.
                    if (itemId != -1) {
                        BundleServiceHolder.getInstance().open(activity, "detail", "itemId=" + itemId);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void openTradeFocus(Activity activity, ChatFocus.TradeFocus focus) {
        if (focus != null && StringUtils2.isNotBlank(focus.getId())) {
            long id = parseItemId(focus.getId(), -1);
            // Zero and negative ids, including the -1 default, are skipped.
            if (id > 0) {
                BundleServiceHolder.getInstance().open(activity, "detail", "itemId=" + id);
            }
        }
    }

    private long parseItemId(final String text, final long defaultValue) {
        if (StringUtils2.isEmpty(text)) {
            return defaultValue;
        }
        try {
            // Long.valueOf accepts only an optional sign and decimal digits, so "12a" or a number
            // out of long range yields the default.
            return Long.valueOf(text);
        } catch (NumberFormatException nfe) {
            return defaultValue;
        }
    }
}
