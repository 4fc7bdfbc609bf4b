/*
 * Wraps the security SDK's static and dynamic encryption components behind overloaded Put/Get and
 * EncryptData/DecryptData methods. Put/Get with a DataContext first resolve a key, either from its
 * extData bytes or from an app key looked up by index in the static data store, and then encrypt
 * or decrypt with the static component. EncryptData/DecryptData take the key directly, and the
 * one-argument Put/Get use the dynamic component with no key at all. Each call fetches its
 * components fresh from SecurityGuardManager with the stored context. Empty input, a missing
 * component or key, or a caught SecException makes a method return null.
 */
package com.taobao.securityjni;

import android.content.ContextWrapper;

import java.nio.charset.Charset;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdataencrypt.IDynamicDataEncryptComponent;
import com.alibaba.wireless.security.open.staticdataencrypt.IStaticDataEncryptComponent;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;
import com.pnf.dex2jar3;
import com.taobao.securityjni.tools.DataContext;

public class UtilWX {
	
	/**
	 * Passed to every SecurityGuardManager.getInstance call; the constructor stores it without any
	 * check.
	 */
	private ContextWrapper context;

	public UtilWX(ContextWrapper context) {
		this.context = context ;
	}	
	
	/**
	 * Encrypts text with the static component. It returns null for null or empty data, a null
	 * dataContext, a missing component or key, or a SecException, whose stack trace is printed.
	 */
	public String Put(String data , DataContext dataContext) {
		dex2jar3.trace(dex2jar3.isEnabled() ? 1 : 0);
		if( (data != null) && (data.length() > 0) && (dataContext != null)) {
			try {
				IStaticDataStoreComponent sdsComp = SecurityGuardManager.getInstance(context).getStaticDataStoreComp();
				if(sdsComp != null) {
					String key = null ;
					// extData takes precedence over index, and its bytes become the key through
					// the platform default charset.
					if(dataContext.extData != null) {
						key = new String(dataContext.extData);
					} else {
						// A negative index is clamped to 0; for example, an index of -3 looks up
						// the app key at index 0.
						key = sdsComp.getAppKeyByIndex(dataContext.index<0?0:dataContext.index, "");
					}
					
					// A null key from the lookup ends the call with null, and the encrypt
					// component is never fetched.
					if(key != null) {
						IStaticDataEncryptComponent sdeComp = SecurityGuardManager.getInstance(context).getStaticDataEncryptComp() ;
						if(sdeComp != null) {
							return sdeComp.staticSafeEncrypt(0x10, key, data, "");
						}
					}
				}
			} catch (SecException e) {
				e.printStackTrace();
			}
		}
		
		return null ;
	}
	
	/**
	 * Inverse of Put(String, DataContext). The key is resolved the same way, so decrypting needs
	 * the same extData or index that was used to encrypt.
	 */
	public String Get(String src , DataContext dataContext) {
		dex2jar3.trace(dex2jar3.isEnabled() ? 1 : 0);
		if( (src != null) && (src.length() > 0) && (dataContext != null)) {
			try {
				IStaticDataStoreComponent sdsComp = SecurityGuardManager.getInstance(context).getStaticDataStoreComp();
				if(sdsComp != null) {
					String key = null ;
					if(dataContext.extData != null) {
						key = new String(dataContext.extData);
					} else {
						key = sdsComp.getAppKeyByIndex(dataContext.index<0?0:dataContext.index, "");
					}
					
					if(key != null) {
						IStaticDataEncryptComponent sdeComp = SecurityGuardManager.getInstance(context).getStaticDataEncryptComp() ;
						if(sdeComp != null) {
							return sdeComp.staticSafeDecrypt(0x10, key, src, "");
						}
					}
				}
			} catch (SecException e) {
				e.printStackTrace();
			}
		}
		
		return null ;
	}
	
	/**
	 * Same key resolution as the String overload, but it calls the binary encrypt method, so the
	 * resulting bytes are returned as they come back.
	 */
	public byte[] Put(byte[] data , DataContext dataContext) {
		dex2jar3.trace(dex2jar3.isEnabled() ? 1 : 0);
		if( (data != null) && (data.length > 0) && (dataContext != null)) {
			try {
				IStaticDataStoreComponent sdsComp = SecurityGuardManager.getInstance(context).getStaticDataStoreComp();
				if(sdsComp != null) {
					String key = null ;
					if(dataContext.extData != null) {
						key = new String(dataContext.extData);
					} else {
						key = sdsComp.getAppKeyByIndex(dataContext.index<0?0:dataContext.index, "");
					}
					
					if(key != null) {
						IStaticDataEncryptComponent sdeComp = SecurityGuardManager.getInstance(context).getStaticDataEncryptComp() ;
						if(sdeComp != null) {
							return sdeComp.staticBinarySafeEncrypt(0x10, key, data, "");
						}
					}
				}
			} catch (SecException e) {
				e.printStackTrace();
			}
		}
		
		return null ;
	}
	
	/**
	 * Decrypts bytes produced by Put(byte[], DataContext), with the same key resolution and the
	 * same null results.
	 */
	public byte[] Get(byte[] src , DataContext dataContext) {
		dex2jar3.trace(dex2jar3.isEnabled() ? 1 : 0);
		if( (src != null) && (src.length > 0) && (dataContext != null)) {
			try {
				IStaticDataStoreComponent sdsComp = SecurityGuardManager.getInstance(context).getStaticDataStoreComp();
				if(sdsComp != null) {
					String key = null ;
					if(dataContext.extData != null) {
						key = new String(dataContext.extData);
					} else {
						key = sdsComp.getAppKeyByIndex(dataContext.index<0?0:dataContext.index, "");
					}
					
					if(key != null) {
						IStaticDataEncryptComponent sdeComp = SecurityGuardManager.getInstance(context).getStaticDataEncryptComp() ;
						if(sdeComp != null) {
							return sdeComp.staticBinarySafeDecrypt(0x10, key, src, "");
						}
					}
				}
			} catch (SecException e) {
				e.printStackTrace();
			}
		}
		
		return null ;
	}

	/**
	 * The key is used as given, not looked up in the store. The cipher bytes are decoded with
	 * ISO-8859-1. DecryptData(String, String) re-encodes its input with ISO-8859-1 before
	 * decrypting.
	 */
	public String EncryptData(String data , String key) {
		dex2jar3.trace(dex2jar3.isEnabled() ? 1 : 0);
		if( (data != null) && (data.length() > 0)) {
			if((key != null) && (key.length() > 0)) {
				try {
					IStaticDataEncryptComponent sdeComp = SecurityGuardManager.getInstance(context).getStaticDataEncryptComp() ;
					if(sdeComp != null) {
						// data.getBytes() uses the platform default charset, and
						// DecryptData(String, String) mirrors this by building its result with new
						// String(out).
						byte[] out = sdeComp.staticBinarySafeEncrypt(0x10, key, data.getBytes(), "") ;
						if(out != null) {
							return new String(out, Charset.forName("ISO-8859-1"));
						}
					}
				} catch (SecException e) {
					e.printStackTrace();
				}
			}
		}
		return null ;
	}
	
	public String DecryptData(String data , String key) {
		dex2jar3.trace(dex2jar3.isEnabled() ? 1 : 0);
		if( (data != null) && (data.length() > 0)) {
			if((key != null) && (key.length() > 0)) {
				try {
					IStaticDataEncryptComponent sdeComp = SecurityGuardManager.getInstance(context).getStaticDataEncryptComp() ;
					if(sdeComp != null) {
						// ISO-8859-1 maps each byte value from 0 to 255 to exactly one char and
						// back, so the cipher bytes survive being carried in a String.
						byte[] out = sdeComp.staticBinarySafeDecrypt(0x10, key, data.getBytes(Charset.forName("ISO-8859-1")), "") ;
						if(out != null) {
							return new String(out);
						}
					}
				} catch (SecException e) {
					e.printStackTrace();
				}
			}
		}
		return null ;
	}
	
	/**
	 * The key bytes become a String through the default charset before they are passed on. No
	 * charset step is applied to data, because it stays binary in and out.
	 */
	public byte[] EncryptData(byte[] data , byte[] key) {
		dex2jar3.trace(dex2jar3.isEnabled() ? 1 : 0);
		if( (data != null) && (data.length > 0)) {
			if((key != null) && (key.length > 0)) {
				try {
					IStaticDataEncryptComponent sdeComp = SecurityGuardManager.getInstance(context).getStaticDataEncryptComp() ;
					if(sdeComp != null) {
						byte[] out = sdeComp.staticBinarySafeEncrypt(0x10, new String(key), data, "") ;
						if(out != null) {
							return out;
						}
					}
				} catch (SecException e) {
					e.printStackTrace();
				}
			}
		}
		return null ;
	}
	
	/**
	 * Inverse of EncryptData(byte[], byte[]) and needs the same key bytes; a null result from the
	 * component also yields null.
	 */
	public byte[] DecryptData(byte[] data , byte[] key) {
		dex2jar3.trace(dex2jar3.isEnabled() ? 1 : 0);
		if( (data != null) && (data.length > 0)) {
			if((key != null) && (key.length > 0)) {
				try {
					IStaticDataEncryptComponent sdeComp = SecurityGuardManager.getInstance(context).getStaticDataEncryptComp() ;
					if(sdeComp != null) {
						byte[] out = sdeComp.staticBinarySafeDecrypt(0x10, new String(key), data,"") ;
						if(out != null) {
							return out;
						}
					}
				} catch (SecException e) {
					e.printStackTrace();
				}
			}
		}
		return null ;
	}
	
	/**
	 * Uses the dynamic component, which takes no key and no DataContext; only null or empty input
	 * is rejected before the call.
	 */
	public String Put(String data) {
		if( (data != null) && (data.length() > 0)) {
			try {
				IDynamicDataEncryptComponent ddeComp = SecurityGuardManager.getInstance(context).getDynamicDataEncryptComp();
				if(ddeComp != null) {
					return ddeComp.dynamicEncrypt(data) ;
				}
			} catch (SecException e) {
				e.printStackTrace();
			}
		}
		return null ;
	}
	
	/**
	 * Decrypts a string produced by Put(String) through the dynamic component.
	 */
	public String Get(String data) {
		if( (data != null) && (data.length() > 0)) {
			try {
				IDynamicDataEncryptComponent ddeComp = SecurityGuardManager.getInstance(context).getDynamicDataEncryptComp();
				if(ddeComp != null) {
					return ddeComp.dynamicDecrypt(data) ;
				}
			} catch (SecException e) {
				e.printStackTrace();
			}
		}
		return null ;
	}
	
	public byte[] Put(byte[] data ) {
		dex2jar3.trace(dex2jar3.isEnabled() ? 1 : 0);
		if( (data != null) && (data.length > 0)) {
			try {
				IDynamicDataEncryptComponent ddeComp = SecurityGuardManager.getInstance(context).getDynamicDataEncryptComp();
				if(ddeComp != null) {
					String out = ddeComp.dynamicEncrypt(new String(data)) ;
					// An empty ciphertext is treated like a failure and yields null rather than an
					// empty array.
					if((out != null) && (out.length() > 0)) {
						return out.getBytes();
					}
				}
			} catch (SecException e) {
				e.printStackTrace();
			}
		}
		return null ;
	}
	
	public byte[] Get(byte[] data) {
		dex2jar3.trace(dex2jar3.isEnabled() ? 1 : 0);
		if( (data != null) && (data.length > 0)) {
			try {
				IDynamicDataEncryptComponent ddeComp = SecurityGuardManager.getInstance(context).getDynamicDataEncryptComp();
				if(ddeComp != null) {
					// The input bytes and the output string both pass through the default charset,
					// so this inverts Put(byte[]) only while that charset encodes the text
					// reversibly.
					String out =  ddeComp.dynamicDecrypt(new String(data)) ;
					if((out != null) && (out.length() > 0)) {
						return out.getBytes();
					}
				}
			} catch (SecException e) {
				e.printStackTrace();
			}
		}
		return null ;
	}
}
