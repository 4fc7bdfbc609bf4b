/*
 * Loads a native library by copying it from a class loader resource into a subdirectory of the
 * app's files directory, then calling System.load on the copy. getInstance hands out one shared
 * instance and records its context in a static field. loadSo drives the flow: copySoToDataLib
 * picks a resource path by CPU ABI and reuses an existing copy, or clears older copies and calls
 * copyAsset. copyAsset then uses copyStream to write a temp file and rename it into place. Each
 * step logs its failure and reports false instead of throwing.
 */
package com.alibaba.security.biometrics.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class SoLoader {
    /**
     * Static, so it is set by the first getInstance call and shared by everything that uses the
     * loader.
     */
    private static Context context = null;
    private static SoLoader instance = null;

    private final String x86Abi = "x86";
    private final String arm64Abi = "arm64";
    private final String armeabiLibPath = "lib/armeabi/";
    private final String armeabiAbi = "armeabi";
    private final String armeabiLibPathAlt = "lib/armeabi/";

    private SoLoader(Context sc){
        context =sc;
    }

    /**
     * Synchronized so concurrent first calls create a single instance; the context passed on later
     * calls is ignored.
     */
    synchronized public static SoLoader getInstance(Context sc){
        if (instance == null){
            instance = new SoLoader(sc);
        }

        return instance;
    }

    /**
     * Example: for name "foo" the library is copied to <filesDir>/foo_bak/libfoo.so and loaded
     * from there. Returns false, with a log entry, on an unsupported ABI, a failed copy, a missing
     * file or an UnsatisfiedLinkError from System.load.
     */
    public boolean loadSo(String name){
        String tmpSoName = name + "_bak";
        File fileRes = context.getFilesDir();
        Log.d("SoLoader", "loadSO"+name);

        //copy so
        if (copySoToDataLib(fileRes.toString(), tmpSoName, name)) {
            String soFileName = "lib"+name+".so";
            try {
                String path = tmpSoName + File.separator + soFileName;
                File nativeLib = new File(fileRes.toString() + File.separator + path);
                if (nativeLib.exists()) {
                    Log.d("SoLoader", "System.load:" + nativeLib.toString());
                    System.load(nativeLib.toString());
                } else{
                    Log.d("SoLoader", String.format(Locale.ENGLISH, "error can't find %1$s lib in plugins_lib", name));
                    return false;
                }
            } catch (UnsatisfiedLinkError e) {
                Log.e("SoLoader", e.toString());
                return false;
            }
        }else{
            Log.e("SoLoader", String.format(Locale.ENGLISH, "error copy %1$s lib fail", name));
            return false;
        }

        return true;
    }

    /**
     * Matches directory entries by name prefix; an empty prefix matches every entry.
     */
    class DelFileFilter implements FileFilter {
        String prefix = "";

        public DelFileFilter(String perfix) {
            this.prefix = perfix;
        }

        @Override
        public boolean accept(File pathname) {
            if (pathname.getName().startsWith(prefix)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * If root does not exist, listFiles returns null and the resulting exception is caught and
     * logged, so a first-time copy still goes ahead.
     */
    private void deleteFiles(File root, String prefix) {

        try {
            File[] files = root.listFiles(new DelFileFilter(prefix));
            for (int idx = 0; idx < files.length; idx++) {
                deleteFile(files[idx]);
            }
        } catch (Exception ex) {
            Log.e("SoLoader", ex.toString());
        }
    }

    /**
     * Removes directories depth-first, since a directory must be empty before it can be deleted;
     * delete results are not checked.
     */
    private void deleteFile(File file) {
        if (file.exists()) { // 判断文件是否存在
            if (file.isFile()) { // 判断是否是文件
                file.delete(); // 删除文件
            } else if (file.isDirectory()) { // 否则如果它是一个目录
                File files[] = file.listFiles(); // 声明目录下所有的文件 files[];
                for (int i = 0; i < files.length; i++) { // 遍历目录下所有的文件
                    this.deleteFile(files[i]); // 把每个文件用这个方法进行迭代
                }
                file.delete(); // 删除文件夹
            }
        } else {
            Log.d("SoLoader", "File to be delete is not found");
        }
    }

    private boolean copySoToDataLib(String dirString, String dirName, String soName) {
        // Build.CPU_ABI is the device's primary ABI and decides which packaged library path is
        // read.
        String abi = Build.CPU_ABI;
        String soLibName = "lib" + soName + ".so";
        Log.d("SoLoader", "copySo2DataLib, dataDirectory=" + dirString + ", soFolder=" + dirName
                            + ", soName=" + soName + ", Build.CPU_ABI=" + abi + ",soLibName=" + soLibName);
        String soPath = null;
        // x86 must match exactly while the ARM cases match by prefix, so armeabi-v7a takes the
        // armeabi branch; any other ABI ends the load with false.
        if (x86Abi.equals(abi)) {
            soPath = armeabiLibPath + soLibName;
        } else if (abi.startsWith(armeabiAbi)) {
            soPath = armeabiLibPath + soLibName;
        } else if (abi.startsWith(arm64Abi)) {
            soPath = armeabiLibPathAlt + soLibName;
        } else {
            Log.e("SoLoader", "model is not support for the so:" + soName);
            return false;
        }
        try {
            File file = new File(dirString + File.separator + dirName);
            File targetFile = new File(file.toString() + File.separator + soLibName);
            if (targetFile != null) {
                // An existing copy is reused without comparing it to the packaged one, so a
                // changed library is only picked up once the old copy is removed.
                if (targetFile.exists()) {
                    Log.i("SoLoader", "file " + targetFile.toString() + " is exist");
                    return true;
                }
                // remove older copies of this library before copying
                deleteFiles(file, "lib" + soName);
                // The prefix cleanup above also removes a leftover libfoo.so.tmp from an
                // interrupted copy, and mkdirs runs afterwards so the folder exists before
                // copyStream creates its temp file.
                file.mkdirs();
                return copyAsset(dirString, soPath, soLibName, targetFile);
            }
        } catch (Exception ex) {
            Log.e("SoLoader", ex.toString());
        }

        return false;
    }

    private boolean copyAsset(String dataDirectory, String soPath, String soLibName, File toFile) {
        // Looks the library up as a class loader resource at soPath, for example
        // lib/armeabi/libfoo.so; null means it is not packaged, and the method returns false.
        InputStream fromStream = SoLoader.class.getClassLoader().getResourceAsStream(soPath);
        if (fromStream != null) {
            // A null dataDirectory is only logged; the copy still proceeds because toFile already
            // holds the full path.
            if (dataDirectory == null) {
                Log.e("SoLoader", "directory is null");
            }
            boolean bCopyResult = copyStream(fromStream, toFile);
            try {
                // The input stream is closed whatever the copy result was.
                fromStream.close();
            } catch (IOException e) {
                Log.e("SoLoader", e.toString());
            }
            return bCopyResult;
        } else {
            Log.d("SoLoader", "error: can't find " + soLibName + " in apk");
        }
        return false;
    }

    private boolean copyStream(InputStream is, File file) {
        FileOutputStream outS = null;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        boolean ret = false;
        // Data goes to <target>.tmp and is renamed only after a full copy, so a partial write is
        // left under the .tmp name rather than the library name.
        File tmpFile = new File(file.getPath() + ".tmp");
        try {
            if (file.exists()) {
                file.delete();
            }
            if (tmpFile.exists()) {
                tmpFile.delete();
            }
            tmpFile.createNewFile();
            in = new BufferedInputStream(is);
            outS = new FileOutputStream(tmpFile);
            out = new BufferedOutputStream(outS);
            {
                byte[] buf = new byte[1024];
                int len;
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.flush();
                outS.flush();
            }
            ret = true;
        } catch (FileNotFoundException e) {
            Log.e("SoLoader", e.toString());
        } catch (IOException e) {
            Log.e("SoLoader", e.toString());
        } finally {
            try {
                if (outS != null) outS.close();
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                Log.e("SoLoader", e.toString());
                ret = false;
            }
        }

        if (ret) {
            // The rename result becomes the return value; if the rename fails, copySoToDataLib
            // reports false and loadSo logs a copy failure.
            ret = tmpFile.renameTo(file);
        }
        return ret;
    }
}
