/*
 * Turns a content string into security body data through the security guard manager's body
 * component. The app key comes from GlobalInit when it has one, and otherwise from the static data
 * store.
 */
package com.taobao.securityjni;

import android.content.ContextWrapper;

import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.securitybody.ISecurityBodyComponent;
import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;

public class SecBody
{
  private ISecurityBodyComponent proxy = null;
  private IStaticDataStoreComponent staticDataStoreComp;

  public SecBody(ContextWrapper contextWrapper)
  {
    SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(contextWrapper);
    // With no manager instance both components stay null, and getSecBodyData then returns null.
    if (securityGuardManager != null)
    {
      this.proxy = securityGuardManager.getSecurityBodyComp();
      this.staticDataStoreComp = securityGuardManager.getStaticDataStoreComp();
    }
  }

  public String getSecBodyData(String content)
  {
    String result = null;
    // Null or empty content, or a missing body component, returns null without calling the
    // component.
    if ((this.proxy != null) && (content != null) && (content.length() > 0))
    {
      // The key from GlobalInit takes precedence; only when it is null is the store's key at index
      // 0 used. result holds that key until the body data replaces it.
      String globalAppKey = GlobalInit.GetGlobalAppKey();
      if (globalAppKey == null)
        result = this.staticDataStoreComp.getAppKeyByIndex(0);
      else
        result = globalAppKey;
      result = this.proxy.getSecurityBodyData(content, result);
    }
    return result;
  }
}
