/*
 * Persists two feed counters in a key-value store named "community", obtained from the platform's
 * StorageService. Reads fall back to 0 when no value is stored, and one lazily created instance is
 * shared by all callers.
 */
package com.taobao.cun.bundle.community.manager;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.storage.ISpStorage;
import com.taobao.cun.bundle.foundation.storage.StorageOption;
import com.taobao.cun.bundle.foundation.storage.StorageService;

public class MessageInfoManager {
	private volatile static MessageInfoManager instance;
	private ISpStorage storage;
	private final String regionFeedsKey = "regionFeedsCount";
	private final String featureFeedsKey = "featureFeedsCount";

	private MessageInfoManager() {
		StorageService service = BundlePlatform.getService(StorageService.class);
		// The store is opened once here, so every getter and setter on the singleton uses the same
		// store.
		storage = service.getSpStorage(new StorageOption(true, false, "community"));
	}

	public static MessageInfoManager getInstance() {
		if (instance == null) {
			synchronized (MessageInfoManager.class) {
				if (instance == null) {
					instance = new MessageInfoManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Returns 0 when the key has never been written; the region counter behaves the same.
	 */
	public int getFeatureFeedsCount(){
		return storage.getInt(featureFeedsKey,0);
	}

	public int getRegionFeedsCount(){
		return storage.getInt(regionFeedsKey,0);
	}

	public void setFeatureFeedsCount(int fetureFeedsCount){
		storage.putInt(featureFeedsKey,fetureFeedsCount);
	}

	public void setRegionFeedsCount(int regionFeedsCount){
		storage.putInt(regionFeedsKey,regionFeedsCount);
	}



}
