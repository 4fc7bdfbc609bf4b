package com.taobao.cun.bundle.foundation.storage.impl;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.foundation.storage.ConfigManager;
import com.taobao.cun.bundle.foundation.storage.IExFileStorage;
import com.taobao.cun.bundle.foundation.storage.StorageOption;
import com.taobao.cun.bundle.foundation.storage.cache.DiscCacheManager;
import com.taobao.cun.bundle.foundation.storage.filterstream.AESDeFilterInputStream;
import com.taobao.cun.bundle.foundation.storage.filterstream.AESEnFilterOutputStream;
import com.taobao.cun.bundle.foundation.storage.processor.IEncryptDecryptProcessor;
import com.taobao.cun.bundle.foundation.storage.util.StorageUtil;
import com.taobao.cun.util.ByteArrayPool;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.MD5Helper;
import com.taobao.cun.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * a simple storage implement save actual files .
 *
 * @see StorageUtil
 * @see StorageOption
 *
 */
public class ExFileStorageImpl implements IExFileStorage{

    private final StorageOption option;
    private File cacheDir;
    private final String prefix;

    private final byte[] secretKey;     // for encrypt/decrypt use
    private final byte[] ivKey;         // for encrypt/decrypt use

    private static final Map<String, String> mediaTypes = new HashMap<String, String>();
    static {
        mediaTypes.put("image/jpeg", "image");
        mediaTypes.put("image/png", "image");
        mediaTypes.put("video/mp4", "video");
    }

    /**
     * Create an individual file storage specified by the option.
     * @param option we use to create this file
     * @throws IllegalArgumentException when the {IEncryptDecryptProcessor} keys are not legal,
     *                                  but there is an encryption requirement.
     */
    public ExFileStorageImpl(StorageOption option) throws IllegalArgumentException {
        this.option = option;
        // File names carry the current user id as a prefix only when the option is encrypted, so
        // different users' files do not collide; otherwise the prefix is empty. Note that the
        // encrypted flag only changes names, while persistent decides whether contents are
        // AES-filtered.
        this.prefix = (this.option.encrypted) ? StorageUtil.getCurrentUserId() : "";
        // Keys are loaded only for persistent storage, because only persistent streams are wrapped
        // with the AES filters. A non-persistent instance leaves both keys null.
        if(this.option.persistent) {
            // init encryption/decryption factor.
            IEncryptDecryptProcessor encryptProcessor =
                    ConfigManager.getInstance().getEncryptProcessor();
            // A persistent storage is refused outright when no processor is configured, instead of
            // falling back to writing plain bytes.
            if(encryptProcessor == null){
                throw new IllegalStateException("Plz set EncryptDecryptProcessor in bundles_config.ini file!");
            }

            secretKey = encryptProcessor.getSecretKey();
            ivKey = encryptProcessor.getIvParaKey();
            // Both the secret key and the IV must be exactly 16 bytes; a null or differently sized
            // key aborts construction.
            if(!isValidKey(secretKey, ivKey)){
                throw new IllegalArgumentException("Plz set legal 16 bytes secret key in IEncryptDecryptProcessor!");
            }
        }
        else{
            secretKey = null;
            ivKey = null;
        }
        // A failure here does not fail the constructor: cacheDir stays null and isReady() retries
        // on later calls.
        initCacheDir();
    }

    /**
     * Checks that both keys are 16 bytes long.
     *
     * @param secretKey secret key
     * @param ivKey     vector para key
     * @return true if both keys are present and 16 bytes long
     */
    private boolean isValidKey(byte[] secretKey, byte[]ivKey) {
        return (secretKey != null && secretKey.length == 16
                && ivKey != null && ivKey.length == 16);
    }

    /**
     * Checks whether the file with the given name exists.
     *
     * @param dir      the suggest sub dir for this file
     * @param fileName the filename to check
     * @param ext      extension for this file
     * @return <code>true</code> if this file exists, otherwise <code>false</code>.
     *
     */
    @Override
    public boolean createFile(String dir, String fileName, String ext) {
        // Despite its name, this only tests whether the file exists; nothing is created.
        if(!isReady()) return false;

        Pair<File, String> location = locate(dir);
        File cacheDir = location.first;
        String realDir = location.second;
        // locate() yields (null, null) when the hashed sub dir cannot be prepared, so every caller
        // treats that as "not available".
        if(cacheDir == null || TextUtils.isEmpty(realDir)){
            return false;
        }

        String actualFileName = buildFileName(realDir, fileName, ext);
        File file = new File(cacheDir, actualFileName);
        return file.exists();
    }

    /**
     * List files with the same prefix named with no extension.
     *
     * @param dir the suggest sub dir for this file
     * @param ext extension the files must end with, or empty for any
     * @return List names of file list.
     */
    @Override
    public List<String> listFiles(final String dir, final String ext) {
        List<String> result = new ArrayList<String>();
        if(!isReady()) return result;

        Pair<File, String> location = locate(dir);
        File cacheDir = location.first;
        String realDir = location.second;
        if(cacheDir == null || TextUtils.isEmpty(realDir)){
            return result;
        }

        // The prefix must match what buildFileName produces. For example, encrypted with user id
        // "1001" gives "1001_<realDir>"; unencrypted gives just "<realDir>".
        StringBuilder pattern = new StringBuilder();   // eg : uid_key
        if(option.encrypted) {
            pattern.append(prefix).append('_');
        }
        pattern.append(realDir);
        final String filePrefix = pattern.toString();
        String[] entries = cacheDir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                // An empty ext accepts any suffix. A non-empty ext is only matched by endsWith
                // here; the regex below additionally requires a '.' before it.
                if (TextUtils.isEmpty(ext)) {
                    return filename.startsWith(filePrefix);
                } else {
                    return filename.startsWith(filePrefix) && filename.endsWith(ext);
                }
            }
        });

        if (entries == null || entries.length <= 0) return result;

        // 处理文件名，去掉 uid 和 key、扩展名及 . 后得到实际文件名
        Pattern exp = Pattern.compile(TextUtils.isEmpty(ext) ?
                String.format("^(%s_(.*))$", filePrefix) : String.format("^(%s_(.*)\\.%s)$", filePrefix, ext)
         );
        // Group 2 is whatever follows "<filePrefix>_". For example, "1001_<realDir>_photo.jpg"
        // with ext "jpg" yields "photo", and with an empty ext yields "photo.jpg". The bare base
        // file "<filePrefix>" has no '_' after the prefix, so it is skipped.
        for(String entry : entries){
            Matcher matcher = exp.matcher(entry);
            if(matcher.matches()){
                result.add(matcher.group(2));
            }
        }

        return result;
    }

    /**
     * Deletes the base file of the sub dir and all files listed under its prefix.
     *
     * @param dir the suggest sub dir for this file / just input real file name if compressed.
     * @return <code>true</code> if the storage and the sub dir were available.
     */
    @Override
    public boolean exists2(String dir) {
        if (!isReady()) return false;

        Pair<File, String> location = locate(dir);
        File cacheDir = location.first;
        String realDir = location.second;
        if (cacheDir == null || TextUtils.isEmpty(realDir)) {
            return false;
        }

        // With no file name or property, this is the base entry named just "[uid_]realDir".
        String actualFileName = buildFileName(realDir, null, null);
        File file = new File(cacheDir, actualFileName);
        DiscCacheManager.removeFile(option.name, file);
        StorageUtil.deleteRecursively(file);

        // Names listed with a null ext still carry their extension (for example "photo.jpg"), so
        // appending them as the file name rebuilds the exact on-disk name.
        for (String fileName : this.listFiles(dir, null)) {

            // eg : uid_key_fileName
            actualFileName = buildFileName(realDir, fileName, null);
            file = new File(cacheDir, actualFileName);
            DiscCacheManager.removeFile(option.name, file);
            StorageUtil.deleteRecursively(file);

        }

        // Returns true once the location is usable, whether or not any file was actually deleted.
        return true;
    }

    /**
     * Delete file with name.
     *
     *
     * @param dir          the suggest sub dir for this file
     * @param fileName     the filename to delete
     * @param fileProperty property for this file
     * @return Boolean type to declare file is delete success or not.
     */
    @Override
    public boolean deleteFile(String dir, String fileName, String fileProperty) {
        if(!isReady()) return false;

        Pair<File, String> location = locate(dir);
        File cacheDir = location.first;
        String realDir = location.second;
        if(cacheDir == null || TextUtils.isEmpty(realDir)){
            return false;
        }

        String actualFileName = buildFileName(realDir, fileName, fileProperty);
        File file = new File(cacheDir, actualFileName);
        DiscCacheManager.removeFile(option.name, file);
        StorageUtil.deleteRecursively(file);

        return true;
    }

    /**
     * Open a file, suitable for reading, specified by name .
     *
     * @param dir          the suggest sub dir for this file
     * @param fileName     the filename to open
     * @param fileProperty property for this file
     * @return InputStream to indicate reading stream.
     */
    @Override
    public InputStream openInputStream(String dir, String fileName, String fileProperty) {
        if(!isReady()) return null;

        Pair<File, String> location = locate(dir);
        File cacheDir = location.first;
        String realDir = location.second;
        if(cacheDir == null || TextUtils.isEmpty(realDir)){
            return null;
        }

        String actualFileName = buildFileName(realDir, fileName, fileProperty);
        File cacheFile = new File(cacheDir, actualFileName);
        // The file is touched before opening, even if it does not exist and the open below fails.
        DiscCacheManager.touchFile(option.name, cacheFile);

        FileInputStream fis = null;
        InputStream in = null;
        try {
            fis = new FileInputStream(cacheFile);
            if(option.persistent){
                in = new AESDeFilterInputStream(fis, secretKey, ivKey);
            }
            else{
                in = fis;
            }
        } catch (Exception e) {
            Logger.logException(e);
            // Releases the file handle if it was opened but wrapping it failed. Any failure makes
            // this method return null rather than throw.
            StorageUtil.closeQuietly(fis);
            in = null;
        }

        return in;
    }

    /**
     * Open a file, suitable for writing, specified by name .
     *
     *
     * @param dir          the suggest sub dir for this file
     * @param fileName     the filename to open
     * @param fileProperty property for this file
     * @return OutputStream to indicate the writing stream.
     */
    @Override
    public OutputStream openOutputStream(String dir, String fileName, String fileProperty) {
        if(!isReady()) return null;

        Pair<File, String> location = locate(dir);
        File cacheDir = location.first;
        String realDir = location.second;
        if(cacheDir == null || TextUtils.isEmpty(realDir)){
            return null;
        }

        String actualFileName = buildFileName(realDir, fileName, fileProperty);

        File cacheFile = new File(cacheDir, actualFileName);
        FileOutputStream fos = null;
        OutputStream out = null;
        try {
            // Opening truncates an existing file. The file is not registered with the disc cache
            // here; writeStream touches it after copying.
            fos = new FileOutputStream(cacheFile);
            if(option.persistent) {
                out = new AESEnFilterOutputStream(fos, secretKey, ivKey);
            }
            else{
                out = fos;
            }
        } catch (Exception e) {
            Logger.logException(e);
            StorageUtil.closeQuietly(fos);
            out = null;
        }

        return out;
    }

    /**
     * Marks the file as recently used in the disc cache.
     *
     * @param dir          the suggest sub dir for this file
     * @param fileName     the filename to touch
     * @param fileProperty property for this file
     */
    @Override
    public void clearDir(String dir, String fileName, String fileProperty){
        // Only touches the cache entry and deletes nothing.
        if(!isReady()) return;

        Pair<File, String> location = locate(dir);
        File cacheDir = location.first;
        String realDir = location.second;
        if(cacheDir == null || TextUtils.isEmpty(realDir)){
            return;
        }

        String actualFileName = buildFileName(realDir, fileName, fileProperty);
        File cacheFile = new File(cacheDir, actualFileName);
        DiscCacheManager.touchFile(option.name, cacheFile);
    }

    /**
     * Handy method for saving stream to disk cache.
     *
     *
     * @param dir          the suggest sub dir for this file
     * @param fileName     the filename to write
     * @param fileProperty property for this file
     * @param inputStream  the stream to copy into the file
     * @return Boolean type to declare stream is write success or not.
     *
     */
    @Override
    public boolean writeStream(String dir, String fileName, String fileProperty, InputStream inputStream){
        if(!isReady()) return false;

        Pair<File, String> location = locate(dir);
        File cacheDir = location.first;
        String realDir = location.second;
        if(cacheDir == null || TextUtils.isEmpty(realDir)){
            return false;
        }

        boolean result = true;
        // openOutputStream performs the readiness check and returns null when storage is
        // unavailable.
        OutputStream outputStream = openOutputStream(dir, fileName, fileProperty);
        if (outputStream == null) {
            return false;
        }
        final byte[] buffer = ByteArrayPool.getInstance().getBuffer(4096);
        int byteCount;
        try {
            // inputStream is read to its end but never closed here, so closing it remains the
            // caller's job.
            while ((byteCount = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, byteCount);
            }
        } catch (Exception e) {
            Logger.logException(e);
            result = false;
        }
        finally {
            // The output is closed on every path, including after a failed copy.
            StorageUtil.closeQuietly(outputStream);
        }

        String actualFileName = buildFileName(realDir, fileName, fileProperty);
        File cacheFile = new File(cacheDir, actualFileName);
        // The file is touched even when the copy failed, so a partially written file still counts
        // toward the cache.
        DiscCacheManager.touchFile(option.name, cacheFile);

        return result;
    }

    /**
     * Returns the absolute path of the file, or null if it does not exist.
     *
     *
     * @param dir          the suggest sub dir for this file
     * @param fileName     the filename to read
     * @param fileProperty property for this file
     * @return String indicate the actual file which this input file map.
     */
    @Override
    public String readString(String dir, String fileName, String fileProperty) {
        if(!isReady()) return null;

        Pair<File, String> location = locate(dir);
        File cacheDir = location.first;
        String realDir = location.second;
        if(cacheDir == null || TextUtils.isEmpty(realDir)){
            return null;
        }

        String actualFileName = buildFileName(realDir, fileName, fileProperty);
        File cacheFile = new File(cacheDir, actualFileName);
        // The file is touched even when it is missing and null is returned.
        DiscCacheManager.touchFile(option.name, cacheFile);

        String filePath = null;
        if(cacheFile.exists()){
            // This is the raw file path; for persistent storage its content is the encrypted form
            // written by openOutputStream.
            filePath = cacheFile.getAbsolutePath();
        }

        return filePath;
    }

    /**
     * get file size .
     *
     *
     * @param dir          the suggest sub dir for this file
     * @param fileName     the filename to read
     * @param fileProperty property for this file
     * @return long indicate the actual file size
     */
    @Override
    public long getFileSize(String dir, String fileName, String fileProperty){
        // Stays -1 when the storage, the location or the file is unavailable. Otherwise it is the
        // on-disk length, which for persistent storage is the length of the encrypted bytes.
        long size = -1L;
        String path = readString(dir, fileName, fileProperty);
        if(!TextUtils.isEmpty(path)){
            File file = new File(path);
            if(file.exists()){
                size = file.length();
            }
        }
        return size;
    }

    /**
     * <p>
     * Renames the file by replacing its property.
     * <p>
     * these cases may cause false :
     * <ul>
     *     <li>rename error</li>
     *     <li>initCacheDir error</li>
     * </ul>
     *
     * @param dir          the suggest sub dir for this file
     * @param fileName     the filename to rename
     * @param fileProperty current property for this file
     * @param newFileName  the new property for this file
     * @return Boolean indicate the result.
     */
    @Override
    public boolean writeString(String dir, String fileName, String fileProperty, String newFileName) {

        // Equal properties count as success before any readiness or existence check, even if no
        // such file exists.
        if (StringUtil.equalsSafe(fileProperty, newFileName)) {
            return true;
        }

        if (!isReady()) return false;

        Pair<File, String> location = locate(dir);
        File cacheDir = location.first;
        String realDir = location.second;
        if(cacheDir == null || TextUtils.isEmpty(realDir)){
            return false;
        }

        String actualFileName = buildFileName(realDir, fileName, fileProperty);
        File srcFile = new File(cacheDir, actualFileName);

        String altActualFileName = buildFileName(realDir, fileName, newFileName);
        File dstFile = new File(cacheDir, altActualFileName);

        boolean result = srcFile.renameTo(dstFile);
        if (result) {
            // The cache bookkeeping is moved only after a successful rename, so a failed rename
            // leaves the old entry in place.
            DiscCacheManager.removeFile(option.name, srcFile);
            DiscCacheManager.touchFile(option.name, dstFile);
        }

        return result;
    }

    private boolean initCacheDir() {
        Pair<File, Boolean> storageInfo = null;
        // A non-compressed storage first tries the plain storage dir. A compressed storage, or a
        // failed first attempt, uses the preference-based lookup.
        if(!option.compressed){
            storageInfo = StorageUtil.getStorageDir(CunAppContext.getApplication(), option.name, ConfigManager.getInstance().getAppEngName(), true);
        }
        if(storageInfo == null){
            storageInfo = StorageUtil.getStorageDirWithPreference(CunAppContext.getApplication(), option.name, ConfigManager.getInstance().getAppEngName(), true, option.compressed);
        }
        if(storageInfo != null) {
            cacheDir = storageInfo.first;
            if(cacheDir != null) {
                // The second flag of the pair picks the quota: maxSize when true, minSize when
                // false.
                DiscCacheManager.configure(option.name, cacheDir, (storageInfo.second) ? option.maxSize : option.minSize);
            }
        }
        return (cacheDir != null);
    }

    private boolean isReady(){
        // Initialisation is retried lazily on every call until a cache dir is obtained.
        return (cacheDir != null) || initCacheDir();
    }

    private Pair<File, String> locate(String name){
        Pair<File, String> location;
        if(!option.compressed){
            // A non-compressed name is hashed, and the first two characters of the hash choose a
            // sub dir. For example, a hash starting "3f" lands in cacheDir/3f with realDir set to
            // the full hash.
            String aliasName = MD5Helper.md5(name);
            File subDir = new File(this.cacheDir, aliasName.substring(0,2));
            if(StorageUtil.prepareDir(subDir)){
                location = new Pair<File, String>(subDir, aliasName);
            }
            else{
                location = new Pair<File, String>(null, null);
            }
        }
        else{
            // A compressed storage uses the name verbatim, directly in cacheDir.
            location = new Pair<File, String>(this.cacheDir, name);
        }
        return location;
    }

    /**
     * This produces "[uid_]dir[_name][.property]". For example, encrypted with uid "1001", dir
     * "abc", name "photo" and property "jpg" gives "1001_abc_photo.jpg". listFiles and its regex
     * depend on this exact layout.
     */
    private String buildFileName(String dir, String fileName, String fileProperty) {
        StringBuilder actualFileName = new StringBuilder();

        //  file name: uid_key_name.property
        if (option.encrypted) {
            actualFileName.append(prefix).append('_');
        }
        actualFileName.append(dir);
        if (!TextUtils.isEmpty(fileName)) {
            actualFileName.append('_').append(fileName);
        }
        if (!TextUtils.isEmpty(fileProperty)) {
            actualFileName.append('.').append(fileProperty);
        }
        return actualFileName.toString();
    }


    /**
     * @param dirType for example {@link android.os.Environment#DIRECTORY_DCIM}
     * @return the file dir path
     * @see Environment#getExternalStoragePublicDirectory(String)
     */
    @Override
    public String getPath(String dirType) {
        if (TextUtils.isEmpty(dirType)) return null;

        String ret = null;
        Application app = CunAppContext.getApplication();
        // Returns null without write-external permission, or when the per-app sub dir cannot be
        // created.
        if (app != null && StorageUtil.hasWriteExternalPermission(app)) {
            File dir = Environment.getExternalStoragePublicDirectory(dirType);
            File subDir = null;
            if (dir != null) {
                subDir = new File(dir, ConfigManager.getInstance().getAppEngName());
            }

            if (subDir != null && (subDir.exists() || subDir.mkdirs())) {
                ret = subDir.getAbsolutePath();
            }

        }

        return ret;
    }

    /**
     * save file to public media dir, so can browse on system album, gall..
     *
     * @param file          the media file to register
     * @param mimeType      mime type of the file
     * @param externalMount whether to use the external media content uri
     */
    @Override
    public void saveFile(File file, String mimeType, boolean externalMount) {
        // Only the mime types listed in mediaTypes are registered; anything else, or a missing or
        // directory file, is silently ignored.
        if (file == null || !file.exists() || file.isDirectory() || TextUtils.isEmpty(mimeType) || !mediaTypes.containsKey(mimeType)) return;

        Context ctx = CunAppContext.getApplication();
        if (ctx != null) {

            ContentResolver contentResolver = ctx.getContentResolver();

            String title = file.getName();
            String path = file.getAbsolutePath();
            // The record is inserted first and the scan requested afterwards; an insert failure is
            // only logged, and the scan still runs.
            insertMediaRecord(contentResolver, title, path, mimeType, externalMount);

            String[] paths = { path };
            MediaScannerConnection.scanFile(ctx, paths, null, null);
        }
    }

    private static void insertMediaRecord(ContentResolver resolver, String title,
                                   String path, String mimeType, boolean externalMount) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);

        Uri uri = null;
        String type = mediaTypes.get(mimeType);
        if ("image".equals(type)) {
            if (externalMount) {
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            }
        } else if ("video".equals(type)) {
            if (externalMount) {
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else {
                uri = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
            }
        } else if ("audio".equals(type)) {
            if (externalMount) {
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                uri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
            }
        }

        // An unmapped type leaves uri null, and no insert is attempted.
        if (uri != null) {
            try {
                resolver.insert(uri, values);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }
}
