/*
 * Forwards every ContentProvider call to a second provider that it loads by class name through the
 * app's shared class loader and builds on first use. Each public method asks instanceImpl for that
 * provider and, if it could not be built, answers null for lookups and 0 for row counts instead of
 * throwing. instanceImpl is synchronized and caches the built provider in implObject. Before the
 * provider's own onCreate runs, it copies this proxy's context and permissions into it by
 * reflection.
 */
package com.taobao.tao.proxy;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.pnf.dex2jar3;
import com.taobao.tao.Globals;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class TBLocationContentProviderProxy extends ContentProvider {
    /**
     * Holds the loaded provider once it is fully set up; it stays null until a build succeeds, so
     * a failed build is tried again on the next call.
     */
    ContentProvider implObject;
	@Override
	public boolean onCreate() {
        // Does no loading here, so the target class is only looked up when the first request
        // arrives.
        return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
        dex2jar3.apply(dex2jar3.check() ? 1 : 0);ContentProvider contentProvider = instanceImpl();
        if( contentProvider != null){
        	return contentProvider.query(uri, projection, selection, selectionArgs, sortOrder);
        }else{
			return null;
		}
	}
	@Override
	public String getType(Uri uri) {
		ContentProvider contentProvider = instanceImpl();
		if( contentProvider != null){
        	return contentProvider.getType(uri);
        }else{
			return null;
		}
	}
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		ContentProvider contentProvider = instanceImpl();
		if( contentProvider != null){
        	return contentProvider.insert(uri, values);
        }else{
			return null;
		}
	}
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		ContentProvider contentProvider = instanceImpl();
		if( contentProvider != null){
        	return contentProvider.delete(uri, selection, selectionArgs);
        }else{
			// Zero rows is reported when the target could not be loaded, the same answer as a
			// delete that matched nothing.
			return 0;
		}
	}
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		ContentProvider contentProvider = instanceImpl();
		if( contentProvider != null){
        	return contentProvider.update(uri, values, selection, selectionArgs);
        }else{
			return 0;
		}
	}

	/**
	 * Synchronized so that two first calls on different threads cannot each build and initialise
	 * their own provider.
	 */
	private synchronized ContentProvider instanceImpl(){
        dex2jar3.apply(dex2jar3.check() ? 1 : 0);if(implObject!= null)return implObject;
		ContentProvider provider = null;
		try{
			String className = "com.taobao.passivelocation.contentprovider.TBLocationContentProvider";
			Class<?> theclasz = Globals.getClassLoader().loadClass(className);
			if( theclasz != null){
				// Needs a public no-argument constructor; a missing one throws and ends in the
				// catch below.
				Constructor instructor = theclasz.getConstructor();
                instructor.setAccessible(true);
				Object object = instructor.newInstance();
                provider = (ContentProvider) object;
                //fixed  mContext
                Field mcontext = ContentProvider.class.getDeclaredField("mContext");
                mcontext.setAccessible(true);
                mcontext.set(provider, getContext());
                //fixed read_permission
                Field readpermission = ContentProvider.class.getDeclaredField("mReadPermission");
                readpermission.setAccessible(true);
                readpermission.set(provider, getReadPermission());
                //fixed write_permission
                Field writepermission = ContentProvider.class.getDeclaredField("mWritePermission");
                writepermission.setAccessible(true);
                writepermission.set(provider, getWritePermission());
                //fixed path_permission
                Field patepermission = ContentProvider.class.getDeclaredField("mPathPermissions");
                patepermission.setAccessible(true);
                patepermission.set(provider, getPathPermissions());
                // Runs only after the context and permissions are in place, so the target's
                // onCreate already sees them.
                provider.onCreate();
                // Cached only after every step has succeeded, so a half-built provider is never
                // reused.
                implObject = provider;
                return provider;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Reached when any reflective step throws, leaving implObject null.
		return null;
	}
}
