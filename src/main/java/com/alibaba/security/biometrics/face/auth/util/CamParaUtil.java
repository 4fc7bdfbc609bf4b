/*
 * Picks camera preview and picture sizes from a device's supported list. Both pickers rank
 * candidates with ExpectSizeComparator, which sums the width and height distance from 640x480.
 * Each then takes the first size whose width-to-height ratio is within 0.03 of the wanted ratio,
 * falling back to the closest size when none matches. The object is a lazily created, synchronized
 * singleton holding one comparator per picker.
 */
package com.alibaba.security.biometrics.face.auth.util;

import android.annotation.SuppressLint;
import android.hardware.Camera;

import com.alibaba.security.biometrics.util.LogUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * 相机参数的工具类<br/>
 *
 */
public class CamParaUtil {
    /**
     * 当前对象
     */
    private static CamParaUtil instance = null;

    /**
     * 比较预览可选值
     */
    private Comparator<Camera.Size> previewComparator = new ExpectSizeComparator(640, 480);

    /**
     * 比较拍照可选值
     */
    private Comparator<Camera.Size> pictureComparator = new ExpectSizeComparator(640, 480);

    private CamParaUtil() {

    }

    /**
     *
     * 功能：懒汉单例模式<br/>
     *
     *<br/>
     */
    public synchronized static CamParaUtil getInstance() {
        // Synchronized so concurrent first calls create only one instance.
        if (instance == null) {
            instance = new CamParaUtil();
            return instance;
        } else {
            return instance;
        }
    }

    /**
     *
     * 功能：获取最适合的预览大小<br/>
     *
     *<br/>
     *
     * 参数:@param sizes
     * 参数:@param expectWhRatio
     * 参数:@param minWidth
     * 参数:@param maxWidth
     * 参数:@return safeSize<br/>
     */
    public Camera.Size getPreviewSize(List<Camera.Size> sizes, float expectWhRatio, int minWidth, int maxWidth) {
        if (sizes == null) {
            return null;
        }

        LogUtil.debug("getPropPreviewSize," + " ratiowh=" + expectWhRatio + ", minWidth=" + minWidth + ", maxWidth=" + maxWidth);
        if (LogUtil.debugEnabled) {
            for (Camera.Size size : sizes) {
                LogUtil.debug("w=" + size.width + ",h=" + size.height);
            }
        }

        // 按与期望尺寸的接近程度排序
        int i = 0;
        // Keeps sizes whose width lies within minWidth..maxWidth inclusive; if none qualify, all
        // sizes are used, so the list is empty only when sizes is empty.
        List<Camera.Size> targetSizes = new LinkedList<Camera.Size>();
        for (Camera.Size size : sizes) {
            if (size.width >= minWidth && size.width <= maxWidth) {
                targetSizes.add(size);
            }
        }
        if (targetSizes.isEmpty()) {
            targetSizes.addAll(sizes);
        }
        // Sorting by distance from 640x480: 640x480 scores 0, 320x240 scores 560 and 1280x720
        // scores 880, so they sort in that order.
        Collections.sort(targetSizes, previewComparator);

        for (i = 0; i < targetSizes.size(); i++) {
            // The first match in sorted order wins, so the closest size with a fitting ratio is
            // returned.
            if (isRatioMatch(targetSizes.get(i), expectWhRatio)) {
                LogUtil.info("PreviewSize:w = " + targetSizes.get(i).width + "h = " + targetSizes.get(i).height);
                return targetSizes.get(i);
            }
        }

        // Reached only when no size matched the ratio; index 0 is then the closest size, so sizes
        // must be non-empty.
        if (i == targetSizes.size()) {
            i = 0;// 如果没找到，就选最接近期望尺寸的size
        }

        LogUtil.info("PreviewSize:w = " + targetSizes.get(i).width + "h = " + targetSizes.get(i).height);

        return targetSizes.get(i);
    }

    /**
     * 找到合适的拍摄画面大小
     *
     * @param sizes
     * @param expectWhRatio
     * @param expectWidth
     * @return Camera.Size
     */
    @SuppressLint("DefaultLocale")
    public Camera.Size getPictureSize(List<Camera.Size> sizes, float expectWhRatio, int expectWidth) {
        if (sizes == null) {
            return null;
        }

        // 按与期望尺寸的接近程度排序
        Collections.sort(sizes, pictureComparator);
        // Collections.sort above reorders the caller's list in place. A size qualifies only if it
        // is at least expectWidth wide and matches the ratio; i ends as its index, or as
        // sizes.size() when none does.
        int i = 0;
        for (Camera.Size s : sizes) {
            if ((s.width >= expectWidth) && isRatioMatch(s, expectWhRatio)) {
                LogUtil.info("PictureSize : w = " + s.width + "h = " + s.height);
                break;
            }
            i++;
        }
        // Falls back to the closest size; as in getPreviewSize, an empty list is not allowed.
        if (i == sizes.size()) {
            i = 0;// 如果没找到，选最接近期望尺寸的size
        }

        return sizes.get(i);

    }

    /**
     *
     * 功能：判断图片尺寸比例是否适合屏幕的比例<br/>
     *
     *<br/>
     *
     * 参数:@param size 系统的尺寸
     * 参数:@param expectWhRatio 屏幕的宽高比例
     * 参数:@return<br/>
     */
    public boolean isRatioMatch(Camera.Size size, float expectWhRatio) {
        // Float ratio compared with tolerance 0.03: 1920x1088 gives 1.765, within 0.013 of 1.778,
        // so it matches; 800x480 gives 1.667 and does not.
        float cr = (float)size.width / (float)size.height;
        float delta = Math.abs(cr - expectWhRatio);
        if (delta <= 0.03) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置对比的最好size<br/>
     */
    public class ExpectSizeComparator implements Comparator {
        /**
         * 期望的宽度
         */
        protected int expectWidth = -1;

        /**
         * 期望的高度
         */
        protected int expectHeight = -1;

        @Override
        public int compare(Object lhs, Object rhs) {

            // This is a raw Comparator, so each argument is cast to Camera.Size; any other type
            // throws ClassCastException.
            return compareSize((Camera.Size)lhs, (Camera.Size)rhs);
        }

        /**
         * 
         * 构造<br/>
         * 
         *<br/>
         * 
         * 参数:@param expectWidth
         * 参数:@param expectHeight
         */
        public ExpectSizeComparator(int expectWidth, int expectHeight) {
            this.expectWidth = expectWidth;
            this.expectHeight = expectHeight;
        }

        /**
         * 返回0表示s1与s2相同<br/>
         * 返回小于0表示s1较优<br/>
         * 返回大于0表示s2较优<br/>
         * 
         * 
         *<br/>
         * 
         * 参数:@param s1
         * 参数:@param s2
         * 参数:@return<br/>
         */
        public int compareSize(Camera.Size s1, Camera.Size s2) {
            int d1 = 0;
            int d2 = 0;
            // A non-positive expected dimension is left out of the distance, so -1 ignores it.
            if (expectWidth > 0) {
                d1 += Math.abs(expectWidth - s1.width);
                d2 += Math.abs(expectWidth - s2.width);
            }
            if (expectHeight > 0) {
                d1 += Math.abs(expectHeight - s1.height);
                d2 += Math.abs(expectHeight - s2.height);
            }
            // A negative result puts s1 first in ascending sorts, meaning it is nearer the
            // expected size.
            return d1 - d2;

        }

    }
}
