/*
 * Wraps a native database reached through CipherDBBridge. The constructor records path, version
 * and optional key and creates the parent directory; open then obtains a native handle, and
 * transactions, updates and queries run against it until close. Failures come back as
 * CipherDBError values or int codes rather than thrown, and a caught Error from the native layer
 * resets handle to 0, so later calls treat the database as closed. Each statement is created, has
 * its parameters bound by position, and is then either executed and closed at once or handed to a
 * CipherResultSet that the caller must close.
 */
package com.taobao.android.cipherdb;

import com.pnf.dex2jar2;

import java.io.File;

public class CipherDB {
	private static String TAG = "CipherDB";

	//db handle
	protected long handle = 0;

	//flag passed to every native call
	protected boolean secure = false;

	//db file path
	protected String path = null;

	//db version
	protected int version = -1;
	
	//key for encryption
	protected String key = null;

	//upgrade callback
	public ICipherDBUpgradeCallback upgradeCallback;

	//jni bridge
	protected CipherDBBridge bridge = null;

	/************************************************************************/

	//construct function
	public CipherDB(String filePath, int ver, String dbKey) {
		// Delegates to the two-argument constructor first, so without this overload key stays null
		// and is passed to openDB as null.
		this(filePath, ver);
		key = dbKey;
	}

	public CipherDB(String filePath, int ver) {
		path = filePath;
		// Example: "/data/db/a.db" gives index 8 and creates "/data/db"; a name with no slash (-1)
		// or only a leading one like "/a.db" (0) skips directory creation.
		int lastIndex = filePath.lastIndexOf('/');
		if (lastIndex > 0) {
			String directory = filePath.substring(0, lastIndex);
			File directoryFile = new File(directory);
			if (!directoryFile.exists()) {
				directoryFile.mkdirs();
			}
		}
		
		version = ver;
		// Creating the bridge initializes its class, which runs the static block that loads the
		// native library.
		bridge = new CipherDBBridge(this);
	}

	/************************************************************************/

	//open db
	public CipherDBError open(int option, ICipherDBUpgradeCallback callback) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// The callback is only stored in the public field; it is not passed to the native open
		// here.
		upgradeCallback = callback;
		CipherDBError result = null;
		try {
			// handle is assigned before openDB so the native open gets it, and both catch blocks
			// reset it to 0 if opening fails.
			handle = bridge.getDBHandleInstance();
			// The int returned by openDB is ignored; only an exception marks failure, and a null
			// result means success.
			bridge.openDB(handle, secure, path, option, key, version);
		} catch (CipherDBException e) {
			handle = 0;
			result = new CipherDBError(e.getErrorCode(), e.getMessage());
		} catch (Error e) {
			handle = 0;
			result = new CipherDBError(-100, "Cipher db so load fail");
		}
		return result;
	}

	//close db
	public CipherDBError close() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		CipherDBError result = null;
		try {
			// handle is cleared only after the native close returns; on a CipherDBException it
			// keeps its old value.
			bridge.close(handle);
			handle = 0;
		} catch (CipherDBException e) {
			result = new CipherDBError(e.getErrorCode(), e.getMessage());
		} catch (Error e) {
			handle = 0;
			result = new CipherDBError(-100, "Cipher db so load fail");
		}
		return result;
	}
    
	//begin transaction
    public int beginTransaction(){
    	dex2jar2.b(dex2jar2.a() ? 1 : 0);
    	// -9 is returned when no handle is open, the same code executeUpdate reports for a closed
    	// database.
    	int errorCode = -9;
    	if(0 != handle){
    		errorCode = bridge.beginTransaction(handle, secure);
    	}
    	return errorCode;
    }
    
    //set transaction successful
    public int setTransactionSuccessful(){
    	dex2jar2.b(dex2jar2.a() ? 1 : 0);
    	int errorCode = -9;
    	if(0 != handle){
    		errorCode = bridge.setTransactionSuccessful(handle, secure);
    	}
    	return errorCode;
    }
    
    //end transaction
    public int endTransaction(){
    	dex2jar2.b(dex2jar2.a() ? 1 : 0);
    	int errorCode = -9;
    	if(0 != handle){
    		errorCode = bridge.endTransaction(handle, secure);
    	}
    	return errorCode;
    }

    //create statement
    public long createStatement(String sql){
    	dex2jar2.b(dex2jar2.a() ? 1 : 0);
    	// On a native Error this returns 0 and resets the db handle; the 0 is then passed on to
    	// bindParams.
    	long statementHandle = 0;
    	try {
    		statementHandle = bridge.createStatement(handle, secure, sql);
    	} catch (Error e) {
			handle = 0;
    	} 
    	return statementHandle;
    }
    
    //no query statement, such as create/drop table, create index, update, delete,and so on
	public CipherDBUpdateResult update(String sql) {
		return executeUpdate(sql, null);
	}
	
	/**
	 * values may be null when the SQL has no placeholders; a null result field inside the returned
	 * object's error means success.
	 */
	public CipherDBUpdateResult executeUpdate(String sql, Object[] values) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		CipherDBError error = null;
		CipherDBUpdateResult result = null;
		if (0 == handle) {
			error = new CipherDBError(-9, "The db is closed, please open first");
			result = new CipherDBUpdateResult(error);
		} else {
			long statementHandle = createStatement(sql);
			error = bindParams(statementHandle, values);
			if (error == null) {
				try {
					// The int returned by execStatement is ignored; only an exception is treated
					// as failure.
					bridge.execStatement(statementHandle, secure);
				} catch (CipherDBException e) {
					error = new CipherDBError(e.getErrorCode(), e.getMessage());
					result = new CipherDBUpdateResult(error);
				} catch (Error e) {
					handle = 0;
					error = new CipherDBError(-100, "Cipher db so load fail");
				} finally {
					try {
						if (0 != statementHandle) {
							CipherDBBridge.closeStatement(statementHandle, secure);
							statementHandle = 0;
						}
					} catch (Error e) {
						handle = 0;
					}
				}
				// Only the CipherDBException path sets result; otherwise it is built from error,
				// which is null on success.
				if (result == null) {
					result = new CipherDBUpdateResult(error);
				}
			} else {
				// Binding failed, so the statement is closed without being executed.
				releaseStatement(statementHandle);
				result = new CipherDBUpdateResult(error);
			}
		}

		return result;
	}
    
    //close a native statement that will not be used
    private void releaseStatement(long statementHandle) {
    	try {
    		if (0 != statementHandle) {
    			CipherDBBridge.closeStatement(statementHandle, secure);
    		}
    	} catch (Error e) {
    		handle = 0;
    	}
    }

    //bind native params
    private CipherDBError bindParams(long statementHandle, Object[] values) {
    	CipherDBError error=null;
    	int paramCount = 0;
    	try {
    		paramCount = bridge.getParamCount(statementHandle, secure);
		} catch (Error e) {
			handle = 0;
			return new CipherDBError(-100,
					"Cipher db so load fail");
		}
    	if(values == null){
    		if(paramCount == 0){
    			return null;
    		}else{
    			return new CipherDBError(-2, "Input argument error");
    		}
    	}else {
			if (values.length != paramCount) {
				return new CipherDBError(
						-2,
						"Input argument error");
			}else{
				try {
					for (int i = 0; i < values.length; i++) {
						// Checks run in order: byte[], Float/Double as double, Long,
						// Integer/Short/Byte as int, String, then null bound with the no-value
						// overload.
						if (values[i] instanceof byte[]) {
							bridge.bind(statementHandle, secure, i + 1,
									(byte[]) values[i]);
						} else if(values[i] instanceof Float || values[i] instanceof Double){
							bridge.bind(statementHandle, secure, i + 1,
									((Number) values[i]).doubleValue());
						} else if(values[i] instanceof Long){
							bridge.bind(statementHandle, secure, i + 1,
									((Long) values[i]).longValue());
						} else if(values[i] instanceof Integer || values[i] instanceof Short || values[i] instanceof Byte){
							bridge.bind(statementHandle, secure, i + 1,
									((Number) values[i]).intValue());
						} else if(values[i] instanceof String){
							bridge.bind(statementHandle, secure, i+ 1,
									(String) values[i]);
						} else if(values[i] == null){
							bridge.bind(statementHandle, secure, i+ 1);
						} else{
							// Any other type, such as Boolean, stops binding; earlier positions
							// stay bound and the caller releases the statement.
							return new CipherDBError(-2, "Input argument error");
						}
						
					}
				} catch (CipherDBException e) {
					// A native bind failure stops the loop at that index and its code and message
					// are returned.
					error = new CipherDBError(e.getErrorCode(), e.getMessage());
				} catch (Error e) {
					handle = 0;
					return new CipherDBError(-100,
							"Cipher db so load fail");
				}
			}
    	}
    	
    	return error;
    	
    }
    
	//query
	public CipherDBQueryResult query(String sql) {
		return executeQuery(sql, null);
	}

	/**
	 * A closed database gives -3 here, not the -9 used by executeUpdate. On success the statement
	 * is not closed; it belongs to the returned result set, whose close releases it.
	 */
	public CipherDBQueryResult executeQuery(String sql, Object[] params) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		long statementHandle = 0;
		if (0 == handle) {
			CipherDBError error = new CipherDBError(
					-3, "Handle is NULL");
			return new CipherDBQueryResult(error, null);
		} else {
			CipherResultSet rs = null;
			statementHandle = createStatement(sql);
			CipherDBError error= bindParams(statementHandle, params);
			if (error!=null) {
				releaseStatement(statementHandle);
				return new CipherDBQueryResult(error, null);
			} else {
				try {
					// No row is read yet; the caller steps through rows with next.
					rs = new CipherResultSet(statementHandle);
				} catch (CipherDBException e) {
					error = new CipherDBError(e.getErrorCode(),e.getMessage());
					return new CipherDBQueryResult(error, null);
				} 

				return new CipherDBQueryResult(null, rs);
			}
		}
	}

	/************************************************************************/


}
