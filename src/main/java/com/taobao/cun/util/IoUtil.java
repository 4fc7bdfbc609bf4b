/*
 * Stream, file and serialization helpers shared by the other utilities. readFully and closeQuietly
 * are the building blocks: the file readers size a byte array from the file length and fill it
 * through readFully, and every method that opens a stream closes it with closeQuietly. Plain
 * objects use Java serialization; the keyed writeObject serializes into memory, passes the bytes
 * through SecurityService and stores them with writeBytes, and readEncryptedObject reads them back
 * through SecurityService and deserialize. Most methods swallow exceptions and signal failure with
 * null, false or -1.
 */
package com.taobao.cun.util;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.security.SecurityService;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class IoUtil {

    /**
     * read stream fully into byte[]
     */
    public static int readFully(InputStream inputStream, byte[] buffer, int offset)
            throws IOException {
        // A loop is needed because a single read may return fewer bytes than requested.
        if (buffer == null || buffer.length == 0 || offset < 0)
            return -1;
        int bytesReadSum = 0;
        // Fills from offset to the end of the buffer: a 10-byte buffer at offset 4 asks for 6
        // bytes, and a stream holding only 3 returns 3 once read reports end of stream. An offset
        // at or past the buffer length returns 0 without reading.
        for (int readOffset = offset; readOffset < buffer.length;) {
            int bytesRead = inputStream.read(buffer, readOffset, buffer.length - readOffset);
            if (bytesRead == -1) {
                return bytesReadSum;
            }
            readOffset += bytesRead;
            bytesReadSum += bytesRead;
        }
        return bytesReadSum;
    }

    public static String readStreamToString(InputStream inputStream) {
        BufferedReader reader = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // Line terminators are dropped, so consecutive lines are joined with no separator.
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            do {
                line = reader.readLine();
                // Reading stops at end of stream or at the first empty line, and the loop also
                // ends once 51200 characters have accumulated; the last appended line can push the
                // total past that.
                if (line == null || line.isEmpty()) {
                    break;
                }
                stringBuilder.append(line);
            } while (stringBuilder.length() < 1024 * 50);
        } catch (Exception e) {
            if (CunAppContext.isDebugMode()) {
                e.printStackTrace();
            }
        } finally {
            // Both the caller's stream and the reader are closed here, so the caller cannot reuse
            // inputStream afterwards.
            closeQuietly(inputStream);
            closeQuietly(reader);
        }
        return stringBuilder.toString();
    }

    /**
     * Any failure, including a null buffer or corrupt data, returns null, which looks the same as
     * a serialized null.
     */
    public static Object deserialize(byte[] buffer) {
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(new ByteArrayInputStream(buffer));
            return ois.readObject();
        } catch (Exception e) {
        } finally {
            closeQuietly(ois);
        }
        return null;
    }

    public static byte[] readFileBytes(File file) {
        // if file length is BIGGER than 1M, return null
        // validate file size limit
        byte[] encodedObjectBytes = null;
        if (file != null && file.exists()) {
            long fileSize = file.length();
            // Empty files and files over 1048576 bytes return null; a file of exactly 1048576
            // bytes is still read.
            if (fileSize <= 1024 * 1024 && fileSize != 0) {
                try {
                    // read file bytes into memory
                    encodedObjectBytes = new byte[(int) fileSize];
                    FileInputStream fis = new FileInputStream(file);
                    try {
                        IoUtil.readFully(fis, encodedObjectBytes, 0);
                    } finally {
                        closeQuietly(fis);
                    }
                } catch (Exception e) {
                    encodedObjectBytes = null;
                }
            }
        }
        return encodedObjectBytes;
    }

    public static boolean writeBytes(File file, byte[] bytes) {
        // A null byte array returns false without touching the file.
        if (bytes != null) {
            FileOutputStream fos = null;
            try {
                // For a bare relative name getParentFile is null; the resulting exception is
                // caught and false is returned.
                file.getParentFile().mkdirs();

                file.delete();
                file.createNewFile();

                fos = new FileOutputStream(file);
                fos.write(bytes);
                return true;
            } catch (Exception e) {
            } finally {
                closeQuietly(fos);
            }
        }
        return false;
    }

    /**
     * Only IOException is caught: a non-serializable object raises NotSerializableException and
     * returns false, but a null file throws to the caller, unlike writeBytes.
     */
    public static boolean writeObject(File file, Serializable object) {
        ObjectOutputStream oos = null;
        try {
            file.getParentFile().mkdirs();
            file.delete();
            file.createNewFile();
            oos = new ObjectOutputStream(new FileOutputStream(file));
            oos.writeObject(object);
            return true;
        } catch (IOException e) {
        } finally {
            closeQuietly(oos);
        }
        return false;
    }

    /**
     * The keyed form of writeObject: the serialized bytes go through SecurityService's
     * safeEncryptBytes with pwd, so readEncryptedObject with the same pwd reads the object back.
     */
    public static boolean writeObject(File file, Serializable object, String pwd) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(bytes);
            oos.writeObject(object);
            oos.flush();
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(oos);
        }
        // Serialization is finished in memory before the file is touched, so a serialization
        // failure leaves any existing file intact; a null result from the service makes writeBytes
        // return false.
        SecurityService service = BundlePlatform.getService(SecurityService.class);
        return writeBytes(file, service.safeEncryptBytes(pwd, bytes.toByteArray()));
    }

    public static Object readEncryptedObject(File file, String pwd) {
        byte[] encodedObjectBytes = null;
        // The long length is cast to int before the check; sizes from 1 to 524287 bytes are read,
        // and anything else returns null without opening the file.
        int size = (int) file.length();
        // validate file size limit
        if (size > 0 && size < 1024 * 512) {
            try {
                // read file bytes into memory
                encodedObjectBytes = new byte[size];
                FileInputStream fis = new FileInputStream(file);
                try {
                    IoUtil.readFully(fis, encodedObjectBytes, 0);
                } finally {
                    closeQuietly(fis);
                }
            } catch (Exception e) {
                // A read failure deletes the file as well as returning null.
                file.delete();
                Logger.logException(e);
                encodedObjectBytes = null;
            }
            if (encodedObjectBytes != null) {
                SecurityService service = BundlePlatform.getService(SecurityService.class);
                // The file bytes go through the service's encryptBytes with pwd, and only a
                // non-empty result is deserialized; a null or empty result returns null.
                byte[] bytes = service.encryptBytes(pwd, encodedObjectBytes);
                if (bytes != null && bytes.length > 0) {
                    return deserialize(bytes);
                }
            }
        }
        return null;
    }

    /**
     * A missing file or any read or class error returns null, but a null file throws.
     */
    public static Object readObject(File file) {
        if (file.exists()) {
            ObjectInputStream oos = null;
            try {
                oos = new ObjectInputStream(new FileInputStream(file));
                return oos.readObject();
            } catch (Exception e) {
            } finally {
                closeQuietly(oos);
            }
        }
        return null;
    }

    /**
     * Null is ignored and only IOException from close is swallowed.
     */
    public static void closeQuietly(Closeable e) {
        if (e != null) {
            try {
                e.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static int copyStream(InputStream input, OutputStream output) throws IOException {
        // -1 means a null stream was passed; 0 or more is the number of bytes copied.
        int totalCount = -1;
        if (input != null && output != null) {
            totalCount = 0;
            try {
                byte[] buffer = new byte[1024];
                int c;
                while ((c = input.read(buffer)) != -1) {
                    output.write(buffer, 0, c);
                    totalCount += c;
                }
            } finally {
                // Both streams are closed even on success, so callers cannot keep writing to
                // output after the copy.
                closeQuietly(input);
                closeQuietly(output);
            }
        }

        return totalCount;
    }
}
