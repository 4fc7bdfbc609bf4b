/*
 * Declares the JNI entry points for the database: instance methods for opening, closing,
 * transactions, statement creation and binding, and static ones for stepping, reading columns and
 * closing statements, which CipherResultSet calls without a bridge instance. Every method takes
 * the native handle and the secure flag (isSaft) explicitly. The static block loads the native
 * library on class initialization and swallows any failure, so a missing library appears later as
 * an UnsatisfiedLinkError on the first native call, which CipherDB maps to code -100.
 */
package com.taobao.android.cipherdb;

public class CipherDBBridge {
	//owning db
	private CipherDB owner = null;

	public native int beginTransaction(long dbHandle,boolean isSaft) throws CipherDBException;

    public native int setTransactionSuccessful(long dbHandle,boolean isSaft);

    native public int endTransaction(long dbHandle,boolean isSaft);
	
    native public long createStatement(long dbHandle,boolean isSaft,String sql) throws CipherDBException;
    
    native static public int closeStatement(long nativeHandle,boolean isSaft) throws CipherDBException;
    
    /**
     * The bind overloads take the 1-based position that bindParams passes as i + 1.
     */
    native public int bind(long nativeHandle,boolean isSaft,int index, int v) throws CipherDBException;

    native public int bind(long nativeHandle,boolean isSaft,int index, double v) throws CipherDBException;

    native public int bind(long nativeHandle,boolean isSaft,int index, String v) throws CipherDBException;

    native public int bind(long nativeHandle,boolean isSaft,int index, byte[] v) throws CipherDBException;

    /**
     * Binds no value; bindParams uses this one for a null argument.
     */
    native public int bind(long nativeHandle,boolean isSaft,int index) throws CipherDBException;
    
    /**
     * bindParams compares this count with the number of supplied values before binding.
     */
    native public int getParamCount(long nativeHandle,boolean isSaft) throws CipherDBException;
	
    /**
     * CipherResultSet.next returns this result directly to its caller.
     */
    static public native boolean execStepStatement(long nativeHandle,boolean isSaft) throws CipherDBException;
    
    native public int execStatement(long nativeHandle,boolean isSaft) throws CipherDBException;

    static public native long getColumnLong(long nativeHandle, boolean isSaft, int position)
			throws CipherDBException;

    static public native String getColumnString(long nativeHandle, boolean isSaft, int position)
			throws CipherDBException;
    static public native byte[] getColumnBytes(long nativeHandle, boolean isSaft, int position)
			throws CipherDBException;

	//get a native db handle
	public native long getDBHandleInstance();

	//open db
	public native int openDB(long dbHandle, boolean isSaft, String path, int flags, String key, int initialVersion);

	//close db
	public native void close(long dbHandle);

	/************************************************************************/

	//construct function
	public CipherDBBridge(CipherDB worker) {
		super();
		owner = worker;
	}

	/************************************************************************/

	//initialize the so
	static {
		try {
			// loadLibrary maps the name to the platform file, on Android lib<name>.so; the empty
			// catch keeps class loading from failing.
			System.loadLibrary("cipherdb-0.0.1");
		} catch (Throwable ex) {
		}
	}

	/************************************************************************/



}
