package unnamed;

import com.taobao.cun.config.AppConfig;

import java.io.BufferedReader;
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

/**
 * IO操作工具类
 */
public class IoUtils {

    public static final int DEFAULT_BUFFER_SIZE = 1024;
    private static final int MAX_BODY_SIZE = 50 * 1024;

    /**
     * Reads content of {@code InputStream} into String, stopping at the first empty line
     * or once MAX_BODY_SIZE characters have been read. The stream is closed once
     * have been read
     *
     * @param inputStream
     * @return String containing content of input stream 返回inputStream中的内容转换的字符串
     */
    public static String readStringFromStream(final InputStream inputStream) {
        final StringBuilder sb = new StringBuilder();
        String line = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty()) {
                    break;
                }
                sb.append(line);
                if (sb.length() >= MAX_BODY_SIZE) {
                    break;
                }
            }
        } catch (final Exception e) {
            if (AppConfig.isDebug()) {
                e.printStackTrace();
            }
        } finally {
            closeQuietly(inputStream);
            closeQuietly(reader);
        }
        return sb.toString();
    }

    /**
     * 将对象序列化保存到本地
     *
     * @param file 文件
     * @param obj  对象  须实现了Serializable接口
     * @return 是否保存成功
     */
    public static boolean writeObjectToFile(File file, Serializable obj) {
        ObjectOutputStream out = null;
        try {
            file.getParentFile().mkdirs();
            file.delete();
            file.createNewFile();
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(obj);
            return true;
        } catch (IOException e) {
        } finally {
            closeQuietly(out);
        }
        return false;
    }

    /**
     * 读取本地序列化文件(对象)
     * @param file
     * @return 读取的对象，文件不存在或读取失败时为null
     */
    public static Object readObjectFromFile(File file) {
        Object obj = null;
        ObjectInputStream in = null;
        if (file.exists()) {
            try {
                in = new ObjectInputStream(new FileInputStream(file));
                obj = in.readObject();
            } catch (Exception e) {

            } finally {
                closeQuietly(in);
            }
        }
        return obj;
    }

    /**
     * Closes {@code closeable}, ignoring any checked exceptions. Does nothing if {@code closeable} is null.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (final IOException ignored) {
            }
        }
    }

    /**
     * Copies all the bytes from the input stream to the output stream.
     * Both streams are closed afterwards.
     *
     * @param in  input stream
     * @param out output stream
     * @return int of bytes copied between the two streams or -1 if either stream is null
     * @throws IOException
     */
    public static int copyStream(final InputStream in, final OutputStream out) throws IOException {
        if (in == null || out == null) {
            return -1;
        }

        int byteCount = 0;
        try {
            int bytesRead = -1;
            byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
            while ((bytesRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
                byteCount += bytesRead;
            }
        } finally {
            // 流关闭问题
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
        return byteCount;
    }
}
