/*
 * Holds the provider authority and the base content URI from which every table contract builds its
 * own URI.
 */
package com.alibaba.icbu.openatm.provider.table;

import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

/**
 * <pre>
 * Desc: the basic class for the access of the ContentProvider.
 * 
 * </pre>
 */
public abstract class BaseProviderContract {

    public static String authority = "com.alibaba.icbu.openatm.provider";

    public static Uri baseUri = Uri.parse("content://" + authority);

    /**
     * Null or empty input is ignored; otherwise baseUri is rebuilt, but contract URIs already
     * derived from the old baseUri keep the old authority.
     */
    public static void setAuthority(String authority) {
        if(!TextUtils.isEmpty(authority)){
            BaseProviderContract.authority = authority;
            baseUri = Uri.parse("content://" + BaseProviderContract.authority);
        }
    }

    public interface WXBaseColumns extends BaseColumns {
    }

}
