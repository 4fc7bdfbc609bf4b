/*
 * Computes image sizes in pixels from the system display density for the image-message service
 * stub. Default sizes snap density times 100 to the nearest of 72, 100, 160 and 200.
 * getPreImageSize fits a given size with fitSize between a minimum side of density times 60 and a
 * maximum side of density times 200. Thumbnail sizes snap to 80, 90 or 120, and the default format
 * is always "jpg".
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import com.alibaba.mobileim.channel.service.IImageMsgPacker;

public class ImageSizePacker extends IImageMsgPacker.Stub {
    private static int[] widthBuckets = {72, 100, 160, 200};
    private static int[] heightBuckets = {80, 90, 120};
    private float density;

    public ImageSizePacker(Context context) {
        // Density is read once here and reused by every size method below.
        Resources resources = Resources.getSystem();
        this.density = resources.getDisplayMetrics().density;
    }

    @Override
    public Rect getOriImageSize() {
        return new Rect(0, 0, this.getDefaultWidth(), this.getDefaultHeight());
    }

    @Override
    public Rect getPreImageSize(Rect rect) {
        int width = rect.width();
        int height = rect.height();
        Rect result = new Rect(0, 0, width, height);
        // A rect with zero or negative width or height falls back to the default width and height
        // before fitting.
        if(width <= 0 || height <= 0) {
            width = this.getDefaultWidth();
            height = this.getDefaultHeight();
        }

        int[] size = this.fitSize(width, height);
        // Only right and bottom are replaced, so the result always starts at 0,0 with the fitted
        // size.
        result.right = size[0];
        result.bottom = size[1];
        return result;
    }

    @Override
    public String getDefaultImageFormat() {
        return "jpg";
    }

    // Scales the size so that the longer side does not exceed getMaxSide() and the
    // shorter side is at least getMinWidth(); landscape sizes are handled by swapping.
    private int[] fitSize(int width, int height) {
        int maxSide = this.getMaxSide();
        int minWidth = this.getMinWidth();
        int[] result = new int[2];
        if(width <= height) {
            int scaled;
            int scaledHeight;
            if(height > maxSide) {
                // Scales width by the factor that brings height down to maxSide; at density 2
                // (maxSide 400, minWidth 120), 300x600 gives 200x400.
                scaled = (int)((double)width / ((double)height / (double)maxSide));
                if(scaled > minWidth) {
                    result[0] = scaled;
                    result[1] = maxSide;
                } else {
                    // Too narrow after scaling, so width is raised to minWidth and height grows in
                    // proportion, capped at maxSide: 100x800 gives 120x400, since 120/100*800 =
                    // 960 exceeds 400.
                    scaledHeight = (int)((double)minWidth / (double)width * (double)height);
                    if(scaledHeight > maxSide) {
                        result[0] = minWidth;
                        result[1] = maxSide;
                    } else {
                        result[0] = minWidth;
                        result[1] = scaledHeight;
                    }
                }
            } else if(width < minWidth) {
                // Fits in height but is narrower than minWidth, so it widens in proportion: at
                // density 2, 60x150 becomes 120x300.
                scaled = (int)((double)minWidth / (double)width * (double)height);
                if(scaled > maxSide) {
                    result[0] = minWidth;
                    result[1] = maxSide;
                } else {
                    result[0] = minWidth;
                    result[1] = scaled;
                }
            } else {
                result[0] = width;
                result[1] = height;
            }
        } else {
            // Landscape sizes recurse with the sides swapped and swap the answer back, so 600x300
            // gives 400x200.
            int[] swapped = this.fitSize(height, width);
            result[0] = swapped[1];
            result[1] = swapped[0];
        }

        return result;
    }

    public int getDefaultWidth() {
        int size = (int)(this.density * 100.0F);
        return this.snapToWidthBucket(size);
    }

    public int getDefaultHeight() {
        int size = (int)(this.density * 100.0F);
        return this.snapToWidthBucket(size);
    }

    public int getMaxSide() {
        return (int)(this.density * 200.0F);
    }

    public int getMinWidth() {
        return (int)(this.density * 60.0F);
    }

    public int getMinHeight() {
        return (int)(this.density * 60.0F);
    }

    // Returns the width bucket closest to the given size.
    private int snapToWidthBucket(int size) {
        int bestIndex = 0;
        // The strict comparison keeps the earlier bucket on ties; density 1.5 gives 150, whose
        // nearest bucket is 160, and density 3 gives 300, which snaps to 200.
        int bestDistance = Math.abs(size - widthBuckets[0]);

        for(int index = 1; index < widthBuckets.length; ++index) {
            int distance = Math.abs(size - widthBuckets[index]);
            if(distance < bestDistance) {
                bestDistance = Math.abs(size - widthBuckets[index]);
                bestIndex = index;
            }
        }

        return widthBuckets[bestIndex];
    }

    // Returns the height bucket closest to the given size.
    private int snapToHeightBucket(int size) {
        int bestIndex = 0;
        int bestDistance = Math.abs(size - heightBuckets[0]);

        for(int index = 1; index < heightBuckets.length; ++index) {
            int distance = Math.abs(size - heightBuckets[index]);
            if(distance < bestDistance) {
                bestDistance = Math.abs(size - heightBuckets[index]);
                bestIndex = index;
            }
        }

        return heightBuckets[bestIndex];
    }

    public int getThumbWidth() {
        // At density 2 the minimum width 120 snaps to 120; at density 1 the floor of 80 applies
        // and snaps to 80.
        return this.snapToHeightBucket(Math.max(this.getMinWidth(), 80));
    }

    public int getThumbHeight() {
        return this.snapToHeightBucket(Math.max(this.getMinHeight(), 80));
    }
}
