package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Serialized objects of the chat channel kept as files: put/writeObject store an object in the
 * file named dir followed by name (the callers read it back with get(dir + name)), get reads the
 * file at a path back (null when missing or unreadable).
 */
public class ObjectStore {

    public static String getStoragePath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static Object get(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            CrashReporter.logWarnException("ObjectStore", e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    CrashReporter.logWarnException("ObjectStore", e);
                }
            }
        }
    }

    public static boolean put(String dir, String name, Object obj) {
        return writeObject(dir, name, obj);
    }

    public static boolean writeObject(String dir, String name, Object obj) {
        File file = new File(dir + name);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(obj);
            return true;
        } catch (IOException e) {
            CrashReporter.logWarnException("ObjectStore", e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    CrashReporter.logWarnException("ObjectStore", e);
                }
            }
        }
    }
}
