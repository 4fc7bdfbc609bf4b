/*
 * Result callback for an address-list query. onSuccess2 receives the addresses, and onError
 * receives a code plus the error message.
 */
package com.taobao.cun.bundle.address;

import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;

import java.util.List;

public interface AddressListCallback {
    public void onSuccess2(List<CunAddress> result);
    
    public void onError(int i, ResponseMessage error);
}
