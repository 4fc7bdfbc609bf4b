/*
 * Wraps a named private SharedPreferences file as a key-value store for strings, ints, booleans,
 * string lists and Serializable objects. Every key first passes through StorageUtil.withUserPrefix
 * with the hashKeys flag. When encryptValues is set, both that key and the value also pass through
 * StorageUtil.encryptIfEnabled with the secret, and typed values are stored as text through
 * putString and read back through getString. Writes use apply(), which updates memory at once and
 * writes to disk in the background. Each put returns the editor it used, or null when the key is
 * null or nothing was written.
 */
package com.taobao.cun.bundle.foundation.storage.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.foundation.storage.ISpStorage;
import com.taobao.cun.bundle.foundation.storage.util.StorageUtil;
import com.taobao.cun.util.Base64;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.List;

public class SPStorageImpl implements ISpStorage{

    private final static String tag = SPStorageImpl.class.getSimpleName();

    private boolean hashKeys = false;
    private boolean encryptValues = false;
    /**
     * Replaced by the constructor argument; it is only used as the key material passed to
     * encryptIfEnabled and decryptIfEnabled.
     */
    private String secret = "YOUR_SECRET_HERE"; // the secret used for encryption and decryption

    private SharedPreferences prefs;

    /**
     * generate the spStorage impl instance with the input argument
     * @param spName          the sp name first
     * @param hashKeys        flag applied when building the stored keys
     * @param encryptValues   if need encrypt values
     * @param secret          the secret used for encryption and decryption
     */
    public SPStorageImpl(String spName, boolean hashKeys, boolean encryptValues, String secret) {

        // The application from CunAppContext must already be available when this is constructed;
        // MODE_PRIVATE keeps the file private to this app.
        this.prefs = CunAppContext.getApplication().getSharedPreferences(spName, Context.MODE_PRIVATE);
        this.hashKeys = hashKeys;
        this.encryptValues = encryptValues;
        this.secret = secret;

    }


    /**
     * putString(String key, String value)
     *
     * @param key   the param used to find the value
     * @param value input value
     */
    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        SharedPreferences.Editor editor = null;
        if (key == null) {
            Logger.e(tag, "key is null");
        } else {
            editor = prefs.edit();
            // The key is encrypted too, so getString, remove and putStringList must build it
            // through the same withUserPrefix then encryptIfEnabled chain to reach this entry.
            editor.putString(StorageUtil.encryptIfEnabled(encryptValues, this.secret, StorageUtil.withUserPrefix(key, hashKeys)),
                             StorageUtil.encryptIfEnabled(encryptValues, this.secret, value));
            editor.apply();
        }
        return editor;
    }


    /**
     * getString(String key, String defValue) return type is String
     *
     * @param key      the param used to find the value
     * @param defValue default value
     */
    @Override
    public String getString(String key, String defValue) {
        if (key == null) {
            Logger.e(tag, "key is null");
        } else {
            String value = prefs.getString(StorageUtil.encryptIfEnabled(encryptValues, this.secret, StorageUtil.withUserPrefix(key, hashKeys)), null);
            String dValue = StorageUtil.decryptIfEnabled(encryptValues, this.secret, value);
            // A missing entry comes back from prefs as null; defValue is then kept, just as when
            // decryptIfEnabled yields null.
            if (dValue != null) {
                defValue = dValue;
            }
        }
        return defValue;
    }


    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        SharedPreferences.Editor editor = null;
        if (key == null) {
            Logger.e(tag, "key is null");
        } else {
            // Plain mode stores a native int under the unencrypted key, while encrypted mode
            // stores its decimal text through putString. Data written under one encryptValues
            // setting is therefore not found under the other.
            if (!encryptValues) {
                editor = prefs.edit();
                editor.putInt(StorageUtil.withUserPrefix(key, hashKeys), value);
                editor.apply();
            } else {
                String valueStr = Integer.toString(value);
                editor = putString(key, valueStr);
            }
        }
        return editor;
    }


    @Override
    public int getInt(String key, int defValue) {
        if (key == null) {
            Logger.e(tag, "key is null");
        } else {
            if (!encryptValues) {
                return prefs.getInt(StorageUtil.withUserPrefix(key, hashKeys), defValue);
            } else {
                // The default is passed as text so a missing entry goes through the same parse;
                // for example, defValue 7 becomes "7" before toIntOrZero.
                String value = getString(key, Integer.toString(defValue));
                return StringUtil.toIntOrZero(value);
            }
        }

        return defValue;
    }


    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = null;
        if (key == null) {
            Logger.e(tag, "key is null");
        } else {
            if (!encryptValues) {
                editor = prefs.edit();
                editor.putBoolean(StorageUtil.withUserPrefix(key, hashKeys), value);
                editor.apply();
            } else {
                String valueStr = Boolean.toString(value);
                editor = putString(key, valueStr);
            }
        }

        return editor;
    }


    @Override
    public boolean getBoolean(String key, boolean defValue) {
        if (key == null) {
            Logger.e(tag, "key is null");
        } else {
            if (!encryptValues) {
                return prefs.getBoolean(StorageUtil.withUserPrefix(key, hashKeys), defValue);
            } else {
                String value = getString(key, Boolean.toString(defValue));
                // parseBoolean gives true only for "true" in any letter case, so any other stored
                // text reads as false rather than as defValue.
                return Boolean.parseBoolean(value);
            }
        }
        return defValue;
    }


    @Override
    public SharedPreferences.Editor putStringList(String key, List<String> list) {
        SharedPreferences.Editor editor = null;
        if (key == null) {
            Logger.e(tag, "key is null");
        } else {

            if (list != null) {
                try {
                    // The list is stored as a JSON array string, for example [a, b] becomes
                    // ["a","b"], so it shares putString's key and encryption.
                    String valueStr = JSON.toJSONString(list);

                    editor = putString(key, valueStr);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            } else {
                // A null list deletes the entry instead of storing anything, using the same key
                // transform as putString.
                editor = prefs.edit();
                editor.remove(StorageUtil.encryptIfEnabled(encryptValues, this.secret, StorageUtil.withUserPrefix(key, hashKeys)));
                editor.apply();
            }
        }

        return editor;
    }


    @Override
    public List<String> getStringList(String key) {
        List<String> retList = null;
        if (key == null) {
            Logger.e(tag, "key is null");
        } else {
            // An absent entry yields an empty string, which is handed to parseArray; any parse
            // exception is logged and null is returned.
            String value = getString(key, "");

            try {
                retList = JSON.parseArray(value, String.class);
            } catch (Exception e) {
                Logger.logException(e);
            }

        }

        return retList;
    }


    @Override
    public SharedPreferences.Editor putSerializable(String key, Serializable value) {

        SharedPreferences.Editor editor = null;
        if (key == null) {
            Logger.e(tag, "key is null");
        } else {
            if (value != null) {
                // The object is written with Java serialization, Base64-encoded and saved through
                // putString; a null value writes nothing and returns null.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos;
                try {
                    oos = new ObjectOutputStream(baos);
                    oos.writeObject(value);
                    String serialize = new String(Base64.encode(baos.toByteArray()));

                    editor = putString(key, serialize);
                } catch (IOException e) {
                    Logger.logErrorWithThrowable(tag, "saveObject IOException", e);
                }
            }
        }


        return editor;
    }


    @Override
    public Serializable getSerializable(String key) {
        Serializable retValue = null;

        // There is no null-key check here: getString logs a null key and returns the "" default,
        // which the blank check below turns into null.
        String value = getString(key, "");
        if (StringUtil.isEmptyOrWhitespace(value)) {
            retValue = null;
        } else {
            byte[] bytes = Base64.decode(value);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);

            // Class-not-found, corrupted-stream and other I/O failures are logged and leave the
            // result null.
            try {
                ObjectInputStream ois = new ObjectInputStream(bais);
                try {
                    retValue = (Serializable) ois.readObject();
                } catch (ClassNotFoundException e) {
                    Logger.logErrorWithThrowable(tag, "getObject ClassNotFoundException", e);
                }
            } catch (StreamCorruptedException e) {
                Logger.logErrorWithThrowable(tag, "getObject StreamCorruptedException", e);
            } catch (IOException e) {
                Logger.logErrorWithThrowable(tag, "getObject IOException", e);
            }
        }

        return retValue;
    }


    @Override
    public void remove(String key) {
        if (key == null) {
            Logger.e(tag, "key is null");
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            // The key is built exactly as putString builds it, so the matching entry is removed.
            editor.remove(StorageUtil.encryptIfEnabled(encryptValues, this.secret, StorageUtil.withUserPrefix(key, hashKeys)));
            editor.apply();
        }
    }


}
