/*
 * Reads rows from a native statement handle made by CipherDB.executeQuery: next steps to the
 * following row, the getters read a column of the current row, and close releases the statement.
 * Nothing is thrown to the caller; a native Error sets the handle to 0 and the method returns 0,
 * null or false.
 */
package com.taobao.android.cipherdb;

import com.pnf.dex2jar2;

public class CipherResultSet{
	//native handle
	long statementHandle= 0;
	/**
	 * Passed to every bridge call and never set here, so it stays false.
	 */
	boolean secure = false;

	/************************************************************************/

	//construct function
	public CipherResultSet(long handle) {
		statementHandle = handle;
	}

	/************************************************************************/

	//close the result set
	public int close() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		int errorcode = 0;
		try {
			errorcode = CipherDBBridge.closeStatement(statementHandle, secure);
		} catch (Error e) {
			statementHandle = 0;
		} 
		// The handle is zeroed whether or not the native close threw.
		statementHandle = 0;
		return  errorcode;
	}

	//go to next row
	public boolean next() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		boolean flag = false;
		try {
			// A CipherDBException is swallowed and leaves flag false, so a failed step looks the
			// same as running out of rows.
			flag = CipherDBBridge.execStepStatement(statementHandle, secure);
		} catch (CipherDBException e) {
		} catch (Error e) {
			statementHandle = 0;
		}
		return flag;
	}

	//get the interger value of the field
	public long getLong(int index) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		long columnValue=0;
		try {
			// 0 comes back both for a stored 0 and after a native Error.
			columnValue = CipherDBBridge.getColumnLong(statementHandle, secure, index);
		} catch (Error e) {
			statementHandle = 0;
		}

		return columnValue;
	}

	//get the string value of the field
	public String getString(int index) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		String columnValue=null;
		try {
			columnValue = CipherDBBridge.getColumnString(statementHandle, secure, index);
		} catch (Error e) {
			statementHandle = 0;
		}

		return columnValue;
	}

	//get the Bytes value of the field
	public byte[] getBytes(int index) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		byte[] columnValue=null;
		try {
			// null comes back after a native Error as well as whenever the native call returns
			// null.
			columnValue = CipherDBBridge.getColumnBytes(
					statementHandle, secure, index);
		} catch (Error e) {
			statementHandle = 0;
		}
		return columnValue;
	}
}
