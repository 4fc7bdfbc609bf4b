/*
 * Adapts the network library's ParcelableInputStream to java.io.InputStream, rethrowing each
 * RemoteException as an IOException that keeps the original exception as its cause.
 */
package com.taobao.android.phenix.impl;

import android.os.RemoteException;

import anetwork.channel.aidl.ParcelableInputStream;

import java.io.IOException;
import java.io.InputStream;

public class ResponseInputStream extends InputStream {
    ParcelableInputStream stream;

    public ResponseInputStream(ParcelableInputStream parcelableInputStream) {
        stream = parcelableInputStream;
    }

    @Override
    public int read() throws IOException {
        try {
            return stream.readByte();
        } catch (RemoteException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Only read() and read(byte[]) are forwarded. read(byte[], int, int) keeps InputStream's
     * default, which loops over read() one byte at a time.
     */
    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return stream.read(buffer);
        } catch (RemoteException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    public void close() throws IOException {
        try {
            stream.close();
        } catch (RemoteException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
