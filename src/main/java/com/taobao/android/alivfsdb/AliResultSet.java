/*
 * Thin wrapper that forwards cursor calls to a CipherResultSet and tells an optional listener when
 * it is closed.
 */
package com.taobao.android.alivfsdb;

import com.taobao.android.cipherdb.CipherResultSet;

/**
 * Wrap CipherResultSet
 */
public class AliResultSet {
    private IResultSetCloseListener closeListener;
    CipherResultSet cipherResultSet = null;

    public AliResultSet(CipherResultSet resultSet){
        cipherResultSet = resultSet;
    }
    
    public void setCloseListener(IResultSetCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * The underlying set is closed before the listener runs, so the listener sees it already
     * closed. With no listener set, only the close happens.
     */
    public void close(){
        cipherResultSet.close();
        if(closeListener != null) {
            closeListener.onClose();
        }
    }
    
    public boolean next(){
        return cipherResultSet.next();
    }
    
    public long getLong(int columnIndex){
        return cipherResultSet.getLong(columnIndex);
    }
    
    public String getString(int columnIndex){
        return cipherResultSet.getString(columnIndex);
    }
    
    public byte[] getBlob(int columnIndex){
        return cipherResultSet.getBytes(columnIndex);
    }
}
