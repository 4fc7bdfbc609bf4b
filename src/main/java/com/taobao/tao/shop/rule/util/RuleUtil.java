/*
 * saveRuleFile looks up the bundle's file name in TBBundleUrlRuleRegister and writes through a
 * temporary file, while getRuleFromFile takes a file name directly and reads the whole file as
 * UTF-8. Both need ShopRuleInit.sApplication to be set, and both turn an IO failure into false or
 * null instead of throwing.
 */
package com.taobao.tao.shop.rule.util;

import android.text.TextUtils;

import com.taobao.tao.shop.rule.ShopRuleInit;
import com.taobao.tao.shop.rule.TBBundleUrlRuleRegister;
import com.taobao.tao.shop.rule.data.TBBundleUrlRuleInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Rule files in the app's files directory, folder "shoprule", under the names the register gives.
 */
public class RuleUtil {

    /**
     * Only builds the path; it neither checks nor creates the folder.
     */
    private static File ruleFile(String fileName) {
        return new File(new File(ShopRuleInit.sApplication.getFilesDir(), "shoprule"), fileName);
    }

    /** Writes the bundle's rule file; false when the bundle is unknown or the write fails. */
    public static boolean saveRuleFile(String content, String bundle) {
        TBBundleUrlRuleInfo info = TBBundleUrlRuleRegister.getBundleInfo(bundle);
        if (info == null || TextUtils.isEmpty(info.mRuleFileName) || content == null
                || ShopRuleInit.sApplication == null) {
            return false;
        }
        // Writing to name.tmp first, then renaming, means a failed write leaves any earlier rule
        // file untouched.
        File file = ruleFile(info.mRuleFileName);
        File tmp = new File(file.getParentFile(), file.getName() + ".tmp");
        OutputStream out = null;
        try {
            // The mkdirs result is not checked; if the folder is still missing, FileOutputStream
            // throws and the method returns false.
            file.getParentFile().mkdirs();
            out = new FileOutputStream(tmp);
            out.write(content.getBytes("UTF-8"));
            // Closing here and then clearing out lets a close error reach the catch, and keeps the
            // finally block from closing the stream twice.
            out.close();
            out = null;
            return tmp.renameTo(file);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // the write failed already
                }
            }
        }
    }

    /** The content of a rule file, or null when there is none. */
    public static String getRuleFromFile(String fileName) {
        if (TextUtils.isEmpty(fileName) || ShopRuleInit.sApplication == null) {
            return null;
        }
        File file = ruleFile(fileName);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads 4096 bytes at a time until read returns -1; an empty file gives an empty
            // string, not null.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // already read
                }
            }
        }
    }
}
