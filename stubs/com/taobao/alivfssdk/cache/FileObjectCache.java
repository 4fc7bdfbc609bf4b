/*
 * Stand-in for the maker's file-storage SDK (outside SDK, not available): IAVFSCache over one
 * folder, each object serialized to a file named by its key's hex form. When the folder grows past
 * maxSize the least recently written files go first.
 */
package com.taobao.alivfssdk.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Comparator;

class FileObjectCache implements IAVFSCache {

    private final File dir;
    private final long maxSize;

    FileObjectCache(File dir, long maxSize) {
        this.dir = dir;
        this.maxSize = maxSize;
    }

    private File fileOf(String key) {
        StringBuilder sb = new StringBuilder();
        for (byte b : key.getBytes(java.nio.charset.Charset.forName("UTF-8"))) {
            sb.append(String.format("%02x", b));
        }
        return new File(dir, sb.toString());
    }

    @Override
    public synchronized <T> T a(String key, Class<T> clazz) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                Object value = in.readObject();
                return clazz.isInstance(value) ? clazz.cast(value) : null;
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public synchronized boolean a(String key, Object object) {
        dir.mkdirs();
        File file = fileOf(key);
        if (object == null) {
            return !file.exists() || file.delete();
        }
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
            try {
                out.writeObject(object);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            file.delete();
            return false;
        }
        trim();
        return true;
    }

    @Override
    public void a(final String key, final Object object, final OnObjectSetCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = a(key, object);
                if (callback != null) {
                    callback.onObjectSetCallback(key, ok);
                }
            }
        }, "avfs-write").start();
    }

    @Override
    public synchronized boolean b(String key) {
        return fileOf(key).isFile();
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        if (total <= maxSize) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File l, File r) {
                return Long.compare(l.lastModified(), r.lastModified());
            }
        });
        for (File f : files) {
            if (total <= maxSize) {
                break;
            }
            total -= f.length();
            f.delete();
        }
    }
}
