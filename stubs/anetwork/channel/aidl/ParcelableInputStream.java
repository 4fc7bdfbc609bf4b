/*
 * Stand-in for the network SDK's ParcelableInputStream (outside SDK, not available): the body of an
 * answer as it arrives.
 */
package anetwork.channel.aidl;

import android.os.RemoteException;

public interface ParcelableInputStream {

    /** The body's length, or -1 when unknown. */
    int length() throws RemoteException;

    int available() throws RemoteException;

    int read(byte[] buffer) throws RemoteException;

    int readBytes(byte[] buffer, int offset, int count) throws RemoteException;

    int readByte() throws RemoteException;

    long skip(int count) throws RemoteException;

    void close() throws RemoteException;
}
