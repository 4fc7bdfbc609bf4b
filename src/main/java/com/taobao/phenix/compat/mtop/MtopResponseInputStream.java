/*
 * Adapts a remote ParcelableInputStream to java.io.InputStream. Each read or close call is
 * forwarded to the remote stream, and a binder RemoteException is rethrown as IOException. During
 * reads, a RuntimeException whose message contains "await timeout" becomes
 * MtopReadTimeoutException. Any other RuntimeException passes through unchanged.
 */
package com.taobao.phenix.compat.mtop;

import android.os.RemoteException;
import android.text.TextUtils;

import anetwork.channel.aidl.ParcelableInputStream;

import com.pnf.dex2jar3;

import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream over a remote {@link ParcelableInputStream}
 */
public class MtopResponseInputStream extends InputStream {
    ParcelableInputStream remoteStream;

    public MtopResponseInputStream(ParcelableInputStream parcelableStream) {
        this.remoteStream = parcelableStream;
    }

    /**
     * Returns true only for a non-empty message containing "await timeout". A null or empty
     * message never counts as a timeout.
     */
    private boolean isTimeoutException(Exception e) {
        dex2jar3.trace(dex2jar3.isActive() ? 1 : 0);
        return !TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("await timeout");
    }

    @Override
    public int read() throws IOException {
        dex2jar3.trace(dex2jar3.isActive() ? 1 : 0);
        try {
            return this.remoteStream.readByte();
        } catch (RemoteException e) {
            throw new IOException(e);
        } catch (RuntimeException e) {
            if (isTimeoutException(e)) {
                throw new MtopReadTimeoutException();
            }
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        dex2jar3.trace(dex2jar3.isActive() ? 1 : 0);
        try {
            return this.remoteStream.read(buffer);
        } catch (RemoteException e) {
            throw new IOException(e);
        } catch (RuntimeException e) {
            if (isTimeoutException(e)) {
                throw new MtopReadTimeoutException();
            }
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        dex2jar3.trace(dex2jar3.isActive() ? 1 : 0);
        try {
            // Only RemoteException is wrapped here. Runtime errors from close are not mapped to
            // the timeout exception.
            this.remoteStream.close();
        } catch (RemoteException e) {
            throw new IOException(e);
        }
    }
}
