/*
 * Wraps a FileInputStream and reads its first 30 bytes to detect the image format. It then rewinds
 * the file channel and keeps the underlying descriptor only when a format was detected and it is
 * not an animated type. Callers check isValid before decoding from fileDescriptor, and call close
 * to release the stream.
 */
package com.taobao.phenix.entity;

import android.os.Build;

import com.taobao.phenix.bytes.BytesPool;
import com.taobao.phenix.common.UnitedLog;
import com.taobao.phenix.decode.ImageFormatChecker;
import com.taobao.phenix.decode.ImageFormatChecker.ImageType;
import com.taobao.phenix.intf.Phenix;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * 提供一点兼容代码，为了文件类型依赖文件头判断
 */
public class DecodableFileDescriptor implements Closeable {
    /**
     * True on every API level except KitKat, and isValid returns false on KitKat whatever the
     * descriptor holds.
     */
    public static final boolean sdkSupported = Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT;
    private ImageType imageType;
    private FileInputStream inputStream;
    public final FileDescriptor fileDescriptor;

    public DecodableFileDescriptor(FileInputStream inputStream) {
        byte[] picdata = null;
        BytesPool bytesPool = null;
        FileDescriptor tempFd = null;
        try {
            this.inputStream = inputStream;
            bytesPool = Phenix.instance().bytesPoolBuilder().build();
            // The 30-byte header buffer is borrowed from the shared pool when one is built, and is
            // allocated otherwise. Only a pooled buffer is handed back in the finally block.
            picdata = bytesPool == null ? new byte[30] : bytesPool.get(30);
            // read the file header to detect the image type, then rewind the channel
            int count = this.inputStream.read(picdata);
            // A read that returns 0 or -1 leaves imageType null, so isBitmap is false and no
            // descriptor is kept.
            if (count > 0) {
                this.imageType = ImageFormatChecker.getImageType(picdata);
            }
            boolean isBitmap = imageType != null && !EncodedImage.isAnimatedType(imageType);
            FileChannel fc = this.inputStream.getChannel();
            if (fc != null) {
                // The header read moved the shared file position past the header. Without
                // resetting it to 0, a decode through the descriptor would start at byte count
                // instead of at the file start.
                fc.position(0);
                if (isBitmap) {
                    tempFd = this.inputStream.getFD();
                }
            }
        } catch (Throwable throwable) {
            // A failure is only logged. tempFd stays null unless getFD already returned, so
            // isValid reports false.
            UnitedLog.error("LocalFile", "DecodableFileDescriptor init failed, throwable=%s", throwable);
        } finally {
            if (picdata != null && bytesPool != null) {
                bytesPool.release(picdata);
            }
        }
        // The final field is assigned once, after the try, so that it is set on every path,
        // including the failure path.
        fileDescriptor = tempFd;
    }

    public boolean isValid() {
        return sdkSupported && fileDescriptor != null && fileDescriptor.valid();
    }

    public ImageType getImageType() {
        return imageType;
    }

    @Override
    public synchronized void close() {
        // The method is synchronized and nulls the stream, so repeated or concurrent calls close
        // it only once.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
            }
            inputStream = null;
        }
    }
}
