/*
 * Copies image bytes from an input stream into an Android MemoryFile, and uses reflection on
 * MemoryFile internals to expose its file descriptor and native address. createFromStream builds
 * on createMemoryFile. On any failure while copying, it releases the partly written file through
 * closeMemoryFile, which is also the release path callers should use. The reflected Method and
 * Field are looked up once and then cached in static fields.
 */
package com.taobao.android.phenix.decode;

import android.os.MemoryFile;

import com.taobao.android.phenix.intf.Phenix;
import com.taobao.android.phenix.toolbox.Logger;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryFileHelper {

    private static Method getFileDescriptorMethod;
    private static Field mAddressField;

    public static boolean isAvailable() {
        return false;
    }

    /**
     * Returns a MemoryFile of the given length with purging turned off, so the system can't
     * reclaim its pages while the image is in use. Returns null when construction throws
     * IOException.
     */
    public static MemoryFile createMemoryFile(String name, int length) {
        MemoryFile memoryFile = null;
        try {
            memoryFile = new MemoryFile(name, length);
            memoryFile.allowPurging(false);
        } catch (IOException e) {
            Logger.error("PHENIX.ALL", "[MemoryFile] safelyNewMemoryFile err:%s", e.getMessage());
        }

        return memoryFile;
    }

    /**
     * Returns null without reading or closing the stream when stream is null, contentLength is not
     * positive, or the memory file can't be created. Otherwise the stream is closed in the finally
     * block, whether copying succeeds or not.
     */
    public static MemoryFile createFromStream(InputStream stream, int contentLength, EncodedImage image) {
        MemoryFile memoryFile = null;
        if (stream != null && contentLength > 0) {
            memoryFile = createMemoryFile(null, contentLength);
            if (memoryFile != null) {
                OutputStream outputStream = memoryFile.getOutputStream();
                int totalSize = 0;
                try {
                    // A 4096-byte buffer, borrowed from the shared byte array pool when one
                    // exists.
                    byte[] buffer = (Phenix.getInstance().getByteArrayPool() != null) ?
                            Phenix.getInstance().getByteArrayPool().getBuf(2048 * 2) : (new byte[2048 * 2]);
                    int readSize = 0;
                    // Only the first chunk is checked for the extended WebP flag, because the VP8X
                    // tag and its flag byte sit within the first 21 bytes. A first read shorter
                    // than 21 bytes reports false.
                    boolean needCheckWebp = false;
                    if (image != null) {
                        needCheckWebp = true;
                    }

                    // totalSize stays 0, so this bound is checked against each chunk on its own.
                    // For example, with contentLength 3000, a first read of 4096 bytes ends the
                    // loop without writing, and the check below turns that into a failure.
                    while ((readSize = stream.read(buffer)) != -1 && totalSize + readSize <= contentLength) {
                        if (needCheckWebp) {
                            needCheckWebp = false;
                            image.setExtendedWebp(ImageFormatChecker.isExtendedWebp(buffer, readSize));
                        }

                        outputStream.write(buffer, 0, readSize);
                    }

                    if (Phenix.getInstance().getByteArrayPool() != null) {
                        Phenix.getInstance().getByteArrayPool().returnBuf(buffer);
                    }

                    // the loop stopped on a chunk larger than the content length
                    if (readSize != -1) {
                        throw new IndexOutOfBoundsException();
                    }
                } catch (Exception e) {
                    Logger.error("PHENIX.ALL", "[MemoryFile] new memory file from response stream %s:%s content-length:%d url:%s",
                            (e instanceof IOException) ? "IOException" :
                                    ((e instanceof IndexOutOfBoundsException) ? "IndexOutOfBoundsException" : "UnknownException"),
                            e.getMessage(), contentLength, (image != null) ? image.getUrl() : "");
                    // Any failure, including the chunk overflow, closes the partly written file
                    // and makes the method return null.
                    closeMemoryFile(memoryFile);
                    memoryFile = null;
                } finally {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        return memoryFile;
    }

    /**
     * Re-enables purging before closing so the region is no longer pinned. A purging error is
     * logged, and the file is still closed.
     */
    public static void closeMemoryFile(MemoryFile memoryFile) {
        if (memoryFile != null) {
            try {
                memoryFile.allowPurging(true);
            } catch (IOException e) {
                Logger.error("PHENIX.ALL", "[MemoryFile] safelyCloseMemoryFile allowPurging true err:%s", e.getMessage());
            }

            memoryFile.close();
        }
    }

    /**
     * Calls MemoryFile.getFileDescriptor through reflection, caching the Method after the first
     * lookup. Returns null for a null file or on any reflection error.
     */
    public static FileDescriptor getFileDescriptor(MemoryFile memoryFile) {
        FileDescriptor fd;
        if (memoryFile == null) {
            fd = null;
        } else {
            try {
                if (getFileDescriptorMethod == null) {
                    // Lazy load this
                    getFileDescriptorMethod = MemoryFile.class.getMethod("getFileDescriptor");
                    getFileDescriptorMethod.setAccessible(true);
                }
                fd = (FileDescriptor) getFileDescriptorMethod.invoke(memoryFile);
            } catch (Exception e) {
                Logger.error("PHENIX.ALL", "[MemoryFile] getFileDescriptorFromMemoryFile err:%s", e.getMessage());
                fd = null;
            }
        }

        return fd;
    }

    /**
     * Reads the private mAddress field through reflection, caching the Field. A result of 0 means
     * no file or a failed lookup, so callers must treat 0 as no address.
     */
    public static long getMemoryFileAddress(MemoryFile memoryFile) {
        long address = 0;
        if (memoryFile != null) {
            try {
                if(mAddressField == null) {
                    mAddressField = MemoryFile.class.getDeclaredField("mAddress");
                    mAddressField.setAccessible(true);
                }

                address = mAddressField.getLong(memoryFile);
            } catch (Exception e) {
                Logger.error("PHENIX.ALL", "[MemoryFile] getMemoryFileAddress err:%s", e.getMessage());
            }
        }

        return address;
    }
}
