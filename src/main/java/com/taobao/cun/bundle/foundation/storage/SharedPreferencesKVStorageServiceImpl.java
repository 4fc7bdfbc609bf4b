/*
 * Implements KVStorageService on SharedPreferences files, caching each opened file by name. Each
 * interface method calls its ...ToFile variant with a null file name, while the ...ToFile methods
 * let callers pick a file. Every write goes through apply, so it is queued and does not block.
 * String lists are stored as an int under "key_size" and each element under "key_i", a layout
 * different from GeneralSharedPreference.
 */
package com.taobao.cun.bundle.foundation.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * @deprecated use {@link StorageService}
 */
@Deprecated
public class SharedPreferencesKVStorageServiceImpl implements KVStorageService {
	private static final String TAG = SharedPreferencesKVStorageServiceImpl.class.getSimpleName();

	private static String DEFAULT_KEY = "DEFAULTKEY";
	/**
	 * Maps file name to SharedPreferences; each name gets an entry on its first request, and
	 * entries are never removed.
	 */
	private Map<String, SharedPreferences> preferencesMap;

	public SharedPreferencesKVStorageServiceImpl() {
		preferencesMap = new HashMap<String, SharedPreferences>();
	}

	/**
	 * 获取SharedPreferences，名称为空时使用包名下的默认文件
	 */
	public SharedPreferences getPreferences(String preference) {
		Context context = CunAppContext.getApplication();

		if (StringUtil.isEmptyOrWhitespace(preference)) {
			preference = context.getApplicationInfo().packageName + ".prefs";
		}

		// Later calls with the same resolved name reuse the cached object, so the default file
		// and, for example, a file named "user" are each opened once per service instance.
		SharedPreferences preferences = preferencesMap.get(preference);
		if (null == preferences) {
			preferences = context.getSharedPreferences(preference, Context.MODE_PRIVATE);
			preferencesMap.put(preference, preferences);
		}

		return preferences;
	}

	@Override
	public void putString(String key, String data) {
		putStringToFile(null, key, data);
	}

	public void putStringToFile(String preference, String key, String data) {
		SharedPreferences preferences = getPreferences(preference);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, data);
		editor.apply();
	}

	public String getStringFromFile(String preference, String key) {
		// A missing key also yields "", so callers cannot tell an absent value from an empty
		// string.
		String data = "";
		if (getPreferences(preference) != null)
			data = getPreferences(preference).getString(key, "");
		return data;
	}

	@Override
	public String getString2(String key) {
		return getStringFromFile(null, key);
	}

	public void putBooleanToFile(String preference, String key, Boolean data) {
		SharedPreferences preferences = getPreferences(preference);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, data);
		editor.apply();
	}

	@Override
	public void putBoolean(String key, Boolean data) {
		putBooleanToFile(null, key, data);

	}

	public void putStringListToFile(String preference, String key, List<String> list) {
		SharedPreferences preferences = getPreferences(preference);
		SharedPreferences.Editor editor = preferences.edit();
		// The size is written before the entries. A null list throws NullPointerException at
		// list.size(). A shorter list leaves older entries past the new size in the file, but
		// getStringListFromFile reads only up to the stored size.
		editor.putInt(key + "_size", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove(key + "_" + i);
			editor.putString(key + "_" + i, list.get(i));
		}

		editor.apply();
	}

	@Override
	public void putStringList(String key, List<String> list) {
		putStringListToFile(null, key, list);
	}

	public List<String> getStringListFromFile(String preference, String key) {
		List<String> list = null;
		if (getPreferences(preference) != null) {
			list = new ArrayList<String>();
			// With no stored size, size is 0 and an empty list is returned; missing entries within
			// the size read as "".
			int size = getPreferences(preference).getInt(key + "_size", 0);
			for (int i = 0; i < size; i++) {
				list.add(getPreferences(preference).getString(key + "_" + i, ""));
			}
		}

		return list;
	}

	@Override
	public List<String> getStringList(String key) {
		return getStringListFromFile(null, key);
	}
}
