/*
 * Turns raw config bytes into SafeModeConfig objects and persists them. readVerified splits a
 * stream into a 256-byte signature and a body, and returns the body only when verifySignature
 * accepts it under the public key from SafeModeRSA; readPlain returns the whole stream.
 * parseConfig reads the JSON version and the gray and release sections through parseGray and
 * parseRelease, filling defaults for missing keys. saveToFile replaces the config file that
 * SafeModeConfig.loadFromFile reads.
 */
package com.tmall.biz;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tmall.SafeWatcher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SafeModeStreamProcess {
    /**
     * Returns the single shared instance, created by the holder class on first access.
     */
    public static final SafeModeStreamProcess getInstance() {
        return SingleInstanceHolder.instance;
    }

    static final class SingleInstanceHolder {
        public static final SafeModeStreamProcess instance = new SafeModeStreamProcess();
    }

    public byte[] readVerified(InputStream stream) {
        byte[] contains = null;
        if (stream != null) {
            // 前256字节为签名，其余为内容
            try {
                long start = System.currentTimeMillis();
                byte[] buf = new byte[2048];
                int len = -1;
                byte[] signatures = new byte[256];
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                int off = 0;
                // read may return fewer bytes than asked, so this loop keeps filling the 256-byte
                // signature until it is full or the stream ends; a stream shorter than 256 bytes
                // leaves the remaining signature bytes zero and the body empty.
                while (off < signatures.length && (len = stream.read(signatures, off, signatures.length - off)) > 0) {
                    off += len;
                }
                // Everything after the signature is the body, copied 2048 bytes at a time until
                // the end of the stream.
                while ((len = stream.read(buf)) > 0) {
                    outputStream.write(buf, 0, len);
                }
                byte[] body = outputStream.toByteArray();
                // Only the body is fed to the verifier, so the signature covers the JSON bytes and
                // not itself.
                if (verifySignature(signatures, body)) {
                    contains = body;
                    long end = System.currentTimeMillis();
                    Log.i(SafeModeStreamProcess.class.getSimpleName(), "Verify succ! cost " + (end - start));
                } else {
                    Log.i(SafeModeStreamProcess.class.getSimpleName(), "Verify failed!");
                }
                // Returns null when verification fails; an I/O error falls through to the log
                // below and also returns null.
                return contains;
            } catch (FileNotFoundException e) {
                Log.e(SafeModeStreamProcess.class.getSimpleName(), "FileNotFoundException");
            } catch (IOException ioe) {
                Log.e(SafeModeStreamProcess.class.getSimpleName(), "IOException");
            }
            Log.i(SafeModeStreamProcess.class.getSimpleName(), "IO failed!");
        }
        return contains;
    }

    /**
     * Reads the stream to its end with no signature split; a null stream gives null, and an I/O
     * error also gives null, discarding whatever was already read.
     */
    public byte[] readPlain(InputStream stream) {
        byte[] contains = null;
        if (stream != null) {
            byte[] buf = new byte[2048];
            int len = -1;
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                while ((len = stream.read(buf)) > 0) {
                    outputStream.write(buf, 0, len);
                }
                contains = outputStream.toByteArray();
            } catch (IOException ioe) {
                Log.e(SafeModeStreamProcess.class.getSimpleName(), "IOException");
            }
        }
        return contains;
    }

    /**
     * Checks signatures against jsonBytes with SHA-1 and RSA; any setup or verification exception
     * gives false instead of propagating.
     */
    private boolean verifySignature(byte[] signatures, byte[] jsonBytes) {
        try {
            Signature sig = Signature.getInstance("SHA1WithRSA");
            sig.initVerify(SafeModeRSA.getPublicKey());
            sig.update(jsonBytes);
            return sig.verify(signatures);// 签名及验证
        } catch (NoSuchAlgorithmException e) {
            Log.e(SafeModeStreamProcess.class.getSimpleName(), "NoSuchAlgorithmException");
        } catch (InvalidKeyException e) {
            Log.e(SafeModeStreamProcess.class.getSimpleName(), "InvalidKeyException");
        } catch (SignatureException e) {
            Log.e(SafeModeStreamProcess.class.getSimpleName(), "SignatureException");
        }
        return false;
    }


    /**
     * Decodes the bytes with the platform default charset. A body that is not a JSON object gives
     * null, while a missing gray or release section only leaves that group at its field defaults;
     * version defaults to 0.
     */
    public SafeModeConfig parseConfig(byte[] contains) {
        try {
            SafeModeConfig modeConfig = new SafeModeConfig();
            JSONObject safeModeJsonObject = new JSONObject(new String(contains));
            modeConfig.version = safeModeJsonObject.optLong("version", 0);

            JSONObject grayJsonObj = safeModeJsonObject.optJSONObject("gray");
            parseGray(modeConfig, grayJsonObj);

            JSONObject releaseJsonObj = safeModeJsonObject.optJSONObject("release");
            parseRelease(modeConfig, releaseJsonObj);
            return modeConfig;
        } catch (JSONException e) {
            Log.e(SafeModeStreamProcess.class.getSimpleName(), "PAESE error." + e.getMessage());
        }
        return null;
    }

    private void parseRelease(SafeModeConfig modeConfig, JSONObject jsonObject) {
        if (jsonObject != null) {
            // Release defaults are enabled and a 5000 ms wait.
            modeConfig.release.enable = jsonObject.optBoolean("enable", true);
            modeConfig.release.fetchWaitingTime = jsonObject.optLong("fetchWaitingTime", 5000l);

            // Only the atlas and hotpatch entries of the patch object are kept, each defaulting to
            // an empty string when absent.
            JSONObject forceInExcuteObj = jsonObject.optJSONObject("forceExcute");
            if (forceInExcuteObj != null) {
                JSONObject patchObj = forceInExcuteObj.optJSONObject("patch");
                if (patchObj != null) {
                    modeConfig.release.patches.put("atlas", patchObj.optString("atlas", ""));
                    modeConfig.release.patches.put("hotpatch", patchObj.optString("hotpatch", ""));
                }
                JSONArray delFiles = forceInExcuteObj.optJSONArray("delFiles");
                if (delFiles != null) {
                    for (int i = 0; i < delFiles.length(); i++) {
                        JSONObject delFileObj = (JSONObject) delFiles.opt(i);
                        if (delFileObj == null) {
                            continue;
                        }
                        // Each entry needs all four keys. getString throws when one is missing,
                        // and then only that entry is dropped and logged while the others are
                        // kept. Values are kept as strings, so a numeric maxCount 3 is stored as
                        // "3".
                        try {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("filePath", delFileObj.getString("filePath"));
                            map.put("startTime", delFileObj.getString("startTime"));
                            map.put("endTime", delFileObj.getString("endTime"));
                            map.put("maxCount", delFileObj.getString("maxCount"));
                            modeConfig.release.delFiles.add(map);
                        } catch (JSONException e) {
                            Log.e(SafeModeStreamProcess.class.getSimpleName(), "gray delFiles is not enough! " + e.getMessage());
                        }
                    }
                }

            }

        }
    }

    private void parseGray(SafeModeConfig modeConfig, JSONObject jsonObject) {
        if (jsonObject != null) {
            // Gray defaults are percent "10" (about 10% of devices), window index 2, enabled, and
            // a 5000 ms wait.
            modeConfig.gray.percent = jsonObject.optString("percent", "10");
            modeConfig.gray.index = jsonObject.optInt("index", 2);
            modeConfig.gray.enable = jsonObject.optBoolean("enable", true);
            modeConfig.gray.fetchWaitingTime = jsonObject.optLong("fetchWaitingTime", 5000l);

            // forceInGrayID is a comma-separated list of device IDs; the parts are stored exactly
            // as split, without trimming, so "a, b" yields "a" and " b".
            String forceList = jsonObject.optString("forceInGrayID", "");
            if (!TextUtils.isEmpty(forceList)) {
                String[] splits = forceList.split(",");
                for (int j = 0; j < splits.length; j++) {
                    modeConfig.gray.forceInGrayIds.add(splits[j]);
                }
            }
            // Same patch and delFiles handling as parseRelease, but stored in the gray group.
            JSONObject forceInExcuteObj = jsonObject.optJSONObject("forceExcute");
            if (forceInExcuteObj != null) {
                JSONObject patchObj = forceInExcuteObj.optJSONObject("patch");
                if (patchObj != null) {
                    modeConfig.gray.patches.put("atlas", patchObj.optString("atlas", ""));
                    modeConfig.gray.patches.put("hotpatch", patchObj.optString("hotpatch", ""));
                }
                JSONArray delFiles = forceInExcuteObj.optJSONArray("delFiles");
                if (delFiles != null) {
                    for (int i = 0; i < delFiles.length(); i++) {
                        JSONObject delFileObj = (JSONObject) delFiles.opt(i);
                        if (delFileObj == null) {
                            continue;
                        }
                        try {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("filePath", delFileObj.getString("filePath"));
                            map.put("startTime", delFileObj.getString("startTime"));
                            map.put("endTime", delFileObj.getString("endTime"));
                            map.put("maxCount", delFileObj.getString("maxCount"));
                            modeConfig.gray.delFiles.add(map);
                        } catch (JSONException e) {
                            Log.e(SafeModeStreamProcess.class.getSimpleName(), "gray delFiles is not enough! " + e.getMessage());
                        }
                    }
                }

            }
        }
    }

    /**
     * Writes to the path loadFromFile reads: the private "sm" directory, options.fileName, with
     * "_pre" appended outside release builds. Any existing file is deleted and a new one created
     * before writing, and errors are logged rather than rethrown.
     */
    public void saveToFile(byte[] contains) {
        File sm = null;
        if (SafeWatcher.getInstance().options.isRelease) {
            sm = new File(SafeWatcher.getInstance().options.context.getDir("sm", Context.MODE_PRIVATE), SafeWatcher.getInstance().options.fileName);
        } else {
            sm = new File(SafeWatcher.getInstance().options.context.getDir("sm", Context.MODE_PRIVATE), SafeWatcher.getInstance().options.fileName + "_pre");
        }
        if (sm.exists()) {
            sm.delete();
        }
        FileOutputStream fos = null;
        try {
            sm.createNewFile();
            fos = new FileOutputStream(sm);
            fos.write(contains);
            fos.flush();
        } catch (FileNotFoundException e) {
            Log.e(SafeModeStreamProcess.class.getSimpleName(), "file not found");
        } catch (IOException e) {
            Log.e(SafeModeStreamProcess.class.getSimpleName(), "io exception");
        } finally {
            // Closed in finally, whether or not the write succeeded.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e(SafeModeStreamProcess.class.getSimpleName(), "close fileoutputstream failed.");
                }
            }
        }
    }
}
