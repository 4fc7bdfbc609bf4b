/*
 * Binder interface for a cache service addressed by namespace and key, with an abstract Stub that
 * unmarshals incoming transactions and calls the matching abstract method. Each transaction code
 * first checks the interface token, then reads its arguments from the data Parcel in a fixed
 * order. It then calls the method and writes a no-exception header followed by the result to
 * reply. A client must write the same descriptor and the same argument order, or enforceInterface
 * throws or the reads shift.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.taobao.nbcache.ConfigObject;

public interface MultiNBCacheService extends IInterface
{
    /**
     * Server side: a subclass implements the cache methods, and Binder calls onTransact for each
     * incoming transaction.
     */
    public static abstract class Stub extends Binder implements MultiNBCacheService
    {
        public Stub()
        {
            // Registers this object under the descriptor, so queryLocalInterface with the same
            // string returns it directly within the same process.
            attachInterface(this, "com.taobao.nbcache.IMultiNBCacheService");
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            // Codes 1 to 11 are handled here and the order of the cases does not matter, so code 4
            // placed after 6 behaves the same.
            switch (code)
            {
                case 1:
                {
                    // Runs before any read, so a caller that wrote a different token gets a
                    // SecurityException and no method is called.
                    data.enforceInterface("com.taobao.nbcache.IMultiNBCacheService");
                    String namespace = data.readString();
                    boolean removed = remove(namespace);
                    reply.writeNoException();
                    // Booleans are sent back as int 1 for true and 0 for false.
                    reply.writeInt(removed ? 1 : 0);
                    return true;
                }
                case 2:
                {
                    data.enforceInterface("com.taobao.nbcache.IMultiNBCacheService");
                    String namespace = data.readString();
                    String key = data.readString();
                    byte[] value = getData(namespace, key);
                    reply.writeNoException();
                    // writeByteArray also accepts null, writing a length of -1, so getData may
                    // return null for a missing entry.
                    reply.writeByteArray(value);
                    return true;
                }
                case 3:
                {
                    data.enforceInterface("com.taobao.nbcache.IMultiNBCacheService");
                    String namespace = data.readString();
                    String[] keys = listKeys(namespace);
                    reply.writeNoException();
                    reply.writeStringArray(keys);
                    return true;
                }
                case 5:
                {
                    data.enforceInterface("com.taobao.nbcache.IMultiNBCacheService");
                    String namespace = data.readString();
                    String key = data.readString();
                    boolean found = contains(namespace, key);
                    reply.writeNoException();
                    reply.writeInt(found ? 1 : 0);
                    return true;
                }
                case 6:
                {
                    data.enforceInterface("com.taobao.nbcache.IMultiNBCacheService");
                    String namespace = data.readString();
                    boolean exists = hasNamespace(namespace);
                    reply.writeNoException();
                    reply.writeInt(exists ? 1 : 0);
                    return true;
                }
                case 4:
                {
                    data.enforceInterface("com.taobao.nbcache.IMultiNBCacheService");
                    String namespace = data.readString();
                    String key = data.readString();
                    // createByteArray reads the length-prefixed array, and the enabled flag
                    // follows as an int where any nonzero value means true.
                    byte[] value = data.createByteArray();
                    boolean enabled = data.readInt() != 0;
                    int mode = data.readInt();
                    boolean stored = putData(namespace, key, value, enabled, mode);
                    reply.writeNoException();
                    reply.writeInt(stored ? 1 : 0);
                    return true;
                }
                case 7:
                {
                    data.enforceInterface("com.taobao.nbcache.IMultiNBCacheService");
                    String namespace = data.readString();
                    ConfigObject config;
                    // A leading int marks whether a ConfigObject follows: 0 passes null to
                    // putConfig, and any other value reads the object through
                    // ConfigObject.CREATOR.
                    if (data.readInt() != 0)
                        config = (ConfigObject) ConfigObject.CREATOR.createFromParcel(data);
                    else
                        config = null;
                    boolean stored = putConfig(namespace, config);
                    reply.writeNoException();
                    reply.writeInt(stored ? 1 : 0);
                    return true;
                }
                case 8:
                {
                    data.enforceInterface("com.taobao.nbcache.IMultiNBCacheService");
                    String namespace = data.readString();
                    String key = data.readString();
                    int[] counters = getCounters(namespace, key);
                    reply.writeNoException();
                    reply.writeIntArray(counters);
                    return true;
                }
                case 9:
                {
                    data.enforceInterface("com.taobao.nbcache.IMultiNBCacheService");
                    String namespace = data.readString();
                    String key = data.readString();
                    int type = data.readInt();
                    // Same layout as code 4, but the type int sits between the key and the value.
                    byte[] value = data.createByteArray();
                    boolean enabled = data.readInt() != 0;
                    int mode = data.readInt();
                    boolean stored = putEntry(namespace, key, type, value, enabled, mode);
                    reply.writeNoException();
                    reply.writeInt(stored ? 1 : 0);
                    return true;
                }
                case 10:
                {
                    data.enforceInterface("com.taobao.nbcache.IMultiNBCacheService");
                    String namespace = data.readString();
                    String key = data.readString();
                    int type = data.readInt();
                    boolean valid = checkEntry(namespace, key, type);
                    reply.writeNoException();
                    reply.writeInt(valid ? 1 : 0);
                    return true;
                }
                case 11:
                {
                    data.enforceInterface("com.taobao.nbcache.IMultiNBCacheService");
                    String namespace = data.readString();
                    boolean removed = removeNamespace(namespace);
                    reply.writeNoException();
                    reply.writeInt(removed ? 1 : 0);
                    return true;
                }
                // interface descriptor transaction
                case 1598968902:
                    // Replies with the descriptor alone, without the no-exception header, and
                    // calls no cache method.
                    reply.writeString("com.taobao.nbcache.IMultiNBCacheService");
                    return true;
            }
            // Unknown codes fall back to Binder.onTransact, which handles the framework's own
            // codes and returns false for the rest.
            return super.onTransact(code, data, reply, flags);

        }
    }

    /**
     * Reached by code 10 with namespace, key and type as read from the parcel.
     */
    public abstract boolean checkEntry(String namespace, String key, int type);

    public abstract boolean contains(String namespace, String key);

    public abstract byte[] getData(String namespace, String key);

    /**
     * Reached by code 8, and a null return is allowed because writeIntArray writes a -1 length for
     * null.
     */
    public abstract int[] getCounters(String namespace, String key);

    public abstract boolean hasNamespace(String namespace);

    /**
     * Reached by code 3, and the result is written with writeStringArray, which also accepts null.
     */
    public abstract String[] listKeys(String namespace);

    public abstract boolean putConfig(String namespace, ConfigObject config);

    /**
     * Reached by code 4; enabled arrives as a nonzero test of an int, and mode arrives unchanged.
     */
    public abstract boolean putData(String namespace, String key, byte value[], boolean enabled, int mode);

    public abstract boolean putEntry(String namespace, String key, int type, byte value[], boolean enabled, int mode);

    /**
     * Reached by code 1, which takes the same single namespace argument as removeNamespace on code
     * 11.
     */
    public abstract boolean remove(String namespace);

    public abstract boolean removeNamespace(String namespace);

}
