/*
 * Declares a Binder interface with one call that records a nick and password pair.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISharePassword extends IInterface {

	void record(final String nick, final String password) throws RemoteException;

}
