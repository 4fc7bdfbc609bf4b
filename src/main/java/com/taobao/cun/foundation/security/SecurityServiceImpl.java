/*
 * Implements SecurityService on top of the security guard SDK: each call fetches the SDK manager
 * for the application and delegates to one of its components. Keys come from the static data
 * store, the four byte and string transforms go to the static data encrypt component with mode 16,
 * and signature checks go to the indie kit component. getKeyAt and verify guard against a missing
 * manager or component and fall back to null and false, while the four transform methods call
 * straight through.
 */
package com.taobao.cun.foundation.security;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.foundation.security.SecurityService;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.indiekit.IIndieKitComponent;
import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;

public class SecurityServiceImpl implements SecurityService{

	@Override
	public String getKeyAt(int id) {
		SecurityGuardManager sgMgr = SecurityGuardManager
				.getInstance(CunAppContext.getApplication());
		if (sgMgr != null) {
			IStaticDataStoreComponent sts = sgMgr.getStaticDataStoreComp();
			if (sts != null) {
				// The id is an index into the app keys held by the static data store.
				return sts.getAppKeyByIndex(id);
			}
		}
		return null;
	}
	
	@Override
	public byte[] encryptBytes(String id, byte[] bytes) {
		SecurityGuardManager sgMgr = SecurityGuardManager
				.getInstance(CunAppContext.getApplication());
		return sgMgr.getStaticDataEncryptComp().staticBinarySafeDecrypt(16, id, bytes);
	}
	
	@Override
	public byte[] safeEncryptBytes(String id, byte[] bytes) {
		SecurityGuardManager sgMgr = SecurityGuardManager
				.getInstance(CunAppContext.getApplication());
		return sgMgr.getStaticDataEncryptComp().staticBinarySafeEncrypt(16, id, bytes);
	}
	
	@Override
	public String encrypt(String id, String str) {
		SecurityGuardManager sgMgr = SecurityGuardManager
				.getInstance(CunAppContext.getApplication());
		return sgMgr.getStaticDataEncryptComp().staticSafeEncrypt(16, id, str);
	}
	
	@Override
	public String decrypt(String id, String urlData) {
		SecurityGuardManager sgMgr = SecurityGuardManager
				.getInstance(CunAppContext.getApplication());
		return sgMgr.getStaticDataEncryptComp().staticSafeDecrypt(16, id, urlData);
	}

	@Override
	public boolean verify(String md5, String value, String id) {
		SecurityGuardManager sgMgr = SecurityGuardManager
				.getInstance(CunAppContext.getApplication());
		if (sgMgr != null) {
			IIndieKitComponent indiekitComp = sgMgr.getIndieKitComp();
			if (indiekitComp != null) {
				int flag = indiekitComp.validateFileSignature(md5, value, id);
				// Only a result flag of 1 counts as a valid signature; any other value, or a
				// missing manager or component, gives false.
				return flag == 1;
			}
		}
		return false;
	}
}
