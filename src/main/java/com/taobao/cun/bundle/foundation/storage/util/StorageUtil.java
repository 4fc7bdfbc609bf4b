/*
 * Static helpers shared by the storage code: per-user key prefixing from the account service,
 * optional string encryption through CunAesHelper, SHA-256 hex hashing, device id lookup,
 * recursive deletion, and choosing a module storage directory. The two directory selectors try
 * candidate roots in a fixed order and stop at the first that yields a path. They then create it
 * with ensureDirectory and drop a .nomedia marker in it. Each returns the directory, or null if it
 * could not be made, paired with whether it lies on external storage.
 */
package com.taobao.cun.bundle.foundation.storage.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.util.CunAesHelper;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class StorageUtil {

	/**
	 * Assumes CommonAccountService is registered. A null, empty or whitespace-only user id maps to
	 * "default_user", so every signed-out user shares one prefix.
	 */
	public static String getCurrentUserId() {
		CommonAccountService commonAccountService = BundlePlatform.getService(CommonAccountService.class);
		String user_id = commonAccountService.getUserId();
		if (user_id == null || user_id.trim().length() == 0) {
			return "default_user";
		}

		return user_id;
	}

	public static String withUserPrefix(String key, boolean userScoped) {
		if (userScoped) {
			// This is plain concatenation with no separator; for example, user "u1" with key "cfg"
			// gives "u1cfg".
			return getCurrentUserId() + key;
		} else {
			return key;
		}
	}

	/**
	 * Blank content returns null before any encryption. If encrypted is false, or encryption
	 * throws or returns null, the content is returned unchanged.
	 */
	public static String encryptIfEnabled(boolean encrypted, String secretKey, String content) {
		if (StringUtil.isBlank(content)) {
			return null;
		}

		// A blank key is swapped for a fixed fallback string, so CunAesHelper always receives a
		// non-blank key.
		if (StringUtil.isBlank(secretKey)) {
			secretKey = "DEFAULT_KEY_PLACEHOLDER";
		}

		try {
			if (encrypted) {
				String ec = CunAesHelper.encrypt(secretKey, content);
				if (ec != null) {
					content = ec;
				}
			}
		} catch (Exception e) {
			Logger.logException(e);
		} catch (Throwable ignored) {
		}

		return content;
	}

	/**
	 * Here a failure yields null rather than the input, so a decryption error looks the same as
	 * blank input. When encrypted is false, the input is returned as it is.
	 */
	public static String decryptIfEnabled(boolean encrypted, String secretKey, String ecContent) {
		if (StringUtil.isBlank(ecContent)) {
			return null;
		}

		if (StringUtil.isBlank(secretKey)) {
			secretKey = "DEFAULT_KEY_PLACEHOLDER";
		}

		String decrypted = null;
		try {
			if (encrypted) {
				decrypted = CunAesHelper.decrypt(secretKey, ecContent);
			} else {
				decrypted = ecContent;
			}
		} catch (Exception e) {
			Logger.logException(e);
		} catch (Throwable ignored) {
		}

		return decrypted;
	}

    /**
     * Null or empty input returns null. Each digest byte is masked to 0..255 and padded to two hex
     * digits: byte 0x0A gives "a", which becomes "0a". The result is therefore always 64 lowercase
     * characters, and getBytes uses the platform default charset.
     */
    public static String sha256(String str) {

        String encodestr = null;
        if (str != null && str.length() > 0) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                md.update(str.getBytes());
                byte[] digest = md.digest();
                StringBuffer hexstr = new StringBuffer();
                String shastr;
                for (int i = 0; i < digest.length; i++) {
                    shastr = Integer.toHexString(digest[i] & 0xFF);
                    if (shastr.length() == 1) {
                        hexstr.append(0);
                    }

                    hexstr.append(shastr);
                }

                encodestr = hexstr.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        return encodestr;
    }

    /**
     * Reads Build.SERIAL through reflection. If the field is missing, unreadable or empty, it
     * falls back to the ANDROID_ID secure setting.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String serial = null;
        try {
            Field field = Build.class.getField("SERIAL");
            serial = (String) field.get(null);
            if (TextUtils.isEmpty(serial)) {
                return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

        } catch (Exception ignore) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        return serial;
    }

	/**
	 * Works depth-first, removing children before their directory, because a non-empty directory
	 * cannot be deleted. Failed deletions are ignored, and a null listing is treated as empty.
	 */
	public static void deleteRecursively(File file) {
		if (file != null) {
			if (file.exists()) {
				if (file.isFile()) {
					file.delete();
				} else {
					File[] array = file.listFiles();
					if (array == null || array.length == 0) {
						file.delete();
					} else {
						for (File subFile : array) {
							deleteRecursively(subFile);
						}
						file.delete();
					}
				}
			}
		}

	}

	/**
	 * A NullPointerException from the state query is logged and leaves state non-mounted, so the
	 * method returns false.
	 */
	public static boolean isExternalStorageMounted() {
		String state = "";
		try {
			state = Environment.getExternalStorageState();
		} catch (NullPointerException e) {
			Logger.logException(e);
		}

		return Environment.MEDIA_MOUNTED.equals(state);
	}

	public static boolean hasWriteExternalPermission(Context context) {
		return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
		       PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Builds <external storage>/Alibaba/<appName>. Returns null if a file at that path cannot be
	 * replaced or the directory cannot be made; an empty appName throws.
	 */
	private static File getAppExternalDir(String appName) {
		if (TextUtils.isEmpty(appName)) {
			throw new IllegalArgumentException("the appName parameter shouldn't be empty!");
		}

		File baseDir = new File(Environment.getExternalStorageDirectory(), "Alibaba");
		File appDir = new File(baseDir, appName);
		if (!replaceFileWithDir(appDir)) {
			appDir = null;
		}
		return appDir;
	}

	/**
	 * Tries four roots in order: the app-specific external files dir, then the shared
	 * Alibaba/<appName> dir (needs mounted storage and write permission), then the internal files
	 * dir, then a /data/data path. isExternalDir is true only for the first two.
	 */
	public static Pair<File, Boolean> getStorageDir(Context context, String moduleName, String appName,
		boolean allowExternal) {
		if (TextUtils.isEmpty(moduleName)) {
			throw new IllegalArgumentException("module name shouldn't be empty!");
		}

		boolean isExternalDir = false;

		// 第一层公共目录
		File externalFilesDir;
		File appDir;
		File moduleDir;
		if (allowExternal) {
			try {
				// An exception here is logged and treated as having no external dir, so selection
				// moves on to the next layer.
				externalFilesDir = context.getExternalFilesDir("CunStorage");
			} catch (Exception e) {
				externalFilesDir = null;
				Logger.logException(e);
			}

			if (externalFilesDir != null) {
				moduleDir = new File(externalFilesDir, moduleName);
				isExternalDir = true;
			} else {
				moduleDir = null;
			}
		} else {
			moduleDir = null;
		}

		//第二层公共目录
		if (moduleDir == null) {
			if (allowExternal && isExternalStorageMounted() && hasWriteExternalPermission(context)) {
				appDir = getAppExternalDir(appName);
				if (appDir != null) {
					moduleDir = new File(appDir, moduleName);
					isExternalDir = true;
				}

			} else {
				appDir = null;
			}

			// 第三层公共目录
			if (appDir == null) {
				appDir = context.getFilesDir();
				if (appDir != null) {
					File cunStorageDir = new File(appDir, "CunStorage");
					moduleDir = new File(cunStorageDir, moduleName);
				}
			}

			// 第四层公共目录
			if (appDir == null) {
				appDir = new File("/data/data/" + context.getPackageName());
				File cunStorageDir = new File(appDir, "CunStorage");
				moduleDir = new File(cunStorageDir, moduleName);
			}
		}

		// An existing plain file at the path, or a failed mkdirs, yields null; createNoMediaFile
		// then does nothing.
		if (!ensureDirectory(moduleDir)) {
			moduleDir = null;
		}

		createNoMediaFile(moduleDir);

		return new Pair<File, Boolean>(moduleDir, isExternalDir);
	}

	/**
	 * 目录选择规则：首先使用外部存储中的公共目录，失败则使用应用的外部存储目录，再失败使用系统API返回的内部存储目录，
	 * 最后使用/data/data下的应用目录
	 */
	public static Pair<File, Boolean> getStorageDirWithPreference(Context context, String moduleName, String appName,
		boolean allowExternal, boolean isDirectExternal) {
		// Tries the shared Alibaba/<appName> dir before the app-specific external dir, the reverse
		// of getStorageDir. An exception from getExternalFilesDir propagates here instead of being
		// logged.
		if (TextUtils.isEmpty(moduleName)) {
			throw new IllegalArgumentException("module name shouldn't be empty!");
		}

		boolean isExternalDir = false;
		File moduleDir = null;
		// 第二层公共目录
		if (allowExternal && isExternalStorageMounted() && hasWriteExternalPermission(context)) {
			File appDir = getAppExternalDir(appName);
			if (appDir != null) {
				moduleDir = new File(appDir, moduleName);
				isExternalDir = true;
			}

		}

		// 第一层公共目录
		if (allowExternal && moduleDir == null) {
			File externalFilesDir = context.getExternalFilesDir("CunStorage");//第一层公共目录
			if (externalFilesDir != null) {
				moduleDir = new File(externalFilesDir, moduleName);
				isExternalDir = true;
			}
		}

		// 第三层公共目录
		if (moduleDir == null) {
			File filesDir = context.getFilesDir();//第三层目录
			if (filesDir != null) {
				File cunStorageDir = new File(filesDir, "CunStorage");
				moduleDir = new File(cunStorageDir, moduleName);
			}
		}

		// 第四层公共目录
		if (moduleDir == null) {
			File dataDir = new File("/data/data/" + context.getPackageName());
			File cunStorageDir = new File(dataDir, "CunStorage");
			moduleDir = new File(cunStorageDir, moduleName);
		}

		if (!ensureDirectory(moduleDir)) {
			moduleDir = null;
		}

		// When isDirectExternal is true, the .nomedia marker is not created.
		if (!isDirectExternal) {
			createNoMediaFile(moduleDir);
		}
		return new Pair<>(moduleDir, isExternalDir);
	}

	/**
	 * An existing non-directory is rejected rather than replaced; mkdirs also creates any missing
	 * parents.
	 */
	private static boolean ensureDirectory(File dir) {
		if (dir == null) {
			return false;
		}

		if (dir.exists()) {
			return dir.isDirectory();
		} else {
			return dir.mkdirs();
		}
	}

	/**
	 * Unlike ensureDirectory, a plain file at the path is deleted first. Returns true only if the
	 * directory exists afterwards.
	 */
	public static boolean prepareDir(File dir) {
		if (replaceFileWithDir(dir)) {
			createNoMediaFile(dir);
			return true;
		} else {
			return false;
		}
	}

	private static boolean replaceFileWithDir(File dir) {
		if (dir.exists() && dir.isFile()) {
			if (!dir.delete()) {
				return false;
			}
		}

		return dir.exists() || dir.mkdirs();
	}

	/**
	 * Skips a null directory and an existing marker; creation errors are only logged.
	 */
	private static void createNoMediaFile(File moduleDir) {
		if (moduleDir != null) {
			File nomediaFile = new File(moduleDir, ".nomedia");
			if (!nomediaFile.exists()) {
				try {
					nomediaFile.createNewFile();
				} catch (IOException e) {
					Logger.logException(e);
				}
			}
		}
	}

	/**
	 * Closes each non-null item in order. An exception from one is logged, and the rest are still
	 * closed.
	 */
	public static void closeQuietly(Closeable... closeables) {
		if (closeables != null && closeables.length != 0) {
			for (Closeable closeable : closeables) {
				if (closeable != null) {
					try {
						closeable.close();
					} catch (Exception e) {
						Logger.logException(e);
					}
				}
			}
		}
	}

}
