/*
 * Service contract for querying addresses. Results arrive through the callback, and the returned
 * ApiExecutor stands for the issued call.
 */
package com.taobao.cun.bundle.address;

import com.taobao.cun.bundle.foundation.network.ApiExecutor;

public interface AddressManagerService {
	
    ApiExecutor queryAddresses(AddressListCallback callback);
}
