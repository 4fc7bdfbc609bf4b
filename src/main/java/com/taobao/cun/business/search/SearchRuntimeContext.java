/*
 * Gives the search code one shared GeneralSharedPreference tied to the application context,
 * created on the first call and reused afterward.
 */
package com.taobao.cun.business.search;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.foundation.storage.GeneralSharedPreference;

public class SearchRuntimeContext {

    private static GeneralSharedPreference sharedPreference;

    public static GeneralSharedPreference getSharedPreference() {
        if (sharedPreference == null) {
            sharedPreference = new GeneralSharedPreference("", CunAppContext.getApplication());
        }
        return sharedPreference;
    }
}
