/*
 * Eagerly created singleton implementation of AddressManagerService that forwards address queries
 * to AddressAPiProxy.getAddressList and returns its executor unchanged. The private constructor
 * leaves getInstance as the only way to obtain it, and that is what LocInfoActivator registers.
 */
package com.taobao.cun.bundle.addressmanager;

import com.taobao.cun.bundle.address.AddressListCallback;
import com.taobao.cun.bundle.address.AddressManagerService;
import com.taobao.cun.bundle.addressmanager.proxy.AddressAPiProxy;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;

public class AddressManagerServiceImpl implements AddressManagerService {

	
	private static AddressManagerServiceImpl instance=new AddressManagerServiceImpl();
	public static AddressManagerServiceImpl getInstance(){
		return instance;
	}
	private AddressManagerServiceImpl(){
		
	}
	@Override
	public ApiExecutor queryAddresses(AddressListCallback callback) {
		return AddressAPiProxy.getAddressList(callback);
		
	}

}
