/*
 * Routes object reads and writes for the account service into a VFS storage named TB_ACCOUNT,
 * obtained from the platform's StorageService. The helper instance and the storage are each
 * created on first use and then kept in static fields.
 */
package com.taobao.cun.bundle.foundation.account.tb;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.storage.IVFSStorage;
import com.taobao.cun.bundle.foundation.storage.StorageOption;
import com.taobao.cun.bundle.foundation.storage.StorageService;

import java.io.Serializable;

class AccountTBHelper {
	private static IVFSStorage storage;
	private static AccountTBHelper instance;
	
	private AccountTBHelper(){
		
	}
	
	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static AccountTBHelper getInstance(){
		if(instance==null){
			instance=new AccountTBHelper();
		}
		
		return instance;
	}
	
	/**
	 * Get the cached user info
	 */
	public <T extends Serializable> T getObject(String id,Class<T> clazz){
		return getStorage().getObject(id, clazz);
	}
	
	/**
	 * Save the user info to storage
	 */
	public <T extends Serializable> boolean putObject(String id,T obj){
		return getStorage().saveObject(id, obj);
	}
	
	/**
	 * The storage service is looked up only on first access, and later calls reuse the stored
	 * handle.
	 */
	private static IVFSStorage getStorage(){
		if(storage==null){
			storage = BundlePlatform.getService(StorageService.class).getVFSStorage(new StorageOption(true,true,"TB_ACCOUNT"));
		}
		return storage;
	}

}
