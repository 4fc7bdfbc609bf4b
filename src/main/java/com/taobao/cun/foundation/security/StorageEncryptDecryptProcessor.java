/*
 * Gives the storage bundle AES streams: each encrypt or decrypt call reads both keys afresh from
 * the security guard's static data store and wraps the given stream in the matching filter stream.
 * No key is kept in a field, so every stream uses what the store holds at the moment it is made.
 */
package com.taobao.cun.foundation.security;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.foundation.storage.exception.DecryptIOException;
import com.taobao.cun.bundle.foundation.storage.exception.EncryptIOException;
import com.taobao.cun.bundle.foundation.storage.filterstream.AESDeFilterInputStream;
import com.taobao.cun.bundle.foundation.storage.filterstream.AESEnFilterOutputStream;
import com.taobao.cun.bundle.foundation.storage.processor.IEncryptDecryptProcessor;
import com.taobao.wireless.security.sdk.SecurityGuardManager;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The storage bundle's processor (encry_decry_processor in bundles_config.ini): both 16-byte keys are
 * the security guard's extra data STORAGE_SECRET_KEY and STORAGE_IV_KEY, and the streams are the
 * storage bundle's AES filter streams under them.
 */
public class StorageEncryptDecryptProcessor implements IEncryptDecryptProcessor {

	/**
	 * Looks up one named value in the static data store and returns its bytes in the platform
	 * default charset; a missing value gives null.
	 */
	private static byte[] extraData(String key) {
		String value = SecurityGuardManager.getInstance(CunAppContext.getApplication())
				.getStaticDataStoreComp().getExtraData(key);
		return value == null ? null : value.getBytes();
	}

	@Override
	public byte[] getSecretKey() {
		return extraData("STORAGE_SECRET_KEY");
	}

	@Override
	public byte[] getIvParaKey() {
		return extraData("STORAGE_IV_KEY");
	}

	@Override
	public OutputStream encrypt(OutputStream originalOutput) throws EncryptIOException {
		return new AESEnFilterOutputStream(originalOutput, getSecretKey(), getIvParaKey());
	}

	@Override
	public InputStream decrypt(InputStream encryptedInput) throws DecryptIOException {
		// The decrypting stream's constructor throws EncryptIOException, while decrypt declares
		// DecryptIOException, so the error is rethrown as one carrying only the message; the
		// original exception is not attached as a cause.
		try {
			return new AESDeFilterInputStream(encryptedInput, getSecretKey(), getIvParaKey());
		} catch (EncryptIOException e) {
			throw new DecryptIOException(e.getMessage());
		}
	}
}
