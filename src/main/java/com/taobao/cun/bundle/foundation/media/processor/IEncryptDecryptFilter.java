/*
 * Contract for a stream filter. shouldProcess answers, from a type, path and filename, whether the
 * filter applies. encryptStream and decryptStream wrap a stream, reporting failures as
 * EncryptIOException or DecryptIOException.
 */
package com.taobao.cun.bundle.foundation.media.processor;

import com.taobao.cun.bundle.foundation.media.exception.DecryptIOException;
import com.taobao.cun.bundle.foundation.media.exception.EncryptIOException;

import java.io.InputStream;
import java.io.OutputStream;

public interface IEncryptDecryptFilter {

	boolean shouldProcess (final String type, final String path, final String filename);
	/**
	 * 加密流
	 * @return encryptStream
	 */
	OutputStream encryptStream(final OutputStream outputStream) throws EncryptIOException;


	/**
	 * 解密流
	 * @return decryptStream
	 */
	public InputStream decryptStream(final InputStream inputStream)  throws DecryptIOException;


}
