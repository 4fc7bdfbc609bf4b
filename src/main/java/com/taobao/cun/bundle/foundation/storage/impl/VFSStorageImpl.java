/*
 * Adapts an IAVFSCache to the IVFSStorage interface. Every read, write and existence check first
 * passes the caller's key through StorageUtil.withUserPrefix, so user-scoped instances keep a
 * separate key space for each current user id. When encryption is requested, the constructor
 * fetches a key pair from the configured IEncryptDecryptProcessor. It fails fast unless both keys
 * are exactly 16 bytes.
 */
package com.taobao.cun.bundle.foundation.storage.impl;

import com.taobao.alivfssdk.cache.IAVFSCache;
import com.taobao.cun.bundle.foundation.storage.ConfigManager;
import com.taobao.cun.bundle.foundation.storage.IVFSStorage;
import com.taobao.cun.bundle.foundation.storage.processor.IEncryptDecryptProcessor;
import com.taobao.cun.bundle.foundation.storage.util.StorageUtil;

import java.io.Serializable;

public class VFSStorageImpl implements IVFSStorage {

	private IAVFSCache cache;

	private boolean userScoped;
	/**
	 * These three fields are fixed at construction; both key arrays stay null whenever encrypted
	 * is false.
	 */
	private final boolean encrypted;
	private final byte[] secretKey;
	private final byte[] ivKey;

	/**
	 * Builds plain, unencrypted storage, so no processor needs to be configured for this path.
	 */
	public VFSStorageImpl(IAVFSCache cache, boolean userScoped) {
		this(cache, userScoped, false);
	}

	public VFSStorageImpl(IAVFSCache cache, boolean userScoped, boolean encrypted) {
		this.cache = cache;
		this.userScoped = userScoped;
		this.encrypted = encrypted;
		// A missing processor throws IllegalStateException and bad key lengths throw
		// IllegalArgumentException, so a misconfigured encrypted instance is never created.
		if (encrypted) {
			IEncryptDecryptProcessor processor = ConfigManager.getInstance().getEncryptProcessor();
			if (processor == null) {
				throw new IllegalStateException("Plz set EncryptDecryptProcessor in bundles_config.ini file!");
			}

			secretKey = processor.getSecretKey();
			ivKey = processor.getIvParaKey();
			if (!hasValidKeys(secretKey, ivKey)) {
				throw new IllegalArgumentException("Plz set legal 16 bytes secret key in IEncryptDecryptProcessor!");
			}
		} else {
			secretKey = null;
			ivKey = null;
		}
	}

	/**
	 * Both arrays must be non-null and exactly 16 bytes long; for example, a 16-byte key with a
	 * 15-byte iv fails.
	 */
	private boolean hasValidKeys(byte[] key, byte[] iv) {
		return key != null && key.length == 16 && iv != null && iv.length == 16;
	}

	@Override
	public <T extends Serializable> T getObject(String key, Class<T> clazz) {
		// The prefix is computed anew on each call, so the same key reaches a different entry once
		// the current user id changes.
		return cache.a(StorageUtil.withUserPrefix(key, userScoped), clazz);
	}

	@Override
	public <T extends Serializable> boolean saveObject(String key, T object) {
		return cache.a(StorageUtil.withUserPrefix(key, userScoped), object);
	}

	@Override
	public <T extends Serializable> void saveObjectAsync(String key, T object, final OnObjectSaveCallback callback) {
		// A null callback is tolerated; otherwise the key and success flag reported by the cache
		// are forwarded unchanged.
		cache.a(StorageUtil.withUserPrefix(key, userScoped), object, new IAVFSCache.OnObjectSetCallback() {
			@Override
			public void onObjectSetCallback(String s, boolean b) {
				if (callback != null) {
					callback.onSaved(s, b);
				}
			}
		});
	}

	@Override
	public boolean exists(String key) {
		return cache.b(StorageUtil.withUserPrefix(key, userScoped));
	}

}
