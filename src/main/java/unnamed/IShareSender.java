/*
 * Declares a Binder interface with one share call taking a url, an account list, item JSON and a
 * plain-share flag.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface IShareSender extends IInterface {

	boolean share(final String url, final List<String> IMAccounts, final String itemJson, final boolean isPlainShare);

}
