/*
 * Builds an android.resource URI that names a resource by package, type and entry name, using the
 * resources of the shared BundlePlatform context.
 */
package com.taobao.cun.bundle.community.util;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.util.Logger;

public class CommunityCommonUtil {

	public static Uri getResourceUri(int resourceId) {
		Resources resources = BundlePlatform.getContext().getResources();
		String strUri = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(resourceId) + "/" + resources.getResourceTypeName(resourceId) + "/" + resources.getResourceEntryName(resourceId);
        Logger.logVerbose("CommunityUtil", "strUri = " + strUri);  
		Uri uri = null;
		try{
			uri = Uri.parse(strUri);
		}catch(Exception e){
			Logger.logVerbose("CommunityUtil", "parse error");  
		}
		// Null only when Uri.parse throws; an unknown resource id already throws
		// Resources.NotFoundException from the name lookups above.
		return uri;
	}
}
