/*
 * Decodes and re-encodes photos with BitmapFactory while keeping them within a size limit.
 * writePhotoFile checks a file's dimensions with checkSize, then either hands the raw stream to
 * the photo bean or decodes a downscaled bitmap through decodeSampled and hands that over. Both
 * decodeSampled overloads first read bounds only, pick a power-of-two sample size with
 * calculateInSampleSize, then decode through decodeStream, retrying with double the sample size up
 * to two more times when decoding runs out of memory. Failures carry CommonResultBean codes: 1001
 * for out of memory, 1002 for a null bitmap or an exception while opening the file, and 1000 for
 * the rest.
 */
package com.taobao.cun.bundle.foundation.media.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.taobao.cun.bundle.foundation.media.Constants;
import com.taobao.cun.bundle.foundation.media.bean.CommonResultBean;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;
import com.taobao.cun.bundle.foundation.storage.IExFileStorage;
import com.taobao.cun.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Locale;

/**
 * 位图编解码器工具类
 */
public final class BitmapCodecUtils {
    /**
     * 把文件写入指定的照片文件
     * 
     * @param filePath 文件路径
     * @param toWritePhoto 照片bean
     * @param format 指定位图的格式
     * @return 成功则data没有意义，失败则code是错误码
     */
    public static CommonResultBean<Object> writePhotoFile(String filePath, IPhotoIdBean toWritePhoto, Bitmap.CompressFormat format) {
        final File plainPhotoFile = new File(filePath);
        // A missing path or a directory fails before any decoding.
        if (!plainPhotoFile.exists() || plainPhotoFile.isDirectory()) {
            return CommonResultBean.failure(1000, "文件不存在");
        }

        PhotoSize photoSize = toWritePhoto.getPhotoSize();
        // A bean without its own size limit falls back to Constants.maxPhotoSize.
        if (photoSize == null) {
            photoSize = Constants.maxPhotoSize;
        }

        final int ret = BitmapCodecUtils.checkSize(plainPhotoFile, photoSize);
        // The checkSize result picks the path: -1 stops, 0 copies the file bytes unchanged, and 1
        // decodes a smaller bitmap and re-encodes it.
        if (ret == -1) {
            return CommonResultBean.failure(1000, "文件解码失败");
        } else if (ret == 0) { // 源图尺寸符合要求，按原图存储
            FileInputStream plainPhotoFileIn = null;

            try {
                // The original bytes are streamed as they are, with no decode or re-encode, so
                // format and quality play no part on this path.
                plainPhotoFileIn = new FileInputStream(plainPhotoFile);
                toWritePhoto.writeOriginalPhotoData(plainPhotoFileIn);
                return CommonResultBean.success(new Object());
            } catch (Exception e) {
                Logger.logException(e);
                return CommonResultBean.failure(1000, "文件拷贝失败");
            } finally {
                // Closing in finally covers both the success return and the failure return.
                SimpleMethodUtils.closeQuietly(plainPhotoFileIn);
            }
        } else { // 源图尺寸过大，需要缩小
            // Targets come from the size limit, but sampling only shrinks by powers of two, so the
            // bitmap can still be larger than them.
            Bitmap photo = decodeSampled(plainPhotoFile, photoSize.width, photoSize.height);
            if (photo == null) {
                return CommonResultBean.failure(1000, String.format(Locale.getDefault(), "图片文件%1$s解码失败", plainPhotoFile.getAbsoluteFile()));
            }

            int quality = 100;
            // Files over 1 MiB (1,048,576 bytes) are re-encoded at quality 80 and smaller ones at
            // 100; the test uses the source file's size, not the decoded bitmap's.
            if (FileUtils.getFileSize(plainPhotoFile) > 1024 * 1024) {
                quality = 80;
            }

            try {
                boolean encryptSuccess = toWritePhoto.writeOriginalPhotoData(photo, format, quality);
                if (encryptSuccess) {
                    return CommonResultBean.success(new Object());
                }
            } catch (OutOfMemoryError e) {
                Logger.logException(e);
                return CommonResultBean.failure(1000, "图片过大");
            } catch (Exception e) {
                Logger.logException(e);
            }
            // Reached when the bean returns false or throws an exception other than out of memory.
            return CommonResultBean.failure(1000, String.format(Locale.getDefault(), "未加密文件%1$s写入失败", plainPhotoFile.getAbsoluteFile()));
        }
    }

    /**
     * 检查图片尺寸
     *
     * @param file 图片源文件
     * @param size 期望的图片尺寸
     * @return -1，解码失败；0，符合要求；1，文件过大，需要缩小
     */
    public static int checkSize(File file, PhotoSize size) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // get size
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds makes BitmapFactory read only the header and fill outWidth and
            // outHeight without allocating pixels.
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeStream(fis, new Rect(), options);
            // BitmapFactory leaves -1 in outWidth or outHeight when it cannot parse the stream.
            if (options.outWidth == -1 || options.outHeight == -1) {
                // not a image file
                return -1;
            }
            // The image fits only if both sides are within the limit: with a 1280x1280 limit, a
            // 1920x1080 image returns 1 because its width is too large.
            if (size.getWidth() >= options.outWidth && size.getHeight() >= options.outHeight) {
                return 0;
            } else {
                return 1;
            }
        } catch (Exception e) {
            Logger.logException(e);
            // -1 also comes from an exception, such as the file failing to open.
            return -1;
        } finally {
            SimpleMethodUtils.closeQuietly(fis); // release resource
        }
    }

    /**
     * 读取图片边界信息，仅支持非加密的照片文件
     * 
     * @param file 图片文件
     * @return null失败，否则成功
     */
    public static BitmapFactory.Options readBounds(File file) {
        BitmapFactory.Options boundsOpt = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // Delegates to the stream overload and closes the file itself; a file that cannot be
            // opened yields null.
            boundsOpt = readBounds(fis);
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            SimpleMethodUtils.closeQuietly(fis);
        }

        return boundsOpt;
    }

    /**
     * 读取图片边界信息
     *
     * @param in 图片输入流
     * @return null失败，否则成功
     */
    public static BitmapFactory.Options readBounds(InputStream in) {
        BitmapFactory.Options boundsOpt = null;
        try {
            // A null stream yields null rather than an exception, so the storage overload can pass
            // whatever openInputStream returned.
            if (in != null) {
                boundsOpt = new BitmapFactory.Options();
                boundsOpt.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(in, new Rect(), boundsOpt);
                if (boundsOpt.outWidth == -1 || boundsOpt.outHeight == -1) {
                    // not a image file
                    boundsOpt = null;
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
            boundsOpt = null;
        }
        return boundsOpt;
    }

    /**
     * 主要用于加载大图
     *
     * @param file 图片文件
     * @param reqWidth 所需加载图片的宽，单位：px
     * @param reqHeight 所需加载图片的高，单位：px
     * @return null失败，否则成功
     */
    public static Bitmap decodeSampled(File file, int reqWidth, int reqHeight) {
        Bitmap photo = null;
        // Bounds are read through their own stream, and decodeFile then opens the file again for
        // the pixels.
        BitmapFactory.Options boundsOpt = readBounds(file);
        if (boundsOpt != null) {
            // 获取限定在最大宽高下的缩放尺寸
            boundsOpt.inSampleSize = calculateInSampleSize(boundsOpt, reqWidth, reqHeight);

            // Up to three decodes run: each out-of-memory failure (1001) doubles the sample size,
            // e.g. 2, then 4, then 8. Any other failure, or a third out-of-memory result, leaves
            // the photo null.
            CommonResultBean<Bitmap> photoResult = decodeFile(file, boundsOpt.inSampleSize);
            if (photoResult.success) {
                photo = photoResult.data;
            } else if (photoResult.code == 1001) { // OOM，再次尝试
                boundsOpt.inSampleSize *= 2;
                photoResult = decodeFile(file, boundsOpt.inSampleSize);

                if (photoResult.success) {
                    photo = photoResult.data;
                } else if (photoResult.code == 1001) {
                    boundsOpt.inSampleSize *= 2;
                    photoResult = decodeFile(file, boundsOpt.inSampleSize);
                    if (photoResult.success) {
                        photo = photoResult.data;
                    } else if (photoResult.code == 1001) {
                        // nothing can do now
                    }
                }
            }
            // 其他失败，直接放弃
        }

        return photo;
    }

    /**
     * 从照片文件服务获取照片，并根据最大尺寸进行缩放
     * 
     * @param exStore 照片文件服务
     * @param exFileDir 照片文件服务中的目录
     * @param exFileUUID 照片文件服务中的照片ID
     * @param reqWidth 所需加载图片的宽，单位：px
     * @param reqHeight 所需加载图片的高，单位：px
     * @return null加载失败，否则加载成功
     */
    public static Bitmap decodeSampled(IExFileStorage exStore, String exFileDir, String exFileUUID, int reqWidth, int reqHeight) {
        Bitmap photo = null;
        // A stream read for bounds cannot be rewound, so the entry is opened from storage for the
        // bounds pass and again for each decode attempt, and each stream is closed right after
        // use.
        InputStream inputEntity = exStore.openInputStream(exFileDir, exFileUUID, null);
        BitmapFactory.Options boundsOpt = readBounds(inputEntity);
        SimpleMethodUtils.closeQuietly(inputEntity);

        if (boundsOpt != null) {
            // 获取限定在最大宽高下的缩放尺寸
            boundsOpt.inSampleSize = calculateInSampleSize(boundsOpt, reqWidth, reqHeight);

            inputEntity = exStore.openInputStream(exFileDir, exFileUUID, null);
            CommonResultBean<Bitmap> photoResult = decodeStream(inputEntity, boundsOpt.inSampleSize);
            SimpleMethodUtils.closeQuietly(inputEntity);

            if (photoResult.success) {
                photo = photoResult.data;
            } else if (photoResult.code == 1001) { // OOM

                // Same retry rule as the file overload: the sample size doubles after code 1001,
                // with at most two retries.
                boundsOpt.inSampleSize *= 2;
                inputEntity = exStore.openInputStream(exFileDir, exFileUUID, null);
                photoResult = decodeStream(inputEntity, boundsOpt.inSampleSize);
                SimpleMethodUtils.closeQuietly(inputEntity);

                if (photoResult.success) {
                    photo = photoResult.data;
                } else if (photoResult.code == 1001) {
                    boundsOpt.inSampleSize *= 2;
                    inputEntity = exStore.openInputStream(exFileDir, exFileUUID, null);
                    photoResult = decodeStream(inputEntity, boundsOpt.inSampleSize);
                    SimpleMethodUtils.closeQuietly(inputEntity);

                    if (photoResult.success) {
                        photo = photoResult.data;
                    } else if (photoResult.code == 1001) {

                    }
                }
            }
            // 其他失败，直接放弃
        }

        return photo;
    }

    /**
     * Any exception while opening the file becomes code 1002, which callers do not retry.
     */
    private static CommonResultBean<Bitmap> decodeFile(File file, int inSampleSize) {
        CommonResultBean<Bitmap> photoResult = null;
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(file);
            photoResult = decodeStream(fis, inSampleSize);
        } catch (Exception e) {
            Logger.logException(e);
            // 未明确的异常错误
            photoResult = CommonResultBean.failure(1002, "未知异常");
        } finally {
            SimpleMethodUtils.closeQuietly(fis);
        }
        return photoResult;
    }

    private static CommonResultBean<Bitmap> decodeStream(InputStream photoIn, int initSampleSize) {
        CommonResultBean<Bitmap> photoResult = null;

        if (photoIn != null) {
            // Each call builds new options, carrying over only the sample size from the bounds
            // pass.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = initSampleSize;
            opts.inJustDecodeBounds = false;
            // inPurgeable and inInputShareable are legacy BitmapFactory memory hints; recent
            // Android releases ignore them.
            opts.inPurgeable = true;
            opts.inInputShareable = true;

            try {
                Bitmap photo = BitmapFactory.decodeStream(photoIn, null, opts);
                // BitmapFactory returns null instead of throwing on data it cannot decode, and
                // that case is reported as 1002.
                if (photo != null) {
                    photoResult = CommonResultBean.success(photo);
                } else {
                    photoResult = CommonResultBean.failure(1002, "未知异常");
                }
            } catch (OutOfMemoryError e) {
                Logger.logException(e);
                // Only this code makes decodeSampled retry at a coarser sample size.
                photoResult = CommonResultBean.failure(1001, "内存溢出");
            } catch (Exception e) {
                Logger.logException(e);
                photoResult = CommonResultBean.failure(1000, "解码失败");
            }
        } else {
            // A null stream fails with 1000, so it is not retried.
            photoResult = CommonResultBean.failure(1000, "参数非法");
        }

        return photoResult;
    }

    /**
     * Returns 1 when neither side exceeds the request; otherwise a decoded side can end up at
     * roughly twice the requested size.
     */
    private static int calculateInSampleSize(BitmapFactory.Options outBounds, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = outBounds.outHeight;
        final int width = outBounds.outWidth;
        int inSampleSize = 1;

        // Example: a 4000x3000 image with a 1000x1000 request gives halves of 2000 and 1500. Since
        // 2000/1 > 1000, the size doubles to 2. Then 1000 and 750 are not above 1000, so the
        // result is 2 and the decode is 2000x1500.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Double inSampleSize (a power of 2) while either half dimension
            // still exceeds the requested height or width.
            while ((halfHeight / inSampleSize) > reqHeight || (halfWidth / inSampleSize) > reqWidth) {
                // Doubling keeps the value a power of two, which BitmapFactory applies exactly; it
                // rounds other values down to a power of two.
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
